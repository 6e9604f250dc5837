/*
 * Bottom sheet dialog that lists palettes vertically, each row showing palette data and a
 * horizontal strip of its colours. Palettes come from the view model's LiveData and are passed to
 * a PaletteListObserver while the view exists. AdapterPalettes builds one AdapterColors per row
 * from that palette's colour list. A palette counts as free when its product id is 0, and that
 * flag goes to both the palette click listener and the colour click listeners. The list's scroll
 * position is saved in onPause and restored in onResume through RecyclerViewPositionHelper under
 * KEY.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_palette;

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
import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.SelectPaletteBottomSheetColorBinding;
import cz.belremex.quiltcat.databinding.SelectPaletteBottomSheetDialogBinding;
import cz.belremex.quiltcat.databinding.SelectPaletteBottomSheetListitemBinding;
import cz.belremex.quiltcat.helpers.RecyclerViewPositionHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

import unnamed.ColorClickListener;
import unnamed.PaletteClickListener;
import unnamed.PaletteExpandRunnable;
import unnamed.PaletteListObserver;

public class SelectPaletteBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * The simple class name, used as the key under which the position helper keeps this list's
     * scroll position.
     */
    public static final String KEY = SelectPaletteBottomSheetDialog.class.getSimpleName();

    public SelectPaletteBottomSheetDialogBinding binding;

    @Nullable
    public OnPaletteSelectedListener paletteSelectedListener;
    /**
     * Created in onViewCreated and null before that.
     */
    public AdapterPalettes adapter;
    /**
     * Created in onViewCreated, which runs before onResume and onPause in the fragment lifecycle,
     * so those callbacks find it set.
     */
    public RecyclerViewPositionHelper positionHelper;

    @Contract(" -> new")
    public static @NonNull
    SelectPaletteBottomSheetDialog newInstance() {
        return new SelectPaletteBottomSheetDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SelectPaletteBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, so binding must not be used after
        // this point.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reads the list's current position while the view still exists.
        positionHelper.savePosition(binding.recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restore is delayed rather than done at once, because palettes arrive asynchronously
        // from the view model's background thread and the list may still be empty at this point.
        positionHelper.restorePositionDelay(binding.recyclerView, 1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            binding.bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View bottomSheet = requireView();
        // Posted so it runs on the main thread after the current message, after the height change
        // above.
        bottomSheet.post(new PaletteExpandRunnable(2, this, bottomSheet));
    }

    /**
     * Must be called before onViewCreated, because that is when the adapters copy the listener; a
     * later call does not reach them.
     */
    public void setOnPaletteSelectedListener(OnPaletteSelectedListener paletteSelectedListener) {
        this.paletteSelectedListener = paletteSelectedListener;
    }

    public void setSubscription(boolean subscription) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is captured here, and both adapter levels keep this value for their
        // lifetime.
        adapter = new AdapterPalettes(paletteSelectedListener);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Created after the recycler view is set up; onPause and onResume rely on it from now on.
        positionHelper = new RecyclerViewPositionHelper(this, KEY);

        SelectPaletteBottomSheetViewModel selectPaletteBottomSheetViewModel = new ViewModelProvider(this).get(SelectPaletteBottomSheetViewModel.class);
        // The view lifecycle owner stops delivery after onDestroyView, when binding becomes null.
        selectPaletteBottomSheetViewModel.getPalettes().observe(getViewLifecycleOwner(), new PaletteListObserver(this));
    }

    public interface OnPaletteSelectedListener {
        void onPaletteSelected(String paletteId, boolean free);
    }

    /**
     * An inner class, not a static one, so its holders can call the dialog's getViewLifecycleOwner
     * and requireContext. The list starts empty, so nothing shows until entries are added to it.
     */
    public final class AdapterPalettes extends RecyclerView.Adapter<AdapterPalettes.ViewHolder>  {

        public final ArrayList<PaletteAndColorsRelation> palettes = new ArrayList<>();
        @Nullable
        public final OnPaletteSelectedListener listener;

        public AdapterPalettes(@Nullable OnPaletteSelectedListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return palettes.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(palettes.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectPaletteBottomSheetListitemBinding binding = SelectPaletteBottomSheetListitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public static final int viewType = 0;
            public final SelectPaletteBottomSheetListitemBinding binding;

            public ViewHolder(@NonNull SelectPaletteBottomSheetListitemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
            }

            public void bind(@NonNull PaletteAndColorsRelation palette) {
                Timber.d("bind palette %s", palette.paletteTable.getIdPalette());
                binding.setPalette(palette.paletteTable);
                // Free is derived from the product id: id 0 gives true, and any other id, for
                // example 5, gives false.
                binding.setFree(palette.paletteTable.getIdProdukt() == 0);
                // Lets the row's data binding observe LiveData, tied to the dialog's view
                // lifecycle rather than to the row.
                binding.setLifecycleOwner(getViewLifecycleOwner());
                // Replaced on each bind, so a recycled card reports the palette it shows now.
                binding.cardViewPalette.setOnClickListener(new PaletteClickListener(this, palette, 1));

                // An exception while building one palette's colour strip is recorded with that
                // palette's id instead of propagating out of onBindViewHolder.
                try {
                    // A new colour adapter is made on each bind, and it shares the palette's
                    // colour list rather than copying it.
                    AdapterColors adapterColors = new AdapterColors(listener, palette.paletteTable.getIdPalette(), palette.paletteTable.getIdProdukt() == 0, palette.paletteColorTables);
                    binding.recyclerViewColors.setAdapter(adapterColors);
                    // Each row needs its own layout manager, because a LayoutManager can be
                    // attached to only one RecyclerView.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
                    binding.recyclerViewColors.setLayoutManager(layoutManager);
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e, "palette " + palette.paletteTable.getIdPalette());
                }
            }
        }
    }

    /**
     * Carries the palette id and the free flag alongside the colour list; each bound colour's
     * click listener gets the holder and that flag.
     */
    public final class AdapterColors extends RecyclerView.Adapter<AdapterColors.ViewHolder> {

        public final String paletteId;
        @Nullable
        public final OnPaletteSelectedListener listener;
        public final List<PaletteColorTable> colors;
        public final boolean free;

        public AdapterColors(@Nullable OnPaletteSelectedListener listener, String paletteId, boolean free, @NonNull List<PaletteColorTable> relation) {
            colors = relation;
            this.listener = listener;
            this.paletteId = paletteId;
            this.free = free;
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectPaletteBottomSheetColorBinding binding = SelectPaletteBottomSheetColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Every colour in a palette gets the same free flag, the one of its palette.
            holder.bind(colors.get(position), free);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final SelectPaletteBottomSheetColorBinding binding;

            public ViewHolder(@NonNull SelectPaletteBottomSheetColorBinding itemBinding) {
                super(itemBinding.getRoot());
                this.binding = itemBinding;
            }

            public void bind(@NonNull PaletteColorTable paletteColorTable, boolean free) {
                // The stored value is passed straight through as a colour int, with no conversion.
                binding.colorView.setBackgroundColor(paletteColorTable.getColor());
                // Replaced on each bind, so a recycled swatch uses the free flag of the palette it
                // now belongs to.
                binding.colorView.setOnClickListener(new ColorClickListener(this, free));
            }
        }
    }
}
