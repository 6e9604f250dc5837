/*
 * Supplies Billing2 by resolving a Context from contextProvider and passing it, with the module,
 * to AppModule.providesBilling2(), which returns Billing2.getInstance(context).
 * Preconditions.checkNotNullFromProvides rejects a null result with an exception. The context is
 * fetched again on each get(), so having a single instance depends on the singleton scoping around
 * this factory and on getInstance itself.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesBilling2Factory implements Factory<Billing2> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesBilling2Factory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Billing2 get() {
    return providesBilling2(module, contextProvider.get());
  }

  public static AppModule_ProvidesBilling2Factory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesBilling2Factory(module, contextProvider);
  }

  public static Billing2 providesBilling2(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesBilling2(context));
  }
}
