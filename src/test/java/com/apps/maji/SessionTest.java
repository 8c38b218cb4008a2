/*
 * Checks the session round trip and logout in one pass. Values written through one SessionManager
 * are read back, HomeActivity's logout button then clears them, and the same instance sees the
 * cleared values, so the session is kept outside the object's own fields. "kosong" is the FCM
 * token read both before one is set and after logout.
 */
package com.apps.maji;

import android.content.Intent;

import com.apps.maji.Model.Data;
import com.apps.maji.Utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void storesTheSessionAndLogOutClearsIt() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals("kosong", session.getTokenFCM());
        assertFalse(session.isLoggedIn());
        session.createToken("abc");
        session.createData("{\"id\":\"7\",\"name\":\"ahmad\"}");
        session.createTokenFCM("fcm");
        assertTrue(session.isLoggedIn());
        assertEquals("abc", session.getToken());
        // Data.create parses the stored JSON string, so the id "7" written above comes back
        // through the model.
        assertEquals("7", Data.create(session.getData()).getId());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnLogout).performClick();

        assertFalse(session.isLoggedIn());
        assertEquals("", session.getToken());
        assertNull(session.getData());
        assertEquals("kosong", session.getTokenFCM());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(home.isFinishing());
    }
}
