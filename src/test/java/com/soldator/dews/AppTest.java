/*
 * Base for the app's Robolectric tests: before each test a MockWebServer starts on a fixed
 * loopback port and the stored base URL is pointed at it, and after each test the server is shut
 * down. Subclasses queue replies, drive screens through open, click and type, and then read what
 * the app sent and did; Retrofit callbacks arrive on the main looper, so the helpers idle it until
 * the work is done.
 */
package com.soldator.dews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldator.dews.app_utils.AppPrefrences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app in Robolectric with its REST server played by a MockWebServer on
 * 127.0.0.1:8080, which the app reaches through its own base URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own server and queued
     * replies never carry over.
     */
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // A fixed port, because the app builds its address from stored settings and never asks the
        // server where it listens.
        server.start(InetAddress.getByName("127.0.0.1"), 8080);
        AppPrefrences.setBaseUrl("http://127.0.0.1");
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume, so any request its onCreate
        // sends is already out when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The intent that {@code from} started last, checked to be for {@code screen}. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) {
        // Takes the next started intent off the queue, so each intent can be checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that {@code from} started, with the intent it started it with. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void clickRow(ListView list, int position) {
        shadowOf(list).performItemClick(position);
    }

    /** Row {@code position} of a RecyclerView, laid out. */
    protected static View row(RecyclerView list, int position) {
        // Zero specs leave the size unspecified; laying out into 1000 by 5000 pixels makes
        // RecyclerView create its rows, so the child index matches the position only for rows that
        // fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(position);
    }

    protected void reply(String json) {
        // MockWebServer answers with status 200 by default, so this reply reaches the app's
        // success path.
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Runs the main looper until {@code done} holds, or fails after five seconds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives OkHttp's thread time to deliver the reply before the looper is idled
            // again.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The request the app sent, once the app has handled the reply: every callback hides the
     * shared progress dialog first.
     */
    protected RecordedRequest answered() throws InterruptedException {
        // Waits up to five seconds and yields null if the app sent nothing.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request", request);
        await(() -> !Dialogutils.thisProgDialog.isShowing());
        return request;
    }
}
