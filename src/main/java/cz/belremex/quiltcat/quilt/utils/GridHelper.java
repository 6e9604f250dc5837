/*
 * Static helpers for grids. One draws a sample bitmap with random colours through
 * GridBitmapBuilder, one extracts a grid id from an asset path, and one checks the product of a
 * grid row. The class holds no state, so the methods are called on the class itself.
 */
package cz.belremex.quiltcat.quilt.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.repository.database.entity.GridTable;

import javax.inject.Singleton;

/*********************************************************************************************************************************************************
 * GridHelper
 * ===============
 ****/
@Singleton
public abstract class GridHelper {

  /*********************************************************************************************************************************************************
   * Vrati sample Bitmap s nahodnymi barvami
   * ===============
   ****/
  @WorkerThread
  @CheckResult
  public static Bitmap getSampleBitmap(@NonNull Context context, @NonNull String idPattern) {
    // Rejects calls made on the main thread before any drawing starts. The builder is set to draw
    // text on the image.
    DeveloperHelper.checkNotMain();
    Preconditions.checkNotNull(idPattern);
    GridBitmapBuilder builder = new GridBitmapBuilder();
    builder.setText(true);
        return builder.createRandomImage(idPattern);
    }

  /*********************************************************************************************************************************************************
   * Vrati jmeno souboru bez cesty a pripony
   * ===============
   ****/
  public static String createIdGrid(@NonNull String fileName) {
    Preconditions.checkNotNull(fileName);
    // Takes the text between the last slash and the last dot. For "grids/abc.json" the slash is at
    // index 5 and the dot at index 9, so the result is "abc".
    int lastColon = fileName.lastIndexOf("/");
    // A name with no slash, or whose only slash is the first character, fails with
    // IllegalStateException. The next check does the same for a missing dot or a dot at index 0.
    Preconditions.checkState(lastColon>0);
    int startIndex = fileName.lastIndexOf(".");
    Preconditions.checkState(startIndex>0);

    return fileName.substring(lastColon+1,startIndex);
  }

  @Deprecated
  public static boolean isPremiumGrid(GridTable grid) {
    // A grid counts as premium when its idProdukt is above zero. Zero or a negative value returns
    // false.
    return grid.idProdukt>0;
  }

} // class
