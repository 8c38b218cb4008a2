/*
 * Signs in through MainActivity with a wrong and then a right password, checking the toast, the
 * stored session and the next activity. The session object is created before the right sign-in and
 * still sees what that sign-in stored. A fresh MainActivity built afterwards finishes at once and
 * opens HomeActivity, because a session already exists.
 */
package com.apps.maji;

import com.apps.maji.Model.Data;
import com.apps.maji.Utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, and how the app is started here: MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    @Test
    public void wrongPasswordStaysAndRightOneOpensHome() throws Exception {
        // A refused sign-in must keep MainActivity open and store nothing in the session.
        MainActivity main = submit("ahmad", "salah");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Nama atau kata sandi salah", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        SessionManager session = new SessionManager(main);
        assertFalse(session.isLoggedIn());

        assertEquals(HomeActivity.class.getName(), signIn("ahmad", "rahasia").getComponent().getClassName());
        assertFalse(session.getToken().isEmpty());
        assertEquals("1", Data.create(session.getData()).getId());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
