/*
 * Room entity for the Fabric table, which is marked @Deprecated. Each row holds an image URI, one
 * real-size value with its unit, a name and a creation date. The only constructor fills every
 * column except id. That id stays 0 until Room assigns one, because with autoGenerate on a
 * primitive key Room treats 0 as unset on insert. Getters and setters give plain access to the
 * same public fields.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;

import java.util.Date;

@Deprecated
@Entity(tableName = "Fabric")
@TypeConverters(DatabaseTypeConverter.class)
public final class FabricTable {

    /**
     * 0 means not yet stored; Room generates the value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * Indexed without uniqueness, so several rows may share one URI.
     */
    @NonNull
    @ColumnInfo(name = "uri", index = true)
    public String uri;

    /**
     * A single float size paired with unit, with no separate width and height.
     */
    @ColumnInfo(name = "realSize")
    public float realSize;

    @NonNull
    @ColumnInfo(name = "unit")
    public String unit;

    @NonNull
    @ColumnInfo(name = "name")
    public String name;

    @NonNull
    @ColumnInfo(name = "datumVytvoreni")
    public Date datumVytvoreni;

    /** Instantiates new {@link FabricTable} and does not check any parameters. */
    public FabricTable(@NonNull String uri, float realSize, @NonNull String unit,
                       @NonNull String name, @NonNull Date datumVytvoreni) {
        this.uri = uri;
        this.realSize = realSize;
        this.unit = unit;
        this.name = name;
        this.datumVytvoreni = datumVytvoreni;
    }

    @NonNull
    public Date getDatumVytvoreni() {
        return datumVytvoreni;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public float getRealSize() {
        return realSize;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    @NonNull
    public String getUri() {
        return uri;
    }

    public void setDatumVytvoreni(@NonNull Date datumVytvoreni) {
        this.datumVytvoreni = datumVytvoreni;
    }

    /**
     * Normally left to Room; setting a non-zero id before insert makes Room use that value instead
     * of generating one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setRealSize(float realSize) {
        this.realSize = realSize;
    }

    public void setUnit(@NonNull String unit) {
        this.unit = unit;
    }

    public void setUri(@NonNull String uri) {
        this.uri = uri;
    }
}
