/*
 * Lists the colours of a pattern's ColorMap, one row per hex key, and lets each colour get a
 * fabric photo or lose one. onViewCreated takes PatternDetailSharedModel from the parent fragment
 * and builds ColorItemAdapter over the map's keys. Each row's ItemObject carries the hex string,
 * the stored photo URI (an empty string when none is stored) and a pixel size. ColorViewHolder
 * uses that URI to switch the row between an add button and a photo with a delete button. The
 * options menu either saves the mapping with an undo snackbar or calls openPatternView, which
 * checks the map, logs it to Crashlytics and navigates with it as an argument.
 */
package cz.belremex.quiltcat.ui.patterndetail.colors;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.SingleLayoutAdapterWithViewHolder;
import cz.belremex.quiltcat.android.widget.ViewHolderBinding;
import cz.belremex.quiltcat.databinding.PatterncolorsSubfragmentBinding;
import cz.belremex.quiltcat.databinding.PatterncolorsSubfragmentItemBinding;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.cropImage.CropImage;
import cz.belremex.quiltcat.ui.cropImage.CropImageView;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel;
import cz.belremex.quiltcat.utility.MyPicassoCallback;
import cz.belremex.quiltcat.utility.UtilityColors;

import org.jetbrains.annotations.NotNull;

import unnamed.AddPhotoClickListener;
import unnamed.DeletePhotoClickListener;
import unnamed.FabClickListener2;
import unnamed.MappingSnackbarCallback;
import unnamed.MessageBuilder;
import unnamed.UndoClickListener2;

@Deprecated
public class ColorsSubfragment extends BaseFragment<ColorsViewModel> {

    /**
     * Used as the tag for Log and Crashlytics messages from this fragment.
     */
    public static final String TAG = ColorsSubfragment.class.getSimpleName();
    public PatterncolorsSubfragmentBinding binding;
    public PatternDetailSharedModel sharedModel;
    /**
     * handleCropResult goes further with a successful crop only when this is non-null.
     */
    public String cropSourceUri;
    /**
     * Cleared when the save-mapping menu item is chosen.
     */
    public boolean mappingChanged;

    public static ColorsSubfragment newInstance() {
        return new ColorsSubfragment();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        displayActionBarHamburgerIcon();
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // crop image request
        if (requestCode == 203) {
            // Any exception from crop handling is shown in a short snackbar and recorded, instead
            // of propagating out of onActivityResult.
            try {
                handleCropResult(resultCode, data);
            } catch (Exception e) {
                Snackbar.make(getView(), e.getMessage(), Snackbar.LENGTH_SHORT).show();
                Crashlytics.recordException(e);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, @NotNull MenuInflater inflater) {
        inflater.inflate(R.menu.pattern_colors_subfragment_menu, menu);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = PatterncolorsSubfragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == R.id.item_save_mapping) {
            // The flag is cleared at once, before the snackbar appears; the snackbar's undo action
            // and its dismissal callback are handled by UndoClickListener2 and
            // MappingSnackbarCallback.
            mappingChanged = false;
            Snackbar.make(requireView(), R.string.color_mapping_has_been_saved, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new UndoClickListener2(this))
                    .addCallback(new MappingSnackbarCallback(this))
                    .show();
            return true;
        } else if (itemId == R.id.item_show_block) {
            openPatternView();
            return true;
        }
        // Other items fall through to the superclass, so this fragment does not consume them.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.fabDetail.setOnClickListener(new FabClickListener2(this));

        sharedModel = new ViewModelProvider(getParentFragment()).get(PatternDetailSharedModel.class);
        final ColorMap colorMap = sharedModel.getColorMap();
        // Throws NullPointerException when the shared model has no colour map, so the map must be
        // loaded before this view is created.
        Preconditions.checkNotNull(colorMap);
        final int colorsPhotoSize = getResources().getDimensionPixelSize(R.dimen.colors_photo_size);
        // The adapter takes its keys once, at construction, from the map available at this moment.
        final ColorsSubfragment.ColorItemAdapter adapter = new ColorsSubfragment.ColorItemAdapter(R.layout.patterncolors_subfragment_item, colorMap, colorsPhotoSize);
        binding.recyclerViewColors.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerViewColors.setAdapter(adapter);

        // The superclass hook runs last, after the adapter is attached.
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public ColorsViewModel onProvideViewModel() {
        final ColorsViewModel.Factory2 viewModelFactory = new ColorsViewModel.Factory2(this);
        return new ViewModelProvider(this, viewModelFactory).get(ColorsViewModel.class);
    }

    @Deprecated
    public final void handleCropResult(int resultCode, Intent data) {
        // The result is read before resultCode is checked because both the success branch and the
        // error branch use it.
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (resultCode == Activity.RESULT_OK) {

            // The crop is logged to analytics on every success, whether or not cropSourceUri is
            // set.
            MyAnalytics.getInstance(getContext()).logCropImage(result.getUri());
            if (cropSourceUri != null) {
                Uri file = result.getUri();

            }

        } else if (resultCode == 204) {
            // crop error
            Crashlytics.recordException(result.getError());
            Log.e(TAG, "onActivityResult: ", result.getError());
            Snackbar.make(getView(), result.getError().getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }
    @Deprecated
    public final void openPatternView() {
        final ColorMap colorMap = sharedModel.getColorMap();
        // A missing map or one with zero images stops here with a hint snackbar, and no navigation
        // happens.
        if (colorMap == null || colorMap.imageCount() == 0) {
            Snackbar.make(binding.getRoot(), R.string.prepare_photos, Snackbar.LENGTH_LONG).show();
            return;
        }

        // Diagnostics only, and failures inside the loop are recorded rather than thrown; for
        // example, a key "#FF0000" with a null entry is logged as "Key #FF0000:NIC".
        Crashlytics.set("number_of_images", colorMap.imageCount());
        try {
            for (String key : colorMap.keySet()) {
                ColorMap.FabricItem c = colorMap.get(key);
                String message = String.format("Key %s:%s", key, c != null ? c.toString() : "NIC");
                Crashlytics.log(TAG, message);
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }

        Bundle args = new Bundle();
        args.putString("idPattern", sharedModel.getIdPattern());
        // The map is put into the arguments as a Serializable, next to the pattern id.
        args.putSerializable("colormap", colorMap);
        Crashlytics.log(TAG, MessageBuilder.v("ulozeno color map").append(colorMap.imageCount()).toString());
        Crashlytics.log("Otevirani PatternViewFragment");
        // Errors are recorded rather than thrown; findNavController fails when the view has no
        // NavController, and navigate fails when the action is not in the current graph.
        try {
            NavController navController = Navigation.findNavController(getView());
            navController.navigate(R.id.action_patternDetailFragment_to_patternViewFragment, args);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Binds one row per colour key of the map it was built with.
     */
    public class ColorItemAdapter extends SingleLayoutAdapterWithViewHolder<ColorsSubfragment.ColorViewHolder> {

        public final ColorMap colorMap;
        public final int photoSize;
        public final String[] colorKeys;
        public ColorItemAdapter(int layoutId, @NonNull ColorMap colorMap, int photoSize) {
            super(layoutId);
            this.colorMap = colorMap;
            // The keys are copied into an array once, so keys added to the map later show up only
            // when a new adapter is created.
            this.colorKeys = colorMap.keySet().toArray(new String[0]);
            this.photoSize = photoSize;
        }
        @Override
        public ViewHolderBinding createViewHolder(ViewDataBinding binding) {
            return new ColorsSubfragment.ColorViewHolder(binding);
        }
        @Override
        public int getItemCount() {
            return colorKeys.length;
        }
        @Override
        public Object getObjForPosition(int position) {
            final ItemObject itemObject = new ItemObject();
            itemObject.hexColor = colorKeys[position];
            // The default "" makes a row without a photo carry an empty string, which bind tests
            // for.
            itemObject.photoUri = colorMap.getUriString(itemObject.hexColor, "");
            itemObject.photoSize = photoSize;
            return itemObject;
        }
    }
    public class ColorViewHolder extends ViewHolderBinding {
        public ColorViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        @Deprecated
        public void bind(Object obj) {
            // The cast holds because this adapter's getObjForPosition always returns an
            // ItemObject.
            final ColorsSubfragment.ItemObject itemObject = (ColorsSubfragment.ItemObject) obj;
            binding.setVariable(1, obj);

            PatterncolorsSubfragmentItemBinding itemBinding = ((PatterncolorsSubfragmentItemBinding) binding);
            // Tints the colour swatch with the row's hex colour, converted to an int.
            itemBinding.imageViewColor.setColorFilter(UtilityColors.colorHexToColorInt(itemObject.hexColor));
            if (itemObject.photoUri.equals("")) {
                itemBinding.imageButtonAddPhoto.setOnClickListener(new AddPhotoClickListener(this, itemObject));
                itemBinding.imageButtonAddPhoto.setVisibility(View.VISIBLE);
                itemBinding.imageViewPhoto.setVisibility(View.GONE);
                itemBinding.imageButtonDeletePhoto.setVisibility(View.GONE);
            } else {
                itemBinding.imageButtonAddPhoto.setVisibility(View.GONE);
                itemBinding.imageViewPhoto.setVisibility(View.VISIBLE);
                itemBinding.imageButtonDeletePhoto.setVisibility(View.VISIBLE);
                itemBinding.imageButtonDeletePhoto.setOnClickListener(new DeletePhotoClickListener(this, itemObject));

                // The photo is loaded into a square of photoSize. onlyScaleDown keeps small images
                // from being enlarged, and centerCrop fills the square. For example, 4000×3000
                // with photoSize 200 scales to 267×200, then the centre is cropped to 200×200.
                final Uri uri = Uri.parse(itemObject.photoUri);
                Picasso.get().load(uri)
                        .resize(itemObject.photoSize, itemObject.photoSize)
                        .onlyScaleDown()
                        .centerCrop()
                        .into(itemBinding.imageViewPhoto, new MyPicassoCallback());
            }

            // Applies the variable set above right away, so the row is complete within this bind
            // rather than on the next frame.
            binding.executePendingBindings();
        }
    }
    /**
     * Row model built fresh for each bind by ColorItemAdapter.getObjForPosition.
     */
    public static class ItemObject {
        public String hexColor;
        public String photoUri;
        public int photoSize;
    }
}
