/*
 * Fills the injected members of a PieceCutViewModel from two providers. injectMembers takes one
 * value from the preference provider and then one from the device provider, and passes each to its
 * static inject method. Only injectPreference stores anything, writing the public preference
 * field; the device value is dropped.
 */
package cz.belremex.quiltcat.ui.patch_cut;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyPreference;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PieceCutViewModel_MembersInjector implements MembersInjector<PieceCutViewModel> {
  public final Provider<MyPreference> preferenceProvider;

  public final Provider<MyDevice> deviceProvider;

  public PieceCutViewModel_MembersInjector(Provider<MyPreference> preferenceProvider,
      Provider<MyDevice> deviceProvider) {
    this.preferenceProvider = preferenceProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<PieceCutViewModel> create(
      Provider<MyPreference> preferenceProvider, Provider<MyDevice> deviceProvider) {
    // The injector holds the providers rather than their values, so each injectMembers call calls
    // get on them again.
    return new PieceCutViewModel_MembersInjector(preferenceProvider, deviceProvider);
  }

  @Override
  public void injectMembers(PieceCutViewModel instance) {
    injectPreference(instance, preferenceProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patch_cut.PieceCutViewModel.preference")
  public static void injectPreference(PieceCutViewModel instance, MyPreference preference) {
    instance.preference = preference;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patch_cut.PieceCutViewModel.device")
  public static void injectDevice(PieceCutViewModel instance, MyDevice device) {
    // PieceCutViewModel keeps no device field
  }
}
