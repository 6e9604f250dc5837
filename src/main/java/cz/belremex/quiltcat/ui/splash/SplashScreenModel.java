/*
 * Android view model holding the pattern, quilt and fabric repositories and analytics for the
 * splash screen. It is not built by Hilt; its constructor fills the public @Inject fields through
 * the application's DaggerInjector, so they are usable once construction returns. The activity
 * obtains it through ViewModelProvider and hands it to ModelRunnable.
 */
package cz.belremex.quiltcat.ui.splash;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.repositories.QuiltRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;

import javax.inject.Inject;

public class SplashScreenModel extends AndroidViewModel {
    @Inject
    public PatternRepository patternRepository;
    @Inject
    public QuiltRepository quiltRepository;
    @Inject
    public FabricExtendedRepository fabricRepository;
    @Inject
    public QxFirebaseAnalytics analytics;

// == constructors ===============================================================================

    public SplashScreenModel(@NonNull Application application) {
        super(application);
        DaggerInjector.get(application).inject(this);
    }

}
