/*
 * Sets MyPreference's myDevice and sharedPreferences fields from two providers, either on an
 * existing instance through injectMembers or one field at a time through the static setters that
 * MyPreference_Factory calls after construction.
 */
package cz.belremex.quiltcat.app;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyPreference_MembersInjector implements MembersInjector<MyPreference> {
  public final Provider<MyDevice> myDeviceProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public MyPreference_MembersInjector(Provider<MyDevice> myDeviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.myDeviceProvider = myDeviceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MyPreference> create(Provider<MyDevice> myDeviceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MyPreference_MembersInjector(myDeviceProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MyPreference instance) {
    // Each call asks the providers again, so the values set depend on how each provider is scoped.
    injectMyDevice(instance, myDeviceProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.app.MyPreference.myDevice")
  public static void injectMyDevice(MyPreference instance, MyDevice myDevice) {
    // Direct assignment, so the field must not be private; the same holds for sharedPreferences
    // below.
    instance.myDevice = myDevice;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.app.MyPreference.sharedPreferences")
  public static void injectSharedPreferences(MyPreference instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
