package cz.belremex.quiltcat.quilt.parts;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

@Deprecated
public class QuiltBlockImagePath {
  public final String path;

  @Deprecated
  public QuiltBlockImagePath(@NonNull String path) {
    // The path is trimmed once here. A null path throws NullPointerException.
    this.path = path.trim();
  }

  @NonNull
  @Deprecated
  public File getDirectory(@NonNull Context context) {
    return new File(context.getFilesDir(), "patterns");
  }

  /**
   * Metoda vrati soubor reprezentujici obrazek bloku
   *
   * Filename ends with .png
   *
   * @param context Context
   * @return {@link File}
   */
  @NonNull
  @Deprecated
  public File getFile(@NonNull Context context) {
    // Resolves to <filesDir>/patterns/<path>.png. For example, "a1" gives patterns/a1.png.
    File file = new File(getDirectory(context), path + ".png");
    return file;
  }
}
