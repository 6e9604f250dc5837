/*
 * Sets the dependency fields of an already built DataRepository from nine providers. The
 * constructor or create only stores the providers. Each injectMembers call then asks every
 * provider for a value once, in a fixed order, and hands it to the matching static inject method,
 * which writes it straight into a field of the instance. The resources value is also fetched, but
 * injectResources writes nothing to the instance.
 */
package cz.belremex.quiltcat.repository;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRepository_MembersInjector implements MembersInjector<DataRepository> {
  public final Provider<AssetRepository> assetRepositoryProvider;

  public final Provider<PatternDao> patternDaoProvider;

  public final Provider<GridDao> gridDaoProvider;

  public final Provider<ColorMappingDao> colorMappingDaoProvider;

  public final Provider<QuiltDao> quiltDaoProvider;

  public final Provider<MySharedPreferences> sharedPreferencesProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<MyApp> applicationProvider;

  public final Provider<MyUser> userProvider;

  /**
   * Keeps each provider for later. No value is requested here, so a provider that fails only does
   * so when injectMembers runs.
   */
  public DataRepository_MembersInjector(Provider<AssetRepository> assetRepositoryProvider,
      Provider<PatternDao> patternDaoProvider, Provider<GridDao> gridDaoProvider,
      Provider<ColorMappingDao> colorMappingDaoProvider, Provider<QuiltDao> quiltDaoProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider, Provider<Resources> resourcesProvider,
      Provider<MyApp> applicationProvider, Provider<MyUser> userProvider) {
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.patternDaoProvider = patternDaoProvider;
    this.gridDaoProvider = gridDaoProvider;
    this.colorMappingDaoProvider = colorMappingDaoProvider;
    this.quiltDaoProvider = quiltDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
  }

  /**
   * Static factory that builds the same object as the constructor. The nine providers must be
   * passed in this exact order.
   */
  public static MembersInjector<DataRepository> create(
      Provider<AssetRepository> assetRepositoryProvider, Provider<PatternDao> patternDaoProvider,
      Provider<GridDao> gridDaoProvider, Provider<ColorMappingDao> colorMappingDaoProvider,
      Provider<QuiltDao> quiltDaoProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider, Provider<Resources> resourcesProvider,
      Provider<MyApp> applicationProvider, Provider<MyUser> userProvider) {
    return new DataRepository_MembersInjector(assetRepositoryProvider, patternDaoProvider, gridDaoProvider, colorMappingDaoProvider, quiltDaoProvider, sharedPreferencesProvider, resourcesProvider, applicationProvider, userProvider);
  }

  /**
   * Calls get() on every provider on each call, so two injected instances may or may not share
   * objects, depending on how each provider is scoped. An exception from any provider stops the
   * chain, and only the fields before it stay set.
   */
  @Override
  public void injectMembers(DataRepository instance) {
    injectAssetRepository(instance, assetRepositoryProvider.get());
    injectPatternDao(instance, patternDaoProvider.get());
    injectGridDao(instance, gridDaoProvider.get());
    injectColorMappingDao(instance, colorMappingDaoProvider.get());
    injectQuiltDao(instance, quiltDaoProvider.get());
    injectMySharedPreferences(instance, sharedPreferencesProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Each static inject method writes one field directly. It can also be called on its own with a
   * value that is already built, without going through a provider.
   */
  public static void injectAssetRepository(DataRepository instance, AssetRepository assetRepository) {
    instance.assetRepository = assetRepository;
  }

  public static void injectPatternDao(DataRepository instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }

  public static void injectGridDao(DataRepository instance, GridDao gridDao) {
    instance.gridDao = gridDao;
  }

  public static void injectColorMappingDao(DataRepository instance, ColorMappingDao colorMappingDao) {
    instance.colorMappingDao = colorMappingDao;
  }

  public static void injectQuiltDao(DataRepository instance, QuiltDao quiltDao) {
    instance.quiltDao = quiltDao;
  }

  public static void injectMySharedPreferences(DataRepository instance,
      MySharedPreferences sharedPreferences) {
    instance.mySharedPreferences = sharedPreferences;
  }

  /**
   * Only requires a non-null instance; the resources argument is not stored anywhere.
   */
  public static void injectResources(DataRepository instance, Resources resources) {
    Objects.requireNonNull(instance);
  }

  public static void injectApplication(DataRepository instance, MyApp application) {
    instance.application = application;
  }

  public static void injectUser(DataRepository instance, MyUser user) {
    instance.user = user;
  }
}
