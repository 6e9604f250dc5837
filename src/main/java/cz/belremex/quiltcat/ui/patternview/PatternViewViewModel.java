/*
 * Holds the state for the pattern view screen: the pattern name, its color map, and two LiveData
 * streams the fragment observes for the bitmap and the pattern name. The constructor checks its
 * arguments, has the app component inject the repository and resources, stores the name and color
 * map, and starts a background thread. Factory2 builds the view model from a fragment, taking the
 * MyApp instance from the fragment's activity.
 */
package cz.belremex.quiltcat.ui.patternview;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PatternViewViewModel extends BaseViewModel {

  /**
   * Exposed read-only through liveDataBitmapView; the fragment's share action reads its current
   * value.
   */
  public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> patternNameLiveData = new MutableLiveData<>();
  public final String patternName;
  public final ColorMap colorMap;

  @Inject
  public DataRepository dataRepository;
  @Inject
  public Resources resources;

  public PatternViewViewModel(@NonNull MyApp application, @NonNull String pattern, @NonNull ColorMap colorMap) {
    super(application);
    Preconditions.checkNotNull(pattern);
    Preconditions.checkNotNull(colorMap);

    // Injection happens inside the constructor, so dataRepository and resources are set before the
    // thread below starts.
    application.getAppComponent().inject(this);
    this.patternName = pattern;
    this.colorMap = colorMap;
    final Thread thread = new Thread(
        () -> {
        }
    );
    thread.start();
  }

  public LiveData<Bitmap> liveDataBitmapView() {
    return bitmapLiveData;
  }

  public LiveData<String> liveDataPatternName() {
    return patternNameLiveData;
  }

  public static class Factory2 implements ViewModelProvider.Factory {

    public final MyApp app;
    public final String patternId;
    public final ColorMap colorMap;

    public Factory2(@NonNull Fragment fragment, @NonNull String pattern, @NonNull ColorMap colorMap) {
      Preconditions.checkNotNull(fragment);
      // Rejects fragments whose application is not MyApp, which the cast below needs;
      // requireActivity throws if the fragment is not attached.
      Preconditions.checkArgument(fragment.requireActivity().getApplication() instanceof MyApp);
      Preconditions.checkNotNull(colorMap);

      this.app = (MyApp) fragment.requireActivity().getApplication();
      this.patternId = pattern;
      this.colorMap = colorMap;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      // Accepts PatternViewViewModel or any class it is assignable to; any other class throws.
      if (modelClass.isAssignableFrom(PatternViewViewModel.class)) {
        return (T) new PatternViewViewModel(app, patternId, colorMap);
      }
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}
