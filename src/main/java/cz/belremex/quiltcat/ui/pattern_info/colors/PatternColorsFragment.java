/*
 * Shows one colour variant of a quilt pattern: a rendered preview image above a horizontal strip
 * with one cell per pattern colour, plus a menu to save, delete, share or get help. onViewCreated
 * reads the variant and pattern ids from the arguments and hands them, with the preview size, to
 * PatternColorsViewModel. It then observes the ViewModel's LiveData: the bitmap observer fills the
 * preview and keeps the bitmap for sharing, and the colour observer refills AdapterBarvyBloku.
 * fabricColorsObserver opens a bottom sheet of colours and turns its answer into a
 * colour-to-fabric mapping in the ViewModel.
 */
package cz.belremex.quiltcat.ui.pattern_info.colors;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentPatternColorsColorListitemBinding;
import cz.belremex.quiltcat.databinding.FragmentPatternColorsLayoutBinding;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ui.base.FragmentNavigation;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryBottomSheetFragment;
import cz.belremex.quiltcat.utility.ColorUtility;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.FabricClickListener;
import unnamed.HiltFragmentBase;

@AndroidEntryPoint
public class PatternColorsFragment extends HiltFragmentBase {
    public final AdapterBarvyBloku adapter = new AdapterBarvyBloku();
    public PatternColorsViewModel viewModel;
    public FragmentPatternColorsLayoutBinding binding;
    @Inject
    public Picasso picasso;
    // Shows the preview and keeps the bitmap for sharing
    private final Observer<Bitmap> bitmapObserver = bitmap -> {
        Timber.d("observeViewNamesLiveData");
        // A null value is ignored, so the preview and the bitmap kept for sharing stay at the last
        // rendered image.
        if (bitmap != null) {
            binding.imageViewPattern.setImageBitmap(bitmap);
            PatternColorsFragment.this.bitmap = bitmap;
        }
    };
    @Inject
    public PremiumAccessManager premiumAccessManager;
    public long variantId;
    public String patternId;
    /**
     * Position in the colour strip of the colour whose fabric is being chosen
     */
    public int selectedPosition;
    /**
     * A bitmap of the pattern preview calculated in the ViewModel
     */
    public Bitmap bitmap;
    private final Observer<List<PatternColorsViewModel.PatternColor>> colorsObserver = (List<PatternColorsViewModel.PatternColor> items) -> {
        Timber.d("observeScheme");
        // The ViewModel posts an empty list when the pattern has no colours, or when every colour
        // was dropped because its mapped fabric was not found; the screen then calls finish()
        // instead of showing an empty strip.
        if (items.isEmpty()) {
            finish();
            return;
        }
        adapter.bind(items);
    };
    /**
     * Given a list of colour values, passes them with selectedPosition to a
     * ColorsGalleryBottomSheetFragment and registers the handler for its answer. The list is
     * copied into an ArrayList because Bundle.putIntegerArrayList accepts only that type.
     */
    public final Observer<List<Integer>> fabricColorsObserver = (List<Integer> items) -> {
        Timber.d("observeFabricColors");
        Bundle bundle = new Bundle();
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.addAll(items);
        bundle.putIntegerArrayList("colors", arrayList);
        bundle.putInt("position", selectedPosition);
        // Without a view there is no view lifecycle to tie the result listener to, so neither the
        // listener nor the sheet is set up.
        if (getView() == null) {
            Timber.e("getView() returned null");
            return;
        }
        // The listener is tied to the view lifecycle owner and is set up before the sheet is
        // shown, under the key "onColorSelected".
        FragmentNavigation.setBottomSheetFragmentResultListener(getView(), "onColorSelected", getViewLifecycleOwner(), (requestKey, bundle1) -> {
            // Bundle.getInt yields 0 for an absent key, so a missing "selectedItem" or "position"
            // reads as 0, and position 0 is the first colour in the strip.
            final Integer selectedColor = bundle1.getInt("selectedItem");
            final Integer position = bundle1.getInt("position");
            Timber.d("Úspěch onColorSelected %d", position);
            // The list is read when the answer arrives, so position indexes the list the strip
            // shows at that moment; its isFabric flag decides whether NONE removes a mapping.
            List<PatternColorsViewModel.PatternColor> colors = viewModel.liveData().colors().getValue();
            if (colors == null) {
                Timber.e("Colors in model are null");
                return;
            }
            String colorHex;
            boolean isFabric;
            isFabric = colors.get(position).isFabric();
            colorHex = colors.get(position).getColorHex();
            // Picking NONE on a colour that has a fabric removes the mapping. On a plain colour it
            // changes nothing, and the ViewModel is not called. Any other choice is passed on as
            // the fabric id for this colour and replaces an earlier mapping.
            if (selectedColor.equals(ColorUtility.noColorId)) { // option NONE chosen
                if (isFabric) {
                    // Request to remove the current fabric mapping if any
                    viewModel.mapColorToFabric(colorHex, null);
                }
            } else {
                viewModel.mapColorToFabric(colorHex, selectedColor.longValue());
            }
            Timber.d("position: %d", position);
        });
        ColorsGalleryBottomSheetFragment fragment = new ColorsGalleryBottomSheetFragment();
        fragment.setArguments(bundle);
        show(getParentFragmentManager(), fragment);
    };

    @NonNull
    @Override
    public String getScreenName() {
        return "Pattern colors";
    }

    @Override
    public void initLiveData() {
        // Both observers follow the view lifecycle, so they stop with the view and are attached
        // again when the view is recreated.
        viewModel.liveData().getBitmap().observe(getViewLifecycleOwner(), bitmapObserver);
        viewModel.liveData().colors().observe(getViewLifecycleOwner(), colorsObserver);
    }

    @Override
    public void initMenu() {
        // The menu is shown only while the view lifecycle is at least RESUMED and is removed when
        // that view is destroyed.
        requireActivity().addMenuProvider(new PatternColorsMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void initModel() {
        // Scoped to this fragment and built with a saved-state factory, so the ViewModel receives
        // a SavedStateHandle.
        SavedStateViewModelFactory savedStateVMFactory = new SavedStateViewModelFactory(requireActivity().getApplication(), this);
        viewModel = new ViewModelProvider(this, savedStateVMFactory).get(PatternColorsViewModel.class);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a display 2400 px tall gives a 1200 px preview; the ViewModel uses this one
        // value for both bitmap width and height, so the preview is square.
        int deviceHeight = displayMetrics.heightPixels;
        // The preview takes half of the screen height
        final int PREVIEW_SIZE = deviceHeight / 2;
        final int BORDER_WIDTH = getResources().getDimensionPixelSize(R.dimen.preview_image_border_width);
        // These keys are the ViewModel's own Params, not the fragment's. The ViewModel rejects a
        // variantId of 0 together with a null patternId, so at least one of them must come in the
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putLong(PatternColorsViewModel.Params.ID_VARIATION, variantId);
        bundle.putString(PatternColorsViewModel.Params.ID_PATTERN, patternId);
        bundle.putInt(PatternColorsViewModel.Params.PARAM_WIDTH, PREVIEW_SIZE);
        bundle.putInt(PatternColorsViewModel.Params.BORDER_WIDTH, BORDER_WIDTH);
        bundle.putInt(PatternColorsViewModel.Params.BORDER_COLOR, Color.GRAY);
        viewModel.setParamBundle(bundle);
    }

    @Override
    public void initViews() {
        displayActionBarBackArrowIcon();

        premiumAccessManager.setAdView(this, binding.adViewColors);

        binding.recyclerViewPatternColors.setAdapter(adapter);
        // Declares that item changes do not alter the strip's own size, so RecyclerView need not
        // re-measure it on updates.
        binding.recyclerViewPatternColors.setHasFixedSize(true);
        // Horizontal and not reversed: the colours run left to right in list order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerViewPatternColors.setLayoutManager(layoutManager);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because the observers, the adapter setup and the ad view all reach the
        // layout through it.
        binding = FragmentPatternColorsLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing may touch binding after this point; the observers tied to the view lifecycle
        // have already stopped by then.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, variantId stays 0 and patternId stays null, which the ViewModel
        // treats as invalid input.
        if (getArguments() != null) {
            variantId = getArguments().getLong(Params.ID_VARIANT);
            patternId = getArguments().getString(Params.ID_PATTERN);
        }
        // Order matters. The ids must be read before initModel puts them in the ViewModel's
        // bundle, and the ViewModel must exist before initLiveData observes it. initViews relies
        // on the binding created in onCreateView.
        initModel();
        initLiveData();
        initViews();
        initMenu();
    }

    /**
     * Argument keys the caller sets when opening this screen; they are separate from the
     * ViewModel's Params keys, for example "idVariant" here against "idColorVariant" there.
     */
    public static final class Params {
        public static final String ID_VARIANT = "idVariant";
        public static final String ID_PATTERN = "idPattern";
    }

    public final class PatternColorsMenuProvider implements MenuProvider {

        @Override
        public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.patern_colors_fragment_menu, menu);
        }

        @Override
        public final boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Handle menu item selection
            final int itemId = menuItem.getItemId();
            // Save and delete each start a background thread in the ViewModel, and finish() runs
            // at once without waiting for the database work.
            if (itemId == R.id.menu_item_save_variant) {
                viewModel.saveVariant();
                finish();
                return true;
            } else if (itemId == R.id.menu_item_detete_variant) {
                // variantId is 0 for a variant that was never stored; it is passed through
                // unchanged.
                viewModel.deleteVariant(variantId);
                finish();
                return true;
            } else if (itemId == R.id.menu_item_help) {
                showHelp(R.raw.pattern_colors);
                return true;
            } else if (itemId == android.R.id.home) { // Back button in ActionBar
                Timber.d("home");
                finish();
                return true;
            } else if (itemId == R.id.menu_item_share) {
                // Uses the last non-null bitmap from bitmapObserver. Before the first rendering
                // arrives, share does nothing, and the item still counts as handled.
                Bitmap bitmap = PatternColorsFragment.this.bitmap;
                if (bitmap == null) {
                    Timber.e("Bitmap is null");
                    return true;
                }
                // Create an intent to hold object to be shared
                Intent scienceDaily = new Intent(android.content.Intent.ACTION_SEND);
                // The shared content is an image
                scienceDaily.setType("image/*");
                Context context = requireContext();
                // Every share writes to the same cache file, images/image.png, and replaces the
                // previous image. mkdirs creates the folder the first time and has no effect when
                // it already exists.
                File imagePath = new File(context.getCacheDir(), "images");
                File newFile;
                FileOutputStream fos;
                imagePath.mkdirs();
                try {
                    // A failure to open or close the file is rethrown unchecked, so it ends the
                    // menu handler with a RuntimeException.
                    fos = new FileOutputStream(imagePath + "/image.png");
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                // Rebuilds the path of the file just written, to get a File for FileProvider.
                File imagesDirectory = new File(context.getCacheDir(), "images");
                newFile = new File(imagesDirectory, "image.png");

                // The authority is the package name plus ".provider". It must match a FileProvider
                // declared for this package, and the cache images folder must be among that
                // provider's shared paths; otherwise getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", newFile);
                scienceDaily.putExtra(Intent.EXTRA_STREAM, contentUri);

                // Subject of intent
                scienceDaily.putExtra(Intent.EXTRA_SUBJECT, "QuiltCat");

                // Activity, that handle the intent (share to Facebook, etc).
                Intent ac = Intent.createChooser(scienceDaily, PatternColorsFragment.this.getString(R.string.share_pattern));

                PatternColorsFragment.this.startActivity(ac);

                return true;
            } else {
                // Returning false leaves the item to other menu providers or to the activity.
                Timber.e("PatternColorsFragment: unknown menu item selected: %s", itemId);
                return false;
            }
        }
    }

    /**
     * Adapter for the colour strip. It is an inner class so that its view holders can reach the
     * fragment's Picasso and context through outerFragment().
     */
    public class AdapterBarvyBloku extends RecyclerView.Adapter<AdapterBarvyBloku.ViewHolder> {
        public final ArrayList<PatternColorsViewModel.PatternColor> items = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final FragmentPatternColorsColorListitemBinding binding = FragmentPatternColorsColorListitemBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterBarvyBloku.ViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        /**
         * Replaces the whole list and redraws every cell. The caller's list is copied, so later
         * changes to it do not reach the adapter.
         */
        public void bind(List<PatternColorsViewModel.PatternColor> items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final FragmentPatternColorsColorListitemBinding binding;

            public ViewHolder(@NonNull FragmentPatternColorsColorListitemBinding b) {
                super(b.getRoot());
                this.binding = b;
            }

            /**
             * Draws one colour cell: a fabric preview when the colour has a fabric, otherwise the
             * gray block tinted with the colour. In both cases the colour is used as the border.
             */
            public void bind(PatternColorsViewModel.PatternColor item) {

                int colorAsInt;
                final boolean isFabric;
                try {
                    // If the hex string cannot be parsed, the error is recorded and nothing in the
                    // cell is changed.
                    colorAsInt = ColorUtility.colorHexToColorInt(item.getColorHex());
                    isFabric = item.isFabric();
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                    return;
                }
                try {
                    if (isFabric) {
                        File imgFile = new File(item.getPreviewImagePath());
                        // A missing preview file shows the plain gray block, and so does the time
                        // before Picasso finishes loading an existing one.
                        if (imgFile.exists()) {
                            outerFragment().picasso.load(imgFile).placeholder(R.drawable.ic_block_gray).into(binding.imageViewFabric);
                        } else {
                            binding.imageViewFabric.setImageResource(R.drawable.ic_block_gray);
                        }
                    } else {
                        // mutate() gives this cell its own copy of the drawable state, so tinting
                        // it does not tint other cells that use the same resource.
                        Drawable drawable = ContextCompat.getDrawable(outerFragment().requireContext(), R.drawable.ic_block_gray).mutate();
                        // Tint the block with the pattern color
                        drawable.setTint(colorAsInt);
                        // Clears any fabric image a recycled holder may still show, so the tinted
                        // background is visible.
                        binding.imageViewFabric.setImageBitmap(null);
                        binding.imageViewFabric.setBackground(drawable);
                    }

                    // The border always carries the pattern colour, so a cell with a fabric still
                    // shows which colour that fabric replaces.
                    binding.imageViewFabric.setStrokeColor(ColorStateList.valueOf(colorAsInt));
                    binding.imageViewFabric.setOnClickListener(new FabricClickListener(1, this, item));
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }

            }
        }

        /**
         * Gives the nested ViewHolder a reference to the enclosing fragment.
         */
        final PatternColorsFragment outerFragment() {
            return PatternColorsFragment.this;
        }
    }
}
