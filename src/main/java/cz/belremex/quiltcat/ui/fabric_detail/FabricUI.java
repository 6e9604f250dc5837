/*
 * Holds one fabric's detail for data binding. It is built through the nested Builder and converted
 * to and from the table row by FabricTableConverter. Identity, source, image paths, the hidden and
 * limit flags and the shop details are final and fixed at build time. Measurements, unit, type,
 * name, quantity, width, brand, favorite, note and color can change through setters. Only name is
 * @Bindable and only setName notifies listeners, so layouts bound to other fields do not refresh
 * when their setters run.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class FabricUI extends BaseObservable {
    /**
     * Primitive, so a builder that never sets it yields 0.
     */
    public final long idFabric;
    public final String source;
    /**
     * FabricDetailObserver passes this to java.io.File, which throws NullPointerException on null,
     * so a FabricUI shown there needs a non-null path.
     */
    public final String imagePath;
    public final String imagePreviewPath;
    /**
     * Boxed measurements may be null, and callers must check before unboxing.
     */
    public Double realWidth;
    public Double realHeight;
    public Double rotation;
    public String unit;
    /**
     * Boxed Boolean, so null is distinct from false, and unboxing a null here throws.
     */
    public final Boolean hidden;
    public final Boolean limitIncluded;
    public final String shopCode;
    public final String shopImageUrl;
    public final String shopUrl;
    public final String shopName;
    public final String shopManufacturer;
    public Long fabricType;
    public String name;
    public Double quantity;
    public Double fabricWidth;
    public String idBrand;
    /**
     * Primitive, so it defaults to false when the builder never sets it.
     */
    public boolean favorite;
    public String note;
    @ColorInt
    public int primaryColor;

    /**
     * Copies each builder field once, so changing the builder afterwards does not affect this
     * object, and one builder can produce several independent instances.
     */
    public FabricUI(Builder builder) {
        idFabric = builder.idFabric;
        source = builder.source;
        imagePath = builder.imagePath;
        imagePreviewPath = builder.imagePreviewPath;
        realWidth = builder.realWidth;
        realHeight = builder.realHeight;
        rotation = builder.rotation;
        unit = builder.unit;
        hidden = builder.hidden;
        limitIncluded = builder.limitIncluded;
        shopCode = builder.shopCode;
        shopImageUrl = builder.shopImageUrl;
        shopUrl = builder.shopUrl;
        shopName = builder.shopName;
        shopManufacturer = builder.shopManufacturer;
        fabricType = builder.fabricType;
        name = builder.name;
        quantity = builder.quantity;
        fabricWidth = builder.fabricWidth;
        idBrand = builder.idBrand;
        favorite = builder.favorite;
        note = builder.note;
        primaryColor = builder.primaryColor;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new Builder();
    }

    public Long getFabricType() {
        return fabricType;
    }

    public Double getFabricWidth() {
        return fabricWidth;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public String getIdBrand() {
        return idBrand;
    }

    public long getIdFabric() {
        return idFabric;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePreviewPath() {
        return imagePreviewPath;
    }

    public Boolean getLimitIncluded() {
        return limitIncluded;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    @ColorInt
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
        // Logs every read at debug level.
        Timber.d("getRealWidth: %f", realWidth);
        return realWidth;
    }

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

    public String getSource() {
        return source;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isFavorite() {
        return favorite;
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

    public void setIdBrand(String idBrand) {
        this.idBrand = idBrand;
    }

    public void setName(String name) {
        // Ignores null and unchanged names, so listeners are notified only on a real change. Name
        // can also never be reset to null through this setter, although the builder allows a null
        // name.
        if (name != null && !name.equals(this.name)) {
            this.name = name;
            notifyPropertyChanged(7);
        }
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPrimaryColor(@ColorInt int primaryColor) {
        // Assigns without notifying, like every setter except setName.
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

    public void setRotation(Double rotation) {
        this.rotation = rotation;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes every field, with paths, URLs and note; fields that are null print as "null".
        return
                "FabricUI{" +
                        "idFabric=" + idFabric +
                        ", source='" + source + '\'' +
                        ", imagePath='" + imagePath + '\'' +
                        ", imagePreviewPath='" + imagePreviewPath + '\'' +
                        ", realWidth=" + realWidth +
                        ", realHeight=" + realHeight +
                        ", rotation=" + rotation +
                        ", unit='" + unit + '\'' +
                        ", hidden=" + hidden +
                        ", limitIncluded=" + limitIncluded +
                        ", shopCode='" + shopCode + '\'' +
                        ", shopImageUrl='" + shopImageUrl + '\'' +
                        ", shopUrl='" + shopUrl + '\'' +
                        ", shopName='" + shopName + '\'' +
                        ", shopManufacturer='" + shopManufacturer + '\'' +
                        ", fabricType=" + fabricType +
                        ", name='" + name + '\'' +
                        ", quantity=" + quantity +
                        ", fabricWidth=" + fabricWidth +
                        ", idBrand='" + idBrand + '\'' +
                        ", favorite=" + favorite +
                        ", note='" + note + '\'' +
                        ", primaryColor=" + primaryColor +
                    '}';
    }

    /**
     * Mutable, chainable collector of field values. Each setter returns this same builder. Unset
     * references stay null and primitives stay 0 or false. build can be called repeatedly to get
     * separate objects from the current values.
     */
    public static class Builder {
        public long idFabric;
        public String source;
        public String imagePath;
        public String imagePreviewPath;
        public Double realWidth;
        public Double realHeight;
        public Double rotation;
        public String unit;
        public Boolean hidden;
        public Boolean limitIncluded;
        public String shopCode;
        public String shopImageUrl;
        public String shopUrl;
        public String shopName;
        public String shopManufacturer;
        public Long fabricType;
        public String name;
        public Double quantity;
        public Double fabricWidth;
        public String idBrand;
        public boolean favorite;
        public String note;
        @ColorInt
        public int primaryColor;

        /**
         * Produces a new FabricUI from the current values without resetting the builder.
         */
        public FabricUI build() {
            return new FabricUI(this);
        }

        public Builder fabricType(Long fabricType) {
            this.fabricType = fabricType;
            return this;
        }

        public Builder fabricWidth(Double fabricWidth) {
            this.fabricWidth = fabricWidth;
            return this;
        }

        /**
         * Primitive parameter, so a null Boolean passed here throws on unboxing.
         */
        public Builder favorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder hidden(Boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Builder idBrand(String idBrand) {
            this.idBrand = idBrand;
            return this;
        }

        /**
         * Primitive parameter, so a null Long passed here throws on unboxing.
         */
        public Builder idFabric(long idFabric) {
            this.idFabric = idFabric;
            return this;
        }

        public Builder imagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder imagePreviewPath(String imagePreviewPath) {
            this.imagePreviewPath = imagePreviewPath;
            return this;
        }

        public Builder limitIncluded(Boolean limitIncluded) {
            this.limitIncluded = limitIncluded;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        /**
         * Takes the same packed color int; 0 means no color to FabricDetailObserver.
         */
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

        public Builder rotation(Double rotation) {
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

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }
    }
}
