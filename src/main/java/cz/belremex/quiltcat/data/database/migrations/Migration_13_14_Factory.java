/*
 * Dagger factory for Migration_13_14. Each get call fetches a Context from the supplied provider
 * and constructs a new migration, so every call yields a separate instance. create and newInstance
 * are static entry points that do the same wiring without an existing factory.
 */
package cz.belremex.quiltcat.data.database.migrations;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration_13_14_Factory implements Factory<Migration_13_14> {
  public final Provider<Context> contextProvider;

  public Migration_13_14_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Migration_13_14 get() {
    // The provider is asked for a Context on every call, not once at construction.
    return newInstance(contextProvider.get());
  }

  public static Migration_13_14_Factory create(Provider<Context> contextProvider) {
    return new Migration_13_14_Factory(contextProvider);
  }

  public static Migration_13_14 newInstance(Context context) {
    return new Migration_13_14(context);
  }
}
