/*
 * Holds the state for the pattern-cut screen. On construction it injects its own dependencies,
 * keeps the Parameters and starts a background thread running GeneratePreviewTask.
 * generatePreviewBitmap draws the piece's polygon with seam allowance and a dashed, described
 * border, using 1400 for minSize and for both build dimensions, and posts the result to
 * bitmapLiveData. createPDF hands the polygon, preferences and block size to a PDF template
 * generator whose callback receives this model. The fragment reads both results through read-only
 * LiveData getters, and Factory supplies the constructor arguments.
 */
package cz.belremex.quiltcat.ui.patterncut;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.quilt.utils.PatchBitmapBuilder;
import cz.belremex.quiltcat.quilt.utils.PatchHelper;
import cz.belremex.quiltcat.ui.base.BaseViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.GeneratePreviewTask;
import unnamed.PdfCreationCallback;

public class PatternCutViewModel extends BaseViewModel {

  public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
  public final MutableLiveData<String> pdfCreatedLiveData = new MutableLiveData<>();

  public final PatternCutFragment.Parameters parameters;
  @Inject public MyAnalytics analytics;
  @Inject public MyPreference preference;

  public PatternCutViewModel(MyApp application, PatternCutFragment.Parameters parameters) {
    super(application);
    // generatePreviewBitmap reads preference, so injection happens before the preview thread is
    // started.
    application.getAppComponent().inject(this);

    this.parameters = parameters;
    // Each new model starts exactly one preview thread; its result arrives later through
    // bitmapLiveData.
    new Thread(new GeneratePreviewTask(this)).start();
  }

  public final void generatePreviewBitmap() throws OutOfMemoryException {

    PatchBitmapBuilder builder = new PatchBitmapBuilder(parameters.getPolygon());

    //<editor-fold desc="Nastaveni kreslicich parametru">
    {
      // Converts the allowance from preference units into block units. For example, an allowance
      // of 0.25 with blockSize 2.0 gives 0.125.
      double allowanceInBlockUnits = preference.getAllowance() / parameters.blockSize;
      // The fill is hidden, and the border is drawn dashed at width 1 with a description built
      // from the unit preference and the block size.
      builder.setAllowance(new PatchBitmapBuilder.Allowance(allowanceInBlockUnits, 1))
        .setFill(builder.getFill().setShow(false))
        .setBorder((builder.getBorder().setBorderDescription(preference.getUnit(), parameters.blockSize)).setDashed(true).setWidth(1));

      PatchHelper helper = new PatchHelper(parameters.getPolygon());
      int shape = helper.shape();
      if (shape != 4200 && shape != 4300) {
        // pro tvary 4200 a 4300 se popis oblouku nevypisuje
        builder.setBorder(builder.getBorder().setArcDescription());
      }
    }
    //</editor-fold>

    Bitmap bitmap = builder.minSize(1400).build(getContext(), 1400.0, 1400.0);
    // postValue rather than setValue, because this may run off the main thread; observers receive
    // the bitmap on the main thread.
    bitmapLiveData.postValue(bitmap);
  }

  @RequiresPermission(allOf = {
    WRITE_EXTERNAL_STORAGE,
    READ_EXTERNAL_STORAGE
  })
  public void createPDF() {
      // Completion is reported through PdfCreationCallback, which receives this model. Callers
      // must hold both storage permissions, as the annotation declares.
      new PdfGeneratorBlockPieceTemplate.Builder()
        .context(getApplication())
        .polygon(parameters.getPolygon())
        .preference(preference)
        .blockSize(parameters.blockSize)
        .build()
        .generate(new PdfCreationCallback(this));
  }

  public LiveData<Bitmap> liveDataBitmap() {
    return bitmapLiveData;
  }

  public LiveData<String> liveDataPDFCreated() {
    return pdfCreatedLiveData;
  }

  /**
   * Needed because the view model's constructor takes MyApp and Parameters, which the default
   * factory cannot supply. Both are checked for null up front.
   */
  public static class Factory implements ViewModelProvider.Factory {

    public final MyApp app;
    public final PatternCutFragment.Parameters parameters;

    public Factory(@NonNull MyApp app, @NonNull PatternCutFragment.Parameters parameters) {
      Preconditions.checkNotNull(app);
      Preconditions.checkNotNull(parameters);
      this.app = app;
      this.parameters = parameters;
    }

    @NotNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // Accepts PatternCutViewModel or any of its supertypes; every other class throws
      // IllegalArgumentException.
      if (modelClass.isAssignableFrom(PatternCutViewModel.class)) {
        return (T) new PatternCutViewModel(app, parameters);
      }
      throw new IllegalArgumentException("Unknown ViewModel class");
    }
  }
}
