/*
 * Bottom-sheet dialog that lists a palette's colors in a horizontal RecyclerView for the user to
 * pick from. The palette id must be set with setPaletteId before the view is created, because
 * onViewCreated passes it to the view-model factory that loads that palette's colors. The colors
 * LiveData is observed through FragmentValueObserver for the view's lifetime. ColorAdapter draws
 * one swatch per PaletteColorTable and attaches a ColorSwatchClickListener to it.
 * SelectedColorForwarder reads the listener stored by setOnSelectedColorListener.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_color;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;
import cz.belremex.quiltcat.databinding.SelectColorBottomSheetDialogBinding;
import cz.belremex.quiltcat.databinding.SelectColorBottomSheetListitemBinding;

import java.util.List;

import org.jetbrains.annotations.Contract;

import unnamed.BottomSheetSetupRunnable;
import unnamed.ColorSwatchClickListener;
import unnamed.ColorSwatchHelper;
import unnamed.FragmentValueObserver;

public class SelectColorBottomSheetDialog extends BottomSheetDialogFragment {
    public String paletteId;
    public SelectColorBottomSheetDialogBinding binding;
    public OnSelectedColorListener selectedColorListener;

    @NonNull
    @Contract(" -> new")
    public static SelectColorBottomSheetDialog newInstance() {
        return new SelectColorBottomSheetDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is valid only from here until onDestroyView, which clears it so the fragment
        // holds no reference to the destroyed views.
        binding = SelectColorBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The sheet is stretched to full height only when the fragment is shown as a dialog.
        if (getDialog() != null) {
            binding.bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        View view = requireView();
        // Posted so that BottomSheetSetupRunnable runs after the view has been laid out rather
        // than during onStart.
        view.post(new BottomSheetSetupRunnable(4, this, view));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SelectColorBottomSheetViewModel.Factory factory = new SelectColorBottomSheetViewModel.Factory(requireContext(), paletteId);
        // A ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the colors load once per dialog instance.
        SelectColorBottomSheetViewModel viewModel = new ViewModelProvider(this, factory).get(SelectColorBottomSheetViewModel.class);
        viewModel.getColors().observe(getViewLifecycleOwner(), new FragmentValueObserver(this, 1));

        // The layout is horizontal and not reversed, so swatches run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);


    }

    public void setOnSelectedColorListener(@NonNull OnSelectedColorListener listener) {
        selectedColorListener = listener;
    }

    public void setPaletteId(@NonNull String id) {
        paletteId = id;
    }

    public static class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        public final List<PaletteColorTable> colors;
        public final OnSelectedColorListener selectedColorListener;

        /**
         * The list is kept as given, not copied. The listener may be null and is passed on to
         * every holder.
         */
        public ColorAdapter(@NonNull List<PaletteColorTable> colors, @Nullable OnSelectedColorListener selectedColorListener) {
            this.colors = colors;
            this.selectedColorListener = selectedColorListener;
        }


        @NonNull
        @Override
        public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            SelectColorBottomSheetListitemBinding binding = SelectColorBottomSheetListitemBinding.inflate(layoutInflater, parent, false);
            return new ColorViewHolder(binding, selectedColorListener);
        }

        @Override
        public void onBindViewHolder(@NonNull ColorAdapter.ColorViewHolder holder, int position) {
            PaletteColorTable paletteColor = colors.get(position);

            SelectColorBottomSheetListitemBinding binding = holder.binding;
            // getColor() supplies the swatch background. From API 28 (Android P),
            // ColorSwatchHelper.applyApi28Style is also applied to the same view.
            binding.viewColor.setBackgroundColor(paletteColor.getColor());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ColorSwatchHelper.applyApi28Style(binding.viewColor);
            }

            // A new click listener is set on each bind, so a recycled row reports the color at its
            // current position.
            binding.getRoot().setOnClickListener(new ColorSwatchClickListener(holder, paletteColor));
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }


        public final static class ColorViewHolder extends RecyclerView.ViewHolder {

            public final SelectColorBottomSheetListitemBinding binding;

            public final OnSelectedColorListener selectedColorListener;

            public ColorViewHolder(@NonNull SelectColorBottomSheetListitemBinding binding, OnSelectedColorListener selectedColorListener) {
                super(binding.getRoot());
                this.binding = binding;
                this.selectedColorListener = selectedColorListener;
            }
        }
    }

    public interface OnSelectedColorListener {
        /**
         * Receives the chosen color as an int.
         */
        void onColorSelected(int color);
    }
}
