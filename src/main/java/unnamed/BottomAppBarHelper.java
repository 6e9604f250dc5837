/*
 * Sets a bottom app bar's ambient outline shadow color to 0, a transparent color.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarHelper {

  public static void resetShadowColor(BottomAppBar appBar) {
    appBar.setOutlineAmbientShadowColor(0);
  }
}
