package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternViewModel;

import timber.log.Timber;

/**
 * type selects the action: 0 runs target and reports its failure to the completer in argument; any
 * other value calls initTabs, or with a Kontrola target (host, 1) checks every stored block.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object kontrola, int kind) {
        this(kind, kontrola, null);
    }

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
                if (this.target instanceof Kontrola) {
                    // Kontrola (developer check): the content of every stored block; a block that
                    // cannot be built is logged and skipped.
                    for (PatternTable table : ((Kontrola) this.target).patternDao.getAll()) {
                        try {
                            Kontrola.checkBlockContent(table);
                        } catch (QuiltcatException e) {
                            Timber.e(e, "kontrolaBloky %s", table.getIdPattern());
                        }
                    }
                    return;
                }
                ((SelectPatternViewModel) this.target).initTabs((Context) this.argument);
                return;
        }
    }
}
