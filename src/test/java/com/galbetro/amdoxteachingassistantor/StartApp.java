package com.galbetro.amdoxteachingassistantor;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * The README's start command: starts the stand-in servers, starts the app from its launcher activity and prints
 * what each screen shows. Not a test of its own (surefire's default includes don't match its name).
 * <p>
 * -Dapp.user=PHONE registers that account and signs in first; -Dapp.steps="step;step;…" then drives the app by hand,
 * printing the screen after each step: {@code click ID[:N]} (the N-th shown view of that id name), {@code tap TEXT} (the
 * view showing that text, or the row that holds it), {@code text ID VALUE}, {@code back}, {@code wait MS}.
 * The screen is a tall one, so that lists show their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartApp {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private Toast lastToast;

    @Test
    public void start() throws Exception {
        AppHarness.startServers();
        String user = System.getProperty("app.user", "");
        if (!user.isEmpty()) {
            AppHarness.signIn(user);
        }
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3000);
        System.out.println(AppHarness.screen());
        for (String step : System.getProperty("app.steps", "").split(";")) {
            if (!step.isBlank()) {
                System.out.println("== step: " + step.trim());
                perform(step.trim().split(" ", 3));
                settle(1500);
                System.out.println(AppHarness.screen());
            }
        }
    }

    private void perform(String[] step) throws Exception {
        switch (step[0]) {
            case "click":
                find(step[1]).performClick();
                break;
            case "tap":
                View view = find(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(String.join(" ",
                        java.util.Arrays.copyOfRange(step, 1, step.length))), step[1], 0);
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            case "text":
                ((TextView) find(step[1])).setText(step.length > 2 ? step[2] : "");
                break;
            case "back":
                activities.peek().get().onBackPressed();
                break;
            case "wait":
                AppHarness.idleUntil(() -> false, Long.parseLong(step[1]));
                break;
            default:
                System.out.println("unknown step: " + step[0]);
        }
    }

    /** The N-th shown view of that id name, over every window. */
    private View find(String name) {
        String[] parts = name.split(":");
        int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        return find(v -> v.getId() == id, name, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    private View find(Predicate<View> match, String name, int n) {
        List<View> found = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String window : windows.getViewRootNames()) {
            View root = windows.getRootView(window);
            if (root != null && root.isShown()) {
                collect(root, match, found);
            }
        }
        if (n >= found.size()) {
            throw new IllegalArgumentException("no shown view " + name);
        }
        return found.get(n);
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (match.test(view) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** Runs the looper; starts what the app started (activities and services) and closes finished activities. */
    private void settle(long millis) throws Exception {
        AppHarness.idleUntil(() -> false, millis);
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            open(next);
        }
        for (Intent service; (service = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("== service: " + service.getComponent().getClassName());
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
        }
        boolean topFinished = !activities.isEmpty() && activities.peek().get().isFinishing();
        activities.removeIf(controller -> controller.get().isFinishing() && controller.pause().stop().destroy() != null);
        if (topFinished && !activities.isEmpty()) {
            activities.peek().restart().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (!activities.isEmpty()) {
            System.out.println("== resumed activity: " + activities.peek().get().getClass().getName());
        }
    }

    private void open(Intent intent) throws Exception {
        System.out.println("== open: " + intent.getComponent().getClassName());
        if (!activities.isEmpty()) {
            // as Android does, a stopped activity's window is hidden
            activities.peek().pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        activities.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup());
    }
}
