/*
 * Dagger members injector for GridLineView, built from a Resources provider.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.res.Resources;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridLineView_MembersInjector implements MembersInjector<GridLineView> {
  public final Provider<Resources> resourcesProvider;

  public GridLineView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GridLineView> create(Provider<Resources> resourcesProvider) {
    return new GridLineView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(GridLineView instance) {
    // Asks the provider once per injection and passes the result to injectResources.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(GridLineView instance, Resources resources) {
    // A null instance fails with NullPointerException.
    Objects.requireNonNull(instance);
  }
}
