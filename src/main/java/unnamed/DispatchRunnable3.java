/*
 * Runnable whose single run method picks one of two actions by kind and casts target and argument
 * to the types that action needs. A wrong kind for the given objects ends in a ClassCastException.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Quilt;

import java.util.Iterator;

/**
 * Kind 0 rotates editor pieces by 90, and any other kind puts a pattern into the selected squares
 * of a quilt.
 */
public final class DispatchRunnable3 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public  DispatchRunnable3(int kind, Object target, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // For kind 0, target must be an ActionHandler and argument a Context, which the
                // rotation needs.
                BlockEditorViewModel.ActionHandler handler = (BlockEditorViewModel.ActionHandler) this.target;
                BlockEditorViewModel model = handler.viewModel;
                Context context = (Context) this.argument;
                BlockEditorViewModel.rotateShapes(model, context, 90);
                break;
            }
            default: {
                Quilt quilt = (Quilt) this.target;
                // getClass throws NullPointerException when target is null, so a null quilt stops
                // the action here before any square is changed.
                quilt.getClass();
                String color = (String) this.argument;
                PartValueSetter operator = new PartValueSetter(color);
                // One PartValueSetter built from the color string is shared by the block squares
                // and the border squares, so both get the same value.
                quilt.blocks.consumePieces(Part.Predicates.isSelectedSquare(), operator);

                // The border parts are checked one by one: only a part that is both selected and
                // passes checkSquare receives the color.
                Iterator<BorderPart> iterator = quilt.border.toList().iterator();
                while (iterator.hasNext()) {
                    BorderPart bp = (BorderPart) iterator.next();

                    Part p = bp;
                    boolean selected = p.getSelected();

                    if (selected) {
                        boolean checked = p.checkSquare();
                        if (checked) {
                            operator.accept(p);
                        }
                    }
                }

                // The refresh command is set only after the block squares and border squares have
                // all been updated.
                quilt.viewModel.invoker().setCommand(new RefreshCommand());
            }
        }
    }
}
