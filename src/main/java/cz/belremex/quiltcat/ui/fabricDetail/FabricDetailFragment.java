/*
 * Shows one fabric for adding or editing: a user-cropped square photo, a name, detected colours, a
 * fabric type and a real-size ruler. The fabric id from the arguments chooses the mode. Zero sets
 * up an empty form whose default size comes from spinner resources. Any other id loads the fabric
 * on a background task, and the views are filled from the view model's live data observers. Menu
 * items save, delete or pick a new image, and crop results return through onActivityResult into
 * handleCropResult. The binding exists only between onCreateView and onDestroyView, so every view
 * update must fall inside that window.
 */
package cz.belremex.quiltcat.ui.fabricDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.content.SpinnerResource;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.android.widget.CircleView;
import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.databinding.FabricDetailFragmentBinding;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.MyRemoteConfig;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePickerListener;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.cropImage.CropImage;
import cz.belremex.quiltcat.ui.fabricStash.FabricStashFragment;
import cz.belremex.quiltcat.utility.MyPicassoCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class FabricDetailFragment extends BaseFragment<FabricDetailViewModel> {
    public static final String TAG = FabricDetailFragment.class.getSimpleName();
    /**
     * Argument key for the fabric id; a missing key reads as 0, which both lifecycle methods treat
     * as a new fabric.
     */
    public static final String ID_FABRIC = "idFabric";
    /**
     * These five fields are set when onPerformDependencyInjection runs the app component's inject,
     * and are null before that.
     */
    @Inject
    public MyAnalytics analytics;
    @Inject
    public Picasso picasso;
    @Inject
    public MyPreference preference;
    @Inject
    public AdMobBannerRepository adMobBannerRepository;
    @Inject
    public MyUser user;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FabricDetailFragmentBinding binding;
    /**
     * Built only in add mode, where it supplies the default size.
     */
    public SpinnerResource spinnerResource;
    /**
     * Zero means a new, unsaved fabric; otherwise the stored fabric's id, used by the read and
     * delete tasks.
     */
    public long fabricId;

    @NotNull
    @Contract(" -> new")
    public static FabricDetailFragment newInstance() {
        return new FabricDetailFragment();
    }

    /**
     * The value is a real size in millimetres, which is converted into whole picker steps in the
     * chosen unit. The listener converts the picked step back to millimetres before storing it in
     * the model.
     */
    public final void setupRulerPicker(@NonNull final String unit, float value) {
        String unitForSetup = unit;

        // An empty unit string falls back to the unit stored in preferences.
        if (Strings.isNullOrEmpty(unitForSetup)) {
            unitForSetup = preference.getUnit();
        }

        int valueDefault;

        // Only the exact string "cm" selects centimetres; every other unit, including "in", takes
        // the inch branch with a 4 to 24 range.
        if (unitForSetup.equals("cm")) {
            binding.rulerValuePicker.setMinMaxValue(10, 60);
            binding.rulerValuePicker.setUnit(" cm");
            binding.rulerValuePicker.setIndicatorFrequence(10, 5);
            // The cast truncates, so 255 mm selects 25 cm rather than 26.
            valueDefault = (int) (value / 10.0F);
        } else {
            binding.rulerValuePicker.setMinMaxValue(4, 24);
            binding.rulerValuePicker.setUnit("\"");
            binding.rulerValuePicker.setIndicatorFrequence(10, 5);
            // Rounds to the nearest whole inch instead of truncating.
            valueDefault = (int) Math.round(Unit.toInch(value));
        }

        binding.rulerValuePicker.selectValue(valueDefault);
        binding.rulerValuePicker.setVisibility(View.VISIBLE);

        // Effectively final copy so the anonymous listener can capture the resolved unit.
        final String finalUnit = unitForSetup;

        binding.rulerValuePicker.setValuePickerListener(new RulerValuePickerListener() {
            @Override
            public void onValueChange(int selectedValue) {
                double overallSizeMm;

                // Reverses the setup conversion, e.g. 25 cm becomes 250.0 mm; inches go through
                // Unit.inchToMilimeters.
                if (finalUnit.equals("cm")) {
                    overallSizeMm = selectedValue * 10.0;
                } else {
                    overallSizeMm = Unit.inchToMilimeters(selectedValue);
                }

                model.setRealSize((float) overallSizeMm, finalUnit);

                String size = Unit.toString(finalUnit, overallSizeMm);
                // The crop is fixed at 1:1, so the same size string is used for both sides.
                String dimensions = String.format("%s x %s", size, size);

                analytics.logFabricRealSize(dimensions);
            }

            @Override
            public void onIntermediateValueChange(int selectedValue) {
                // do nothing
            }
        });
    }

    /**
     * Writes the crop output into a "fabrics" folder under the app's private files directory. The
     * file is named from the current time to the second. The crop screen reports back to this
     * fragment's onActivityResult.
     */
    public final void startCropImage() {
        File dirFabrics = new File(getContext().getFilesDir(), "fabrics");
        dirFabrics.mkdirs();
        String transferFileName = new SimpleDateFormat("yyMMddHHmmss'.jpg'").format(new Date());
        File transferFile = new File(dirFabrics, transferFileName);

        // The 1:1 fixed ratio keeps every fabric image square, matching the square size picked on
        // the ruler.
        CropImage.activity()
                .setAspectRatio(1, 1)
                .setFixAspectRatio(true)
                .setAllowRotation(true)
                .setAllowFlipping(false)
                .setAllowCounterRotation(true)
                .setRotationDegrees(90)
                .setOutputUri(Uri.fromFile(transferFile))
                .start(getContext(), this);
    }

    /**
     * Only RESULT_OK and the crop error code are acted on; any other code, such as a cancel,
     * leaves the image and the model unchanged.
     */
    public final void handleCropResult(int resultCode, @NonNull CropImage.ActivityResult result) {

        if (resultCode == Activity.RESULT_OK) {
            MyAnalytics.getInstance(getContext()).logCropImage(result.getUri());
            Uri uriNewFabric = result.getUri();

            picasso
                    .load(uriNewFabric)
                    .error(R.drawable.ic_photo_camera_black)
                    .into(binding.squareImageViewFabric, new MyPicassoCallback(getContext()));

            // Storing the URI is what lets the save item proceed; until a crop succeeds, save is
            // refused.
            model.setFabricUri(uriNewFabric);
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Crashlytics.recordException(result.getError());
            Log.e(TAG, "onActivityResult: ", result.getError());
            Snackbar.make(getView(), result.getError().getMessage(), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the colour row from scratch, one circle per colour, in list order.
     */
    public final void showColors(@NonNull List<Integer> colors) {
        binding.linearLayoutColors.removeAllViews();
        int sizeColorView = getResources().getDimensionPixelSize(R.dimen.circle_view_size);
        int colorCode;
        CircleView viewFabricColor;

        for (int i = 0; i < colors.size(); i++) {
            colorCode = colors.get(i);
            viewFabricColor = new CircleView(getContext());
            viewFabricColor.setCircleColor(colorCode);
            // Integer division: a 100 px circle gets a 4 px border, and sizes under 25 px get
            // none.
            viewFabricColor.setBorderWidth(sizeColorView / 25);
            viewFabricColor.setPadding(10, 10, 10, 10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sizeColorView, sizeColorView);
            viewFabricColor.setLayoutParams(layoutParams);

            binding.linearLayoutColors.addView(viewFabricColor);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        displayActionBarBackArrowIcon();
        Bundle extras = getArguments();
        // Reads the id again from the same arguments; no arguments means add mode.
        fabricId = extras != null ? extras.getLong(ID_FABRIC) : 0;

        Crashlytics.log(TAG, "onActivityCreated id fabric:" + fabricId);

        // Add mode: tapping the image starts a crop, and the ruler starts at the default for the
        // preferred unit.
        if (fabricId == 0) { // add fabric
            binding.squareImageViewFabric.setOnClickListener(pickImageListener);
            String unit = preference.getUnit();

            // Two unit sets, cm and in, each with titles, values and a default; unit(unit) picks
            // which set getDefault reads.
            spinnerResource = new SpinnerResource.Builder()
                    .set(new SpinnerResource.Set().unit("cm")
                            .titles(R.array.pattern_size_cm_titles_cm_desc)
                            .values(R.array.pattern_size_cm_values_mm_desc)
                            .defaultValue(R.string.pattern_size_cm_values_default_mm))
                    .set(new SpinnerResource.Set().unit("in")
                            .titles(R.array.pattern_size_inch_titles_inch)
                            .values(R.array.pattern_size_inch_values_mm)
                            .defaultValue(R.string.pattern_size_inch_default_value_in_mm))
                    .unit(unit)
                    .build();

            float valueDefault = spinnerResource.getDefault(getContext());

            // The default is passed as millimetres, the unit setupRulerPicker expects.
            setupRulerPicker(unit, valueDefault);

            if (fabricId == 0) {
                binding.squareImageViewFabric.setImageResource(R.drawable.ic_baseline_photo_camera);
            }

        } else {
            // Edit mode: the read runs off the main thread, and its result reaches the views
            // through the fabric info observer.
            ReadFabricTask readFabricTask = new ReadFabricTask(this);
            readFabricTask.execute(new Long[]{fabricId});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the crop request is handled. A failure while reading or applying the result is
        // shown in a snackbar and recorded, not thrown.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                handleCropResult(resultCode, result);
            } catch (Exception e) {
                Snackbar.make(getView(), e.getMessage(), Snackbar.LENGTH_SHORT).show();
                Crashlytics.recordException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);

        analytics.logScreenView("Fabric detail", this);

        Bundle extras = getArguments();

        // The new-fabric title is set only when the key is absent; a key present with value 0 gets
        // no title, yet is still add mode later.
        if (extras != null && extras.containsKey(ID_FABRIC)) {
            fabricId = extras.getLong(ID_FABRIC);
        } else {
            setTitle(R.string.new_fabric);
        }

        Transition transition = TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move);
        // Uses the platform move transition for the shared element coming from the previous
        // screen.
        setSharedElementEnterTransition(transition);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fabric_detail_fragment_menu, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Not attached here; the fragment manager adds the returned root to the container.
        binding = FabricDetailFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references once the view is gone, so the fragment holds no destroyed
        // views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onLiveDataObserve() {
        // Observers use the view lifecycle owner, so they stop with the view and never see a null
        // binding.
        super.onLiveDataObserve();

        model.liveDataFabricInfo().observe(getViewLifecycleOwner(), fabricInfo -> {
            int quiltTypeImageView;

            // The icon follows the quilt type: square for square types, triangle for all others.
            if (fabricInfo.quiltType.isSquare()) {
                quiltTypeImageView = R.drawable.ic_square;
            } else {
                quiltTypeImageView = R.drawable.ic_triangle;
            }

            binding.spinnerFabricType.setAdapter(new FabricTypeAdapter(getContext(), fabricInfo.listFabricType));
            binding.spinnerFabricType.setSelection(fabricInfo.fabricTypePosition);
            picasso.load(R.drawable.fabric)
                    .into(binding.imageViewFabricType);

            // The fabric type views are made visible only when the remote config flag is true;
            // otherwise they keep the layout's visibility.
            if (FirebaseRemoteConfig.getInstance().getBoolean(MyRemoteConfig.FEATURE_FABRIC_TYPE_VISIBLE)) {
                binding.spinnerFabricType.setVisibility(View.VISIBLE);
                binding.imageViewFabricType.setVisibility(View.VISIBLE);
            }

            picasso.load(R.drawable.ic_edit).into(binding.imageViewFabricDetailEditSize);
            binding.imageViewQuiltType.setImageResource(quiltTypeImageView);
            binding.editTextFabricName.setText(fabricInfo.model.name);

            // An empty URL shows the camera placeholder; the URL is expected to be non-null here.
            if (fabricInfo.model.url.isEmpty()) {
                picasso.load(R.drawable.ic_photo_camera_black)
                        .error(R.drawable.ic_photo_camera_black)
                        .into(binding.squareImageViewFabric);
            } else {
                picasso.load(fabricInfo.model.url)
                        .error(R.drawable.ic_photo_camera_black)
                        .into(binding.squareImageViewFabric, new MyPicassoCallback(getContext()));
            }

            // Resets the ruler using the preferred unit and the fabric's stored size in
            // millimetres.
            setupRulerPicker(preference.getUnit(), fabricInfo.model.realSize);
        });

        model.liveDataColors().observe(getViewLifecycleOwner(), colors -> {
            // showColors is not called for an empty list, so the colour row is left as it was.
            if (colors.isEmpty()) {
                binding.textViewFabricAutoDetectColors.setText(R.string.no_colors_detected);
            } else {
                binding.textViewFabricAutoDetectColors.setText(R.string.autodetect_fabric_colors);
                showColors(colors);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Save needs a cropped image. The name is copied from the text field into the model before
        // the background save starts.
        if (item.getItemId() == R.id.item_save_fabric) {

            if (model.getFabricUri() == null) {
                Toast.makeText(getContext(), R.string.image_is_empty, Toast.LENGTH_LONG).show();
                return false;
            }

            analytics.logFabricStashSave();
            String nameFabric = binding.editTextFabricName.getText().toString();
            model.setName(nameFabric);
            SaveFabricTask saveFabricTask = new SaveFabricTask(this);
            saveFabricTask.execute();

        } else if (item.getItemId() == R.id.item_delete_fabric) {

            // Delete applies only to a stored fabric; for a new one it shows a toast and returns
            // false.
            if (fabricId != 0) {
                DeleteFabricTask task = new DeleteFabricTask(this);
                task.execute(new Long[]{fabricId});
            } else {
                Toast.makeText(getContext(), R.string.fabric_not_exists, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (item.getItemId() == R.id.item_insert_fabric) {
            startCropImage();
        } else {
            // Any other menu id throws instead of being ignored.
            throw new IllegalArgumentException("neznama polozka menu " + item.getTitle());
        }

        return true;
    }

    @Override
    public void onPerformDependencyInjection() {
        // Fills the five injected fields through the app component.
        getApplication().getAppComponent().inject(this);
    }

    @Override
    public void onStop() {
        try {
            // The binding may already be null here, and failures while hiding the keyboard are
            // recorded rather than thrown.
            if (binding != null && binding.editTextFabricName != null) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.editTextFabricName.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner needs the inflated view, so it is set up after onCreateView; user.showAds
        // decides whether ads appear.
        adMobBannerRepository.setAdView(this, binding.adViewFabricDetail, user.showAds());
    }

    /**
     * Created with the fragment, but attached to the image only in add mode.
     */
    public final View.OnClickListener pickImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startCropImage();
        }
    };

    @Override
    public FabricDetailViewModel onProvideViewModel() {
        // The factory passes the application to the view model, which is scoped to this fragment.
        FabricDetailViewModel.Factory2 factory2 = new FabricDetailViewModel.Factory2(getApplication());
        return new ViewModelProvider(this, factory2).get(FabricDetailViewModel.class);
    }

    // ------------------------------------------------------------------
    public static class ReadFabricTask extends AsyncTaskFragment {
        public static final String TAG = ReadFabricTask.class.getSimpleName();

        /**
         * Loads one stored fabric into the view model off the main thread. The id is the single
         * Long in params.
         */
        public ReadFabricTask(@NonNull FabricDetailFragment fragment) {
            super(fragment);
        }

        @Override
        public Object doInBackground(Object[] params) {
            Exception ex = null;

            try {
                // params must be a non-empty Long array; a wrong shape throws and is caught below
                // like any other failure.
                long fabricId = ((Long[]) params)[0];

                ((FabricDetailFragment) getFragment()).model.readFabric(fabricId);
            } catch (Exception e) {
                ex = e;
                Crashlytics.recordException(e);
            }
            // Returns the caught exception, or null on success, so onPostExecute can tell whether
            // to show an error.
            return ex;
        }

        @Override
        public void onPostExecute(Object o) {
            Exception ex = (Exception) o;

            if (ex != null) {
                try {
                    // Toast failures are recorded instead of thrown.
                    Toast.makeText(getContext(), R.string.internal_error, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Crashlytics.recordException(e);
                }
            }
        }
    }

    // ------------------------------------------------------------------
    public static class SaveFabricTask extends AsyncTaskFragment {
        /**
         * Saves the model's current state in the background. Afterwards it hides the keyboard,
         * confirms with a toast and navigates to the fabric stash.
         */
        public SaveFabricTask(@NonNull FabricDetailFragment fragment) {
            super(fragment);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            ((FabricDetailFragment) getFragment()).model.saveFabric();
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            try {
                MyDevice.hideKeyboard(getActivity());
                Toast.makeText(getContext(), R.string.fabric_was_saved, Toast.LENGTH_SHORT).show();
                FabricStashFragment.navigateHere(getActivity());
            } catch (Exception e) {
                // Any failure in the UI steps after saving is recorded instead of thrown.
                Crashlytics.recordException(e);
            }
        }
    }

    // ------------------------------------------------------------------
    public static class DeleteFabricTask extends AsyncTaskFragment {
        public static final int NO_USAGES = 0;
        /**
         * Written in doInBackground and read in onPostExecute, which runs after it.
         */
        public long fabricId;

        /**
         * Deletes a fabric at once when nothing uses it; otherwise it asks the user first.
         */
        public DeleteFabricTask(@NonNull FabricDetailFragment fragment) {
            super(fragment);
        }

        @Override
        public Object doInBackground(Object[] params) {
            fabricId = ((Long[]) params)[0];

            long countOfUsages = ((FabricDetailFragment) getFragment()).model.fabricUsageCount(fabricId);

            // Unused fabric: deleted right away in the background, before onPostExecute runs.
            if (countOfUsages == NO_USAGES) {
                ((FabricDetailFragment) getFragment()).model.deleteFabric(fabricId);
            }

            // The usage count decides the path in onPostExecute, e.g. 3 opens the dialog and 0
            // pops the back stack.
            return countOfUsages;
        }

        @Override
        public void onPostExecute(Object o) {
            // Unboxes the Long returned by doInBackground.
            long countOfUsages = (long) o;

            if (countOfUsages > NO_USAGES) {
                // Local copy captured by the dialog lambda; choosing yes deletes from the click
                // handler on the main thread.
                long finalFabricId = fabricId;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.do_you_want_to_delete_fabric)
                        .setPositiveButton(R.string.yes, (dialog, id) -> ((FabricDetailFragment) getFragment()).model.deleteFabric(finalFabricId))
                        .setNegativeButton(R.string.no, (dialog, id) -> {

                            // User cancelled the dialog
                        })
                        .show();
            } else {
                ((FabricDetailFragment) getFragment()).popBackStack();
            }
        }
    }
}
