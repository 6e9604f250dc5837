/*
 * Runnable switched by kind. Kind 2 casts the host to PatternDetailViewModel and calls its
 * initAsync on whatever thread runs the task; any other kind throws.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel;

/**
 * Loads a view model's data on a worker thread. kind 2: the pattern detail.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final Object host;

    public InitTask(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((PatternDetailViewModel) host).initAsync();
                break;
            default:
                throw new IllegalStateException("InitTask kind " + kind);
        }
    }
}
