package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request handler every screen uses: answers come back on the main thread with the caller's tag and code. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private final List<String[]> answers = new ArrayList<>();

    private void ask(MintShowRequestHandler handler, String url, String tag, int code) {
        handler.getRequestWithHeader(url, tag, RuntimeEnvironment.getApplication(),
                (body, t, c) -> answers.add(new String[] {body, t, String.valueOf(c)}), code);
        assertTrue(Host.idleUntil(() -> !answers.isEmpty(), 15000));
    }

    @Test
    public void requestReachesTheBackendUnderTheCodesHostName() throws Exception {
        Session.signedIn("Core");
        Application app = RuntimeEnvironment.getApplication();
        String userId = SharedPreferencesData.getUserId(app);
        ask(new MintShowRequestHandler(), "https://api.prod.service.example/auth/stage-user-details?user_id=" + userId
                + "&service_type=microservice", "PROFILE_DETAILS", 7);
        assertEquals("PROFILE_DETAILS", answers.get(0)[1]);
        assertEquals("7", answers.get(0)[2]);
        assertEquals("Success", new JSONObject(answers.get(0)[0]).getString("Status"));
    }

    @Test
    public void failuresHandBackTheMarkerTheCallerTestsFor() {
        Host.startBackend();
        MintShowRequestHandler handler = new MintShowRequestHandler();
        ask(handler, "https://unreachable.invalid/auth/stage-user-details", "PROFILE_DETAILS", 1);
        assertEquals("profdetail_error", answers.get(0)[0]);
        answers.clear();
        ask(handler, "https://unreachable.invalid/auth/anything", "SOME_TAG", 2);
        assertEquals("connection_lost", answers.get(0)[0]);
        assertEquals("SOME_TAG", answers.get(0)[1]);
    }
}
