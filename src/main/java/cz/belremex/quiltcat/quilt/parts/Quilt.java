package cz.belremex.quiltcat.quilt.parts;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;

import java.io.File;

public class Quilt {

  /**
   * The id is trimmed, and a blank or whitespace-only id throws. For example, " ab " gives
   * "quilts/ab.png", relative to the app files directory.
   */
  public static String createImagePath(@NonNull String idPattern) {
    checkNotNull(idPattern);
    checkArgument(!Strings.isNullOrEmpty(idPattern.trim()));

    return "quilts" + File.separator + idPattern.trim() + ".png";
  }

  /**
   * Generate real path to quilt bitmap
   *
   * @param context   Context
   * @param idPattern String id of pattern
   * @return String real path to image
   * @deprecated
   */
  @Deprecated
  public static String createPicassoPath(@NonNull Context context, @NonNull String idPattern) {
    checkNotNull(idPattern);
    checkNotNull(context);

    String imageLocalPath = Quilt.createImagePath(idPattern);
    // Prefixes the relative image path with a file URI to the app's internal files directory.
    return "file://" + context.getFilesDir() + File.separator + imageLocalPath;
  }
}
