/*
 * Checks ApiClient.call results, read through Waits.outcome, against the server that the rule
 * starts. A signed-in call returns the profile as a Map holding Lists, and an unknown function or
 * a signed-out call gives an ErrorResult with the server's message and actionRequired false. A
 * stopped server gives an IOException cause with actionRequired true. The second test fixes which
 * HttpException codes and which other exceptions ErrorClassifier.isRetryable accepts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnolia.kurye.KuryeTestRunner;
import com.ixnolia.kurye.StandInServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Server functions called by name: the reply as Map/List, refusals as the errors the callers expect. */
@RunWith(KuryeTestRunner.class)
public class ApiClientTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aFunctionAnswersWithMapsAndListsOrWithAnErrorResult() throws Exception {
        // Signs in first so that a session exists; the later setSession(null) is what turns the
        // same profile call into a refusal.
        new CredentialsCall("05551112233", "kurye123", (byte) 0).call();
        Map profile = (Map) Waits.outcome(ApiClient.call("kurye_profilim"));
        assertEquals("Ali Kaya", profile.get("adSoyad"));
        assertTrue(profile.get("gorseller") instanceof List);

        ErrorResult unknown = (ErrorResult) Waits.outcome(ApiClient.call("boyle_bir_islev_yok"));
        assertEquals("Bilinmeyen işlev: boyle_bir_islev_yok", unknown.getMessage());
        assertEquals(400, ((HttpException) unknown.getCause()).code);
        assertFalse(unknown.actionRequired);

        SessionManager.INSTANCE.setSession(null);
        ErrorResult signedOut = (ErrorResult) Waits.outcome(ApiClient.call("kurye_profilim"));
        assertEquals("Permission denied: Giriş yapın.", signedOut.getMessage());
        assertFalse(signedOut.actionRequired);

        // Stopping the server mid-test leaves nothing listening at BackendConfig.baseUrl, so the
        // call fails at the network level; the rule's after() then stops it again and ignores any
        // error.
        server.server.stop();
        ErrorResult offline = (ErrorResult) Waits.outcome(ApiClient.call("kurye_profilim"));
        assertTrue(offline.getCause() instanceof IOException);
        assertTrue(offline.actionRequired);
    }

    @Test
    public void onlyNetworkFailuresAndBusyServersAreRetried() {
        // Codes are listed one by one because the retried set is no simple range: 502 to 504 are
        // retried while 500, 501 and 505 are not, and 519 and 525 lie just outside the retried 520
        // and 524.
        for (int code : new int[]{408, 429, 502, 503, 504, 520, 524}) {
            assertTrue(String.valueOf(code), ErrorClassifier.isRetryable(new HttpException(code, "")));
        }
        for (int code : new int[]{400, 404, 409, 500, 501, 505, 519, 525}) {
            assertFalse(String.valueOf(code), ErrorClassifier.isRetryable(new HttpException(code, "")));
        }
        assertTrue(ErrorClassifier.isRetryable(new IOException()));
        assertFalse(ErrorClassifier.isRetryable(new PermissionDeniedException("")));
        assertFalse(ErrorClassifier.isRetryable(new IllegalStateException()));
    }
}
