/*
 * Exercises DeferredTask, whose second constructor argument picks the job call() runs. Job 0 reads
 * the user agent, 1 builds an AdRequestInfo, 2 waits for a response stream, and 3 hands a result
 * to listeners. CompletedFuture supplies values that are already at hand. The static SdkSettings
 * map is cleared after each test so a timeout set here does not carry over.
 */
package ads.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import ads.client.SdkSettings;
import app.di.AdConfigKeys;
import app.di.AdRequestBuilder;
import app.di.AdRequestInfo;
import app.di.ResponseCache;
import app.di.ResponseFuture;
import app.di.ResultListener;
import app.di.SignalCollector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebSettings;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    @After
    public void resetSettings() {
        SdkSettings.services.settings.values.clear();
    }

    @Test
    public void readsUserAgentFromWebSettingsThenFromCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("admob_user_agent", 0);
        // The preferences start empty, so the first call takes the WebSettings default and stores
        // it under user_agent.
        ShadowWebSettings.setDefaultUserAgent("web-agent");
        assertEquals("web-agent", new DeferredTask(null, 0, app).call());
        assertEquals("web-agent", prefs.getString("user_agent", null));
        // A stored value wins over WebSettings: the next call returns cached-agent instead of
        // web-agent.
        prefs.edit().putString("user_agent", "cached-agent").apply();
        assertEquals("cached-agent", new DeferredTask(null, 0, app).call());
    }

    @Test
    public void buildsAdRequestInfo() throws Exception {
        Bundle metaData = new Bundle();
        // The user agent arrives through a future nested inside a future, and job 1 unwraps both
        // levels to reach "agent".
        AdRequestBuilder builder = new AdRequestBuilder(new CompletedFuture<>(new CompletedFuture<>("agent")), () -> true, new Bundle(), null,
                "pkg", null, null, "request-1", () -> false);
        AdRequestInfo info = (AdRequestInfo) new DeferredTask(builder, 1, new CompletedFuture<>(metaData)).call();
        // assertSame shows the metaData Bundle is taken from its future as the same object.
        assertSame(metaData, info.metaData);
        assertEquals("agent", info.userAgent);
        assertTrue(info.sendLocation);
        assertFalse(info.ready);
    }

    @Test
    public void waitsForResponseStreamAndTimesOut() throws Exception {
        ByteArrayInputStream stream = new ByteArrayInputStream(new byte[0]);
        ResponseFuture future = new ResponseFuture();
        // The thread handed to ResponseCache completes the future with the stream, and job 2
        // returns that very stream.
        SignalCollector answering = new SignalCollector(new ResponseCache(new Thread(() -> future.complete(stream)), future));
        assertSame(stream, new DeferredTask(answering, 2, null).call());
        // With a one-second timeout and a thread that never completes its future, job 2 ends in
        // TimeoutException.
        SdkSettings.services.settings.values.put(AdConfigKeys.RESPONSE_TIMEOUT_SECONDS, 1);
        SignalCollector silent = new SignalCollector(new ResponseCache(new Thread(), new ResponseFuture()));
        assertThrows(TimeoutException.class, () -> new DeferredTask(silent, 2, null).call());
    }

    @Test
    public void notifiesListenersSkippingNullOnes() throws Exception {
        List<Object> results = new ArrayList<>();
        ResultListener listener = results::add;
        // The middle future holds null. The listener is reached twice, once per non-null entry,
        // and call() returns the value it was given.
        List<CompletedFuture<ResultListener>> listeners = Arrays.asList(new CompletedFuture<>(listener), new CompletedFuture<>(null), new CompletedFuture<>(listener));
        assertEquals("done", new DeferredTask(listeners, 3, "done").call());
        assertEquals(Arrays.asList("done", "done"), results);
    }
}
