/*
 * Shows the sewing advisor tab of a pattern detail screen. The fragment inflates its layout and
 * takes PatternDetailSharedModel from its parent fragment. It then registers three observers on
 * the model's unit-set, pocetBloku and velikostBloku LiveData, each bound to the view lifecycle.
 * BlockUnitAdapter renders BlockUnitSet entries, one row each, as a square bitmap with two text
 * lines. Those lines are built from the shared model's current values and the unit preference from
 * the injected MyPreference. Injection must set resources and preference before an adapter is
 * built, and sharedModel must be set in onViewCreated before any row is bound.
 */
package cz.belremex.quiltcat.ui.patterndetail.advisor;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.databinding.PatternAdvisorSubfragmentBinding;
import cz.belremex.quiltcat.databinding.PatternAdvisorSubfragmentItemBinding;
import cz.belremex.quiltcat.quilt.blockunit.BlockUnitSet;
import cz.belremex.quiltcat.quilt.blockunit.units.BlockUnit;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel;

import java.util.List;

import javax.inject.Inject;

import unnamed.BlockCountObserver;
import unnamed.BlockSizeObserver;
import unnamed.UnitSetsObserver;

public class PatternSewAdvisorSubfragment extends BaseFragment<PatternSewAdvisorViewModel> {
    /**
     * Set by the members injector, and read by BlockUnitAdapter's constructor for the image size,
     * so it must be set before any adapter is created.
     */
    @Inject
    public Resources resources;
    /**
     * Supplies the unit passed to getTextSize for each row's second line.
     */
    @Inject
    public MyPreference preference;

    /**
     * Looked up in the parent fragment's view model store, so sibling subfragments of the same
     * parent share one instance; it is null until onViewCreated runs.
     */
    public PatternDetailSharedModel sharedModel;
    public PatternAdvisorSubfragmentBinding binding;
    public BlockUnitAdapter adapter;

    @NonNull
    public static PatternSewAdvisorSubfragment newInstance() {
        return new PatternSewAdvisorSubfragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = PatternAdvisorSubfragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected; between this point
        // and the next onCreateView the field is null.
        binding = null;
    }


    @Override
    public void onPerformDependencyInjection() {
        // Passes this fragment to the app component, which fills the two @Inject fields.
        getApplication().getAppComponent().inject(this);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getParentFragment() is used, so this fragment must be hosted as a child of another
        // fragment.
        sharedModel = new ViewModelProvider(getParentFragment()).get(PatternDetailSharedModel.class);

        // Using the view lifecycle owner detaches these observers in onDestroyView, so a recreated
        // view registers fresh ones instead of stacking duplicates.
        sharedModel.liveDataUnitSets().observe(getViewLifecycleOwner(), new UnitSetsObserver(this));
        sharedModel.liveDataPocetBloku().observe(getViewLifecycleOwner(), new BlockCountObserver(this));
        sharedModel.liveDataVelikostBloku().observe(getViewLifecycleOwner(), new BlockSizeObserver(this));
    }
    @Override
    public PatternSewAdvisorViewModel onProvideViewModel() {
        // The factory receives the fragment so it can reach the MyApp application the view model
        // is built with.
        final PatternSewAdvisorViewModel.Factory viewModelFactory = new PatternSewAdvisorViewModel.Factory(this);
        return new ViewModelProvider(this, viewModelFactory).get(PatternSewAdvisorViewModel.class);
    }

        /**
         * Shows one row per BlockUnitSet; the list is kept by reference, not copied.
         */
        public class BlockUnitAdapter extends RecyclerView.Adapter {
        public PatternAdvisorSubfragmentItemBinding itemBinding;
        public final List<BlockUnitSet<? extends BlockUnit>> units;
        public final int imageWidth;
        public final int imageHeight;

        public BlockUnitAdapter(@NonNull List<BlockUnitSet<? extends BlockUnit>> units) {
            this.units = units;
            // Width and height read the same dimension, so the images are square; for example,
            // 48dp on a screen with density 2.0 gives 96×96 pixels.
            this.imageWidth = resources.getDimensionPixelSize(R.dimen.pattern_unit_image_size);
            this.imageHeight = resources.getDimensionPixelSize(R.dimen.pattern_unit_image_size);
        }
        @Override
        public int getItemCount() {
            return units.size();
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever returns
            // ClickableBlockUnitViewHolder, a subclass of BlockUnitViewHolder.
            final BlockUnitViewHolder blockUnitViewHolder = (BlockUnitViewHolder) holder;

            final BlockUnitSet<? extends BlockUnit> unit = units.get(position);

            // A new bitmap is requested on every bind; requireContext throws IllegalStateException
            // if the fragment is no longer attached.
            final Bitmap bitmap = unit.getBitmap(requireContext(), imageWidth, imageHeight);
            blockUnitViewHolder.binding.imageViewUnit.setImageBitmap(bitmap);
            blockUnitViewHolder.binding.imageViewUnit.setContentDescription(unit.getImageDescription(getContext()));

            // Both lines read the shared model's values at bind time, so a row shows new counts or
            // sizes only after it is bound again.
            String firstText = unit.getDescription(getContext(), sharedModel.getPocetBloku());
            blockUnitViewHolder.binding.textViewFirstLine.setText(firstText);
            String secondText = unit.getTextSize(getContext(), preference.getUnit(), sharedModel.getVelikostBloku());
            blockUnitViewHolder.binding.textViewSecondLine.setText(secondText);
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // This field is overwritten for each holder created, so it refers only to the latest
            // one; each holder keeps its own binding.
            itemBinding = PatternAdvisorSubfragmentItemBinding.inflate(layoutInflater, parent, false);
            return new ClickableBlockUnitViewHolder(itemBinding);
        }

        public class BlockUnitViewHolder extends RecyclerView.ViewHolder {
            public final PatternAdvisorSubfragmentItemBinding binding;
            public BlockUnitViewHolder(@NonNull PatternAdvisorSubfragmentItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
        public class ClickableBlockUnitViewHolder extends BlockUnitViewHolder implements View.OnClickListener {

            public ClickableBlockUnitViewHolder(@NonNull PatternAdvisorSubfragmentItemBinding binding) {
                super(binding);
                // The holder registers itself as the listener, so each row view handles its own
                // clicks.
                itemView.setClickable(true);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(@NonNull View view) {
                // requireActivity throws IllegalStateException when the fragment is detached, so a
                // click that arrives after detach stops here.
                requireActivity();
                int i = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the item is removed or a
                // layout is pending, and returning early avoids units.get(-1).
                if (i == RecyclerView.NO_POSITION) {
                    return;
                }
                final BlockUnitSet<? extends BlockUnit> blockUnit = units.get(i);
            }
        }
    }
}
