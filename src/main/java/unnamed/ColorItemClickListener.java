/*
 * Click listener that dispatches on kind. Only kind 0 exists: host is the colour view holder of
 * the fabric sheet, and the stored colour is passed to that holder's listener.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;

/**
 * Kind 0: a tap on a colour of the fabric sheet (host: its view holder) filters the fabrics by it.
 */
public final class ColorItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Integer color;

    public ColorItemClickListener(int kind, Object host, Integer color) {
        this.kind = kind;
        this.host = host;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SelectFabricBottomSheetDialog.ColorAdapter.ColorViewHolder holder =
                        (SelectFabricBottomSheetDialog.ColorAdapter.ColorViewHolder) host;
                // A holder with no listener set ignores the tap.
                if (holder.listener != null) {
                    holder.listener.onColorSelected(color);
                }
                return;
            }
            default:
                // Any other kind throws, so a wrong kind shows up at the first click.
                throw new IllegalStateException("ColorItemClickListener kind " + kind);
        }
    }
}
