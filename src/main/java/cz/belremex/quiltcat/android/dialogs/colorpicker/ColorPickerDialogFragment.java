/*
 * Shows the palettes handed to Builder as swipeable pages and turns a picked swatch into a
 * ColorChangedResult for the registered listener. Builder stores the palette list and the starting
 * palette id in the fragment arguments. onCreateView reads them back, fills the pager and opens
 * the requested page. A pick then takes two calls from the page: onColorSelected stores the
 * pending result, and onPaletteSelected checks it against the palette, reports it and closes the
 * dialog. A cancel reports onColorDialogCancelled instead, and no result is sent.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.databinding.DialogColorpickerFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Colour picker: one page per palette (swipe or tap the names in the strip), a tap on a swatch
 * picks its colour. A colour of a palette that is not free is taken only from a subscriber.
 */
public class ColorPickerDialogFragment extends DialogFragment implements PaletteFragment.OnColorSelectedListener {

    /**
     * Argument keys written by Builder.build and read back in onCreateView; both sides must use
     * the same keys.
     */
    public static final String ARG_PALETTES = "palettes";
    public static final String ARG_SELECTED_PALETTE = "selectedPalette";

    public interface ColorDialogResultListener {
        void onColorChanged(@NonNull ColorChangedResult colorChangeResult);

        void onColorDialogCancelled();
    }

    /**
     * The picked colour and where it came from; also stored as the default colour (as JSON).
     */
    public static class ColorChangedResult {
        public final int color;
        public final String paletteId;
        public final String colorName;
        public final String paletteName;

        public ColorChangedResult(int color, String paletteId, String colorName, String paletteName) {
            this.color = color;
            this.paletteId = paletteId;
            this.colorName = colorName;
            this.paletteName = paletteName;
        }
    }

    public static class Builder {
        public final ArrayList<PickerPalette> palettes = new ArrayList<>();
        @Nullable
        public String selectedPaletteId;

        /**
         * Appends to the list rather than replacing it, so two calls give both lists in order,
         * duplicates included.
         */
        public Builder palettes(@NonNull List<PickerPalette> palettes) {
            this.palettes.addAll(palettes);
            return this;
        }

        /**
         * @param paletteId the palette shown first; an unknown id shows the first palette
         */
        public Builder selectPalette(@Nullable String paletteId) {
            selectedPaletteId = paletteId;
            return this;
        }

        /**
         * The fields are injected here, before the fragment is shown; onAttach injects them again
         * from the attached context's application.
         */
        @NonNull
        public ColorPickerDialogFragment build(@NonNull MyApp application) {
            ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(ARG_PALETTES, palettes);
            args.putString(ARG_SELECTED_PALETTE, selectedPaletteId);
            fragment.setArguments(args);
            application.getAppComponent().inject(fragment);
            return fragment;
        }
    }

    /**
     * Asked in onPaletteSelected whether a colour from a palette that is not free may be taken.
     */
    @Inject
    public MyUser myUser;

    @Inject
    public Resources resources;

    /**
     * Kept only in this field and not in the arguments, so a fragment recreated by the system has
     * no listener until setColorDialogResultListener is called again.
     */
    @Nullable
    public ColorDialogResultListener resultListener;

    /**
     * The colour picked but not yet reported; null means there is nothing to confirm.
     */
    @Nullable
    public ColorChangedResult result;

    /**
     * Filled from the arguments in onCreateView before the adapter is set, because the adapter
     * reads its count and pages from this list.
     */
    public ArrayList<PickerPalette> palettes;

    public DialogColorpickerFragmentBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((MyApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    public void setColorDialogResultListener(@Nullable ColorDialogResultListener listener) {
        resultListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogColorpickerFragmentBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        palettes = args.getParcelableArrayList(ARG_PALETTES);
        String selectedId = args.getString(ARG_SELECTED_PALETTE);

        binding.squareViewPagerColorPalettes.setAdapter(new PalettePagerAdapter(this));
        // Finds the page of the requested palette. With palettes whose ids are a, b and c and a
        // selected id of b, the loop stops at index 1. A null or unknown id matches nothing and
        // leaves page 0.
        int selected = 0;
        for (int i = 0; i < palettes.size(); i++) {
            if (palettes.get(i).id().equals(selectedId)) {
                selected = i;
                break;
            }
        }
        // Passing false jumps to the page without a scroll animation.
        binding.squareViewPagerColorPalettes.setCurrentItem(selected, false);
        return binding.getRoot();
    }

    /**
     * Only records the pick; the listener hears nothing until onPaletteSelected confirms it.
     */
    @Override
    public void onColorSelected(int pickedColor, String colorPackIdentification, String colorIdentification, String colorPackDescription) {
        result = new ColorChangedResult(pickedColor, colorPackIdentification, colorIdentification, colorPackDescription);
    }

    /**
     * Confirms the pending colour against the given palette; it must follow onColorSelected, or
     * the early return below ends the call.
     */
    @Override
    public void onPaletteSelected(PickerPalette palette) {
        if (result == null) {
            return;
        }
        // A refused colour is cleared as well, so the user has to pick again before anything can
        // be reported.
        if (!palette.isFree() && !myUser.isSubscriber()) {
            result = null;
            Toast.makeText(requireContext(), resources.getString(R.string.only_subscriber_can_add_more), Toast.LENGTH_SHORT).show();
            return;
        }
        if (resultListener != null) {
            resultListener.onColorChanged(result);
        }
        // Closes the dialog even when no listener is set; dismiss does not lead to onCancel, so
        // the cancel callback is not sent after a successful pick.
        dismiss();
    }

    /**
     * Runs only when the dialog is cancelled, for example with the back button or a tap outside
     * it, not on dismiss().
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (resultListener != null) {
            resultListener.onColorDialogCancelled();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null;
    }

    /**
     * One {@link PaletteFragment} per palette, titled by the palette's name.
     */
    public static final class PalettePagerAdapter extends FragmentPagerAdapter {
        public final ColorPickerDialogFragment dialog;

        public PalettePagerAdapter(@NonNull ColorPickerDialogFragment dialog) {
            // Uses the dialog's child fragment manager, so the pages belong to the dialog. With
            // this behaviour only the page on screen is resumed, and the others stay at most
            // started.
            super(dialog.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.dialog = dialog;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The pager calls this only when it has no fragment for the position yet, so each page
            // gets a new PaletteFragment bound to the palette at the same index.
            PaletteFragment fragment = new PaletteFragment();
            fragment.setPalette(dialog.palettes.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return dialog.palettes.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return dialog.palettes.get(position).name();
        }
    }
}
