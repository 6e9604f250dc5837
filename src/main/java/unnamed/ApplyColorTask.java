package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;

/**
 * Background task of a view model. kind 1: the patterns screen builds its tabs. Other kinds
 * belong to other hosts (kind 0: block editor applies the colour to the selection).
 */
public final class ApplyColorTask implements Runnable {
    public final int kind;
    public final Object host;
    public final Context context;

    public ApplyColorTask(Object host, Context context, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((PatternsViewModel) host).initTabs(context);
                break;
            default:
                throw new IllegalStateException("ApplyColorTask kind " + kind);
        }
    }
}
