/*
 * Dagger members injector that fills the fields of FabricDetailViewModel from its providers.
 * injectMembers sets fabricDao and hands a device from deviceProvider to injectDevice.
 */
package cz.belremex.quiltcat.ui.fabricDetail;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FabricDetailViewModel_MembersInjector implements MembersInjector<FabricDetailViewModel> {
  public final Provider<FabricDao> fabricDaoProvider;

  public final Provider<MyDevice> deviceProvider;

  public FabricDetailViewModel_MembersInjector(Provider<FabricDao> fabricDaoProvider,
      Provider<MyDevice> deviceProvider) {
    this.fabricDaoProvider = fabricDaoProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<FabricDetailViewModel> create(Provider<FabricDao> fabricDaoProvider,
      Provider<MyDevice> deviceProvider) {
    return new FabricDetailViewModel_MembersInjector(fabricDaoProvider, deviceProvider);
  }

  @Override
  public void injectMembers(FabricDetailViewModel instance) {
    // Both providers are queried on each call, although only fabricDao ends up on the instance.
    injectFabricDao(instance, fabricDaoProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static void injectFabricDao(FabricDetailViewModel instance, FabricDao fabricDao) {
    instance.fabricDao = fabricDao;
  }

  /**
   * Only checks that instance is non-null; nothing is assigned to it.
   */
  public static void injectDevice(FabricDetailViewModel instance, MyDevice device) {
    Objects.requireNonNull(instance);
  }
}
