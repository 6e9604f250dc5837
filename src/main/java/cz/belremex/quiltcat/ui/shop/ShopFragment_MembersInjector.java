/*
 * Fills ShopFragment's billing field. create wraps a Billing2 provider, and injectMembers takes
 * one instance from that provider on each call and assigns it through injectBilling. injectBilling
 * can also be called directly with any Billing2.
 */
package cz.belremex.quiltcat.ui.shop;

import cz.belremex.quiltcat.utility_old.billing2.Billing2;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  public final Provider<Billing2> billingProvider;

  public ShopFragment_MembersInjector(Provider<Billing2> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<Billing2> billingProvider) {
    return new ShopFragment_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    // The provider is asked on every injection. Whether repeated calls return the same instance
    // depends on the scope of the Billing2 binding.
    injectBilling(instance, billingProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.shop.ShopFragment.billing")
  public static void injectBilling(ShopFragment instance, Billing2 billing) {
    instance.billing = billing;
  }
}
