/*
 * Backs the fabric detail screen in two ways: it loads a stored fabric and its colors from the
 * database on a worker thread and publishes them as one FabricInfo, or it builds a new fabric row
 * from a picked image, a real size and a name. For display, images go through a downscaled
 * two-pass decode, while palette extraction goes through Picasso and lands in paletteColors and
 * colorsLiveData. fabricTable is shared state that readFabric, setFabricUri or setRealSize create
 * and that setName needs to exist already. saveFabric writes fabricTable together with
 * paletteColors, so the palette load should finish before saving. Database methods first check
 * that they are not on the main thread.
 */
package cz.belremex.quiltcat.ui.fabricDetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.quilt.utils.FabricHelper;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.entity.FabricColorTable;
import cz.belremex.quiltcat.repository.database.entity.FabricTable;
import cz.belremex.quiltcat.ui.base.BaseViewModel;
import cz.belremex.quiltcat.utility.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FabricDetailViewModel extends BaseViewModel {
    @Inject
    public FabricDao fabricDao;

    /**
     * Receives the palette extracted from the image given to setFabricUri; liveDataColors exposes
     * it read-only.
     */
    public final MutableLiveData<List<Integer>> colorsLiveData = new MutableLiveData<>();
    /**
     * Receives the thumbnail, name, size, unit and colors built by readFabric.
     */
    public final MutableLiveData<FabricInfo> fabricInfoLiveData = new MutableLiveData<>();
    /**
     * The fabric being shown or edited; null until readFabric, setFabricUri or setRealSize sets
     * it.
     */
    public FabricTable fabricTable;
    public List<FabricColorTable> fabricColors;

    /**
     * Set only by the Picasso callback in setFabricUri and passed on by saveFabric; null before
     * that callback runs.
     */
    public List<Integer> paletteColors;

    /**
     * Kept in a field because Picasso holds targets only weakly, so a target referenced nowhere
     * else could be collected before the image arrives.
     */
    private Target paletteTarget;

    public FabricDetailViewModel(@NonNull MyApp app) {
        super(app);
        // Injection runs in the constructor, so fabricDao is set before any other method can be
        // called.
        app.getAppComponent().inject(this);
    }

    /**
     * Decodes the image at uri, scaled down so that its longer side is near showedImageWidth, and
     * returns null when the bounds can't be read; an IOException from opening or closing the
     * stream propagates.
     */
    static public Bitmap getThumbnail(Uri uri, int showedImageWidth) throws IOException {
        Bitmap bitmap;

        InputStream input = MyApp.getInstance().getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        // This first pass only reads width and height and allocates no pixels.
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        // outWidth and outHeight stay -1 when the stream could not be decoded.
        if ((onlyBoundsOptions.outWidth == -1) || (onlyBoundsOptions.outHeight == -1)) {
            return null;
        }

        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight : onlyBoundsOptions.outWidth;

        // Integer division truncates before widening: a 4000 px side with width 1080 gives 4000 /
        // 1080 = 3, so ratio is 3.0.
        double ratio = (originalSize > showedImageWidth) ? (originalSize / showedImageWidth) : 1.0;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The sample size is rounded down to a power of two, so a ratio of 3.0 gives 2 and the
        // 4000 px image is decoded at 2000 px.
        bitmapOptions.inSampleSize = Integer.highestOneBit((int) Math.floor(ratio));
        if (bitmapOptions.inSampleSize == 0) {
            bitmapOptions.inSampleSize = 1;
        }
        bitmapOptions.inDither = true; //optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first decode consumed the stream, so it is opened again for the pixel pass.
        input = MyApp.getInstance().getContentResolver().openInputStream(uri);
        bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return bitmap;
    }

    @WorkerThread
    public void deleteFabric(long idFabric) {
        DeveloperHelper.checkNotMain();
        try {
            FabricTable table = fabricDao.readFabricById(idFabric);
            if (table != null) {
                Uri uri = Uri.parse(table.uri);
                // The uri's path is used directly as a local file path.
                File file = new File(uri.getPath());
                if (file.exists()) {
                    file.delete();
                    uri.getPath();
                } else {
                    // A missing file is only logged, and the row is still deleted below.
                    Log.e("FabricDetailViewModel", "deleteFabric: cache obrazek neexistuje " + file.toString());
                }
            }
            // Runs even when readFabricById returned null.
            fabricDao.delete(idFabric);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Returns the number of mappings that refer to this fabric, as the dao counts them.
     */
    public long fabricUsageCount(long idFabric) {
        return fabricDao.getFabricMappingCount(idFabric);
    }

    @Nullable
    public Uri getFabricUri() {
        if (fabricTable == null) return null;
        if (Strings.isNullOrEmpty(fabricTable.uri)) return null;
        return Uri.parse(fabricTable.uri);
    }

    public LiveData<List<Integer>> liveDataColors() {
        return colorsLiveData;
    }

    public LiveData<FabricInfo> liveDataFabricInfo() {
        return fabricInfoLiveData;
    }

    @WorkerThread
    public void readFabric(long idFabric) throws IOException {
        DeveloperHelper.checkNotMain();
        if (idFabric > 0) {
            DeveloperHelper.checkNotMain();
            fabricTable = fabricDao.readFabricById(idFabric);
            if (fabricTable == null) {
                fabricColors = new ArrayList<>();
            } else {
                fabricColors = fabricDao.readFabricColorByIdFabric(idFabric);
            }
            Preconditions.checkNotNull(fabricColors);

            try {
                int showImageWidth = ScreenUtils.getScreenWidth(getContext());
                Bitmap bitmap = getThumbnail(Uri.parse(fabricTable.uri), showImageWidth);

                List<Integer> colors = new ArrayList<>();
                for (FabricColorTable mapFabricColorTable : fabricColors) {
                    colors.add(mapFabricColorTable.color);
                }
                // Uses postValue because this method runs on a worker thread.
                fabricInfoLiveData.postValue(new FabricInfo(bitmap, fabricTable.name, fabricTable.realSize, fabricTable.unit, colors));
            } catch (IOException e) {
                Crashlytics.recordException(e);
                throw e;
            }
        }
    }

    @WorkerThread
    public void saveFabric() {
        FabricHelper.saveFabric(fabricDao, fabricTable, paletteColors);
    }

    /**
     * Creates fabricTable with an empty name, size 0 and an empty unit if none exists, stores the
     * uri, and starts an asynchronous Picasso load whose bitmap becomes paletteColors.
     */
    public void setFabricUri(Uri fabricUri) {
        if (fabricTable == null) {
            fabricTable = new FabricTable(fabricUri.toString(), "", 0.0F, "");
        }
        fabricTable.uri = fabricUri.toString();
        paletteTarget = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Crashlytics.recordException(e);
            }

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                paletteColors = FabricHelper.getPaletteColor(bitmap);
                // postValue delivers the list whatever thread the callback runs on.
                colorsLiveData.postValue(paletteColors);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.get().load(fabricUri).into(paletteTarget);
    }

    public void setName(String name) {
        // Requires fabricTable to exist already, because it is not created here.
        fabricTable.name = name;
    }

    public void setRealSize(float realSize, @NonNull String unit) {
        Preconditions.checkNotNull(unit);
        // A table created here keeps an empty uri until setFabricUri supplies one.
        if (fabricTable == null) {
            fabricTable = new FabricTable("", "", realSize, unit);
        }
        fabricTable.realSize = realSize;
        fabricTable.unit = unit;
    }

    /**
     * Builds a FabricDetailViewModel with the stored app when a ViewModelProvider asks for one.
     */
    public static class Factory2 implements ViewModelProvider.Factory {
        public final MyApp app;

        public Factory2(@NonNull MyApp app) {
            Preconditions.checkNotNull(app);
            this.app = app;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(Class<T> type) {
            // Accepts FabricDetailViewModel or any of its supertypes; any other class throws.
            if (type.isAssignableFrom(FabricDetailViewModel.class)) {
                //noinspection unchecked
                return (T) new FabricDetailViewModel(app);
            } else {
                throw new IllegalArgumentException("Unknown ViewModel class");
            }
        }
    }

    /**
     * Immutable snapshot posted by readFabric; the constructor takes size and unit before colors.
     */
    public static final class FabricInfo {
        public final Bitmap thumbnail;
        public final String name;
        public final List<Integer> colors;
        public final float size;
        public final String unit;

        public FabricInfo(Bitmap thumbnail, String name, float size, String unit, List<Integer> colors) {
            this.thumbnail = thumbnail;
            this.name = name;
            this.size = size;
            this.unit = unit;
            this.colors = colors;
        }

        public Bitmap getBitmap() {
            return thumbnail;
        }

        public List<Integer> getColors() {
            return colors;
        }

        public String getName() {
            return name;
        }

        public float getSize() {
            return size;
        }

        public String getUnit() {
            return unit;
        }
    }
}
