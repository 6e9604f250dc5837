package unnamed;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.domain.usecase.OnApplicationUpdate;

/**
 * Background jobs picked by kind. Kind 1: at the start of the application, the duties of an
 * update to this version.
 */
public final class DeleteQuiltRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeleteQuiltRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                MyApp app = (MyApp) target;
                new OnApplicationUpdate(app).run(app.getVersionCode());
                return;
            }
            default:
                return;
        }
    }
}
