/*
 * Consumer that passes each configuration change to a fragment manager, calling h(false,
 * configuration) only when E() returns true.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class ConfigurationChangeConsumer implements Consumer<Configuration> {

  public final FragmentManager fragmentManager;

  public ConfigurationChangeConsumer(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override
  public void accept(Configuration currentConfiguration) {
    if (fragmentManager.E()) {
      fragmentManager.h(false, currentConfiguration);
    }
  }
}
