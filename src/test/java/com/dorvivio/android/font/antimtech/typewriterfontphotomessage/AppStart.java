/*
 * Runs the same start as AppDriver.home but prints the class of the splash and of the screen it
 * opens after 3 s, as a quick check that the app gets past its first screen.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way its host does and prints each screen that shows:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = AppDriver.launch();
        System.out.println("Screen: " + splash.getLocalClassName());
        AppDriver.idle(3000);
        System.out.println("Screen: " + AppDriver.next(splash).getLocalClassName());
    }
}
