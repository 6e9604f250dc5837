/*
 * Supplies the Picasso binding: get() resolves a Context from contextProvider, hands it to
 * AppModule.providesPicasso and returns the result after a not-null check that throws on null. The
 * static method makes the same call when the Context is already available.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only recorded as metadata; the factory itself holds no Picasso and calls the module
 * on each get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesPicassoFactory implements Factory<Picasso> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesPicassoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return providesPicasso(module, contextProvider.get());
  }

  public static AppModule_ProvidesPicassoFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesPicassoFactory(module, contextProvider);
  }

  public static Picasso providesPicasso(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPicasso(context));
  }
}
