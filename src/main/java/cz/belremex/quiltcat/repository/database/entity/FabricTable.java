package cz.belremex.quiltcat.repository.database.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;

import java.util.Calendar;
import java.util.Date;

@TypeConverters({DatabaseTypeConverter.class})
@Entity(tableName = FabricTable.TABLE_NAME)
public final class FabricTable {
    @Ignore
    public static final String TABLE_NAME = "Fabric";
    // Current SQL schema; CREATE_TABLE_V7 below is identical except that it lacks the nullable
    // clickUrl and kampan columns.
    @Ignore
    public static final String CREATE_TABLE = "CREATE TABLE `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, "
            + "`name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL, `clickUrl` TEXT, `kampan` TEXT)";
    @Ignore
    public static final String CREATE_TABLE_V7 = "CREATE TABLE `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, "
            + "`name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL)";
    @Ignore
    public static final String[] CREATE_INDEX = {"CREATE INDEX `index_Fabric_uri` ON `Fabric` (`uri`)"};

    // While id is 0, Room treats it as unset and SQLite assigns the next value on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    @ColumnInfo(name = "uri", index = true)
    public String uri;

    // The empty-string column default applies only to SQL inserts that leave the column out.
    @NonNull
    @ColumnInfo(name = "name", defaultValue = "")
    public String name;

    @ColumnInfo(name = "realSize")
    public float realSize;

    @NonNull
    @ColumnInfo(name = "unit")
    public String unit;

    // Stored as an INTEGER column through DatabaseTypeConverter.
    @NonNull
    @ColumnInfo(name = "datumVytvoreni")
    public Date datumVytvoreni;

    @Nullable
    public String clickUrl;
    @Nullable
    public String kampan;

    // Stamps datumVytvoreni with the current time; name is assigned only when it is non-null,
    // otherwise the field keeps its default.
    public FabricTable(@NonNull final String uri, @NonNull final String name, final float realSize, @NonNull final String unit) {
        this.uri = uri;
        if(name != null) {
            this.name = name;
        }
        this.realSize = realSize;
        this.unit = unit;
        this.datumVytvoreni = Calendar.getInstance().getTime();
    }

    // Widens the int argument to the long id.
    public void setId(int id) {
        this.id = id;
    }
}
