/*
 * Hosts a detail tab bound to the shared view model, which is scoped to the activity, and supplies
 * static helpers for a slider with integer positions 0 to 13. indexToSize and sizeToIndex convert
 * between a position and a size: in metric the base is 100 with steps of 25, otherwise the base is
 * 101.6 with steps of 25.4. sizeToIndexClamped adds a default for a missing size and clamps the
 * result. setupSlider configures a slider and passes the released position to a caller-supplied
 * consumer.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import cz.belremex.quiltcat.databinding.FragmentFabricDetailTabTwoBinding;
import cz.belremex.quiltcat.domain.models.Unit;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.function.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.BaseFragment;
import unnamed.FabricTabObserver;

@AndroidEntryPoint
public class FabricDetailTabTwoFragment extends BaseFragment {
    /**
     * Used when no size is stored; it maps to index 8 in both systems: (300-100)/25 = 8, and
     * 300/25.4-4 = 7.81, which rounds to 8.
     */
    public static final float DEFAULT_VALUE = 300.0F;
    public static final float INCH_MM = 25.4F;
    @Inject
    public Unit unit;
    public FragmentFabricDetailTabTwoBinding binding;
    public FabricDetailSharedViewModel sharedViewModel;

    /**
     * Linear map from slider index to size. Metric index 3 gives 3*25+100 = 175, and imperial
     * index 3 gives 3*25.4+101.6 = 177.8. The arithmetic runs in float before widening to double,
     * so imperial results carry float rounding.
     */
    public static double indexToSize(int index, boolean metric) {
        final double size;
        if (metric) {
            size = index * 25.0f + 100.0f;
        } else {
            size = index * 25.4f + 101.6f;
        }

        Timber.e("indexToSize: %d -> %f", index, size);

        return size;
    }

    /**
     * Inverse of indexToSize that rounds to the nearest index. Metric 190 gives 90/25 = 3.6, which
     * rounds to 4; imperial 177.8 gives 7-4 = 3. Nothing is clamped here, so sizes below the base
     * give negative indices.
     */
    public static int sizeToIndex(double size, boolean metric) {
        final int index;
        if (metric) {
            index = Math.round((float) (size - 100.0f) / 25.0f);
        } else {
            index = (int) (Math.round(size / 25.4f - 4));
        }

        Timber.e("sizeToIndex: %f -> %d", size, index);

        return index;
    }

    /**
     * Null uses DEFAULT_VALUE, and the index is then clamped to the slider range 0..13. For
     * example, metric 50 gives -2 and returns 0, and metric 500 gives 16 and returns 13.
     */
    public static int sizeToIndexClamped(final Double size, boolean metric) {
        final int index;
        if (size == null) {
            index = sizeToIndex(DEFAULT_VALUE, metric);
        } else {
            index = sizeToIndex(size, metric);
        }

        if (index < 0) {
            Timber.d("sizeToIndex: %f -> %d", size, 0);
            return 0;
        } else if (index > 13.0F) {
            Timber.d("sizeToIndex: %f -> %d", size, 13);
            return 13;
        } else {
            Timber.d("sizeToIndex: %f -> %d", size, index);
            return index;
        }
    }

    /**
     * The three widths are 36, 45 and 60 times 25.4. Any index other than 0, 1 or 2 gets the
     * index-1 width.
     */
    public static float indexToWof(int index) {
        final float wof;
        switch (index) {
            case 0 -> wof = 91.44f;
            case 1 -> wof = 114.30f;
            case 2 -> wof = 152.40f;
            default -> wof = 114.30f;
        }

        Timber.d("indexToWof: %d -> %f", index, wof);

        return wof;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentFabricDetailTabTwoBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity is the store owner, so fragments that ask for this class with the same
        // activity share one instance. The factory uses this fragment as the saved-state owner.
        sharedViewModel = new ViewModelProvider(
                requireActivity(),
                new SavedStateViewModelFactory(requireActivity().getApplication(), this)
        ).get(FabricDetailSharedViewModel.class);

        // Tied to the view lifecycle, so updates stop once this fragment's view is destroyed.
        sharedViewModel.getLiveData().getFabric().observe(getViewLifecycleOwner(), new FabricTabObserver(this, 0));

        binding.setModel(sharedViewModel.getLiveData());
        // Without a lifecycle owner, the layout's LiveData expressions would not refresh on
        // change.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    /**
     * The slider always gets range 0..13 with step 1. An out-of-range value is logged and the
     * slider keeps its current value. Only the release of a touch, not each drag step, reaches the
     * consumer.
     */
    public static void setupSlider(
            @NonNull Slider slider,
            final int value,
            @NonNull LabelFormatter labelFormatter,
            @NonNull Consumer<Integer> consumer
    ) {
        slider.setValueFrom(0.0F);
        slider.setValueTo(13.0F);
        slider.setStepSize(1.0F);
        slider.setLabelFormatter(labelFormatter);

        final int clampedValue;

        if (value < 0 || value > 13.0f) {
            Timber.e("setSlider: value %d is out of range", value);
            clampedValue = 0;
        } else {
            clampedValue = value;
            slider.setValue(value);
        }

        labelFormatter.getFormattedValue(clampedValue);

        // Clearing first means repeated setup leaves a single listener, so each release calls the
        // consumer once.
        slider.clearOnSliderTouchListeners();
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                final float floatValue = slider.getValue();
                // With step size 1 the value is whole, so the cast only drops the fraction .0.
                final int newValue = (int) floatValue;
                Timber.e("onStopTrackingTouch: %f -> %d", floatValue, newValue);
                consumer.accept(newValue);
            }
        });
    }
}
