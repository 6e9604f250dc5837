/*
 * Fills PatternViewViewModel's three injected fields from Dagger providers, in the order
 * repository, device, resources. The constructor, or create, stores the providers. injectMembers
 * calls get on each and passes the result to the matching static setter. Each setter writes its
 * field directly, so those fields cannot be private.
 */
package cz.belremex.quiltcat.ui.pattern_view;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.data.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatternViewViewModel_MembersInjector implements MembersInjector<PatternViewViewModel> {
  /**
   * Providers are queried anew on each injectMembers call. Whether the objects are shared depends
   * on their binding scope.
   */
  public final Provider<DataRepository> patternRepositoryProvider;

  public final Provider<MyDevice> deviceProvider;

  public final Provider<Resources> resourcesProvider;

  public PatternViewViewModel_MembersInjector(Provider<DataRepository> patternRepositoryProvider,
      Provider<MyDevice> deviceProvider, Provider<Resources> resourcesProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
    this.deviceProvider = deviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PatternViewViewModel> create(
      Provider<DataRepository> patternRepositoryProvider, Provider<MyDevice> deviceProvider,
      Provider<Resources> resourcesProvider) {
    return new PatternViewViewModel_MembersInjector(patternRepositoryProvider, deviceProvider, resourcesProvider);
  }

  /**
   * Each get result goes straight to a setter. If a provider throws, the fields after it stay
   * null.
   */
  @Override
  public void injectMembers(PatternViewViewModel instance) {
    injectPatternRepository(instance, patternRepositoryProvider.get());
    injectDevice(instance, deviceProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel.patternRepository")
  public static void injectPatternRepository(PatternViewViewModel instance,
      DataRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel.device")
  public static void injectDevice(PatternViewViewModel instance, MyDevice device) {
    instance.device = device;
  }

  /**
   * Like the other setters, this one can be called alone to set just this field.
   */
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel.resources")
  public static void injectResources(PatternViewViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
