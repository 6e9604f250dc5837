/*
 * Checks that Billing2 initialization ends with an OK result when the real billing client cannot
 * reach Google Play, and that the user stays unpaid. It runs under a plain Application, so the
 * app's own Application class is never started.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cz.belremex.quiltcat.ui.splash.InitResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Billing2Test {

    /** As the splash screen does: initialize on a worker thread and wait for its result. */
    @Test
    public void unavailableBillingFinishesInitializationAndTheUserStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Billing2 billing = new Billing2(app);

        AtomicReference<InitResult> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(billing.initialize()));
        worker.start();
        // The worker blocks in initialize while billing callbacks must run on the main looper, so
        // the test thread keeps draining that looper and rejoins the worker every 20 ms until it
        // ends.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(20);
        }

        assertEquals("Google Play answered the connection", 0, billing.setupFinished.getCount());
        assertTrue(result.get().isOk());
        assertFalse(billing.isReady());
        assertFalse(new PurchaseManager().isBasicSubscription(app));
    }
}
