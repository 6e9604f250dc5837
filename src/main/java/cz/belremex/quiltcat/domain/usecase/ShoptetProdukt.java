/*
 * Product record with a code, a name, a manufacturer, images and two string arrays of properties,
 * usually filled through its Builder. The Builder collects values in lists, and build copies them
 * into new arrays. A product built with nothing added therefore has empty arrays rather than null
 * ones. Its fields stay public and can still be changed after building.
 */
package cz.belremex.quiltcat.domain.usecase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

public class ShoptetProdukt {
    public String code;
    public String name;
    public String manufacturer;
    public Image[] images;

    public String[] filteringProperties;

    public String[] textProperties;

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public String[] getFilteringProperties() {
        return filteringProperties;
    }

    public Image[] getImages() {
        return images;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    public String[] getTextProperties() {
        return textProperties;
    }

    /**
     * True once at least one image is present. An empty array from the Builder gives false.
     */
    public boolean hasImage() {
        return images.length > 0;
    }

    /**
     * Pairs an image URL with its alt text. Both are fixed at construction.
     */
    public static class Image {
        public final String url;
        public final String alt;

        public Image(String url, String alt) {
            this.url = url;
            this.alt = alt;
        }

        public String getAlt() {
            return alt;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Collects product data step by step. The add and setter methods return this so they can be
     * chained, and the lists keep insertion order.
     */
    public static class Builder {
        public List<Object> filteringProperties = new ArrayList<>();
        public final ArrayList<Image> images = new ArrayList<>();
        public List<Object> textProperties = new ArrayList<>();
        public String code;
        public String name;
        public String manufacturer;

        public Builder addFilteringProperty(String value) {
            this.filteringProperties.add(value);
            return this;
        }

        public Builder addImage(String url, String alt) {
            Image image = new Image(url, alt);
            this.images.add(image);
            return this;
        }

        public Builder addTextProperty(String value) {
            this.textProperties.add(value);
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new product holding copies of the
         * Builder's current lists.
         */
        public ShoptetProdukt build() {
            ShoptetProdukt shoptetProdukt = new ShoptetProdukt();
            shoptetProdukt.code = this.code;
            shoptetProdukt.name = this.name;
            shoptetProdukt.manufacturer = this.manufacturer;
            shoptetProdukt.images = this.images.toArray(new Image[0]);
            // The lists are typed as Object, but the add methods only put Strings in. toArray into
            // String[] keeps them in the order they were added.
            shoptetProdukt.filteringProperties = this.filteringProperties.toArray(new String[0]);
            shoptetProdukt.textProperties = this.textProperties.toArray(new String[0]);

            return shoptetProdukt;
        }

        /**
         * @param code kod produktu
         */
        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
    }

}
