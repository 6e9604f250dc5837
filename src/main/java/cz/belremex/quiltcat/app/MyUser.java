/*
 * Deprecated holder for the user's identity and purchase status. getUserId() returns the stored
 * UUID, creating and saving a random one on first use. isSubscriber() asks a new PurchaseManager,
 * and showAds() asks the application's purchaseManager().
 */
package cz.belremex.quiltcat.app;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.Contract;

@Deprecated
@Singleton
public class MyUser {
  public final Application application;
  public final MySharedPreferences sharedPreferences;

  @Inject
  public MyUser(@NonNull Application application) {
    this.application = application;
    // Builds its own MySharedPreferences over the application instead of receiving the injected
    // one; both read the same default preferences file.
    sharedPreferences = new MySharedPreferences(application);
  }

  @NonNull
  @Contract(" -> new")
  public synchronized static MyUser getInstance() {
    // Each call creates a new MyUser, so callers share state only through the preferences.
    return new MyUser(MyApp.getInstance());
  }

  @NonNull
  public String getUserId() {
    String userId = sharedPreferences.getUserUUID();
    if (userId == null) {
      userId = UUID.randomUUID().toString();
      sharedPreferences.setUserUUID(userId);
      Log.i("MyUser", "nove UUID '" + userId + "'");
    }
    return userId;
  }

  @Deprecated
  public boolean isSubscriber() {
    // Any exception during the subscription check is reported and treated as "not subscribed".
    try {
      boolean sub = new PurchaseManager().isBasicSubscription(application);
      return sub;
    } catch (Exception e) {
      QxFirebaseCrashlytics.recordException(e);
      return false;
    }
  }

  @Deprecated
  public boolean showAds() {
    return MyApp.getInstance().purchaseManager().showAd(application);
  }
}
