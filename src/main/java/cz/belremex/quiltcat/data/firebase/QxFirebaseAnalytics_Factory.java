/*
 * Dagger factory that turns a Context provider into QxFirebaseAnalytics objects by calling the
 * injected constructor.
 */
package cz.belremex.quiltcat.data.firebase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QxFirebaseAnalytics_Factory implements Factory<QxFirebaseAnalytics> {
  public final Provider<Context> contextProvider;

  public QxFirebaseAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QxFirebaseAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static QxFirebaseAnalytics_Factory create(Provider<Context> contextProvider) {
    return new QxFirebaseAnalytics_Factory(contextProvider);
  }

  // Calls the constructor directly, so collection is enabled and version properties are set on
  // every object made here.
  public static QxFirebaseAnalytics newInstance(Context context) {
    return new QxFirebaseAnalytics(context);
  }
}
