/*
 * Room entity for one fabric row in the FabricExtended table. A row holds its image paths and
 * physical size, shop metadata, classification columns and user flags such as hidden and favorite.
 * Room fills the public fields directly, and those fields start from the defaults declared here.
 * Code can also assemble a row with Builder, whose build checks four required strings and then
 * copies every builder field through the setters. Builder defaults differ from the field defaults
 * for limitIncluded, unit and primaryColor, so a built object and a freshly constructed one do not
 * start with the same content.
 */
package cz.belremex.quiltcat.data.database.entity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.common.base.Verify;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;

import java.util.Date;

import org.jetbrains.annotations.Contract;

/**
 * SQLite unique indexes allow any number of NULLs. Many rows may therefore have no shop code or
 * shop image URL, but two rows with the same non-null code or URL conflict on insert or update.
 */
@Entity(tableName = "FabricExtended",
        indices = {
                @Index(value = "shop_image_url", unique = true),
                @Index(value = "shop_code", unique = true)
        })
@TypeConverters(DatabaseTypeConverter.class)
public final class FabricExtendedTable {

    // These are the two source values declared here; the source column itself accepts any string.
    public static final class Source {
        public static final String CAMERA = "camera";
        public static final String BARGELLO = "bargello";
    }

    // A null boxed key with autoGenerate tells Room to assign a new row id on insert, which is why
    // this defaults to null rather than 0.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_fabric")
    public Long idFabric = null;

    @NonNull
    @ColumnInfo(name = "source")
    public String source = "";

    @NonNull
    @ColumnInfo(name = "image_path")
    public String imagePath = "";

    // Nullable, unlike rotation: Builder leaves both real dimensions null unless realWidth(...) or
    // realHeight(...) is called.
    @ColumnInfo(name = "real_width")
    public Double realWidth = 0.0;

    @ColumnInfo(name = "real_height")
    public Double realHeight = 0.0;

    @NonNull
    @ColumnInfo(name = "rotation")
    public Double rotation = 0.0;

    @NonNull
    @ColumnInfo(name = "preview_image_path")
    public String previewImagePath = "";

    // The default is the moment this object is created; a row loaded by Room gets the stored value
    // instead, converted by DatabaseTypeConverter.
    @NonNull
    @ColumnInfo(name = "date_created")
    public Date dateCreated = new Date();

    @NonNull
    @ColumnInfo(name = "date_updated")
    public Date dateUpdated = new Date();

    // The column is nullable, and Builder passes null here when unit(...) is never called, even
    // though setUnit and getUnit are annotated @NonNull.
    @ColumnInfo(name = "unit")
    public String unit = "";

    @NonNull
    @ColumnInfo(name = "hidden")
    public Boolean hidden = false;

    @NonNull
    @ColumnInfo(name = "limit_included")
    public Boolean limitIncluded = false;

    // Null for fabrics without a shop entry; the unique index makes a non-null code identify at
    // most one row.
    @ColumnInfo(name = "shop_code")
    public String shopCode = null;

    @ColumnInfo(name = "shop_image_url")
    public String shopImageUrl = null;

    @ColumnInfo(name = "shop_url")
    public String shopUrl = null;

    @ColumnInfo(name = "shop_name")
    public String shopName = null;

    @ColumnInfo(name = "shop_manufacturer")
    public String shopManufacturer = null;

    // Indexed for lookups by type; no foreign key is declared, so the value is not checked against
    // any other table.
    @ColumnInfo(name = "fabric_type", index = true)
    public Long fabricType = null;

    @NonNull
    @ColumnInfo(name = "name")
    public String name = "";

    // Primitive boolean, so it is never null and defaults to false.
    @ColumnInfo(name = "favorite")
    public boolean favorite;

    @ColumnInfo(name = "quantity")
    public Double quantity = 0.0;

    @ColumnInfo(name = "fabric_width")
    public Double fabricWidth = 0.0;

    // The Java name differs from the column name "brand"; queries must use the column name.
    @ColumnInfo(name = "brand", index = true)
    public String idBrand = null;

    // The schema default "" matches the Java default, so rows inserted by SQL without a note also
    // read back as an empty string rather than null.
    @NonNull
    @ColumnInfo(name = "note", defaultValue = "")
    public String note = "";

    // Integer.MAX_VALUE is the default for objects created by Room or the no-argument constructor.
    // A Builder that never calls primaryColor(...) writes 0 here instead.
    @ColumnInfo(name = "primary_color", index = true)
    public int primaryColor = Integer.MAX_VALUE;

    @NonNull
    public Date getDateCreated() {
        return dateCreated;
    }

    @NonNull
    public Date getDateUpdated() {
        return dateUpdated;
    }

    public Long getFabricType() {
        return fabricType;
    }

    public Double getFabricWidth() {
        return fabricWidth;
    }

    @NonNull
    public Boolean getHidden() {
        return hidden;
    }

    public String getIdBrand() {
        return idBrand;
    }

    public Long getIdFabric() {
        return idFabric;
    }

    @NonNull
    public String getImagePath() {
        return imagePath;
    }

    // Parses imagePath on every call and returns a new Uri each time. Uri.parse does not validate,
    // so the empty default yields an empty Uri rather than an error.
    @NonNull
    public Uri getImagePathUri() {
        return Uri.parse(imagePath);
    }

    @NonNull
    public Boolean getLimitIncluded() {
        return limitIncluded;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getNote() {
        return note;
    }

    @NonNull
    public String getPreviewImagePath() {
        return previewImagePath;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getRealHeight() {
        return realHeight;
    }

    public Double getRealWidth() {
        return realWidth;
    }

    @NonNull
    public Double getRotation() {
        return rotation;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public String getShopManufacturer() {
        return shopManufacturer;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    @NonNull
    public String getSource() {
        return source;
    }

    @NonNull
    public String getUnit() {
        return unit;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setDateCreated(@NonNull Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(@NonNull Date dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setFabricType(Long fabricType) {
        this.fabricType = fabricType;
    }

    public void setFabricWidth(Double fabricWidth) {
        this.fabricWidth = fabricWidth;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHidden(@NonNull Boolean hidden) {
        this.hidden = hidden;
    }

    public void setIdBrand(String idBrand) {
        this.idBrand = idBrand;
    }

    public void setIdFabric(Long idFabric) {
        this.idFabric = idFabric;
    }

    public void setImagePath(@NonNull String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLimitIncluded(@NonNull Boolean limitIncluded) {
        this.limitIncluded = limitIncluded;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setNote(@NonNull String note) {
        this.note = note;
    }

    public void setPreviewImagePath(@NonNull String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setRealHeight(Double realHeight) {
        this.realHeight = realHeight;
    }

    public void setRealWidth(Double realWidth) {
        this.realWidth = realWidth;
    }

    public void setRotation(@NonNull Double rotation) {
        this.rotation = rotation;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public void setShopManufacturer(String shopManufacturer) {
        this.shopManufacturer = shopManufacturer;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setSource(@NonNull String source) {
        this.source = source;
    }

    public void setUnit(@NonNull String unit) {
        this.unit = unit;
    }

    // Each call returns an independent Builder, so concurrent constructions share no state.
    @NonNull
    @Contract(" -> new")
    public static Builder builder() {
        return new Builder();
    }

    // Fluent setters return this so calls can be chained. The fields are public, so they can also
    // be assigned directly before build.
    public static class Builder {
        public Long idFabric = null;
        public String source = null;
        public String imagePath = null;
        public String imagePreviewPath = null;
        public Double realWidth = null;
        public Double realHeight = null;
        public Double rotation = 0.0;
        /**
         * Both dates are captured when the Builder is created, not when build runs.
         */
        public Date dateCreated = new Date();
        public Date dateUpdated = new Date();
        public String unit = null;
        public Boolean hidden = false;
        /**
         * A built row counts toward the limit by default, the opposite of the entity field default
         * false.
         */
        public Boolean limitIncluded = true;
        public String shopCode = null;
        public String shopImageUrl = null;
        public String shopUrl = null;
        public String shopName = null;
        public String shopManufacturer = null;
        public Long fabricType = null;
        public String name = null;
        public boolean favorite = false;
        public Double quantity = null;
        public Double fabricWidth = null;
        public String idBrand = null;
        public String note = "";
        /**
         * Left at the int default 0 unless primaryColor(...) is called.
         */
        public int primaryColor;

        public Builder dateCreated(@NonNull Date dateCreated) {
            this.dateCreated = dateCreated;
            return this;
        }

        public Builder dateUpdated(@NonNull Date dateUpdated) {
            this.dateUpdated = dateUpdated;
            return this;
        }

        public Builder fabricType(Long fabricType) {
            this.fabricType = fabricType;
            return this;
        }

        public Builder fabricWidth(Double fabricWidth) {
            this.fabricWidth = fabricWidth;
            return this;
        }

        public Builder favorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder hidden(@NonNull Boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Builder idBrand(String idBrand) {
            this.idBrand = idBrand;
            return this;
        }

        public Builder idFabric(Long idFabric) {
            this.idFabric = idFabric;
            return this;
        }

        public Builder imagePath(@NonNull String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder imagePreviewPath(@NonNull String imagePreviewPath) {
            this.imagePreviewPath = imagePreviewPath;
            return this;
        }

        public Builder limitIncluded(@NonNull Boolean limitIncluded) {
            this.limitIncluded = limitIncluded;
            return this;
        }

        public Builder name(@NonNull String name) {
            this.name = name;
            return this;
        }

        public Builder note(@NonNull String note) {
            this.note = note;
            return this;
        }

        public Builder primaryColor(int primaryColor) {
            this.primaryColor = primaryColor;
            return this;
        }

        public Builder quantity(Double quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder realHeight(Double realHeight) {
            this.realHeight = realHeight;
            return this;
        }

        public Builder realWidth(Double realWidth) {
            this.realWidth = realWidth;
            return this;
        }

        public Builder rotation(@NonNull Double rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder shopCode(String shopCode) {
            this.shopCode = shopCode;
            return this;
        }

        public Builder shopImageUrl(String shopImageUrl) {
            this.shopImageUrl = shopImageUrl;
            return this;
        }

        public Builder shopManufacturer(String shopManufacturer) {
            this.shopManufacturer = shopManufacturer;
            return this;
        }

        public Builder shopName(String shopName) {
            this.shopName = shopName;
            return this;
        }

        public Builder shopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
            return this;
        }

        public Builder source(@NonNull String source) {
            this.source = source;
            return this;
        }

        public Builder unit(@NonNull String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * Guava Verify.verify throws VerifyException when a check fails. Only name, source,
         * imagePath and imagePreviewPath are required; every other field, including a null unit or
         * null dimensions, is copied as is.
         */
        public FabricExtendedTable build() {
            Verify.verify(name != null, "name is null");
            Verify.verify(source != null, "source is null");
            Verify.verify(imagePath != null, "imagePath is null");
            Verify.verify(imagePreviewPath != null, "imagePreviewPath is null");

            // Copies go through the setters in declaration order; the builder's imagePreviewPath
            // lands in previewImagePath.
            FabricExtendedTable fabricExtendedTable = new FabricExtendedTable();
            // A null idFabric lets Room generate the key on insert, while a set id targets an
            // existing row for update or replace.
            fabricExtendedTable.setIdFabric(idFabric);
            fabricExtendedTable.setSource(source);
            fabricExtendedTable.setImagePath(imagePath);
            fabricExtendedTable.setPreviewImagePath(imagePreviewPath);
            fabricExtendedTable.setRealWidth(realWidth);
            fabricExtendedTable.setRealHeight(realHeight);
            fabricExtendedTable.setRotation(rotation);
            fabricExtendedTable.setDateCreated(dateCreated);
            fabricExtendedTable.setDateUpdated(dateUpdated);
            fabricExtendedTable.setUnit(unit);
            fabricExtendedTable.setHidden(hidden);
            fabricExtendedTable.setLimitIncluded(limitIncluded);
            fabricExtendedTable.setShopCode(shopCode);
            fabricExtendedTable.setShopImageUrl(shopImageUrl);
            fabricExtendedTable.setShopUrl(shopUrl);
            fabricExtendedTable.setShopName(shopName);
            fabricExtendedTable.setShopManufacturer(shopManufacturer);
            fabricExtendedTable.setFabricType(fabricType);
            fabricExtendedTable.setName(name);
            fabricExtendedTable.setFavorite(favorite);
            fabricExtendedTable.setQuantity(quantity);
            fabricExtendedTable.setFabricWidth(fabricWidth);
            fabricExtendedTable.setIdBrand(idBrand);
            fabricExtendedTable.setNote(note);
            fabricExtendedTable.setPrimaryColor(primaryColor);
            return fabricExtendedTable;
        }
    }
}
