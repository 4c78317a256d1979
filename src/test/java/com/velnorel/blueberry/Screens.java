package com.velnorel.blueberry;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velnorel.blueberry.activity.LoginActivity;
import com.velnorel.blueberry.net.OkHttpClientManager;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stub server, waiting for its answers on the main looper, and reading a screen. */
public final class Screens {
    private Screens() {
    }

    public static void startServer() {
        StubServer.start();
    }

    /** Runs the main looper until cond holds (the app's network callbacks arrive there) or timeoutMs passes. */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /**
     * Logs in through LoginActivity as the user does: phone, code button, the code the server sent, login.
     * Returns the finished LoginActivity; its stored "Cookie" is the session.
     */
    public static LoginActivity login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        click(login.findViewById(R.id.button_vcode));
        if (!waitFor(() -> StubServer.lastCode(phone) != null, 5000)) {
            throw new AssertionError("no code sent to " + phone);
        }
        ((EditText) login.findViewById(R.id.edit_vcode)).setText(StubServer.lastCode(phone));
        click(login.findViewById(R.id.button_login));
        if (!waitFor(login::isFinishing, 5000)) {
            throw new AssertionError("login did not finish");
        }
        return login;
    }

    /** Builds and shows the activity that activity started last (Robolectric only records the start). */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + expected.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Taps a view and runs the main looper: ButterKnife's click listeners ignore a second tap until a
     * message posted by the first has run.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's down and up at (x, y) in v, then the main looper runs the click it posts. */
    public static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(0);
    }

    /** The app's next request whose URL starts with url fails, as with no network. */
    public static void failNext(String url) {
        AtomicBoolean failed = new AtomicBoolean();
        OkHttpClientManager.mOkHttpClient.interceptors().add(chain -> {
            if (chain.request().urlString().startsWith(url) && failed.compareAndSet(false, true)) {
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        });
    }

    /** The URLs of the app's requests from now on that start with url, in the order they are sent. */
    public static List<String> asked(String url) {
        List<String> out = java.util.Collections.synchronizedList(new ArrayList<>());
        OkHttpClientManager.mOkHttpClient.interceptors().add(chain -> {
            if (chain.request().urlString().startsWith(url)) {
                out.add(chain.request().urlString());
            }
            return chain.proceed(chain.request());
        });
        return out;
    }

    /** The app's requests whose URL starts with one of urls get no answer until the returned latch opens. */
    public static CountDownLatch hold(String... urls) {
        CountDownLatch open = new CountDownLatch(1);
        OkHttpClientManager.mOkHttpClient.interceptors().add(chain -> {
            if (Arrays.stream(urls).anyMatch(chain.request().urlString()::startsWith)) {
                try {
                    open.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        });
        return open;
    }

    /** Lets pending answers arrive for ms milliseconds. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }

    /** The texts of the shown TextViews (buttons and edits included), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** A line per shown view: its class, id name and text. */
    public static String describe(View root) {
        List<String> out = new ArrayList<>();
        collect(root, null, out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> texts, List<String> lines) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (texts != null && !text.isEmpty()) {
            texts.add(text);
        }
        if (lines != null) {
            String id = v.getId() > 0 ? idName(v) : "";
            lines.add(v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts, lines);
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The first shown view whose text equals text, or null. */
    public static View findByText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
