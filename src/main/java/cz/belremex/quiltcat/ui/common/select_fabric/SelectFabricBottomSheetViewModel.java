/*
 * Holds the color filter for the fabric picker and exposes two LiveData streams from the injected
 * FabricExtendedRepository: the distinct primary colors, and the fabric list, which is recomputed
 * through switchMap each time the filter changes. The constructor injects the repository and then
 * starts a background thread running ViewModelInitRunnable. FabricUI carries each fabric's id,
 * color, image path and name to the dialog's adapter.
 */
package cz.belremex.quiltcat.ui.common.select_fabric;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import java.util.List;

import javax.inject.Inject;

import unnamed.FabricsFilterFunction;
import unnamed.ViewModelInitRunnable;

public class SelectFabricBottomSheetViewModel extends AndroidViewModel {

    /**
     * Starts with no value; null means no color filter, and the dialog's setFilter(null) sets the
     * first value.
     */
    public final MutableLiveData<Integer> filter = new MutableLiveData<>();
    public final LiveDataProvider liveProvider = new LiveDataProvider();
    @Inject public FabricExtendedRepository fabricExtendedRepository;

    public SelectFabricBottomSheetViewModel(@NonNull Application app) {
        super(app);
        // Injection runs first, so fabricExtendedRepository is set before the thread starts or any
        // LiveDataProvider method reads it.
        DaggerInjector.get(app).inject(this);
        new Thread(new ViewModelInitRunnable(this, 2)).start();
    }

    public LiveDataProvider getLive() {
        return liveProvider;
    }

    public void setFilter(@Nullable Integer color) {
        // postValue can be called from any thread; observers get the value later on the main
        // thread, and if several values are posted before then, only the last is delivered.
        filter.postValue(color);
    }

    public class LiveDataProvider {
        public LiveData<List<Integer>> fabricColors() {
            return fabricExtendedRepository.getDistintcPrimaryColors();
        }

        public LiveData<List<FabricUI>> fabrics() {
            // When the filter changes, switchMap drops the previous source, so only the list for
            // the newest color reaches observers.
            return Transformations.switchMap(
                filter,
                new FabricsFilterFunction(SelectFabricBottomSheetViewModel.this)
            );
        }
    }

    /**
     * Immutable once built; note that the builder's idFabric sets fabricId and primaryColor sets
     * color.
     */
    public static final class FabricUI {
        public final Long fabricId;
        public final Integer color; // nullable
        public final String imagePath;
        public final String name;

        /**
         * Fields are copied at build time, so later builder calls do not change an instance
         * already built.
         */
        public FabricUI(Builder builder) {
            this.fabricId = builder.fabricId;
            this.color = builder.primaryColor;
            this.imagePath = builder.imagePath;
            this.name = builder.name;
        }

        @NonNull
        public static Builder builder() {
            return new Builder();
        }

        public Integer getColor() {return this.color;}
        public Long getFabricId() {return this.fabricId;}
        public String getImagePath() {return this.imagePath;}
        public String getName() {return this.name;}

        public static class Builder {
            public Long fabricId;
            public Integer primaryColor;
            public String imagePath;
            public String name;

            public Builder() {}

            public Builder idFabric(Long fabricId) {
                this.fabricId = fabricId;
                return this;
            }

            public Builder primaryColor(Integer primaryColor) {
                this.primaryColor = primaryColor;
                return this;
            }

            public Builder imagePath(String imagePath) {
                this.imagePath = imagePath;
                return this;
            }

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public FabricUI build() {
                return new FabricUI(this);
            }
        }
    }
}
