/*
 * Assigns ColorMapUtil's two public DAO fields from providers. injectMembers takes one value from
 * each provider on every call and hands it to the static setters. The factory also calls those
 * setters directly, with values it has already fetched.
 */
package cz.belremex.quiltcat.quilt.utils;

import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorMapUtil_MembersInjector implements MembersInjector<ColorMapUtil> {
    public final Provider<ColorMappingDao> colorMappingDaoProvider;

    public final Provider<FabricDao> fabricDaoProvider;

    public ColorMapUtil_MembersInjector(
            Provider<ColorMappingDao> colorMappingDaoProvider, Provider<FabricDao> fabricDaoProvider) {
        this.colorMappingDaoProvider = colorMappingDaoProvider;
        this.fabricDaoProvider = fabricDaoProvider;
    }

    public static MembersInjector<ColorMapUtil> create(
            Provider<ColorMappingDao> colorMappingDaoProvider, Provider<FabricDao> fabricDaoProvider) {
        return new ColorMapUtil_MembersInjector(colorMappingDaoProvider, fabricDaoProvider);
    }

    /**
     * Each call asks both providers again. Whether the instance gets a shared DAO or a new one
     * therefore depends on how the providers are scoped.
     */
    @Override
    public void injectMembers(ColorMapUtil instance) {
        injectColorMappingDao(instance, colorMappingDaoProvider.get());
        injectFabricDao(instance, fabricDaoProvider.get());
    }

    public static void injectColorMappingDao(
            ColorMapUtil instance, ColorMappingDao colorMappingDao) {
        instance.colorMappingDao = colorMappingDao;
    }

    public static void injectFabricDao(ColorMapUtil instance, FabricDao fabricDao) {
        instance.fabricDao = fabricDao;
    }
}
