/*
 * Builds Unit instances for dependency injection, passing each one the MyPreference supplied by a
 * Provider.
 */
package cz.belremex.quiltcat.domain.models;

import cz.belremex.quiltcat.app.MyPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Unit_Factory implements Factory<Unit> {
  public final Provider<MyPreference> preferenceProvider;

  public Unit_Factory(Provider<MyPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  /**
   * Asks the provider again on each call and returns a new Unit every time; nothing is cached.
   */
  @Override
  public Unit get() {
    return newInstance(preferenceProvider.get());
  }

  public static Unit_Factory create(Provider<MyPreference> preferenceProvider) {
    return new Unit_Factory(preferenceProvider);
  }

  public static Unit newInstance(MyPreference myPreference) {
    return new Unit(myPreference);
  }
}
