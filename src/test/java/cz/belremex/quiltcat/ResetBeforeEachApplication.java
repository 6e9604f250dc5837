/*
 * Robolectric lifecycle plugin whose application-setup hook calls AppDriver.reset, so every test's
 * application starts with no singletons left from an earlier test.
 */
package cz.belremex.quiltcat;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it creates each test's application, whose onCreate already starts
 * the app's singletons and background jobs: the ones an earlier test left are gone by then.
 */
public final class ResetBeforeEachApplication implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppDriver.reset();
    }
}
