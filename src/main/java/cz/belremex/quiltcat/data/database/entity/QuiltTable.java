/*
 * Room entity for the Quilt table, holding a quilt's id, name and JSON text with creation and
 * change dates; its only constructor validates input and stamps both dates.
 */
package cz.belremex.quiltcat.data.database.entity;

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

@Entity(tableName = QuiltTable.TABLE_NAME, indices = { @Index(value = "idQuilt", unique = true) })
public final class QuiltTable {
    @Ignore
    public static final String TABLE_NAME = "Quilt";

    @ColumnInfo(name = "idQuilt")
    @PrimaryKey
    @NonNull
    public String idQuilt;

    @ColumnInfo(name = "name")
    @NonNull
    public String name = "";

    @ColumnInfo(name = "json")
    @NonNull
    public String json;

    @ColumnInfo(name = "datum_vytvoreni")
    @NonNull
    public Date datumVytvoreni;

    @ColumnInfo(name = "datum_zmeny")
    @NonNull
    public Date datumZmeny;

    // Rejects a null or empty id or json with IllegalArgumentException and a null name with
    // NullPointerException; an empty name is accepted.
    public QuiltTable(@NonNull final String idQuilt, @NonNull final String name, @NonNull final String json) {
        Preconditions.checkArgument(!Strings.isNullOrEmpty(idQuilt));
        Preconditions.checkNotNull(name);
        Preconditions.checkArgument(!Strings.isNullOrEmpty(json));

        this.idQuilt = idQuilt;
        this.name = name;
        this.json = json;

        // Takes two separate Calendar readings, so datumZmeny can fall a millisecond or so after
        // datumVytvoreni.
        this.datumVytvoreni = Calendar.getInstance().getTime();
        this.datumZmeny = Calendar.getInstance().getTime();
    }
}
