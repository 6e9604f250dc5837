/*
 * Sets MyApp's workerFactory field: injectMembers pulls a value from the provider on each call and
 * passes it to the static setter, which a component can also call directly with an instance it
 * already holds.
 */
package cz.belremex.quiltcat.app;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  public final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MyApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MyApp> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MyApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.app.MyApp.workerFactory")
  public static void injectWorkerFactory(MyApp instance, HiltWorkerFactory workerFactory) {
    // Assigns the field directly, so MyApp.workerFactory must not be private for this to compile.
    instance.workerFactory = workerFactory;
  }
}
