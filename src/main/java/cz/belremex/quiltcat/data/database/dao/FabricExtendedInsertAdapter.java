/*
 * Maps a FabricExtendedTable onto the 25 placeholders of an INSERT OR REPLACE, one placeholder per
 * column in the order of the column list. Nullable fields bind SQL NULL, dates pass through
 * DatabaseTypeConverter and booleans become integers. The insert method reaches this through
 * insertAndReturnId, so an entity whose id_fabric already exists replaces that row instead of
 * being rejected.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;

public final class FabricExtendedInsertAdapter extends EntityInsertionAdapter<FabricExtendedTable> {
  public FabricExtendedInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // Placeholder n belongs to the nth listed column, and bind must use the same numbering, e.g.
    // position 22 is brand, filled from getIdBrand.
    return "INSERT OR REPLACE INTO `FabricExtended` (`id_fabric`,`source`,`image_path`,`preview_image_path`,`real_width`,`real_height`,`rotation`,`date_created`,`date_updated`,`unit`,`hidden`,`limit_included`,`shop_code`,`shop_image_url`,`shop_url`,`shop_name`,`shop_manufacturer`,`fabric_type`,`name`,`quantity`,`fabric_width`,`brand`,`favorite`,`note`,`primary_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FabricExtendedTable value) {
    // Null and non-null values take separate calls because bindLong, bindDouble and the other
    // typed binders take values that cannot express SQL NULL.
    if (value.getIdFabric() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getIdFabric());
    }

    if (value.getSource() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getSource());
    }

    if (value.getImagePath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getImagePath());
    }

    if (value.getPreviewImagePath() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getPreviewImagePath());
    }

    if (value.getRealWidth() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindDouble(5, value.getRealWidth());
    }

    if (value.getRealHeight() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindDouble(6, value.getRealHeight());
    }

    if (value.getRotation() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindDouble(7, value.getRotation());
    }

    final Long _tmp;
    // DatabaseTypeConverter.fromDate turns the Date into a Long; a null result binds NULL at
    // position 8.
    _tmp = DatabaseTypeConverter.fromDate(value.getDateCreated());
    if (_tmp == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, _tmp);
    }

    final Long _tmp_1;
    _tmp_1 = DatabaseTypeConverter.fromDate(value.getDateUpdated());
    if (_tmp_1 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp_1);
    }

    if (value.getUnit() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getUnit());
    }

    // A nullable Boolean becomes 1 for true, 0 for false and NULL for null, the same values the
    // read paths turn back with != 0.
    final Integer _tmp_2;
    if (value.getHidden() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.getHidden() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, _tmp_2);
    }

    final Integer _tmp_3;
    if (value.getLimitIncluded() == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.getLimitIncluded() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, _tmp_3);
    }

    if (value.getShopCode() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getShopCode());
    }

    if (value.getShopImageUrl() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getShopImageUrl());
    }

    if (value.getShopUrl() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getShopUrl());
    }

    if (value.getShopName() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getShopName());
    }

    if (value.getShopManufacturer() == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.getShopManufacturer());
    }

    if (value.getFabricType() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindLong(18, value.getFabricType());
    }

    if (value.getName() == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.getName());
    }

    if (value.getQuantity() == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindDouble(20, value.getQuantity());
    }

    if (value.getFabricWidth() == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindDouble(21, value.getFabricWidth());
    }

    if (value.getIdBrand() == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.getIdBrand());
    }

    final int _tmp_4;
    // favorite goes through DatabaseTypeConverter.toInt into a primitive int and is always bound,
    // never NULL.
    _tmp_4 = DatabaseTypeConverter.toInt(value.isFavorite());
    stmt.bindLong(23, _tmp_4);

    if (value.getNote() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getNote());
    }

    // primaryColor is a primitive int, so it is always bound; widening to long keeps its value and
    // sign.
    stmt.bindLong(25, value.getPrimaryColor());
  }
}
