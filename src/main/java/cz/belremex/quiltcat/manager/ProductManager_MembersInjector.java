/*
 * Fills the two injected fields of ProductManager from Dagger providers. injectMembers asks each
 * provider for one value per call and passes it to a static setter that assigns the matching
 * public field. The static setters can also be called directly with ready values, which skips the
 * providers.
 */
package cz.belremex.quiltcat.manager;

import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductManager_MembersInjector implements MembersInjector<ProductManager> {
    /**
     * The providers are kept rather than their values, so each injection asks them again. Whether
     * that yields a shared or a fresh instance depends on how the provider is scoped.
     */
    public final Provider<DataRepository> dataRepositoryProvider;

    public final Provider<MySharedPreferences> sharedPreferencesProvider;

    public ProductManager_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
            Provider<MySharedPreferences> sharedPreferencesProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<ProductManager> create(
            Provider<DataRepository> dataRepositoryProvider,
            Provider<MySharedPreferences> sharedPreferencesProvider) {
        return new ProductManager_MembersInjector(dataRepositoryProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(ProductManager instance) {
        // The repository is injected before the preferences. Each get() runs at this point, during
        // injection, not when the instance was created.
        injectDataRepository(instance, dataRepositoryProvider.get());
        injectMySharedPreferences(instance, sharedPreferencesProvider.get());
    }

    /**
     * Injects a value into the field {@code ProductManager.dataRepository}.
     */
    public static void injectDataRepository(ProductManager instance, DataRepository dataRepository) {
        instance.dataRepository = dataRepository;
    }

    /**
     * Injects a value into the field {@code ProductManager.sharedPreferences}.
     */
    public static void injectMySharedPreferences(ProductManager instance,
            MySharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }
}
