/*
 * Uses real sleeps to check the first interstitial after ad(). It must not show by 2.5 seconds and
 * must be due by 3.5. Even then it runs only when the main looper is idled, that is, on the UI
 * thread.
 */
package com.example.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimedInterstitialTest {
    @Test
    public void adShowsTheFirstInterstitialAfterThreeSecondsOnTheUiThread() throws Exception {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        game.get().ad();
        Thread.sleep(2500);
        AppTest.idle();
        assertFalse(AppTest.logs("VivoAd").contains("interstitial shown"));
        // At 3.5 seconds the show is due, but it waits in the looper's queue until the idle below.
        Thread.sleep(1000);
        assertFalse(AppTest.logs("VivoAd").contains("interstitial shown"));
        AppTest.idle();
        assertTrue(AppTest.logs("VivoAd").contains("interstitial shown"));
        game.destroy();
    }
}
