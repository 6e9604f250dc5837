/*
 * Tracks onboarding state in a private preferences file named onboarding: whether the intro and
 * the review are done, and how many times the app has started.
 */
package cz.belremex.quiltcat.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Singleton;

@Singleton
public class OnBoarding {
  /**
   * Created lazily by getInstance(); the preferences opened from the first caller's context serve
   * every later call.
   */
  public static OnBoarding instance;
  public final SharedPreferences preferences;

  public OnBoarding(@NonNull Context context) {
    this.preferences = context.getSharedPreferences("onboarding", Context.MODE_PRIVATE);
  }

  @NonNull
  public static OnBoarding getInstance(@NonNull Context context) {
    if (instance == null) {
      instance = new OnBoarding(context);
    }
    return instance;
  }

  public boolean introIsDone() {
    return preferences.getBoolean("IID", false);
  }

  public boolean reviewIsDone() {
    return preferences.getBoolean("RID", false);
  }

  public void setIntroDone(boolean done) {
    preferences.edit().putBoolean("IID", done).apply();
  }

  public void setReviewIsDone() {
    preferences.edit().putBoolean("RID", true).apply();
  }

  public void setStartApp() {
    // Reads the current PSA count, 0 if absent, and stores it plus one.
    preferences.edit().putInt("PSA", preferences.getInt("PSA", 0) + 1).apply();
  }

  public int startAppGet() {
    return preferences.getInt("PSA", 0);
  }

  public boolean startAppIsFirstRun() {
    // True while fewer than two starts are recorded, that is for counts 0 and 1; after the second
    // setStartApp() call it returns false.
    return startAppGet() < 2;
  }
}
