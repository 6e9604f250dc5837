/*
 * Backs the piece-cut screen with a template bitmap of the piece and the path of a generated PDF,
 * each exposed as LiveData. The constructor injects preferences first. It then starts a background
 * thread that renders the bitmap and posts it. createPDF runs the PDF generator and publishes the
 * path when the generator reports success. Instances come from ViewModelFactory, which passes the
 * parameters into the constructor.
 */
package cz.belremex.quiltcat.ui.patch_cut;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.quilt.utils.PatchBitmapBuilder;
import cz.belremex.quiltcat.quilt.utils.PatchHelper;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PdfPieceTemplateGenerator;
import cz.belremex.quiltcat.utility_old.pdf.FailureResponse;
import cz.belremex.quiltcat.utility_old.pdf.PdfGeneratorListener;
import cz.belremex.quiltcat.utility_old.pdf.SuccessResponse;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class PieceCutViewModel extends AndroidViewModel {
    public final PieceCutFragment.Parameters parameters;
    public final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();
    public final MutableLiveData<String> pdfPath = new MutableLiveData<>();

    @Inject
    public MyPreference preference;

    public PieceCutViewModel(MyApp app, PieceCutFragment.Parameters parameters) {
        super(app);
        // Injection must happen before the thread starts, because createBitmap reads preference.
        DaggerInjector.get(app).inject(this);

        this.parameters = parameters;
        // Rendering runs off the main thread, so the result is sent with postValue. If an
        // OutOfMemoryException occurs it is only logged, and no bitmap is ever published.
        new Thread(
                () -> {
                    try {
                        createBitmap();
                    } catch (OutOfMemoryException ex) {
                        Timber.e(ex);
                    }
                }
        ).start();
    }

    public final void createBitmap() throws OutOfMemoryException {
        PatchBitmapBuilder builder = new PatchBitmapBuilder(parameters.getPolygon());
        // The allowance is expressed as a fraction of the block, so 0.75 with blockSize 6 gives
        // 0.125.
        double allowance = preference.getAllowance() / parameters.blockSize;

        // The template hides the fill and draws a dashed border of width 1, labelled with the unit
        // and the block size.
        builder.setAllowance(new PatchBitmapBuilder.Allowance(allowance, 1))
                .setFill(builder.getFill().setShow(false))
                .setBorder(builder.getBorder()
                        .setBorderDescription(preference.getUnit(), parameters.blockSize)
                        .setDashed(true)
                        .setWidth(1));

        PatchHelper patchHelper = new PatchHelper(parameters.getPolygon());
        int shape = patchHelper.shape();
        // Every shape except codes 4200 and 4300 also gets an arc description on its border.
        if ((shape != 4200) && (shape != 4300)) {
            builder.setBorder(builder.getBorder().setArcDescription());
        }

        Bitmap bitmap = builder.minSize(1400)
                .build(getApplication(), 1400.0d, 1400.0d);
        this.bitmap.postValue(bitmap);
    }

    public void createPDF() {
        PdfPieceTemplateGenerator.builder()
                .polygon(parameters.getPolygon())
                .preference(preference)
                .blockSize(parameters.blockSize)
                .build()
                .generate(
                        getApplication(),
                        new PdfGeneratorListener() {
                            @Override
                            public void onFailure(@NonNull FailureResponse failureResponse) {
                                // Failures are only logged, so pdfPath keeps its previous value
                                // and the screen shows nothing new.
                                Timber.e("onFailure %s", failureResponse.getErrorMessage());
                            }

                            @Override
                            public void showLog(@NonNull String log) {
                                Timber.d(log);
                            }

                            @Override
                            public void onSuccess(@NonNull SuccessResponse successResponse) {
                                // setValue must run on the main thread, so this relies on the
                                // generator calling onSuccess there.
                                pdfPath.setValue(successResponse.getPath());
                            }
                        }
                );
    }

    public LiveData<Bitmap> liveDataBitmap() {
        return bitmap;
    }

    public LiveData<String> liveDataPDFCreated() {
        return pdfPath;
    }

    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final MyApp app;
        public final PieceCutFragment.Parameters parameters;

        public ViewModelFactory(@NonNull MyApp app, @NonNull PieceCutFragment.Parameters parameters) {
            Preconditions.checkNotNull(app);
            Preconditions.checkNotNull(parameters);
            this.app = app;
            this.parameters = parameters;
        }

        @NotNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Only PieceCutViewModel or one of its supertypes is accepted; any other class throws.
            if (modelClass.isAssignableFrom(PieceCutViewModel.class)) {
                return (T) new PieceCutViewModel(app, parameters);
            }
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

}
