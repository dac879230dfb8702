package com.jalnofen;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.jalnofen.models.LoginResult;
import com.jalnofen.utils.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against a fresh backend stand-in on loopback for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    protected App app;

    @BeforeClass
    public static void hostSetUp() {
        // Native libraries don't load under Robolectric; Fresco.initialize (App.onCreate) needs this.
        SoLoader.setInTestMode();
    }

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0, Paths.get("stubs/backend-data.json"));
        System.setProperty("jalnofen.baseUrl", "http://127.0.0.1:" + server.getPort() + "/ServiceApi/");
        app = (App) RuntimeEnvironment.getApplication();
        resetSession();
    }

    /** Session keeps the first context it is given; each test has a new application. */
    protected void resetSession() throws Exception {
        Field instance = Session.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopBackend() {
        // Runs what is still queued, such as ButterKnife re-enabling clicks after a click.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Signs in at the stand-in through the app's own API and keeps the session in memory. */
    protected LoginResult signIn(String email, String password) {
        LoginResult result = ApiUtils.getAccountApo(app).accountLogin(email, password, "").blockingFirst();
        Session.getInstance(app).setLogin(result, false);
        return result;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Runs the main looper until the condition holds (answers arrive on a background thread). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }
}
