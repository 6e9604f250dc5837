/*
 * Dagger members injector for PatternCutViewModel. It keeps providers for preferences, a device
 * and analytics. injectMembers draws one value from each and passes it to the matching static
 * inject method, in that order. injectPreference and injectMyAnalytics write the model's public
 * fields. create builds an injector from the three providers, in the same order as the
 * constructor.
 */
package cz.belremex.quiltcat.ui.patterncut;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "com.google.errorprone.annotations.CanIgnoreReturnValue",
    "com.google.errorprone.annotations.RestrictedApi"
})
public final class PatternCutViewModel_MembersInjector implements MembersInjector<PatternCutViewModel> {
  public final Provider<MyPreference> preferenceProvider;

  public final Provider<MyDevice> deviceProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  public PatternCutViewModel_MembersInjector(Provider<MyPreference> preferenceProvider,
      Provider<MyDevice> deviceProvider, Provider<MyAnalytics> analyticsProvider) {
    this.preferenceProvider = preferenceProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PatternCutViewModel> create(
      Provider<MyPreference> preferenceProvider, Provider<MyDevice> deviceProvider,
      Provider<MyAnalytics> analyticsProvider) {
    return new PatternCutViewModel_MembersInjector(preferenceProvider, deviceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PatternCutViewModel instance) {
    injectPreference(instance, preferenceProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectMyAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPreference(PatternCutViewModel instance, MyPreference preference) {
    // generatePreviewBitmap and createPDF both read preference, so it must be set before either
    // runs.
    instance.preference = preference;
  }

  public static void injectDevice(PatternCutViewModel instance, MyDevice device) {
    Objects.requireNonNull(instance);
  }

  public static void injectMyAnalytics(PatternCutViewModel instance, MyAnalytics analytics) {
    instance.analytics = analytics;
  }
}
