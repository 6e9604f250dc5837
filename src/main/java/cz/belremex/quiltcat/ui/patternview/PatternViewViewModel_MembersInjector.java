/*
 * Dagger members injector for PatternViewViewModel that takes providers for the data repository, a
 * MyDevice and resources. create wraps them in a new injector. injectMembers gets a value from
 * each provider in that order and passes it to a static setter. The repository and resources
 * setters assign the view model's public fields, while the device setter assigns nothing.
 */
package cz.belremex.quiltcat.ui.patternview;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PatternViewViewModel_MembersInjector implements MembersInjector<PatternViewViewModel> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<MyDevice> deviceProvider;

  public final Provider<Resources> resourcesProvider;

  public PatternViewViewModel_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<MyDevice> deviceProvider, Provider<Resources> resourcesProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.deviceProvider = deviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PatternViewViewModel> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<MyDevice> deviceProvider,
      Provider<Resources> resourcesProvider) {
    return new PatternViewViewModel_MembersInjector(dataRepositoryProvider, deviceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(PatternViewViewModel instance) {
    // Named for a pattern repository, but it writes the dataRepository field.
    injectPatternRepository(instance, dataRepositoryProvider.get());
    // deviceProvider.get still runs here on every injection, even though no field receives its
    // result.
    injectDevice(instance, deviceProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectPatternRepository(PatternViewViewModel instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectDevice(PatternViewViewModel instance, MyDevice device) {
    // The view model keeps no device; only the instance is checked.
    Objects.requireNonNull(instance);
  }

  public static void injectResources(PatternViewViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }
}
