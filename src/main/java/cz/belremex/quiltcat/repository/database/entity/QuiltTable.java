/*
 * Stores a saved quilt as a JSON string under a text id, with a name and creation and change
 * dates; QuiltDao_Impl reads and writes these rows.
 */
package cz.belremex.quiltcat.repository.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Calendar;
import java.util.Date;

@Entity(
        tableName = QuiltTable.TABLE_NAME,
        indices = @Index(value = {"idQuilt"}, unique = true))
public final class QuiltTable {
    @Ignore
    public static final String TABLE_NAME = "Quilt";

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "idQuilt")
    public String idQuilt;

    @NonNull
    @ColumnInfo(name = "json")
    public String json;

    @NonNull
    @ColumnInfo(name = "name")
    public String name = "";

    @NonNull
    @ColumnInfo(name = "datum_vytvoreni")
    public Date datumVytvoreni;

    @NonNull
    @ColumnInfo(name = "datum_zmeny")
    public Date datumZmeny;

    // Throws IllegalArgumentException for a null or empty idQuilt or json, and
    // NullPointerException for a null name, then stamps both dates with the current time.
    public QuiltTable(@NonNull final String idQuilt, @NonNull final String name, @NonNull final String json) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(idQuilt));
        Preconditions.checkNotNull(name);
        Preconditions.checkArgument(!Strings.isNullOrEmpty(json));
        this.idQuilt = idQuilt;
        this.name = name;
        this.json = json;
        this.datumVytvoreni = Calendar.getInstance().getTime();
        // Each date comes from its own Calendar call, so datumZmeny can be a few milliseconds
        // later than datumVytvoreni.
        this.datumZmeny = Calendar.getInstance().getTime();
    }
}
