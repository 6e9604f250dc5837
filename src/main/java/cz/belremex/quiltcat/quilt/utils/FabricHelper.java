/*
 * Extracts the main colors of a fabric image and stores fabric records. getPaletteColor runs
 * Palette over a bitmap and passes up to seven swatches through addSwatchColor. That method skips
 * absent swatches and repeated colors, so the returned list holds distinct RGB values in a fixed
 * priority order, starting with the dominant one. saveFabric writes a FabricTable through
 * FabricDao and, for new records only, inserts one FabricColorTable row per color.
 */
package cz.belremex.quiltcat.quilt.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.palette.graphics.Palette;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.data.database.dao.FabricDao;
import cz.belremex.quiltcat.data.database.entity.FabricColorTable;
import cz.belremex.quiltcat.data.database.entity.FabricTable;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import unnamed.Messages;

public class FabricHelper {
    
    /**
     * imageSize is the bitmap's pixel count, and s is the log prefix. The swatch's share of the
     * image, for example 2500 of 10000 pixels giving 25.0, is only logged and has no effect on
     * which colors are kept.
     */
    public static void addSwatchColor(double imageSize, ArrayList<Integer> finalColors, Palette.Swatch colorSweatch, String s) {
        if (colorSweatch == null)
            return;
    
        int color = colorSweatch.getRgb();
        Timber.d(s + ColorUtility.colorIntToColorHex(color));
        double percent = colorSweatch.getPopulation() / imageSize * 100;
        Timber.d("getPaletteColor: " + percent);
        // The list keeps the first occurrence of a color, so one that is both dominant and vibrant
        // stays in the dominant position.
        if (!finalColors.contains(color))
            finalColors.add(color);
    }
    
    // region Image palette
    @NonNull
    public static List<Integer> getPaletteColor(@NonNull Bitmap bmp) {
        int imageWidth = bmp.getWidth();
        int imageHeight = bmp.getHeight();
        double imageSize = imageWidth * imageHeight;
        ArrayList<Integer> finalColors = new ArrayList<>();
    
        // generate() computes the palette synchronously on the calling thread.
        Palette palette = Palette.from(bmp)
                                 .generate();//@TODO používat palettes synchronized - to je v pohodě protože to samostatnéí vlákno
    
        Palette.Swatch vibrant = palette.getVibrantSwatch();
        Palette.Swatch vibrantDark = palette.getDarkVibrantSwatch();
        Palette.Swatch vibrantLight = palette.getLightVibrantSwatch();
        Palette.Swatch muted = palette.getMutedSwatch();
        Palette.Swatch mutedDark = palette.getDarkMutedSwatch();
        Palette.Swatch mutedLight = palette.getLightMutedSwatch();
    
        Palette.Swatch dominantSwatch = palette.getDominantSwatch();
        // The dominant swatch goes first, so it takes precedence over any later swatch with the
        // same RGB value.
        addSwatchColor(imageSize, finalColors, dominantSwatch, "getPaletteColor: dominant");
        addSwatchColor(imageSize, finalColors, vibrant, "getPaletteColor: vibrant");
        addSwatchColor(imageSize, finalColors, vibrantDark, "getPaletteColor: vibrant dark ");
        addSwatchColor(imageSize, finalColors, vibrantLight, "getPaletteColor: vibrant light ");
        addSwatchColor(imageSize, finalColors, muted, "getPaletteColor: vibrant muted ");
        addSwatchColor(imageSize, finalColors, mutedDark, "getPaletteColor: vibrant muted dark ");
        addSwatchColor(imageSize, finalColors, mutedLight, "getPaletteColor: vibrant muted light ");
        return finalColors;
    }
    // endregion
    
    @WorkerThread
    @Deprecated
    public static void saveFabric(@NonNull FabricDao dao,
                                  @NonNull FabricTable fabricTable,
                                  @Nullable List<Integer> fabricColorList) {
        DeveloperHelper.checkNotMain();
        Preconditions.checkNotNull(dao);
        Preconditions.checkNotNull(fabricTable);
        // A fabric without a URI is rejected with IllegalArgumentException before anything is
        // written.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(fabricTable.getUri()));
    
        // An id of 0 marks a record that has not been stored yet. Any other id updates the
        // existing row and ignores fabricColorList.
        if (fabricTable.getId() != 0L) {
            //update
            Timber.d("saveFabric: update " + fabricTable.getId());
            dao.update(fabricTable);
        }
        else {
            //novy zaznam
            long new_id = (int) dao.insert(fabricTable);
            Timber.d(Messages.numberWithPrefix((int) new_id, "saveFabric: novy zaznam "));
            // The new id is written back, so the caller's fabricTable refers to the stored row and
            // each color row links to that same id.
            fabricTable.setId(new_id);
            // A null list stores the fabric without any color rows.
            if (fabricColorList != null) {
                for (int color_int : fabricColorList) {
                    Timber.d(Messages.numberWithPrefix(color_int, "saveFabric: color "));
                    dao.insert(new FabricColorTable(new_id, color_int));
                }
            }
        }
    }
}
