/*
 * Logs the selected-shape count under the fragment's screen name each time it changes; nothing
 * else reacts here.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

import timber.log.Timber;

public final class SelectedCountObserver implements Observer<Integer> {
    public final BlockEditorFragment fragment;

    public SelectedCountObserver(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        // A null count prints as "null" through %d.
        Timber.d("%s: selected %d", fragment.getScreenName(), count);
    }
}
