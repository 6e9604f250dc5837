/*
 * Data-binding model holding one pattern's summary. Id, system flag and piece, patch and colour
 * counts are fixed at construction, while name and favorite can change through setters that notify
 * bound views only when the value really changes. Instances come from the nested Builder, whose
 * unset fields stay null, false or 0.
 */
package cz.belremex.quiltcat.ui.pattern_info.detail;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class UiDetail extends BaseObservable {
    public final String idPattern;
    public final boolean systemPattern;
    public final int numberOfPieces;
    public final int numberOfPatches;
    public final int numberOfColors;

    public boolean favorite;
    public String name;

    /**
     * Copies every builder field, so reusing or changing the builder afterwards does not affect
     * this instance.
     */
    public UiDetail(Builder builder) {
        this.idPattern = builder.idPattern;
        this.systemPattern = builder.systemPattern;
        this.name = builder.name;

        this.numberOfPieces = builder.numberOfPieces;
        this.numberOfPatches = builder.numberOfPatches;
        this.numberOfColors = builder.numberOfColors;

        this.favorite = builder.favorite;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new UiDetail.Builder();
    }

    public String getIdPattern() {
        return idPattern;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public int getNumberOfColors() {
        return numberOfColors;
    }

    public int getNumberOfPatches() {
        return numberOfPatches;
    }

    public int getNumberOfPieces() {
        return numberOfPieces;
    }

    @Bindable
    public boolean isFavorite() {
        // Logs on every read, which the data binding may do on each rebind.
        Timber.d("isFavorite: %s", favorite);
        return favorite;
    }

    public boolean isSystemPattern() {
        return systemPattern;
    }

    /**
     * callback nastavit jenom pri zmene objektu, pripadne rucne refresh celeho objektu
     */
    @SuppressWarnings("BooleanParameter")
    public void setFavorite(boolean favorite) {
        // Notifying only on a real change stops repeated identical calls from re-triggering the
        // bound views.
        if (this.favorite != favorite) {
            Timber.d("setFavorite: %s", favorite);
            this.favorite = favorite;
            // data binding id of the favorite property
            notifyPropertyChanged(2);
        }
    }

    public void setName(String name) {
        // this.name must be non-null here, since equals is called on it; a null argument compares
        // unequal and is stored.
        if (!this.name.equals(name)) {
            Timber.d("setName: %s", name);
            this.name = name;
            // data binding id of the name property
            notifyPropertyChanged(7);
        }
    }

    /**
     * Fields are public and unchecked; build accepts any combination, including a null id or name.
     */
    public static class Builder {
        public String idPattern;
        public boolean systemPattern;
        public String name;
        public int numberOfPieces;
        public int numberOfPatches;
        public int numberOfColors;
        public boolean favorite;

        @NonNull
        public UiDetail build() {
            return new UiDetail(this);
        }

        @NonNull
        public Builder favorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        @NonNull
        public Builder idPattern(String idPattern) {
            this.idPattern = idPattern;
            return this;
        }

        @NonNull
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder numberOfColors(int numberOfColors) {
            this.numberOfColors = numberOfColors;
            return this;
        }

        @NonNull
        public Builder numberOfPatches(int numberOfPatches) {
            this.numberOfPatches = numberOfPatches;
            return this;
        }

        @NonNull
        public Builder numberOfPieces(int numberOfPieces) {
            this.numberOfPieces = numberOfPieces;
            return this;
        }

        /**
         * Sets systemPattern even though the method is named system.
         */
        @NonNull
        public Builder system(boolean systemPattern) {
            this.systemPattern = systemPattern;
            return this;
        }
    }
}
