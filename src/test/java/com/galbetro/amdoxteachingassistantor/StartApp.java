package com.galbetro.amdoxteachingassistantor;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The README's start command: starts the stand-in servers, starts the app from its launcher activity and prints
 * what each screen shows. Not a test of its own (surefire's default includes don't match its name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHarness.startServers();
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppHarness.idleUntil(() -> false, 3000);
        System.out.println("== resumed activity: " + activity.getClass().getName());
        System.out.println(AppHarness.screen());
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next != null) {
            System.out.println("== started next: " + next.getComponent().getClassName());
        }
    }
}
