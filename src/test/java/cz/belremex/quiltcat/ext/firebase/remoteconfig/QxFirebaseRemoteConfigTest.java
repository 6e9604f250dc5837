/*
 * Checks that a free user's allowances, read from QxFirebaseRemoteConfig under Robolectric with a
 * plain Application, agree with the app: the pattern and fabric maxima are positive, and the
 * palette list's free flags match the configured free ids.
 */
package cz.belremex.quiltcat.ext.firebase.remoteconfig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cz.belremex.quiltcat.android.dialogs.colorpicker.QuiltcatPalettes;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A free user's allowances come from the app's remote config defaults (there is no server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QxFirebaseRemoteConfigTest {

    @Test
    public void freeUserMayMakePatternsAndFabrics() {
        assertTrue(QxFirebaseRemoteConfig.patternMax() > 0);
        assertTrue(QxFirebaseRemoteConfig.Limit.fabricMax() > 0);
    }

    @Test
    public void freePalettesAreTheConfiguredOnes() {
        // Every palette returned by this call is checked against the configured id list below.
        List<PickerPalette> palettes = QuiltcatPalettes.getPalettes(RuntimeEnvironment.getApplication(), false);

        List<String> freeIds = QxFirebaseRemoteConfig.palettesEnable();
        assertFalse(freeIds.isEmpty());
        boolean someLocked = false;
        for (PickerPalette palette : palettes) {
            // A palette must be free exactly when its id is in the list; the id is the failure
            // message, so a mismatch names the palette.
            assertTrue(palette.id(), palette.isFree() == freeIds.contains(palette.id()));
            someLocked |= !palette.isFree();
        }
        // At least one palette must stay locked, so a configuration that frees every palette fails
        // here.
        assertTrue(someLocked);
    }
}
