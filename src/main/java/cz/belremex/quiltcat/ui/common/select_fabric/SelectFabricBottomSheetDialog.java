/*
 * A bottom sheet that lets the user pick a fabric, optionally narrowed to one primary color.
 * onViewCreated gets the view model and observes its color and fabric LiveData through
 * FabricColorsObserver and FabricsObserver, which fill colorAdapter and fabricAdapter; it then
 * sets a null filter so a first fabric list is loaded. Tapping a color goes through
 * ColorSelectionHandler to viewModel.setFilter, which reruns the fabric query. The fabric listener
 * must be set with setOnFabricSelectedListener before onViewCreated, because FabricAdapter keeps
 * the value it got when it was built.
 */
package cz.belremex.quiltcat.ui.common.select_fabric;

import android.graphics.Color;
import android.graphics.PorterDuff;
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
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.SelectFabricBottomSheetColorListitemBinding;
import cz.belremex.quiltcat.databinding.SelectFabricBottomSheetDialogBinding;
import cz.belremex.quiltcat.databinding.SelectFabricBottomSheetFabricListitemBinding;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel.FabricUI;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

import unnamed.BottomSheetExpandRunnable;
import unnamed.ColorItemClickListener;
import unnamed.FabricItemClickListener;
import unnamed.FabricViewHolderClickListener;
import unnamed.FilterOrSubscriptionClickListener;

public class SelectFabricBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Read once, when FabricAdapter is built in onViewCreated; a listener set after that does not
     * reach the adapter.
     */
    public OnSelectedFabricListener fabricListener;
    /**
     * Non-null only between onCreateView and onDestroyView; onStart and both observers read it,
     * and the observers only fire while the view lifecycle is active.
     */
    public SelectFabricBottomSheetDialogBinding binding;
    public SelectFabricBottomSheetViewModel viewModel;
    /**
     * Both adapters are created in onViewCreated, and the observers write straight into their
     * items lists.
     */
    public FabricAdapter fabricAdapter;
    public ColorAdapter colorAdapter;

    @NonNull
    @Contract(" -> new")
    public static SelectFabricBottomSheetDialog newInstance() {
        return new SelectFabricBottomSheetDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = SelectFabricBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the binding is dropped here and no
        // destroyed views stay referenced.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The height is forced to MATCH_PARENT only when the fragment is hosted in a dialog.
        if (getDialog() != null) {
            View bottomSheet = binding.bottomSheet;
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View view = requireView();
        // Posted so the runnable runs on the UI thread after work already queued, letting the
        // height change above take effect first.
        view.post(new BottomSheetExpandRunnable(2, this, view));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment rather than its activity, so each dialog instance keeps its own
        // filter.
        viewModel = new ViewModelProvider(this).get(SelectFabricBottomSheetViewModel.class);

        // Observing with the view lifecycle owner stops delivery after onDestroyView, when binding
        // becomes null.
        viewModel.getLive().fabricColors().observe(getViewLifecycleOwner(), new FabricColorsObserver(this));
        // fabrics() builds a new switchMap LiveData on each call; this is the one that feeds the
        // adapter.
        viewModel.getLive().fabrics().observe(getViewLifecycleOwner(), new FabricsObserver(this));

        // Horizontal and not reversed, for the color strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);

        binding.textViewAllFabric.setOnClickListener(new FilterOrSubscriptionClickListener(this, 0));

        // The handler calls viewModel.setFilter on a tap, so viewModel must be assigned before any
        // color can be clicked.
        colorAdapter = new ColorAdapter(new ColorSelectionHandler(this));
        binding.recyclerViewFabricColors.setAdapter(colorAdapter);
        binding.recyclerViewFabricColors.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // resizing itself.
        binding.recyclerViewFabricColors.setHasFixedSize(true);

        fabricAdapter = new FabricAdapter(fabricListener);
        binding.recyclerViewFabrics.setAdapter(fabricAdapter);
        binding.recyclerViewFabricColors.setLayoutManager(layoutManager);
        binding.recyclerViewFabricColors.setHasFixedSize(true);

        // A MutableLiveData created without a value emits nothing, so this first null value is
        // what makes the switchMap produce an unfiltered fabric list; postValue delivers it later
        // on the main thread.
        viewModel.setFilter(null);
    }

    public void setOnFabricSelectedListener(@NonNull OnSelectedFabricListener listener) {
        fabricListener = listener;
    }

    /**
     * Shows one tinted swatch for each color int in items, which FabricColorsObserver fills.
     */
    public static final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        public final ArrayList<Integer> items = new ArrayList<>();
        public final SelectFabricBottomSheetDialog.OnColorSelectedListener listener; // nullable

        /**
         * The field is typed as the interface, but only a ColorSelectionHandler can be passed in
         * here.
         */
        public ColorAdapter(@Nullable ColorSelectionHandler listener) {
            this.listener = listener;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull final ColorViewHolder holder, final int position) {
            // Used as an ARGB color int for the tint, not as a resource id; a null entry would
            // fail when it is unboxed.
            Integer colorId = items.get(position);

            SelectFabricBottomSheetColorListitemBinding binding = holder.binding;
            binding.imageView.setColorFilter(colorId, PorterDuff.Mode.SRC_IN);
            // A new listener is built on each bind so it captures the color at this position, not
            // the one from the holder's earlier use.
            binding.getRoot().setOnClickListener(new ColorItemClickListener(0, holder, colorId));
        }

        @NonNull
        @Override
        public final ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectFabricBottomSheetColorListitemBinding binding = SelectFabricBottomSheetColorListitemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The holder carries the adapter's listener so the click listener can reach it through
            // the holder.
            return new ColorViewHolder(binding,listener);
        }

        public static final class ColorViewHolder extends RecyclerView.ViewHolder {

            public final SelectFabricBottomSheetColorListitemBinding binding;
            public final OnColorSelectedListener listener;

            public ColorViewHolder(@NonNull SelectFabricBottomSheetColorListitemBinding itemBinding, OnColorSelectedListener listener) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
                this.listener = listener;
            }
        }
    }

    /**
     * Unlike ColorAdapter this is an inner class, so each instance holds a reference to its
     * enclosing dialog.
     */
    public final class FabricAdapter extends RecyclerView.Adapter<FabricAdapter.FabricViewHolder> {

        public final ArrayList<FabricUI> items = new ArrayList<>();
        public final OnSelectedFabricListener listener; // nullable

        public FabricAdapter(@Nullable OnSelectedFabricListener listener) {
            this.listener = listener;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull final FabricViewHolder holder, final int position) {
            FabricUI fabric = items.get(position);

            // Position 0 is always the entry FabricsObserver inserts, so it gets the
            // selection_remove drawable tinted gray and none of its fields are read.
            if (position == 0) {
                SelectFabricBottomSheetFabricListitemBinding binding = holder.binding;
                binding.imageView.setImageResource(R.drawable.selection_remove);
                binding.imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                binding.imageView.getWidth();
                binding.imageView.getHeight();
                // Setting a listener here replaces any listener left from the holder's previous
                // position.
                binding.getRoot().setOnClickListener(new FabricViewHolderClickListener(holder, 2));
            } else {
                holder.init(fabric);
            }
        }

        @NonNull
        @Override
        public final FabricViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectFabricBottomSheetFabricListitemBinding binding = SelectFabricBottomSheetFabricListitemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FabricViewHolder(binding,listener);
        }

        public final class FabricViewHolder extends RecyclerView.ViewHolder {

            public final SelectFabricBottomSheetFabricListitemBinding binding;
            public final OnSelectedFabricListener listener;
            public FabricViewHolder(@NonNull SelectFabricBottomSheetFabricListitemBinding itemBinding, OnSelectedFabricListener listener) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
                this.listener = listener;
            }

            public void init(@NonNull final FabricUI item) {
                // new File throws on a null path, so every entry bound here must carry a non-null
                // image path.
                File imgFile = new File(item.getImagePath());
                // A recycled holder may have been used at position 0 with its gray tint, so the
                // filter is cleared before loading.
                binding.imageView.clearColorFilter();
                // A fabric whose image file is missing gets no image and no click listener, so it
                // cannot be picked.
                if (imgFile.exists()) {
                    // The placeholder shows until the file is decoded into the view.
                    Picasso.get().load(imgFile).placeholder(R.drawable.ic_block_gray).into(binding.imageView);
                    binding.getRoot().setOnClickListener(new FabricItemClickListener(this, item));
                } else {
                    // Stops a load started by an earlier bind of this recycled holder from filling
                    // the view after it has been cleared.
                    Picasso.get().cancelRequest(binding.imageView);
                    binding.imageView.setImageDrawable(null);
                    binding.getRoot().setOnClickListener(null);
                    Timber.e("Neexistuje obrazek %s", item.getImagePath());
                }
            }
        }
    }

    public interface OnColorSelectedListener {
        /**
         * The color may be null; setFilter accepts null as no filter.
         */
        void onColorSelected(Integer color);
    }

    public interface OnSelectedFabricListener {
        void onFabricSelected(@Nullable Long idFabric); // nullable
    }
}
