/*
 * Clears the quilt's selection, sets the border style, rebuilds every part's view and then calls
 * notifyCommandChanged on the view model.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Quilt;

/**
 * Gives the quilt a new border style off the main thread and draws it again.
 */
public final class SetBorderStyleRunnable implements Runnable {
    public final QuiltDesignerViewModel.Edit edit;
    public final int style;

    public SetBorderStyleRunnable(QuiltDesignerViewModel.Edit edit, int style) {
        this.edit = edit;
        this.style = style;
    }

    @Override
    public void run() {
        QuiltDesignerViewModel model = edit.viewModel;
        Quilt quilt = model.quilt;
        // Selected parts are deselected before the rebuild, so the recreated views start from
        // unselected parts.
        quilt.setSelect(Part.Predicates.isSelected(), false);
        quilt.setBorderStyle(style);
        quilt.recreateAllViews(model.getContext());
        // Called last, once the views exist again.
        QuiltDesignerViewModel.notifyCommandChanged(model);
    }
}
