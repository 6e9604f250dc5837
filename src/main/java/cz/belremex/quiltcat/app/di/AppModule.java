/*
 * Declares how the app-wide singleton component builds shared services: context, resources,
 * preferences, JSON, image loading, work scheduling, analytics, remote config, billing and ad
 * helpers. Methods marked @Singleton run at most once per component and their result is reused.
 * providesDataRepository, providesMyPreference and providesResources are unscoped, so each
 * injection site gets a new result. Many providers depend on the unqualified Context, which
 * providesContext maps to the application context.
 */
package cz.belremex.quiltcat.app.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import unnamed.PicassoListener;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class AppModule {

  @Provides
  @Singleton
  public AdMobReklama providesAdMobRepository() {
    return new AdMobReklama();
  }

  @Provides
  @Singleton
  public Billing2 providesBilling2(@NonNull Context context) {
    return Billing2.getInstance(context);
  }

  @Provides
  @Singleton
  public Context providesContext(@ApplicationContext Context context) {
    return context;
  }

  @Provides
  public DataRepository providesDataRepository(@NonNull Application application) {
    return new DataRepository(application);
  }

  @Provides
  @Singleton
  public FabricBitmapCache providesFabricBitmapCache(@NonNull Context context) {
    return FabricBitmapCache.getInstance(context);
  }

  @Provides
  @Singleton
  public Gson providesGson() {
    return new GsonBuilder().create();
  }

  @Provides
  @Singleton
  public MyAnalyticsOld providesMyAnalytics(Application application) {
    return MyAnalyticsOld.getInstance(application);
  }

  @Provides
  @Singleton
  public MyApp providesMyApp(Application application) {
    // The cast works only if the running Application is a MyApp; otherwise it throws
    // ClassCastException when first requested.
    return ((MyApp) application);
  }

  @Provides
  public MyPreference providesMyPreference(Context context) {
    return new MyPreference(context);
  }

  @Provides
  @Singleton
  public Picasso providesPicasso(@NonNull Context context) {
    // The memory cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes, and PicassoListener
    // receives image load failures.
    return new Picasso.Builder(context)
        .memoryCache(new LruCache(50 * 1024 * 1024)) // 50 MB of cache
        .listener(new PicassoListener())
        .build();
  }

  @Provides
  @Singleton
  public QxFirebaseRemoteConfig providesQuiltcatRemoteConfig() {
    return QxFirebaseRemoteConfig.getInstance();
  }

  @Provides
  @Singleton
  public QxFirebaseAnalytics providesQxFirebaseAnalytics(@NonNull Context context) {
    return QxFirebaseAnalytics.getInstance(context);
  }

  @Provides
  public Resources providesResources(@NonNull Context context) {
    return context.getResources();
  }

  @Provides
  @Singleton
  public SharedPreferences providesSharedPreferences(Context context) {
    // This is the same default file that MySharedPreferences reads, so values written through
    // either one are visible to both.
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Provides
  @Singleton
  public WorkManager providesWorkManager(@NonNull Context context) {
    return WorkManager.getInstance(context);
  }
}
