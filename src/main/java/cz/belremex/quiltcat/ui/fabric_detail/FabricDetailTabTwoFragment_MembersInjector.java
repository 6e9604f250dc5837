/*
 * Dagger members injector for FabricDetailTabTwoFragment. create wraps a Unit provider, and
 * injectMembers takes a Unit from it on each call and assigns it through the static injectUnit.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import cz.belremex.quiltcat.domain.models.Unit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FabricDetailTabTwoFragment_MembersInjector implements MembersInjector<FabricDetailTabTwoFragment> {
  public final Provider<Unit> unitProvider;

  public FabricDetailTabTwoFragment_MembersInjector(Provider<Unit> unitProvider) {
    this.unitProvider = unitProvider;
  }

  public static MembersInjector<FabricDetailTabTwoFragment> create(Provider<Unit> unitProvider) {
    return new FabricDetailTabTwoFragment_MembersInjector(unitProvider);
  }

  @Override
  public void injectMembers(FabricDetailTabTwoFragment instance) {
    // get runs once per injection; whether instances repeat depends on how Unit is bound.
    injectUnit(instance, unitProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment.unit")
  public static void injectUnit(FabricDetailTabTwoFragment instance, Unit unit) {
    instance.unit = unit;
  }
}
