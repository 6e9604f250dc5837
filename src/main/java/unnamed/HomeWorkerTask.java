/*
 * Runnable switched by kind. Kind 1 casts the target to HomeFragment, takes its activity and runs
 * the startup use case with it. Every other kind does nothing.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import cz.belremex.quiltcat.domain.usecase.OnApplicationStartup;
import cz.belremex.quiltcat.ui.home.HomeFragment;

/**
 * Kind 1: once the home screen is shown, logs the device and counts the start of the app.
 */
public final class HomeWorkerTask implements Runnable {
    public final int kind;
    public final Object target;

    public HomeWorkerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AppCompatActivity activity = (AppCompatActivity) ((HomeFragment) target).getActivity();
                // getActivity() returns null when the fragment is not attached; the startup step
                // is then skipped, not retried.
                if (activity != null) {
                    OnApplicationStartup.run(activity);
                }
                return;
            }
            default:
                return;
        }
    }
}
