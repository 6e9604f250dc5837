/*
 * Observes the fragment's message stream and shows each emitted string as a short toast;
 * requireContext() throws if the fragment is no longer attached.
 */
package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

public final class MessageObserver implements Observer<String> {
    public final BlockEditorFragment fragment;

    public MessageObserver(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
