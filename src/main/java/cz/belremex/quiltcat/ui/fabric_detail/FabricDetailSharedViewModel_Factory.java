/*
 * Builds FabricDetailSharedViewModel instances for the dependency graph. get first calls the
 * constructor with the application and the saved-state handle, then sets the repository and unit
 * fields through the members injector's static helpers. It takes a new value from each provider on
 * every call. create makes the factory, and newInstance constructs without the field step.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import cz.belremex.quiltcat.domain.models.Unit;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FabricDetailSharedViewModel_Factory implements Factory<FabricDetailSharedViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public final Provider<Unit> unitProvider;

  public FabricDetailSharedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<Unit> unitProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    this.unitProvider = unitProvider;
  }

  @Override
  public FabricDetailSharedViewModel get() {
    // The constructor runs first and fills the fields through its own DaggerInjector call; the two
    // assignments after it replace them with the values from this factory's providers.
    FabricDetailSharedViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    FabricDetailSharedViewModel_MembersInjector.injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    FabricDetailSharedViewModel_MembersInjector.injectUnit(instance, unitProvider.get());
    return instance;
  }

  public static FabricDetailSharedViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<Unit> unitProvider) {
    return new FabricDetailSharedViewModel_Factory(applicationProvider, savedStateHandleProvider, fabricExtendedRepositoryProvider, unitProvider);
  }

  /**
   * Only constructs; the fields keep whatever the constructor's own injection set.
   */
  public static FabricDetailSharedViewModel newInstance(Application application,
      SavedStateHandle aSavedStateHandle) {
    return new FabricDetailSharedViewModel(application, aSavedStateHandle);
  }
}
