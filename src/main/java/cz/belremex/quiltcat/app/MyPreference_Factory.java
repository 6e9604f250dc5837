/*
 * Builds MyPreference by calling its constructor with a Context from the provider and then setting
 * myDevice and sharedPreferences through MyPreference_MembersInjector, with each provider asked
 * once per get() call.
 */
package cz.belremex.quiltcat.app;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MyPreference_Factory implements Factory<MyPreference> {
  public final Provider<Context> contextProvider;

  public final Provider<MyDevice> deviceProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MyPreference_Factory(Provider<Context> contextProvider,
      Provider<MyDevice> deviceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MyPreference get() {
    // The constructor already fills both fields through DaggerInjector; the two lines below
    // overwrite them with values from this factory's providers, so those are the ones the instance
    // keeps.
    MyPreference instance = newInstance(contextProvider.get());
    MyPreference_MembersInjector.injectMyDevice(instance, deviceProvider.get());
    MyPreference_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static MyPreference_Factory create(Provider<Context> contextProvider,
      Provider<MyDevice> deviceProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MyPreference_Factory(contextProvider, deviceProvider, sharedPreferencesProvider);
  }

  public static MyPreference newInstance(Context context) {
    return new MyPreference(context);
  }
}
