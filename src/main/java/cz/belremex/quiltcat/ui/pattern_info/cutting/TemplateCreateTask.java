/*
 * Runnable that hands one piece to the template PDF step. It reads the fragment and piece index
 * from its PatternTemplateAction, takes that entry from the fragment's pieces and asks the
 * fragment's view model to create the template PDF.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.annotation.SuppressLint;

import timber.log.Timber;

/** Creates the template PDF for the selected piece. */
public final class TemplateCreateTask implements Runnable {
    public final PatternCutFragment.PatternTemplateAction owner;

    public TemplateCreateTask(PatternCutFragment.PatternTemplateAction owner) {
        this.owner = owner;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void run() {
        PatternCutFragment.PatternTemplateAction templateAction = owner;
        Timber.d("Patch template createTemplate");
        PatternCutFragment fragment = templateAction.fragment;
        fragment.viewModel.createTemplatePdf(fragment.pieces.get(templateAction.pieceIndex));
    }
}
