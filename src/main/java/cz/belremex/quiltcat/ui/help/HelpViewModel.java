/*
 * Minimal view model for the help screen: it only passes the Application to its base class, cast
 * to MyApp, which throws ClassCastException for any other Application type.
 */
package cz.belremex.quiltcat.ui.help;

import android.app.Application;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

public class HelpViewModel extends BaseViewModelOld {

  public HelpViewModel(@NonNull Application application) {
    super((MyApp) application);
  }
}
