/*
 * Plain mutable holder for a quilt's id and name, with public fields and no mapping annotations.
 */
package cz.belremex.quiltcat.data.database.pojo;

public final class QuiltListItem {
	public String idQuilt;
	public String name;
}
