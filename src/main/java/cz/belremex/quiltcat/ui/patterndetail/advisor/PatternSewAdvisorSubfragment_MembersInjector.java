/*
 * Dagger members injector for PatternSewAdvisorSubfragment. It holds one provider per injected
 * field. injectMembers takes a value from each provider and writes it straight into the fragment's
 * public fields, resources first and then preference. The static inject methods do the same
 * assignment with a value already in hand, and create builds an injector from the two providers.
 */
package cz.belremex.quiltcat.ui.patterndetail.advisor;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternSewAdvisorSubfragment_MembersInjector implements MembersInjector<PatternSewAdvisorSubfragment> {
  public final Provider<Resources> resourcesProvider;

  public final Provider<MyPreference> preferenceProvider;

  public PatternSewAdvisorSubfragment_MembersInjector(
      Provider<Resources> resourcesProvider, Provider<MyPreference> preferenceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<PatternSewAdvisorSubfragment> create(
      Provider<Resources> resourcesProvider, Provider<MyPreference> preferenceProvider) {
    return new PatternSewAdvisorSubfragment_MembersInjector(resourcesProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(PatternSewAdvisorSubfragment instance) {
    // Each call asks the providers again, so whether fragments share one Resources or MyPreference
    // instance depends on how those bindings are scoped.
    injectResources(instance, resourcesProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectResources(PatternSewAdvisorSubfragment instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectPreference(PatternSewAdvisorSubfragment instance, MyPreference preference) {
    instance.preference = preference;
  }
}
