package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.core.develop.Kontrola;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternViewModel;

import timber.log.Timber;

/**
 * Background work of a host: the pattern sheet's view model builds its tabs (initTabs), or with a
 * Kontrola target (host, 1) every stored block is checked.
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
