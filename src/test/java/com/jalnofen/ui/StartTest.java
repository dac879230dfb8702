package com.jalnofen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnofen.AppTestBase;
import com.jalnofen.R;
import com.jalnofen.ui.main.MainActivity;
import com.jalnofen.utils.Session;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The app's start: the launcher's sign-in form against the backend stand-in.
 */
public class StartTest extends AppTestBase {

    /**
     * Fills the form and clicks sign-in, but does not wait; callers wait for finishing or an error
     * themselves.
     */
    private SplashActivity typeSignIn(String email, String password, boolean remember) {
        SplashActivity splash = launch(SplashActivity.class);
        ((EditText) splash.findViewById(R.id.email)).setText(email);
        ((EditText) splash.findViewById(R.id.password)).setText(password);
        ((CheckBox) splash.findViewById(R.id.remember_me)).setChecked(remember);
        splash.findViewById(R.id.sign_in).performClick();
        return splash;
    }

    @Test
    public void signedOutShowsTheFormAndAStoredSessionGoesOnToMain() {
        SplashActivity splash = launch(SplashActivity.class);
        assertNotNull(splash.findViewById(R.id.sign_in));
        assertNull(nextStartedActivity());

        // Putting a session in memory first makes the second launch skip the form; the "type"
        // extra must reach MainActivity unchanged.
        signIn("omar@example.com", "omar1");
        Intent intent = new Intent(app, SplashActivity.class).putExtra("type", 1);
        splash = launch(SplashActivity.class, intent);
        Intent main = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("type", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signingInWithRememberKeepsTheLoginAcrossRestarts() throws Exception {
        SplashActivity splash = typeSignIn("omar@example.com", "omar1", true);
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Dropping the singleton makes the next getInstance start empty, so the name can only come
        // from what remember-me stored.
        resetSession();
        assertEquals("Omar Khalil", Session.getInstance(app).getSession().getFullName());
    }

    @Test
    public void signingInWithoutRememberKeepsTheLoginInMemoryOnly() throws Exception {
        SplashActivity splash = typeSignIn("omar@example.com", "omar1", false);
        waitUntil(splash::isFinishing);
        assertNotNull(Session.getInstance(app).getSession());
        resetSession();
        // With remember-me off the fresh instance finds no login, so the session is null.
        assertNull(Session.getInstance(app).getSession());
    }

    @Test
    public void thePasswordGoesInTheRequestBodyNotInItsAddress() throws Exception {
        // A bare socket that never answers takes the backend's place, so the raw request can be
        // read; the timeout makes accept fail after 15 seconds instead of hanging.
        try (ServerSocket backend = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("jalnofen.baseUrl", "http://127.0.0.1:" + backend.getLocalPort() + "/ServiceApi/");
            backend.setSoTimeout(15000);
            typeSignIn("omar@example.com", "omar1", true);
            try (Socket call = backend.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8));
                assertEquals("POST /ServiceApi/api/Account/Login HTTP/1.1", in.readLine());
                int length = 0;
                // Headers end at the first empty line; the name is matched in lower case, and
                // substring(15) skips the 15 characters of "content-length:".
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase().startsWith("content-length:"))
                        length = Integer.parseInt(line.substring(15).trim());
                }
                char[] body = new char[length];
                // A single read may return fewer characters than asked, so reading repeats until
                // the body is complete; the form-encoded body is ASCII, so its characters match
                // the byte count.
                for (int n = 0; n < length; ) n += in.read(body, n, length - n);
                // "@" arrives percent-encoded as %40, and the check stops after "DeviceToken=", so
                // any token value passes.
                assertTrue(new String(body).startsWith("userName=omar%40example.com&Password=omar1&DeviceToken="));
            }
        }
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndKeepsTheForm() {
        SplashActivity splash = typeSignIn("omar@example.com", "nope", true);
        TextView error = splash.findViewById(R.id.error_message);
        // The refusal comes back asynchronously, so the test waits for the error text to become
        // visible.
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Wrong password", error.getText().toString());
        assertFalse(splash.isFinishing());
        assertNull(nextStartedActivity());
    }

    @Test
    public void anEmptyFieldOrAMalformedEmailIsRefusedByTheForm() {
        // An empty password is refused on click, before any request, so the error is already set.
        SplashActivity splash = typeSignIn("omar@example.com", "", true);
        assertNotNull(((EditText) splash.findViewById(R.id.password)).getError());
        // Runs the queued main-thread work from the first click before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = splash.findViewById(R.id.email);
        email.setText("omar@example");
        ((EditText) splash.findViewById(R.id.password)).setText("omar1");
        splash.findViewById(R.id.sign_in).performClick();
        assertEquals(splash.getString(R.string.validate_email), email.getError().toString());
        // The server message stays hidden, which shows the refusal came from the form and not from
        // a sent request.
        assertEquals(View.GONE, splash.findViewById(R.id.error_message).getVisibility());
        assertFalse(splash.isFinishing());
        assertNull(nextStartedActivity());
    }
}
