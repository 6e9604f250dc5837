/*
 * Dagger members injector for GridLineView.Builder. injectMembers takes one Context and one
 * Resources from its providers and writes them into the builder's public fields. The static inject
 * methods each set a single field directly.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridLineView_Builder_MembersInjector implements MembersInjector<GridLineView.Builder> {
  public final Provider<Context> contextProvider;

  public final Provider<Resources> resourcesProvider;

  public GridLineView_Builder_MembersInjector(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GridLineView.Builder> create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new GridLineView_Builder_MembersInjector(contextProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GridLineView.Builder instance) {
    // The providers are asked on every injectMembers call, so each builder gets whatever instance
    // they return at that moment.
    injectContext(instance, contextProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectContext(GridLineView.Builder instance, Context context) {
    instance.context = context;
  }

  public static void injectResources(GridLineView.Builder instance, Resources resources) {
    instance.resources = resources;
  }
}
