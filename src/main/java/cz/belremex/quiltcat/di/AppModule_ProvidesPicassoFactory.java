/*
 * Supplies a Picasso by calling AppModule.providesPicasso with no other inputs. get,
 * provideInstance and the proxy method pass the call straight through, and create builds the
 * factory.
 */
package cz.belremex.quiltcat.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPicassoFactory implements Factory<Picasso> {
  public final AppModule module;

  public AppModule_ProvidesPicassoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return provideInstance(module);
  }

  public static Picasso provideInstance(AppModule module) {
    return proxyProvidesPicasso(module);
  }

  public static AppModule_ProvidesPicassoFactory create(AppModule module) {
    return new AppModule_ProvidesPicassoFactory(module);
  }

  public static Picasso proxyProvidesPicasso(AppModule instance) {
    // checkNotNull turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPicasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
