/*
 * Binds a FabricExtendedTable into an UPDATE OR ABORT that rewrites all 25 columns of the row
 * whose id_fabric matches the entity's id. Placeholders 1 to 25 follow the SET list and
 * placeholder 26 is the WHERE key, so the id is bound twice. The update method runs this through
 * handle and returns the affected-row count: 1 for a match, 0 otherwise.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;

public final class FabricExtendedUpdateAdapter extends EntityDeletionOrUpdateAdapter<FabricExtendedTable> {
  public FabricExtendedUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation fail this statement with an exception instead of
    // skipping or replacing rows; the calling update then never marks its transaction successful,
    // so it rolls back.
    return "UPDATE OR ABORT `FabricExtended` SET `id_fabric` = ?,`source` = ?,`image_path` = ?,`preview_image_path` = ?,`real_width` = ?,`real_height` = ?,`rotation` = ?,`date_created` = ?,`date_updated` = ?,`unit` = ?,`hidden` = ?,`limit_included` = ?,`shop_code` = ?,`shop_image_url` = ?,`shop_url` = ?,`shop_name` = ?,`shop_manufacturer` = ?,`fabric_type` = ?,`name` = ?,`quantity` = ?,`fabric_width` = ?,`brand` = ?,`favorite` = ?,`note` = ?,`primary_color` = ? WHERE `id_fabric` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FabricExtendedTable value) {
    // Positions 1 to 25 bind exactly as in the insert adapter; setting id_fabric to the same value
    // it is matched on leaves the key unchanged.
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
    // Dates are stored as the Long returned by DatabaseTypeConverter.fromDate, with NULL when that
    // result is null.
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

    // Boolean flags bind 1 for true, 0 for false and NULL for null.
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

    // favorite and primary color are always bound with a number, so an update can never set either
    // column to NULL.
    final int _tmp_4;
    _tmp_4 = DatabaseTypeConverter.toInt(value.isFavorite());
    stmt.bindLong(23, _tmp_4);

    if (value.getNote() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindString(24, value.getNote());
    }

    stmt.bindLong(25, value.getPrimaryColor());

    // Placeholder 26 is the WHERE key. A null id binds NULL here, id_fabric = NULL matches
    // nothing, and the update affects 0 rows.
    if (value.getIdFabric() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindLong(26, value.getIdFabric());
    }
  }
}
