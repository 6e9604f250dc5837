/*
 * Dagger members injector for DataRepository. It holds one provider per dependency and, in
 * injectMembers, pulls a value from each provider and hands it to a static setter that assigns the
 * matching public field. The setters are also usable one at a time. Five of the six assign a
 * field; injectUser receives a MyUser and assigns nothing, so the repository keeps no user
 * reference. Fields are set in a fixed order, asset utility, pattern, grid and quilt DAOs, then
 * application; none of the setters reads another field.
 */
package cz.belremex.quiltcat.data.repository;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataRepository_MembersInjector implements MembersInjector<DataRepository> {
  // Each provider is asked for a value once per injectMembers call.
  public final Provider<AssetUtility> assetUtilityProvider;

  public final Provider<PatternDao> patternDaoProvider;

  public final Provider<GridDao> gridDaoProvider;

  public final Provider<QuiltDao> quiltDaoProvider;

  public final Provider<MyApp> applicationProvider;

  // Still queried on every injection even though its value is discarded, so obtaining a MyUser
  // happens as a side effect.
  public final Provider<MyUser> userProvider;

  public DataRepository_MembersInjector(Provider<AssetUtility> assetUtilityProvider,
      Provider<PatternDao> patternDaoProvider, Provider<GridDao> gridDaoProvider,
      Provider<QuiltDao> quiltDaoProvider, Provider<MyApp> applicationProvider,
      Provider<MyUser> userProvider) {
    this.assetUtilityProvider = assetUtilityProvider;
    this.patternDaoProvider = patternDaoProvider;
    this.gridDaoProvider = gridDaoProvider;
    this.quiltDaoProvider = quiltDaoProvider;
    this.applicationProvider = applicationProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<DataRepository> create(
      Provider<AssetUtility> assetUtilityProvider, Provider<PatternDao> patternDaoProvider,
      Provider<GridDao> gridDaoProvider, Provider<QuiltDao> quiltDaoProvider,
      Provider<MyApp> applicationProvider, Provider<MyUser> userProvider) {
    // Wraps the six providers in a new injector without reading any of them yet.
    return new DataRepository_MembersInjector(assetUtilityProvider, patternDaoProvider, gridDaoProvider, quiltDaoProvider, applicationProvider, userProvider);
  }

  @Override
  public void injectMembers(DataRepository instance) {
    // Every field is filled before injectMembers returns, which DataRepository's constructor needs
    // before it reads gridDao.
    injectAssetUtility(instance, assetUtilityProvider.get());
    injectPatternDao(instance, patternDaoProvider.get());
    injectGridDao(instance, gridDaoProvider.get());
    injectQuiltDao(instance, quiltDaoProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectUser(instance, userProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.data.repository.DataRepository.assetUtility")
  public static void injectAssetUtility(DataRepository instance, AssetUtility assetUtility) {
    // Plain field assignment; no null check is made on the injected value.
    instance.assetUtility = assetUtility;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.data.repository.DataRepository.patternDao")
  public static void injectPatternDao(DataRepository instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.data.repository.DataRepository.gridDao")
  public static void injectGridDao(DataRepository instance, GridDao gridDao) {
    instance.gridDao = gridDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.data.repository.DataRepository.quiltDao")
  public static void injectQuiltDao(DataRepository instance, QuiltDao quiltDao) {
    instance.quiltDao = quiltDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.data.repository.DataRepository.application")
  public static void injectApplication(DataRepository instance, MyApp application) {
    // Assigns the application field that DataRepository's getContext reads.
    instance.application = application;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.data.repository.DataRepository.user")
  public static void injectUser(DataRepository instance, MyUser user) {
    // The user is not stored.
  }
}
