package com.galbetro.amdoxteachingassistantor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetro.amdoxteachingassistantor.activitys.MainActivity;
import com.galbetro.amdoxteachingassistantor.config.ServerConfig;
import com.galbetro.amdoxteachingassistantor.entity.LoginResponesEntity;
import com.galbetro.amdoxteachingassistantor.entity.QueryClassicEntity;
import com.galbetro.amdoxteachingassistantor.entity.RequestCreateDirEntity;
import com.galbetro.amdoxteachingassistantor.net.ApiResp;
import com.galbetro.amdoxteachingassistantor.net.NetworkHelper;
import com.galbetro.amdoxteachingassistantor.service.MqttService;
import com.galbetro.amdoxteachingassistantor.socket.mqtt.MqttManager;
import com.galbetro.amdoxteachingassistantor.utils.Md5Tool;
import com.galbetro.amdoxteachingassistantor.utils.SharedPreferencesUtils;
import com.galbetro.stubclassroom.ClassroomStandIn;
import com.galbetro.stubserver.TeachingServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in servers on this machine, the app pointed at them, the main looper run until a condition holds. */
public final class AppHarness {
    public static TeachingServer server;
    public static ClassroomStandIn classroom;

    private AppHarness() {
    }

    public static synchronized void startServers() throws Exception {
        if (server == null) {
            classroom = ClassroomStandIn.start(0);
            server = new TeachingServer();
            server.setWebSocketAddress(classroom.getAddress() + "/mqtt");
            server.start(0);
        }
        ServerConfig.serverAddress = "http://127.0.0.1:" + server.getPort();
        classroom.setMediaAddress(ServerConfig.serverAddress);
        // Robolectric's device has no Android ID; the home screen reads it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    /** Registers an account on the stand-in server with the code it sends (as a user reads it from the SMS). */
    public static void register(String phone, String password) throws Exception {
        Method sendCode = server.getClass().getDeclaredMethod("sendCode", String.class);
        sendCode.setAccessible(true);
        String code = (String) sendCode.invoke(server, phone);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort()
                + "/cloudClass/resource/login/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"telephone\":\"" + phone + "\",\"code\":\"" + code + "\",\"password\":\""
                    + Md5Tool.INSTANCE.hashKey(password) + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("register: " + c.getResponseCode());
        }
    }

    /** Starts the servers, registers the account and signs in through the app's own API, saving the user as the login screen does. */
    public static void signIn(String phone) throws Exception {
        startServers();
        register(phone, "abc12345");
        SharedPreferencesUtils.Companion.get().saveUser(login(phone, "abc12345").getData());
    }

    /** The server's answer to a login with that phone and password, through the app's own API. */
    public static ApiResp<LoginResponesEntity> login(String phone, String password) {
        return NetworkHelper.INSTANCE.getAPIService().loginIn(ServerConfig.serverAddress + "/cloudClass/resource/login/doLogin",
                phone, Md5Tool.INSTANCE.hashKey(password), 1, "1.0").blockingFirst();
    }

    /** Whether the classroom stand-in has received a message holding all these parts. */
    public static boolean received(String... parts) {
        return classroom.getReceived().stream().anyMatch(m -> Arrays.stream(parts).allMatch(m::contains));
    }

    /** Opens the home screen and starts the command service it asks for, until its channel to the classroom is connected. */
    public static MainActivity openHomeWithCommandChannel() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] service = new Intent[1];
        idleUntil(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && service[0].getComponent().getClassName().equals(MqttService.class.getName()), 10000);
        Robolectric.buildService(MqttService.class, service[0]).create().startCommand(0, 1);
        if (!idleUntil(MqttManager.Companion::isConnected, 5000)) {
            throw new IllegalStateException("command channel not connected");
        }
        return main;
    }

    /** The classroom screen sends this command (JSON): the command channel hands it on, as it does one it receives. */
    public static void fromScreen(String command) throws Exception {
        MqttManager.Companion.getClient().getListener().onCmdClientMessageListener(new JSONObject(command));
    }

    /** A courseware of the library (第1课 春) got into the signed-in account's cloud space. */
    public static QueryClassicEntity.ListItme cloudCourseware() {
        RequestCreateDirEntity body = new RequestCreateDirEntity();
        body.setResourceName("第1课 春");
        body.setFolder("0");
        body.setResourceType("3");
        body.setSrcId("1");
        body.setChapterId("107");
        QueryClassicEntity.ListItme doc = new QueryClassicEntity.ListItme();
        doc.setId(NetworkHelper.INSTANCE.getAPIService().createDir(body).blockingFirst().getData().getId());
        return doc;
    }

    /** Opens the home screen on its tools tab (工具) and taps that entry. */
    public static MainActivity toolsTab(int entry) throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.getMainPageLifeCycle().setCurrentTab(2);
        idleUntil(() -> false, 300);
        home.getMainPageLifeCycle().getThirdFragment().requireView().findViewById(entry).performClick();
        idleUntil(() -> false, 300); // what the tap posted: a dialog shows
        return home;
    }

    /** The screen that an entry of the tools tab starts, opened. */
    public static <T extends Activity> T fromToolsTab(int entry, Class<T> screen) throws InterruptedException {
        return opened(toolsTab(entry), screen);
    }

    /** The screen of that class that the activity started, opened. */
    public static <T extends Activity> T opened(Activity from, Class<T> screen) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent started = shadowOf(from).getNextStartedActivity();
        if (!started.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + started.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** What a system picker hands back for these files: the first as data, several also as ClipData. */
    public static Intent picked(File... files) {
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            data.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
            for (int i = 1; i < files.length; i++) data.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        return data;
    }

    /** Answers the picker that the screen opened with these files, as the system picker does. */
    public static void pick(Activity screen, File... files) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity(); // the same request
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked(files));
    }

    /** One finger stroke over the view through the points (x, y pairs in its own coordinates): down, moves, up, 15 ms apart. */
    public static void stroke(View view, float... at) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        int points = at.length / 2;
        for (int i = 0; i < points; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long time = down + 15L * i;
            // as Android batches touch samples, a move holds the one sampled halfway there as its history
            MotionEvent touch = action != MotionEvent.ACTION_MOVE ? MotionEvent.obtain(down, time, action, at[2 * i], at[2 * i + 1], 0)
                    : MotionEvent.obtain(down, time - 7, action, (at[2 * i - 2] + at[2 * i]) / 2, (at[2 * i - 1] + at[2 * i + 1]) / 2, 0);
            if (action == MotionEvent.ACTION_MOVE) {
                touch.addBatch(time, at[2 * i], at[2 * i + 1], 1f, 1f, 0);
            }
            view.dispatchTouchEvent(touch);
            touch.recycle();
            idleUntil(() -> false, 15);
        }
    }

    /** A finger's tap at the middle of the view, through its window as the screen delivers it; fails when the view is 0 px, off the screen or covered. */
    public static void tap(View view) throws InterruptedException {
        String fault = fault(view, false, true);
        if (fault != null) {
            throw new AssertionError(fault);
        }
        float[] at = middle(view);
        down(view.getRootView(), at);
        lift(view.getRootView(), at, MotionEvent.ACTION_UP);
    }

    /** The root view of each shown window (activities and dialogs), by window name, in the order they were added. */
    public static java.util.Map<String, View> shownWindows() {
        java.util.Map<String, View> shown = new java.util.LinkedHashMap<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isShown()) {
                shown.put(name, root);
            }
        }
        return shown;
    }

    /** Draws each shown window once, as the screen does each frame: a pager's or list's scroll moves on when drawn. */
    public static void frame() {
        for (View root : shownWindows().values()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                        android.graphics.Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** The controls (views with a click listener) of the shown windows that a user can't use: 0 px, off the screen, covered, or a button without its word or picture. */
    public static List<String> unusable() {
        List<String> faults = new ArrayList<>();
        for (View root : shownWindows().values()) {
            check(root, false, faults);
        }
        return faults;
    }

    private static void check(View view, boolean scrolls, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            String fault = fault(view, scrolls, false);
            if (fault != null) {
                faults.add(fault);
            }
            if (view instanceof TextView && !(view instanceof android.widget.EditText) && ((TextView) view).getText().length() == 0
                    && ((TextView) view).getHint() == null && view.getBackground() == null
                    || view instanceof ImageView && ((ImageView) view).getDrawable() == null && view.getBackground() == null && !worded(view)) {
                faults.add(name(view) + " has no word or picture");
            }
        }
        if (view instanceof ViewGroup) {
            boolean inScroller = scrolls || view.canScrollVertically(1) || view.canScrollVertically(-1)
                    || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), inScroller, faults);
            }
        }
    }

    /** Whether a word lies over the view: a shown text beside it in its holder (a button shown by its image alone). */
    private static boolean worded(View view) {
        ViewGroup holder = (ViewGroup) view.getParent();
        for (int i = 0; i < holder.getChildCount(); i++) {
            View word = holder.getChildAt(i);
            if (word instanceof TextView && word.isShown() && ((TextView) word).getText().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Why a touch can't use the view: 0 px, off the screen (unless it lies in a view that scrolls), or a touch at its middle
     * goes to another view (when {@code passesOn}, its holder may take it: a row takes a touch on its text); null if none.
     */
    private static String fault(View view, boolean scrolls, boolean passesOn) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return name(view) + " is 0 px";
        }
        android.graphics.Rect shown = new android.graphics.Rect();
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        int x = onScreen[0] + view.getWidth() / 2, y = onScreen[1] + view.getHeight() / 2;
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        float[] at = middle(view);
        if (!view.getGlobalVisibleRect(shown) || !shown.contains((int) at[0], (int) at[1])
                || x < 0 || y < 0 || x >= screen.widthPixels || y >= screen.heightPixels) {
            return scrolls ? null : name(view) + " is off the screen";
        }
        View reached = down(view.getRootView(), at);
        lift(view.getRootView(), at, MotionEvent.ACTION_CANCEL);
        return inside(reached, view) || passesOn && inside(view, reached) ? null : name(view) + " is covered by " + name(reached);
    }

    private static float[] middle(View view) {
        int[] inWindow = new int[2];
        view.getLocationInWindow(inWindow);
        return new float[] {inWindow[0] + view.getWidth() / 2f, inWindow[1] + view.getHeight() / 2f};
    }

    /** Puts a finger down on the window; the view that took the touch, as the views pass it on. */
    private static View down(View root, float[] at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        root.dispatchTouchEvent(touch);
        touch.recycle();
        View reached = root;
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            for (Object target; reached instanceof ViewGroup && (target = first.get(reached)) != null; ) {
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                reached = (View) child.get(target);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return reached;
    }

    private static void lift(View root, float[] at, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        root.dispatchTouchEvent(touch);
        touch.recycle();
    }

    private static boolean inside(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) return true;
        }
        return false;
    }

    private static String name(View view) {
        String id;
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            id = " #" + view.getId();
        }
        Object context = view.getContext();
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + " in " + (context instanceof android.content.ContextWrapper && !(context instanceof Activity)
                ? ((android.content.ContextWrapper) context).getBaseContext().getClass().getSimpleName() : context.getClass().getSimpleName());
    }

    /** Runs the main looper (and what the app's background threads post to it) until the condition holds; at least 100 ms of its time. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do { // at least once, however long this thread waited for a CPU
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    /** The visible views of every window (activities and dialogs), one a line: class, id name and text. */
    public static String screen() {
        StringBuilder out = new StringBuilder();
        shownWindows().forEach((name, root) -> {
            out.append("== window ").append(name).append('\n');
            dump(root, 0, out);
        });
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
