/*
 * Launches the game the way a launcher does and checks that the start button stays disabled until
 * Main's sounds finish loading. The launch intent is resolved from the package manager, so the
 * manifest's launcher entry must point at Main. launchMain and waitForSounds are the shared start
 * for the other Robolectric tests: they set Main up and run the main looper until loading ends.
 */
package ru.calmetia.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a launcher would: the activity that the manifest names for MAIN/LAUNCHER. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void openTheGame() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ru.calmetia.full");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Only create is run first, so the disabled button is seen before loading can finish.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).create();
        // The cast fails if the launcher entry names another activity.
        Main main = (Main) controller.get();
        Button start = main.findViewById(R.id.BTN1);
        assertFalse(start.isEnabled());

        controller.start().resume().visible();
        waitForSounds(main);
        assertTrue(main.findViewById(R.id.llMain).isShown());
        assertTrue(start.isEnabled());
        assertEquals(main.getString(R.string.res_download_finish), ShadowToast.getTextOfLatestToast());
    }

    /** Main set up as the app starts it, with its sounds loaded. */
    static ActivityController<Main> launchMain() throws InterruptedException {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        waitForSounds(controller.get());
        return controller;
    }

    /** Runs the main looper until Main's loading thread has posted FinishLoad and it has run. */
    static void waitForSounds(Main main) throws InterruptedException {
        Button start = main.findViewById(R.id.BTN1);
        // Polls at most 1000 times, about ten seconds, idling the main looper after each sleep; if
        // the button never enables, it returns without failing and the caller's assertions catch
        // it.
        for (int i = 0; i < 1000 && !start.isEnabled(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
