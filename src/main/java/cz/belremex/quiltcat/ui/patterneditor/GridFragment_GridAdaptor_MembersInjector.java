/*
 * Injects GridFragment.GridAdaptor from three providers. injectMembers takes a value from each, in
 * the order user, context, remote config. Only the remote config is stored on the adapter. The
 * user and context methods just require a non-null instance and discard their value.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.content.Context;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class GridFragment_GridAdaptor_MembersInjector implements
    MembersInjector<GridFragment.GridAdaptor> {
  public final Provider<MyUser> userProvider;

  public final Provider<Context> contextProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public GridFragment_GridAdaptor_MembersInjector(Provider<MyUser> userProvider,
      Provider<Context> contextProvider, Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
    this.userProvider = userProvider;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<GridFragment.GridAdaptor> create(Provider<MyUser> userProvider,
      Provider<Context> contextProvider, Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
    return new GridFragment_GridAdaptor_MembersInjector(userProvider, contextProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(GridFragment.GridAdaptor instance) {
    // Each provider is queried even though the first two results are not kept.
    injectUser(instance, userProvider.get());
    injectContext(instance, contextProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectUser(GridFragment.GridAdaptor instance, MyUser user) {
    // Throws NullPointerException for a null instance; the user argument is not used.
    Objects.requireNonNull(instance);
  }

  public static void injectContext(GridFragment.GridAdaptor instance, Context context) {
    Objects.requireNonNull(instance);
  }

  public static void injectRemoteConfig(GridFragment.GridAdaptor instance,
      QuiltcatRemoteConfig remoteConfig) {
    // onBindViewHolder depends on this assignment when it reads the grids_enable list.
    instance.remoteConfig = remoteConfig;
  }
}
