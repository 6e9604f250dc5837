/*
 * Record of one pattern, holding its id, JSON text, date and author. The full constructor reads
 * the author from MyUser at construction time rather than taking it as an argument. The
 * no-argument constructor leaves all four fields null.
 */
package cz.belremex.quiltcat.data.firebase;

import cz.belremex.quiltcat.app.MyUser;

import java.util.Date;

public class RecordPattern {
	public RecordPattern() {  }

	public RecordPattern(String idPattern, Date date, String json) {
		this.idPattern = idPattern;
		this.date = date;
		this.json = json;
		this.author = MyUser.getInstance().getUserId();
	}

	public String idPattern;
	public String json;
	public String author;
	public Date date;
}
