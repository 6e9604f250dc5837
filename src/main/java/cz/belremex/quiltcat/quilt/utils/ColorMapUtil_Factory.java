/*
 * Creates ColorMapUtil instances for dependency injection from three providers. get delegates to
 * provideInstance. That method builds the object with the app and then assigns both DAO fields
 * from their providers. These assignments come on top of the ones the constructor already makes
 * through the app component.
 */
package cz.belremex.quiltcat.quilt.utils;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorMapUtil_Factory implements Factory<ColorMapUtil> {
    public final Provider<MyApp> appProvider;

    public final Provider<ColorMappingDao> colorMappingDaoProvider;

    public final Provider<FabricDao> fabricDaoProvider;

    public ColorMapUtil_Factory(
            Provider<MyApp> appProvider,
            Provider<ColorMappingDao> colorMappingDaoProvider,
            Provider<FabricDao> fabricDaoProvider) {
        this.appProvider = appProvider;
        this.colorMappingDaoProvider = colorMappingDaoProvider;
        this.fabricDaoProvider = fabricDaoProvider;
    }

    @Override
    public ColorMapUtil get() {
        return provideInstance(appProvider, colorMappingDaoProvider, fabricDaoProvider);
    }

    public static ColorMapUtil_Factory create(
            Provider<MyApp> appProvider,
            Provider<ColorMappingDao> colorMappingDaoProvider,
            Provider<FabricDao> fabricDaoProvider) {
        return new ColorMapUtil_Factory(appProvider, colorMappingDaoProvider, fabricDaoProvider);
    }

    public static ColorMapUtil provideInstance(
            Provider<MyApp> appProvider,
            Provider<ColorMappingDao> colorMappingDaoProvider,
            Provider<FabricDao> fabricDaoProvider) {
        // The constructor itself injects through the app component. The two calls after it then
        // overwrite colorMappingDao and fabricDao with the values from the providers.
        ColorMapUtil instance = new ColorMapUtil(appProvider.get());
        ColorMapUtil_MembersInjector.injectColorMappingDao(instance, colorMappingDaoProvider.get());
        ColorMapUtil_MembersInjector.injectFabricDao(instance, fabricDaoProvider.get());
        return instance;
    }

    /**
     * Builds through the constructor only, so the DAOs come only from the app component's
     * injection and no provider is consulted.
     */
    public static ColorMapUtil newColorMapUtil(MyApp app) {
        return new ColorMapUtil(app);
    }
}
