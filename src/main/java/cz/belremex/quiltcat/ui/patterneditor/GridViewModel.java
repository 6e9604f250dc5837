/*
 * Exposes all grid rows as LiveData for the grid list screen. The constructor injects the
 * repository first and only then reads its grid source. The nested factory builds the model with
 * the MyApp instance taken from a fragment's activity.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.database.entity.GridTable;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class GridViewModel extends BaseViewModel {
    @Inject
    public DataRepository repository;

    public final LiveData<List<GridTable>> allGrids;


    /**
     * @param app An application.
     */
    public GridViewModel( @NonNull MyApp app ) {
        super( app );
        app.getAppComponent().inject( this );

        // Obtained once per view model, so every observer shares this same LiveData.
        allGrids = repository.Grid.getAllGrids();
    }


    public LiveData<List<GridTable>> getAllGrids() {
        return allGrids;
    }


    public static class GridViewModelFactory implements ViewModelProvider.Factory {
        public final MyApp app;


        public GridViewModelFactory( @NonNull Fragment fragment ) {
            Preconditions.checkNotNull( fragment );

            // The fragment must be attached, since its activity supplies the application.
            final Application application = fragment
                    .getActivity()
                    .getApplication();
            if( application instanceof MyApp ) {
                app = (MyApp) application;
            }
            else {
                // Any other Application subclass is rejected, because injection needs MyApp's app
                // component.
                throw new IllegalArgumentException(
                        "Application musi byt " + MyApp.class.getName() );
            }
        }


        @NotNull
        @Override
        public <T extends ViewModel> T create( Class<T> modelClass ) {
            //noinspection unchecked
            if( modelClass.isAssignableFrom( GridViewModel.class ) ) {
                return (T) new GridViewModel( app );
            }
            throw new IllegalArgumentException( "Unknown ViewModel class" );
        }
    }

}
