package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternViewModel;

/**
 * type selects the action: 0 runs target and reports its failure to the completer in argument; any
 * other value calls initTabs.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    // report the failure to the owning task before rethrowing
                    ((SettableTask$CompleterImpl) (SettableTask.Completer) this.argument).this$0.setException(e);
                    // Rethrown after reporting, so the executor running this still sees the
                    // failure.
                    throw e;
                }
            default:
                ((SelectPatternViewModel) this.target).initTabs((Context) this.argument);
                return;
        }
    }
}
