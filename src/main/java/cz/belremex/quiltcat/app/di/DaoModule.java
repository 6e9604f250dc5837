/*
 * Hilt module, installed in the singleton component, that exposes each DAO by asking the
 * AppDatabase binding for it. Every method takes the database as its only parameter and returns
 * the accessor's result unchanged, so the DAOs come from whatever database instance the graph
 * supplies. No method carries a scope annotation, so the graph may call them repeatedly; whether
 * the same DAO object comes back each time depends on AppDatabase.
 */
package cz.belremex.quiltcat.app.di;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.BrandDao;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao;
import cz.belremex.quiltcat.data.database.dao.FabricColorDao;
import cz.belremex.quiltcat.data.database.dao.FabricDao;
import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao;
import cz.belremex.quiltcat.data.database.dao.FabricTypeDao;
import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PaletteColorDao;
import cz.belremex.quiltcat.data.database.dao.PaletteDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in SingletonComponent makes these bindings visible across the app but does not scope
 * them.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public class DaoModule {


    /**
     * Each provider below forwards to the matching accessor on the database; a null return is
     * rejected by the not-null check in provider factories such as
     * DaoModule_ProvidesBrandDaoFactory.
     */
    @Provides
    public BrandDao providesBrandDao(@NotNull AppDatabase database) { return database.brandDao(); }

    @Provides
    public ColorMappingPatternDao providesColorMappingPatternDao(@NotNull AppDatabase database) { return database.colorMappingPatternDao(); }

    @Provides
    public FabricColorDao providesFabricColorDao(@NotNull AppDatabase database) { return database.fabricColorDao(); }

    @Provides
    public FabricExtendedDao providesFabricExtendedDao(@NotNull AppDatabase database) { return database.fabricExtendedDao(); }

    @Provides
    public FabricTypeDao providesFabricTypeDao(@NotNull AppDatabase database) { return database.fabricTypeDao(); }

    @Provides
    public GridDao providesGridDao(@NotNull AppDatabase database) { return database.gridDao(); }

    @Provides
    public PaletteColorDao providesPaletteColorDao(@NotNull AppDatabase database) { return database.paletteColorDao(); }

    @Provides
    public PaletteDao providesPaletteDao(@NotNull AppDatabase database) { return database.paletteDao(); }

    @Provides
    public PatternColorToFabricDao providesPatternColorToFabricDao(@NotNull AppDatabase database) { return database.patternColorToFabricDao(); }

    @Provides
    public PatternColorVariationDao providesPatternColorVariationDao(@NotNull AppDatabase database) { return database.patternColorVariationDao(); }

    @Provides
    public PatternDao providesPatternDao(@NotNull AppDatabase database) { return database.patternDao(); }

    @Provides
    public PrimaryColorDao providesPrimaryColorDao(@NotNull AppDatabase database) { return database.primaryColorDao(); }

    @Provides
    public QuiltDao providesQuiltDao(@NotNull AppDatabase database) { return database.quiltDao(); }


    /**
     * Uses the androidx NonNull annotation on its parameter where the other methods use jetbrains
     * NotNull; both are compile-time hints and do not check the argument at runtime.
     */
    @Provides
    public FabricDao proviesFabricDao(@NonNull AppDatabase database) {
        return database.fabricDao();
    }
}
