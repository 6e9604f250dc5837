/*
 * Runnable that performs one of three actions on its stored target, chosen by kind, so one class
 * can be posted for several unrelated tasks.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.github.appintro.AppIntroBase;

public final class DispatchRunnable4 implements Runnable {
  public final int kind;
  public final Object target;
  public DispatchRunnable4(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public void run() {
    switch (kind) {
      case 0: {
        AppIntroBase.i((AppIntroBase) target);
        return;
      }
      case 1: {
        ((com.firebase.ui.auth.ui.email.a) target).e.g.setVisibility(0);
        return;
      }
      // Every kind other than 0 and 1 lands here and treats the target as a Context.
      default: {
        ProfileInstaller.writeProfile((Context) target);
        return;
      }
    }
  }
}
