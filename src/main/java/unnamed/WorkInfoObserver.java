/*
 * Observes a list of WorkInfo and toggles the fragment's progress bar and pattern list. Only the
 * first entry's state counts. While that entry is unfinished, the progress bar shows and the list
 * is hidden. Once it is finished, or when the list is null or empty, the bar is gone and the list
 * is visible.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

import java.util.List;

import timber.log.Timber;

public final class WorkInfoObserver implements Observer {
    public final PatternsFragment fragment;

    public WorkInfoObserver(PatternsFragment patternsFragment) {
        this.fragment = patternsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        PatternsFragment fragment = this.fragment;
        if (list != null && !list.isEmpty()) {
            WorkInfo.State state = ((WorkInfo) list.get(0)).getState();
            Timber.d("workInfos state " + state);
            if (state.isFinished()) {
                Timber.d("workInfos isFinished");
                // 8 is View.GONE and 0 is View.VISIBLE.
                fragment.binding.progressBar.setVisibility(8);
                fragment.binding.recyclerViewPatternsBlocks.setVisibility(0);
            } else {
                Timber.d("workInfos isRunning");
                fragment.binding.progressBar.setVisibility(0);
                // 4 is View.INVISIBLE, so the list keeps its layout space while the work runs.
                fragment.binding.recyclerViewPatternsBlocks.setVisibility(4);
            }
        } else {
            Timber.d("workInfos == null");
            fragment.binding.progressBar.setVisibility(8);
            fragment.binding.recyclerViewPatternsBlocks.setVisibility(0);
        }
    }
}
