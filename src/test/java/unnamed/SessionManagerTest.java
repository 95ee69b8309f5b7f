/*
 * Drives the account calls end to end against the StandInServer rule's server. CredentialsCall
 * signs up or signs in depending on its byte flag, and SessionManager keeps the resulting
 * SessionHandle in its static current field and in preferences. RemoteQueryClient.post shows
 * whether the server still takes a token. The tests set SessionManager.current directly: clearing
 * it imitates a process restart, and putting an old handle back checks that its token is refused.
 * Each step depends on the one before, since sign-in, refresh and sign-out all change the one
 * shared session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixnolia.kurye.AppDriver;
import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Sign-up, sign-in, the kept session, refresh, sign-out and the password reset, against the stand-in. */
@RunWith(KuryeTestRunner.class)
public class SessionManagerTest {
    static final String ALI = "3f1c9a2e-5b7d-4c11-9e0a-1a2b3c4d5e01";

    /**
     * JUnit builds a new test instance, and so a new StandInServer, for every test method.
     */
    @Rule
    public StandInServer server = new StandInServer();

    private final AppDriver app = new AppDriver();

    @Test
    public void signUpIsRefusedTheSecondTimeAndTheAccountSignsInByEmailOrPhone() throws Exception {
        // Flag 1 registers: the same call repeated below is refused with an "already in use"
        // message.
        UserSession created = (UserSession) new CredentialsCall("yeni@kurye.test", "gizli1", (byte) 1).call();
        try {
            new CredentialsCall("yeni@kurye.test", "gizli1", (byte) 1).call();
            fail("a second sign-up went through");
        } catch (RequestException e) {
            // RegisterClickListener's failure case signs in when the text says so.
            assertTrue(e.getMessage(), e.getMessage().contains("already in use"));
        }
        // Upper case and a trailing space in the address still reach the account just created, so
        // the sign-in input is expected to be trimmed and matched without regard to case.
        assertEquals(created.uid, ((UserSession) new CredentialsCall("Yeni@kurye.test ", "gizli1", (byte) 0).call()).uid);
        // A phone number written with spaces signs in as well, and the current session now belongs
        // to ALI.
        assertEquals(ALI, ((UserSession) new CredentialsCall("0555 111 22 33", "kurye123", (byte) 0).call()).uid);
        try {
            // The same number without spaces but with a wrong password must fail, and the server's
            // message must come through unchanged.
            new CredentialsCall("05551112233", "yanlis", (byte) 0).call();
            fail("a wrong password signed in");
        } catch (RequestException e) {
            assertEquals("Invalid login credentials", e.getMessage());
        }
        // The refused sign-in left the earlier session in place.
        assertEquals(ALI, SessionManager.INSTANCE.currentUser().uid);
    }

    @Test
    public void theSessionOutlivesARestartAndIsRefreshedNearItsExpiry() throws Exception {
        new CredentialsCall("ali.kaya@kurye.test", "kurye123", (byte) 0).call();
        SessionHandle first = SessionManager.current;
        // A restart: only the preferences are left.
        SessionManager.current = null;
        // With current cleared, currentUser is expected to rebuild the session from preferences.
        assertEquals(ALI, SessionManager.INSTANCE.currentUser().uid);
        assertEquals(first.token, SessionManager.INSTANCE.getAccessToken());

        // Same tokens and user, but an expiry 30 seconds from now. The test expects this to fall
        // inside the refresh window, so the next getAccessToken refreshes.
        SessionManager.INSTANCE.setSession(new SessionHandle(first.token, first.refreshToken, System.currentTimeMillis() + 30000L, first.user));
        String refreshed = SessionManager.INSTANCE.getAccessToken();
        assertNotEquals(first.token, refreshed);
        // Must not throw: the refreshed token is accepted.
        RemoteQueryClient.post("kurye_profilim", new JSONObject());
        // The server let the old token go with the refresh.
        SessionManager.current = first;
        assertTrue(refused());

        // A refresh token the server no longer knows (it was used above) signs the user out.
        SessionManager.INSTANCE.setSession(new SessionHandle(first.token, first.refreshToken, 0L, first.user));
        // A failed refresh gives no token at all, not the stale one.
        assertNull(SessionManager.INSTANCE.getAccessToken());
        // Clearing the in-memory session shows that the preferences were cleared too, since
        // nothing is left to restore.
        SessionManager.current = null;
        assertNull(SessionManager.INSTANCE.currentUser());
    }

    @Test
    public void signOutEndsTheSessionOnTheServerToo() throws Exception {
        new CredentialsCall("05554445566", "kurye456", (byte) 0).call();
        SessionHandle session = SessionManager.current;
        // A query-free reference at the root, narrowed to a field this account may read.
        DatabaseRef own = new DatabaseRef(EmptyLists.EMPTY, null).child("basvurular/05554445566/adSoyad");
        assertEquals("Zeynep Demir", ((JsonNode) Waits.outcome(own.get())).getValue());
        // ShiftUtils.clearOfflineCache signs the user out as well, as the next line expects.
        ShiftUtils.clearOfflineCache();
        assertNull(SessionManager.INSTANCE.currentUser());
        // The logout goes out on an IO thread; then the old token is refused.
        SessionManager.current = session;
        // Polls until the old token is refused, since the logout request is sent asynchronously.
        app.waitFor(SessionManagerTest::refused);
        // A refused read does not fall back on the value read before.
        assertEquals("Permission denied", ((ErrorResult) Waits.outcome(own.get())).getMessage());
    }

    /**
     * Posts kurye_profilim to tell a refused token from an accepted one. Any other exception, such
     * as a network error, fails the test instead of counting as either answer.
     */
    static boolean refused() {
        try {
            RemoteQueryClient.post("kurye_profilim", new JSONObject());
            return false;
        } catch (PermissionDeniedException e) {
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPasswordResetIsTakenForAKnownAccountOnly() throws Exception {
        // The leading space is expected to be trimmed before the account is looked up.
        new PasswordResetTask(" zeynep.demir@kurye.test", (byte) 0).call();
        new PasswordResetTask("0555 444 55 66", (byte) 0).call();
        try {
            new PasswordResetTask("kimse@kurye.test", (byte) 0).call();
            fail("an unknown account was accepted");
        } catch (Exception e) {
            assertTrue(e instanceof RequestException);
        }
    }
}
