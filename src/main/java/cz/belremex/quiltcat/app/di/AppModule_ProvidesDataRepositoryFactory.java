/*
 * Builds the DataRepository binding: get() pulls the Application from applicationProvider, passes
 * it to AppModule.providesDataRepository and returns the result after a not-null check that throws
 * on null. The static create and providesDataRepository methods let the graph either hold a
 * factory or call the module directly with an Application it already has.
 */
package cz.belremex.quiltcat.app.di;

import android.app.Application;

import cz.belremex.quiltcat.data.repository.DataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so the binding is unqualified and unscoped, and each get()
 * returns whatever the module method produces on that call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesDataRepositoryFactory implements Factory<DataRepository> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidesDataRepositoryFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataRepository get() {
    return providesDataRepository(module, applicationProvider.get());
  }

  public static AppModule_ProvidesDataRepositoryFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesDataRepositoryFactory(module, applicationProvider);
  }

  public static DataRepository providesDataRepository(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesDataRepository(application));
  }
}
