/*
 * Fills the injected Picasso field of FabricStashFragment2: injectMembers pulls one Picasso from
 * the provider on each call and writes it into the public field through injectPicasso.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FabricStashFragment2_MembersInjector implements MembersInjector<FabricStashFragment2> {
  public final Provider<Picasso> picassoProvider;

  public FabricStashFragment2_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<FabricStashFragment2> create(Provider<Picasso> picassoProvider) {
    return new FabricStashFragment2_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(FabricStashFragment2 instance) {
    // A new provider lookup happens on each injection; whether it yields the same Picasso depends
    // on how the provider is scoped.
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2.picasso")
  public static void injectPicasso(FabricStashFragment2 instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
