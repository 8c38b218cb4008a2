package com.apps.maji;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.apps.maji.Rest.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in from stubs/ on a free port, points the app at it, and signs in
 * through MainActivity as a user would.
 */
public abstract class BackendTest {

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the stub pick a free port; port() then gives the one in use.
        backend = new BackendStub(0, new File("stubs/data.json"));
        backend.start();
        // Set before any request, since getRetrofit reads BASE_URL on every call.
        AppConfig.BASE_URL = "http://localhost:" + backend.port() + "/";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, with time moving on, until the condition holds or 10 s have passed. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A wall-clock limit, because idleFor only moves Robolectric's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Runs posted callbacks, including Retrofit answers delivered on the main thread, and
            // moves scheduled time on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Starts MainActivity and sends its sign-in form. */
    protected static MainActivity submit(String name, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.etName)).setText(name);
        ((EditText) main.findViewById(R.id.etPassword)).setText(password);
        main.findViewById(R.id.btnLogin).performClick();
        return main;
    }

    /** Signs in on MainActivity and answers the intent it starts HomeActivity with. */
    protected static Intent signIn(String name, String password) throws InterruptedException {
        MainActivity main = submit(name, password);
        // MainActivity finishes only after a successful sign-in, so this waits for the login
        // answer.
        waitFor(main::isFinishing);
        // The intent for HomeActivity, which home() then starts.
        return shadowOf(main).getNextStartedActivity();
    }

    protected static HomeActivity home(String name, String password) throws InterruptedException {
        return Robolectric.buildActivity(HomeActivity.class, signIn(name, password)).setup().get();
    }
}
