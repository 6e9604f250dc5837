package unnamed;

import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2;

/**
 * Background start of a view model. Kind 0: the fabric stash lists all fabrics until a tab
 * chooses another filter.
 */
public final class WorkerTask implements Runnable {
    public final Object model;
    public final int kind;

    public WorkerTask(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((FabricStashViewModel2) model).colorFilter.postValue(FabricStashViewModel2.SHOW_ALL);
                break;
            default:
                break;
        }
    }
}
