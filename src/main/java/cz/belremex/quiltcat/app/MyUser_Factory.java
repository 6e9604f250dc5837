/*
 * Creates MyUser from an Application provider: get() pulls the application and passes it to
 * newInstance, which calls the constructor directly. Scope is declared only as metadata, so get()
 * itself returns a new MyUser on every call.
 */
package cz.belremex.quiltcat.app;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MyUser_Factory implements Factory<MyUser> {
  public final Provider<Application> applicationProvider;

  public MyUser_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyUser get() {
    return newInstance(applicationProvider.get());
  }

  public static MyUser_Factory create(Provider<Application> applicationProvider) {
    return new MyUser_Factory(applicationProvider);
  }

  public static MyUser newInstance(Application application) {
    return new MyUser(application);
  }
}
