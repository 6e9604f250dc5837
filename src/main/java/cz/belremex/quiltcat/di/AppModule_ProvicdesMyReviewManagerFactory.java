/*
 * Wraps AppModule.provicdesMyReviewManager as a Dagger Factory. get passes through provideInstance
 * to the proxy method, which calls the module and rejects a null result.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.utility.MyReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvicdesMyReviewManagerFactory implements Factory<MyReviewManager> {
  public final AppModule module;

  public AppModule_ProvicdesMyReviewManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyReviewManager get() {
    return provideInstance(module);
  }

  public static MyReviewManager provideInstance(AppModule module) {
    return proxyProvicdesMyReviewManager(module);
  }

  public static AppModule_ProvicdesMyReviewManagerFactory create(AppModule module) {
    return new AppModule_ProvicdesMyReviewManagerFactory(module);
  }

  public static MyReviewManager proxyProvicdesMyReviewManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provicdesMyReviewManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
