/*
 * LiveData observer shared by two screens, with the type code choosing the branch. Code 0 receives
 * a FabricUI and sets up the fabric detail tab. It decides the unit, checks the matching toggle
 * button, and configures the real-width, real-height and fabric-width sliders with unit-specific
 * label formatters and listeners. Any other code receives a Boolean from the splash screen. On
 * true, it marks the database as created, starts the subscription query and opens the next
 * activity.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.slider.Slider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricUI;
import cz.belremex.quiltcat.ui.splash.SplashScreenActivity;

import timber.log.Timber;

public final class ObserverDispatcher implements Observer {
    public final int type;
    public final Object target;

    public ObserverDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Slider position for the fabric width; it is assigned only when a width is present.
        int i;
        switch (this.type) {
            case 0:
                FabricDetailTabTwoFragment fabricDetailTabTwoFragment =
                        (FabricDetailTabTwoFragment) this.target;
                FabricUI fabricUI = (FabricUI) obj;
                Timber.d("initViews: %s", fabricUI);
                fabricDetailTabTwoFragment.binding.toggleGroup.setSingleSelection(true);
                fabricDetailTabTwoFragment.binding.toggleGroup.setSelectionRequired(true);
                // The item's own unit takes precedence, and the shared unit setting decides only
                // when the item has none. Any unit string other than "cm" counts as inches.
                boolean unitIsCentimeter = fabricUI.getUnit() == null
                                ? fabricDetailTabTwoFragment.sharedViewModel
                                        .getUnitClass().unitIsCentimeter()
                                : fabricUI.getUnit()
                                        .equals("cm");
                Object[] objArr = new Object[1];
                objArr[0] = unitIsCentimeter ? "cm" : "inch";
                Timber.d("jednotka %s", objArr);
                // The button is checked before the listener is attached below, so this initial
                // selection does not reach UnitToggleListener.
                fabricDetailTabTwoFragment.binding.toggleGroup.check(
                        unitIsCentimeter ? R.id.button_centimeter : R.id.button_inch);
                fabricDetailTabTwoFragment.binding.toggleGroup
                        .addOnButtonCheckedListener(new UnitToggleListener(fabricDetailTabTwoFragment));
                // sizeToIndexClamped converts each stored size to a slider index in the chosen
                // unit, and the change listener keeps the same unit flag, so reading and writing
                // agree.
                FabricDetailTabTwoFragment.setupSlider(
                        fabricDetailTabTwoFragment.binding.sliderRealWidth,
                        FabricDetailTabTwoFragment.sizeToIndexClamped(fabricUI.getRealWidth(), unitIsCentimeter),
                        unitIsCentimeter ? new CentimeterLabelFormatter(fabricDetailTabTwoFragment.binding.textViewRealWidth)
                                : new InchLabelFormatter(fabricDetailTabTwoFragment.binding.textViewRealWidth),
                        new RealWidthChangeListener(fabricDetailTabTwoFragment, unitIsCentimeter));
                FabricDetailTabTwoFragment.setupSlider(
                        fabricDetailTabTwoFragment.binding.sliderRealHeight,
                        FabricDetailTabTwoFragment.sizeToIndexClamped(fabricUI.getRealHeight(), unitIsCentimeter),
                        unitIsCentimeter ? new CentimeterLabelFormatter(fabricDetailTabTwoFragment.binding.textViewRealHeight)
                                : new InchLabelFormatter(fabricDetailTabTwoFragment.binding.textViewRealHeight),
                        new RealHeightChangeListener(fabricDetailTabTwoFragment, unitIsCentimeter));
                Slider slider = fabricDetailTabTwoFragment.binding.sliderFabricWidth;
                TextView textView = fabricDetailTabTwoFragment.binding.textViewFabricWidth;
                Double fabricWidth = fabricUI.getFabricWidth();
                // Action handed to the touch listener of the fabric-width slider.
                FragmentAction widthAction = new FragmentAction(fabricDetailTabTwoFragment, 1);
                // The fabric-width slider has exactly three positions: 0, 1 and 2.
                slider.setValueFrom(0.0f);
                slider.setValueTo(2.0f);
                slider.setStepSize(1.0f);
                if (fabricWidth != null) {
                    // Example: 100 exceeds 91.44 but not 114.3, giving position 1; exactly 91.44
                    // gives 0, and 150 gives 2.
                    float floatValue = fabricWidth.floatValue();
                    // Width of fabric (cm) mapped to one of three slider positions.
                    if (floatValue <= 91.44f) {
                        i = 0;
                    } else if (floatValue <= 114.3f) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                    Timber.d(
                            "wofToIndex: %f -> %d", Float.valueOf(floatValue), Integer.valueOf(i));
                    slider.setValue(i);
                } else {
                    // With no stored width, the slider defaults to the middle position.
                    slider.setValue(1.0f);
                }
                // The label formatter follows the same unit decision as the two size sliders
                // above.
                if (unitIsCentimeter) {
                    slider.setLabelFormatter(new FabricWidthCmLabelFormatter(fabricDetailTabTwoFragment, textView));
                } else {
                    slider.setLabelFormatter(new FabricWidthInchLabelFormatter(fabricDetailTabTwoFragment, textView));
                }
                slider.addOnSliderTouchListener(new FabricWidthTouchListener(fabricDetailTabTwoFragment, widthAction));
                return;
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                // A false value does nothing in this branch.
                if (((Boolean) obj).booleanValue()) {
                    Timber.d("Databaze uspesne vytvorena");
                    splashScreenActivity.databaseCreated = true;
                    // Any subscription error is logged and recorded, then ignored, so
                    // openNextActivity runs in every true case.
                    try {
                        splashScreenActivity.billing.querySubscriptionsDetails();
                        // Subscription updates are observed with the activity as lifecycle owner,
                        // so observation follows its lifecycle.
                        splashScreenActivity.billing.live().subscriptions()
                                .observe(splashScreenActivity, new SubscriptionObserver(splashScreenActivity, 0));
                    } catch (Exception e) {
                        QxFirebaseCrashlytics.log("Chyba checkSubscription");
                        QxFirebaseCrashlytics.recordException(e);
                    }
                    splashScreenActivity.openNextActivity();
                    return;
                }
                return;
        }
    }
}
