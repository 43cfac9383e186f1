/*
 * Drives the app under Robolectric the way the system and a person would. A single BackendServer
 * is started lazily and shared by every host, and each host keeps the app's activities as
 * ActivityController entries in stack, in start order. Every public action ends in settle(), which
 * alternates step() with follow(). step() runs 100 ms of main-looper time. follow() starts the
 * activities the app asked for, puts foreign intents into external, destroys finished screens and
 * hands back results through the callers and requests maps. Make one host per simulated process
 * before touching app state, because its constructor wipes the app's singletons.
 */
package ir.tallevio.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import backend.BackendServer;
import ir.tallevio.client.Api.JsonApiClient;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.Api.MultipartApiClient;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.session.UserPrefs;
import okhttp3.OkHttpClient;

/**
 * Does the host's part for the app under Robolectric, as Android would on a device: starts the
 * backend replacement and points the app at it, launches the activity the manifest names as
 * launcher, starts each activity the app asks for (finishing the others on CLEAR_TASK), hands
 * results back, and runs the main looper until the app settles. It taps nothing itself.
 */
public final class AppHost {

    /**
     * One server per JVM, shared by every host and test; it is started on first use and never
     * stopped here.
     */
    private static BackendServer backend;

    /**
     * Controllers in start order, top last; a finished activity stays in it until follow() removes
     * and destroys it.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Every activity ever started, in order; entries are never removed.
     */
    public final List<Activity> opened = new ArrayList<>();

    /** Called with each screen as the next one opens over it (the launcher uses it to show screens). */
    public Consumer<Activity> onLeave;

    /**
     * Synchronized, so two callers cannot both start a server.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start();
        }
        // Runs on every call, not just the first, so a new host repoints the app even if apiUrl
        // was changed since.
        AppConfig.apiUrl = backend.url();
        return backend;
    }

    /**
     * Makes an account on the backend through its own sign-up calls, as another phone would, and
     * answers the session token.
     */
    public static String signUp(String mobile, String name, String family, String password) {
        // The three calls follow the app's own flow: register the number, verify it with the code
        // the backend recorded for it, then complete the profile with the token the verification
        // returned.
        call("User/RegisterMobileNumber", "{\"username\":\"" + mobile + "\"}", null);
        String token = call("User/VerifyRegistration", "{\"username\":\"" + mobile + "\",\"code\":"
                + backend().lastCode(mobile) + ",\"type\":2}", null);
        // Both password fields carry the same value, so the confirmation always matches.
        call("User/CompleteRegistrationInfo", "{\"name\":\"" + name + "\",\"family\":\"" + family
                + "\",\"password\":\"" + password + "\",\"confirmPassword\":\"" + password + "\"}", token);
        return token;
    }

    /** A call to the backend as another phone of the user's would make it; answers the reply's body. */
    public static String api(String path, String json, String token) {
        // The body is read as UTF-8; a reply with an error status makes getInputStream() throw
        // IOException, which is rethrown as IllegalStateException.
        HttpURLConnection connection = post(path, json, token);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same call, answering the session token the reply's Token header carries. */
    private static String call(String path, String json, String token) {
        HttpURLConnection connection = post(path, json, token);
        try {
            // Opening and closing the input stream completes the exchange, so the headers can be
            // read next; an error status throws here.
            connection.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Null when the reply carries no Token header.
        return connection.getHeaderField("Token");
    }

    private static HttpURLConnection post(String path, String json, String token) {
        try {
            // Calls backend(), so the server is up before the URL is built; the path is appended
            // after the server's base URL and "api/api/".
            HttpURLConnection connection = (HttpURLConnection) new URL(backend().url() + "api/api/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Without a token no Token header is sent at all.
            if (token != null) connection.setRequestProperty("Token", token);
            // The body goes out on the output stream; the reply is read by the caller, which
            // completes the exchange.
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return connection;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new host for a fresh app process: the app's own singletons start over, as after a cold start. */
    public AppHost() {
        // Starts or reuses the server and repoints AppConfig.apiUrl before anything else runs.
        backend();
        // Nulls the static instance fields, so the app cannot reuse the objects an earlier host
        // left behind.
        reset(UserPrefs.class, "instance");
        reset(ir.tallevio.client.Utils.NetworkHelper.class, "instance");
    }

    private static void reset(Class<?> type, String field) {
        try {
            // The field must be declared in that exact class under that name; otherwise the lookup
            // fails and the constructor throws.
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as its launcher icon does and waits until it settles. */
    public Activity launch() {
        // The launch intent names the manifest's launcher activity, so start() can load its class
        // by component name.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(intent);
    }

    /** Delivers an intent the way the system would (a link, a notification tap) and settles. */
    public Activity open(Intent intent) {
        start(intent);
        settle();
        return current();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // With CLEAR_TASK, every screen still open is finished first; follow() destroys them in
        // the next settle().
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) {
                if (!c.get().isFinishing()) c.get().finish();
            }
        }
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // onLeave sees the old top before it is paused, including when that top is already
        // finishing.
        if (top != null && onLeave != null) onLeave.accept(top.get());
        // A finishing top is left as it is, and follow() tears it down later.
        if (top != null && !top.get().isFinishing()) top.pause().stop();
        try {
            // route() sends only intents with a component in this package here; launch() and
            // open() pass theirs in directly.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the new activity through create, start and resume to visible before it
            // joins the stack.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            opened.add(controller.get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, or null when the app has closed. */
    public Activity current() {
        // Skips finishing screens that are still in the stack, so the answer is what the user
        // would see.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) return stack.get(i).get();
        }
        return null;
    }

    /**
     * Runs the main looper, following activity starts and finishes, until no request is in flight
     * and nothing changes for a while. A task run on the looper (a reply handed over by a
     * background thread, a delayed step such as a loading button's) also keeps it going, for up
     * to 3 s of looper time after the last change, so that a timer that posts itself forever (the
     * voice note's) doesn't.
     */
    public void settle() {
        // A wall-clock cap: settle() gives up after 30 s of real time, whatever the looper does.
        long deadline = System.currentTimeMillis() + 30000;
        int quiet = 0;
        int sinceChange = 0;
        // Returns after 8 quiet rounds in a row; with the 10 ms sleep that is at least 80 ms of
        // real time and 800 ms of looper time.
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            boolean ran = step();
            boolean changed = follow();
            // A change in the stack, or work in flight, restarts both counters.
            if (changed || busy()) {
                quiet = 0;
                sinceChange = 0;
            } else if (ran && ++sinceChange < 30) {
                // Tasks running with nothing else happening keep the loop going for 29 rounds,
                // about 2.9 s of looper time. After that, a timer that reposts every second no
                // longer holds the loop, and 8 more rounds end it.
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                // Real time passes, so OkHttp and AsyncTask threads can finish and post their
                // results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Runs the main looper's tasks due in the next 100 ms, as idleFor does, but at most a few
     * hundred: a timer that posts itself again at once (the voice note's) keeps idleFor going.
     * Answers whether any task ran.
     */
    private static boolean step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The window reaches 100 ms of uptime ahead of now; a task posted with a longer delay
        // waits for a later step.
        long end = SystemClock.uptimeMillis() + 100;
        boolean ran = false;
        // At most 500 tasks a step, so a task that reposts itself with no delay cannot hold the
        // step forever.
        for (int i = 0; i < 500; i++) {
            Duration next = looper.getNextScheduledTaskTime();
            // A zero duration means the queue is empty; a task due after end is left for the next
            // step.
            if (next.isZero() || next.toMillis() > end) break;
            looper.runOneTask();
            ran = true;
        }
        // Moves the clock to the window's end if the tasks did not, so each step advances looper
        // time to end and delayed tasks come due.
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()));
        return ran;
    }

    private boolean follow() {
        boolean changed = false;
        // Robolectric keeps one list of starts for a result for the whole app: the caller is the screen on top.
        Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        ShadowActivity.IntentForResult forResult;
        while (top != null && (forResult = shadowOf(top).getNextStartedActivityForResult()) != null) {
            // A negative request code asks for no result, so that start is left to the loop over
            // plain starts below.
            if (forResult.requestCode < 0) continue;
            // Recorded before route(), so route() knows this intent expects a result and ties it
            // to the new controller.
            callers.put(forResult.intent, top);
            changed |= route(forResult.intent);
        }
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Intents already routed as starts for a result are skipped, so they are not started
            // twice.
            if (!callers.containsKey(next)) changed |= route(next);
        }
        // Bottom first: a screen below is gone, with its receivers, before one above broadcasts from onDestroy.
        for (int i = 0; i < stack.size(); i++) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // Checked before removal: only when the top goes does the screen below need to
                // come back.
                boolean wasTop = i == stack.size() - 1;
                // i-- keeps the index on the element that moved into this slot.
                stack.remove(i--);
                // Runs the rest of the lifecycle down to destroy.
                c.pause().stop().destroy();
                // Non-null only for a screen started for a result; both map entries are removed,
                // so each result is delivered once.
                Intent request = requests.remove(c);
                Activity caller = request == null ? null : callers.remove(request);
                // A caller that is already finishing gets no result.
                if (caller != null && !caller.isFinishing()) {
                    ShadowActivity finished = shadowOf(c.get());
                    // Passes the finished screen's result code and data to the caller's
                    // onActivityResult, together with the request it made.
                    shadowOf(caller).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                }
                Activity below = current();
                // The newly uncovered screen is started and resumed, as when the user returns to
                // it.
                if (wasTop && below != null) stackController(below).start().resume();
                changed = true;
            }
        }
        return changed;
    }

    private boolean route(Intent intent) {
        // Intents with no component, or naming another package, are only recorded.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
            external.add(intent);
            return false;
        }
        start(intent);
        // The started controller is the stack's last element; recording it lets follow() deliver
        // its result to the caller when it finishes.
        if (callers.containsKey(intent)) requests.put(stack.get(stack.size() - 1), intent);
        return true;
    }

    /** Intents for other apps (the bank's page, the dialer, the settings): not followed. */
    public final List<Intent> external = new ArrayList<>();

    /**
     * Maps an intent to the activity that started it for a result; the keys are compared by
     * identity, so an entry matches only the very intent object the shadow handed over.
     */
    private final Map<Intent, Activity> callers = new IdentityHashMap<>();
    /**
     * Maps the controller of a screen started for a result to the intent that started it.
     */
    private final Map<ActivityController<? extends Activity>, Intent> requests = new IdentityHashMap<>();

    /**
     * Throws if the activity is not in the stack.
     */
    private ActivityController<? extends Activity> stackController(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) return c;
        }
        throw new IllegalStateException();
    }

    /** HTTP calls in flight, or background tasks (the map SDK's geocoding) still at work. */
    private static boolean busy() {
        // Each Retrofit client's callFactory is cast to OkHttpClient, so both clients must be
        // built on OkHttp. A call that is queued but not yet running does not count, and any
        // active AsyncTask worker does.
        return running(JsonApiClient.getRetrofit().callFactory()) || running(MultipartApiClient.getRetrofit().callFactory())
                || ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0;
    }

    private static boolean running(Object callFactory) {
        OkHttpClient client = (OkHttpClient) callFactory;
        return client.dispatcher().runningCallsCount() > 0;
    }

    // ---- what a person does; each action settles the app afterwards ----

    /** A view of the current screen, or of the dialog shown over it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        // The latest dialog is searched first, so an id present in both resolves to the dialog's
        // view.
        Dialog dialog = dialog();
        View found = dialog == null ? null : dialog.findViewById(id);
        if (found == null) found = current().findViewById(id);
        // The error names the id's resource entry and the current screen's class.
        if (found == null) throw new AssertionError("no view " + app().getResources().getResourceEntryName(id)
                + " on " + current().getClass().getSimpleName());
        return (T) found;
    }

    /** Types into a field (a CustomEditText or a plain EditText), replacing what was there. */
    public void type(int id, String text) {
        View field = view(id);
        // A CustomEditText is unwrapped to the EditText it contains, which is what receives the
        // text.
        if (field instanceof CustomEditText) field = ((CustomEditText) field).getEditText();
        ((EditText) field).setText(text);
        settle();
    }

    public void click(int id) {
        click(view(id));
    }

    public void click(View view) {
        // Taps are refused on disabled views and on views that are not shown, including those
        // under a hidden parent.
        if (!view.isShown() || !view.isEnabled()) throw new AssertionError("a person cannot tap the hidden or disabled " + view);
        // performClick() answers false when no click listener is set, which counts as a failed
        // tap.
        if (!view.performClick()) throw new AssertionError("nothing handles a click on " + view);
        settle();
    }

    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The row of a list that shows the text, scrolled into view. */
    public View row(int list, String text) {
        RecyclerView rv = view(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and the looper idled, so its holder is laid out
            // before the lookup.
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // The text must equal one of the row's trimmed visible texts exactly.
            if (holder != null && visibleTexts(holder.itemView).contains(text)) return holder.itemView;
        }
        throw new AssertionError("no row " + text);
    }

    /** Scrolls the item picker shown now to the label, as a finger would, and taps choose. */
    public void pick(String label) {
        RecyclerView list = dialog().findViewById(R.id.itemRv);
        // The first two and last two items are never tried; scrolling p - 2 to the top puts item p
        // third from the top of the list.
        for (int p = 2; p < list.getAdapter().getItemCount() - 2; p++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p - 2, 0);
            shadowOf(Looper.getMainLooper()).idle();
            View item = list.getLayoutManager().findViewByPosition(p);
            // The item view must be a TextView, and its text must equal label exactly.
            if (item != null && ((TextView) item).getText().toString().equals(label)) {
                // choose is tapped while item p is in that place, through click(), which also
                // settles.
                click(R.id.chooseItemBtn);
                return;
            }
        }
        throw new AssertionError("no item " + label + " in " + dialogTexts());
    }

    /** Pulls the list down as a finger does: its spinner shows and the screen's refresh runs. */
    public void pull(int id) {
        SwipeRefreshLayout layout = view(id);
        // Shows the spinner first, before the listener runs.
        layout.setRefreshing(true);
        try {
            // mListener is a private field of SwipeRefreshLayout; its listener is called directly,
            // as the widget itself calls it after a pull.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    public void back() {
        // Calls the current activity's onBackPressed directly; a dialog shown over it does not
        // receive the press.
        current().onBackPressed();
        settle();
    }

    /** The dialog shown now, or null. */
    public static Dialog dialog() {
        // Only the most recent dialog is considered: if it has been dismissed, null is answered
        // even while an older one is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the dialog shown now, or an empty list. */
    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null ? new ArrayList<String>() : visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Turns the device's network off or on, as the app sees it through ConnectivityManager. */
    public static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // true reports a WiFi network in the CONNECTED state; false leaves no active network at
        // all, which the app reads as offline.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static String string(int id) {
        return app().getString(id);
    }

    /** The texts a person sees on the current screen and in a dialog shown over it. */
    public static List<String> visibleTexts(View root) {
        // Walks only the subtree of root; screenTexts() is what adds the dialog shown over the
        // screen.
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public List<String> screenTexts() {
        return screenTexts(current());
    }

    public static List<String> screenTexts(Activity activity) {
        // Screen texts come first, then the latest dialog's, each in depth-first order.
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts.addAll(visibleTexts(dialog.getWindow().getDecorView()));
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        // Buttons and EditTexts are TextViews too, so button labels and typed text are collected.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, so "  OK " is recorded as "OK".
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
