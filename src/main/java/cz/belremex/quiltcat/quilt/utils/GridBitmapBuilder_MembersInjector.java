/*
 * Fills the injected fields of a GridBitmapBuilder from providers. The constructor, or create,
 * captures one Provider per dependency. injectMembers then takes a value from each provider in the
 * order pattern DAO, grid DAO, resources, and hands it to a matching static setter. Each static
 * setter can also be called on its own to assign a single field.
 */
package cz.belremex.quiltcat.quilt.utils;

import android.content.res.Resources;

import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridBitmapBuilder_MembersInjector implements MembersInjector<GridBitmapBuilder> {
  // The providers themselves are stored rather than their values, so every injectMembers call asks
  // each provider again.
  public final Provider<PatternDao> patternDaoProvider;

  public final Provider<GridDao> gridDaoProvider;

  public final Provider<Resources> resourcesProvider;

  public GridBitmapBuilder_MembersInjector(Provider<PatternDao> patternDaoProvider,
      Provider<GridDao> gridDaoProvider, Provider<Resources> resourcesProvider) {
    this.patternDaoProvider = patternDaoProvider;
    this.gridDaoProvider = gridDaoProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GridBitmapBuilder> create(Provider<PatternDao> patternDaoProvider,
      Provider<GridDao> gridDaoProvider, Provider<Resources> resourcesProvider) {
    return new GridBitmapBuilder_MembersInjector(patternDaoProvider, gridDaoProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GridBitmapBuilder instance) {
    injectPatternDao(instance, patternDaoProvider.get());
    injectGridDao(instance, gridDaoProvider.get());
    // The Resources provider is still queried even though injectResources assigns nothing.
    injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder.patternDao")
  public static void injectPatternDao(GridBitmapBuilder instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder.gridDao")
  public static void injectGridDao(GridBitmapBuilder instance, GridDao gridDao) {
    instance.gridDao = gridDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.quilt.utils.GridBitmapBuilder.resources")
  public static void injectResources(GridBitmapBuilder instance, Resources resources) {
    // GridBitmapBuilder has no resources field to assign
  }
}
