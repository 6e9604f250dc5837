/*
 * Inflates the pattern detail binding directly, without a fragment, and drives it with a UiDetail.
 * Values reach the views through executePendingBindings, or by idling the main looper where the
 * binding posts its rebinds. Edits made in the views are written into the pattern at once, with no
 * idling. Separate tests cover swapping the pattern, holding a lifecycle owner below STARTED, and
 * the landscape layout, each of which changes how or whether a rebind happens.
 */
package cz.belremex.quiltcat.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pattern detail layout through its data binding: the pattern's values reach the views, edits
 * in the views reach the pattern (two-way binding), and later changes of the pattern reach the
 * views again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {

    private static FragmentPatternDetailLayoutBinding inflate() {
        // Wrapping the application in the app theme lets the layout's themed attributes resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme);
        return FragmentPatternDetailLayoutBinding.inflate(LayoutInflater.from(context));
    }

    /**
     * favorite is true here so that the later switch to false is a visible change; a builder that
     * omits it leaves it false, as the second test shows.
     */
    private static UiDetail pattern() {
        return UiDetail.builder()
                .idPattern("p1")
                .name("Ohio Star")
                .numberOfPieces(25)
                .numberOfPatches(9)
                .numberOfColors(3)
                .favorite(true)
                .build();
    }

    private static void idle() {
        // Runs the rebinds the binding has posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void patternDetail_showsPattern_andWritesEditsBack() {
        FragmentPatternDetailLayoutBinding binding = inflate();
        // Without the land qualifier, the default layout's binding class is the one inflated.
        assertTrue(binding instanceof FragmentPatternDetailLayoutBindingImpl);
        UiDetail pattern = pattern();

        binding.setPattern(pattern);
        binding.executePendingBindings();

        assertEquals("Ohio Star", binding.editTextName.getText().toString());
        assertEquals("25", binding.textNumberOfPieces.getText().toString());
        assertEquals("9", binding.textNumberOfPatches.getText().toString());
        assertEquals("3", binding.textNumberOfColors.getText().toString());
        assertTrue(binding.toogleButtonFavorite.isChecked());

        // view -> model
        binding.editTextName.setText("Churn Dash");
        // The reads below follow the edits with no idle, so the write back into the model happens
        // synchronously in the views' listeners.
        binding.toogleButtonFavorite.setChecked(false);
        assertEquals("Churn Dash", pattern.getName());
        assertFalse(pattern.isFavorite());

        // model -> view, by the rebind the change schedules
        pattern.setName("Bear Paw");
        pattern.setFavorite(true);
        idle();
        assertEquals("Bear Paw", binding.editTextName.getText().toString());
        assertTrue(binding.toogleButtonFavorite.isChecked());
        // Once the looper has run, no rebind is left queued.
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void patternDetail_replacedPattern_isShownAndOldOneNoLongerObserved() {
        FragmentPatternDetailLayoutBinding binding = inflate();
        UiDetail first = pattern();
        binding.setPattern(first);
        idle();

        UiDetail second = UiDetail.builder().idPattern("p2").name("Log Cabin").numberOfPieces(13).build();
        binding.setPattern(second);
        idle();
        assertEquals("Log Cabin", binding.editTextName.getText().toString());
        assertEquals("13", binding.textNumberOfPieces.getText().toString());
        assertFalse(binding.toogleButtonFavorite.isChecked());

        // Changing the replaced pattern must not reach the views, which shows the binding stopped
        // listening to it when the second pattern was set.
        first.setName("Old name");
        idle();
        assertEquals("Log Cabin", binding.editTextName.getText().toString());
    }

    @Test
    public void rebind_waitsUntilLifecycleOwnerIsStarted() {
        FragmentPatternDetailLayoutBinding binding = inflate();
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the main-thread checks a normal registry makes, so the test can
            // move between states freely.
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        binding.setPattern(pattern());
        idle();
        // While the owner is only CREATED, idling does not apply the values: the text stays empty
        // and the rebind stays pending.
        assertEquals("", binding.editTextName.getText().toString());
        assertTrue(binding.hasPendingBindings());

        registry.setCurrentState(Lifecycle.State.STARTED);
        // Reaching STARTED runs the held rebind straight away, with no idle needed before this
        // read.
        assertEquals("Ohio Star", binding.editTextName.getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void patternDetail_landscapeLayout_bindsThroughItsOwnClass() {
        FragmentPatternDetailLayoutBinding binding = inflate();
        // The land qualifier makes inflation pick the landscape layout, whose binding is a
        // separate Impl class behind the same binding type.
        assertTrue(binding instanceof FragmentPatternDetailLayoutBindingLandImpl);
        UiDetail pattern = pattern();
        binding.setPattern(pattern);
        binding.executePendingBindings();
        assertEquals("Ohio Star", binding.editTextName.getText().toString());
        assertTrue(binding.toogleButtonFavorite.isChecked());

        binding.editTextName.setText("Churn Dash");
        assertEquals("Churn Dash", pattern.getName());
    }
}
