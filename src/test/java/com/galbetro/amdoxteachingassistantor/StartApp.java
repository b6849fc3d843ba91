package com.galbetro.amdoxteachingassistantor;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.cfwang.wavechannel.RecvThread;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * The README's start command: starts the stand-in servers, starts the app from its launcher activity and prints
 * what each screen shows. Not a test of its own (surefire's default includes don't match its name).
 * <p>
 * -Dapp.user=PHONE registers that account and signs in first; -Dapp.steps="step;step;…" then drives the app by hand,
 * printing the screen after each step: {@code click ID[:N]} (a finger's tap at the middle of the N-th shown view of that id
 * name; it fails when the view is 0 px, off the screen or covered), {@code tap TEXT} (the same on the view showing that
 * text, whose row takes the touch), {@code text ID VALUE}, {@code back}, {@code wait MS},
 * {@code pick FILE[,FILE…]} (answers the pending implicit request, a picker or camera, with those files),
 * {@code album FILE[,FILE…]} (from then on the phone's album holds those files),
 * {@code scan TEXT} (the shown scan view reads it), {@code hear TEXT} (the wave-channel receiver hears it),
 * {@code sms ID PHONE} (types in the code last sent to that phone), {@code key ID} (the keyboard's action key in that
 * field), {@code draw ID X,Y X,Y…} (one finger stroke over that view, in its own coordinates). The app's permissions are granted; a finished
 * activity's result goes to the one that asked for it. The screen is a tall one, so that lists show their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartApp {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private Toast lastToast;
    /** How to answer each open activity's asker (null: no one asked for its result). */
    private final Map<Activity, BiConsumer<Integer, Intent>> answers = new HashMap<>();
    /** How to answer the implicit request that is pending (a picker or camera), if it asked for a result. */
    private BiConsumer<Integer, Intent> asked;

    @Test
    public void start() throws Exception {
        run(System.getProperty("app.user", ""), System.getProperty("app.steps", ""), () -> System.out.println(AppHarness.screen()));
    }

    /** Signs that account in (none when empty), starts the app, then runs the steps; after the start and after each step, {@code look}. */
    void run(String user, String steps, Look look) throws Exception {
        AppHarness.startServers();
        if (!user.isEmpty()) {
            AppHarness.signIn(user);
        }
        // as a user who taps "allow"
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(3000);
        look.at();
        for (String step : steps.split(";")) {
            if (!step.isBlank()) {
                System.out.println("== step: " + step.trim());
                perform(step.trim().split(" ", 3));
                settle(1500);
                look.at();
            }
        }
    }

    /** What is done with the screen after each step. */
    interface Look {
        void at() throws Exception;
    }

    /** The activity on top. */
    Activity top() {
        return activities.peek().get();
    }

    private void perform(String[] step) throws Exception {
        switch (step[0]) {
            case "click": // a finger's tap at its middle
                AppHarness.tap(find(step[1]));
                break;
            case "tap":
                View view = find(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(String.join(" ",
                        java.util.Arrays.copyOfRange(step, 1, step.length))), step[1], 0);
                AppHarness.tap(view); // the row or tab that holds the text takes the touch
                break;
            case "text":
                ((TextView) find(step[1])).setText(step.length > 2 ? step[2] : "");
                break;
            case "back": // a shown dialog takes it first, as on a phone
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed(); else activities.peek().get().onBackPressed();
                break;
            case "wait":
                AppHarness.idleUntil(() -> false, Long.parseLong(step[1]));
                break;
            case "pick":
                asked.accept(Activity.RESULT_OK, AppHarness.picked(files(step[1])));
                break;
            case "album":
                AlbumStandIn.holding(files(step[1]));
                break;
            case "scan":
                ((RemoteView) find(v -> v instanceof RemoteView, "scan view", 0)).onScanned(new HmsScan(String.join(" ",
                        java.util.Arrays.copyOfRange(step, 1, step.length))));
                break;
            case "hear":
                byte[] sound = String.join(" ", java.util.Arrays.copyOfRange(step, 1, step.length))
                        .getBytes(StandardCharsets.UTF_8);
                RecvThread.listening.receive(sound, sound.length);
                break;
            case "key":
                // the keyboard's action key in that field: the action its layout names
                TextView field = (TextView) find(step[1]);
                field.requestFocus();
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "draw":
                // one finger stroke through the points, in the view's own coordinates
                String[] points = step[2].trim().split("\\s+");
                float[] at = new float[2 * points.length];
                for (int i = 0; i < at.length; i++) {
                    at[i] = Float.parseFloat(points[i / 2].split(",")[i % 2]);
                }
                AppHarness.stroke(find(step[1]), at);
                break;
            case "sms":
                ((TextView) find(step[1])).setText(AppHarness.server.sentCode(step[2]));
                break;
            default:
                System.out.println("unknown step: " + step[0]);
        }
    }

    /** The files of this machine that a step names, as FILE[,FILE…]. */
    private static File[] files(String list) {
        return java.util.Arrays.stream(list.split(",")).map(File::new).toArray(File[]::new);
    }

    /** The N-th shown view of that id name, over every window. */
    private View find(String name) {
        String[] parts = name.split(":");
        int appId = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        int id = appId != 0 ? appId : app.getResources().getIdentifier(parts[0], "id", "android"); // e.g. a library dialog's edit
        return find(v -> v.getId() == id, name, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    private View find(Predicate<View> match, String name, int n) {
        List<View> found = new ArrayList<>();
        for (View root : AppHarness.shownWindows().values()) {
            collect(root, match, found);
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

    /** Runs the looper; hands back results, starts what the app started (activities, services), closes finished activities. */
    private void settle(long millis) throws Exception {
        AppHarness.idleUntil(() -> false, millis);
        AppHarness.frame();
        activities.stream().map(ActivityController::get).filter(a -> a.isFinishing() && answers.get(a) != null).forEach(a ->
                answers.remove(a).accept(Shadows.shadowOf(a).getResultCode(), Shadows.shadowOf(a).getResultIntent()));
        for (ShadowActivity.IntentForResult next; (next = Shadows.shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            BiConsumer<Integer, Intent> answer = next.requestCode < 0 ? null : answer(activities.peek().get(), next.intent);
            if (next.intent.getComponent() == null) {
                System.out.println("== asked: " + next.intent.getAction() + " " + next.intent.getType());
                asked = answer;
            } else {
                open(next.intent);
                answers.put(activities.peek().get(), answer);
            }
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

    /** Hands a result to the asker, as Android does when the activity it started for a result finishes. */
    private static BiConsumer<Integer, Intent> answer(Activity asker, Intent request) {
        return (resultCode, data) -> Shadows.shadowOf(asker).receiveResult(request, resultCode, data);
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
