/*
 * Shows one PickerPalette as a grid of round color swatches and reports a tapped swatch to the
 * parent fragment. setPalette has to run before the view is created, because onCreateView builds
 * the grid adapter and the column count from the palette field. The adapter draws each cell's
 * background from the palette's color at that position. A tap forwards that color, plus the
 * palette's id and names, through OnColorSelectedListener. Each view creation attaches a
 * SquareSwatchesLayoutListener to the grid's view tree as a global layout listener.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;

import org.jetbrains.annotations.NotNull;

import unnamed.SquareSwatchesLayoutListener;

/**
 * Fragment showing a single palette.
 */
public final class PaletteFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Interface implemented by the parent fragment to receive
     * callbacks on a color being selected.
     */
    public interface OnColorSelectedListener {
        /**
         * Called when a color is selected from the pick options
         * @param pickedColor color chosen
         */
        void onColorSelected(int pickedColor, String colorPackIdentification, String colorIdentification, String colorPackDescription);

        /**
         * Called with the palette the color was selected from
         * @param palette obj
         */
        void onPaletteSelected(PickerPalette palette);
    }

    /**
     * Outline color and width, in pixels, for swatches whose color is exactly opaque white;
     * STROKE_COLOR is opaque black.
     */
    public static final int STROKE_COLOR = 0xFF000000;
    public static final int STROKE_WIDTH = 5;

    public PickerPalette palette;
    public PaletteGridAdapter gridAdapter;

    @NonNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_colorpicker_palette_grid,
                container, false);

        // The grid is found by the framework id android.R.id.content inside the inflated layout,
        // so the layout must give the GridView that id.
        GridView gridView = (GridView) rootView.findViewById(android.R.id.content);
        gridAdapter = new PaletteGridAdapter(getActivity(), palette);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
        // Columns come from the palette, so the row count is numberOfColors divided by
        // numberOfColumns, rounded up; for example, 10 colors in 4 columns give 3 rows.
        gridView.setNumColumns(gridAdapter.palette.numberOfColumns());
        ViewTreeObserver observer = gridView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new SquareSwatchesLayoutListener(this, rootView, gridView));

        return rootView;
    }

    /**
     * Sets the palette object of this palette view.
     */
    public void setPalette(PickerPalette palette) {
        this.palette = palette;
    }

    /**
     * Called when a palette grid item is clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        Fragment parentFragment = getParentFragment();
        // Taps are ignored when the parent does not implement the listener, and also when there is
        // no parent fragment.
        if (parentFragment instanceof OnColorSelectedListener) {
            // The palette id goes to colorPackIdentification, the color's name to
            // colorIdentification and the palette name to colorPackDescription. onColorSelected is
            // called before onPaletteSelected.
            int color = palette.colorAt(position);
            String description = palette.nameOfColorAt(position);
            ((OnColorSelectedListener) parentFragment).onColorSelected(color, palette.id(), description,
                    palette.name());
            ((OnColorSelectedListener) parentFragment).onPaletteSelected(palette);
        }
    }

    /**
     * Adapter for the grid view.
     * Will bind color swatches to the grid based on palette values.
     */
    public static final class PaletteGridAdapter extends BaseAdapter {
        public final PickerPalette palette;
        public final LayoutInflater inflater;

        public PaletteGridAdapter(@NonNull FragmentActivity a, @NonNull PickerPalette palette) {
            this.palette = palette;
            this.inflater = (LayoutInflater) a.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return palette.numberOfColors();
        }

        @Override
        @NonNull
        public Object getItem(int position) {
            return palette.colorAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled cells are reused as they are and only their background is replaced below,
            // so every call sets a new drawable.
            if (convertView == null) {
                // Inflated without a parent, so the layout root's layout params are not resolved
                // against the grid.
                convertView = inflater.inflate(R.layout.dialog_colorpicker_palette_field,
                        null);
            }

            ShapeDrawable shapeDrawable;

            // An arc from 0 to 360 degrees draws a full circle, or an oval if the cell is not
            // square.
            ArcShape arcShape = new ArcShape(0f, 360f);

            shapeDrawable = new ShapeDrawable(arcShape);

            int color = palette.colorAt(position);

            shapeDrawable.getPaint().setAntiAlias(true);

            // white swatches are drawn as an outlined circle
            if (color != Color.WHITE) {
                // The white test above is exact, so near-white or translucent white colors are
                // filled here.
                shapeDrawable.getPaint().setColor(color);
            } else {
                shapeDrawable.getPaint().setStyle(Paint
                        .Style.STROKE);
                shapeDrawable.getPaint().setStrokeWidth(STROKE_WIDTH);
                shapeDrawable.getPaint().setColor(STROKE_COLOR);
            }

            convertView.setBackground(shapeDrawable);

            return convertView;
        }
    }
}
