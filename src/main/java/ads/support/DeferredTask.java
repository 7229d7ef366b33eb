/*
 * One Callable type runs one of four jobs chosen by taskType, with input and extra cast to
 * whatever that job needs: resolving a user agent, building an AdRequestInfo, fetching a shared
 * response stream, or handing a value to a list of listeners. Several branches block on futures or
 * on a timed wait.
 */
package ads.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.di.AdConfigKeys;
import app.di.AdRequestBuilder;
import app.di.AdRequestInfo;
import app.di.ResponseCache;
import app.di.ResponseCallback;
import app.di.ResponseFuture;
import app.di.ResultListener;
import app.di.SignalCollector;
import app.di.ThreadPools;

import ads.client.SdkSettings;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeferredTask implements Callable {
    public final int taskType;
    public final Object input;
    public final Object extra;

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        // taskType selects which job this callable runs
        int type = this.taskType;
        // Set to 1 only when the local-cache preferences are used, which is the only case where a
        // WebSettings result is written back.
        int useNetworkCache = 0;
        if (type == 0) {
            Context networkContext = (Context) this.input;
            Context appContext = (Context) this.extra;
            SharedPreferences prefs;
            if (networkContext != null) {
                AdLog.log("Attempting to read user agent from Google Play Services.");
                prefs = networkContext.getSharedPreferences("admob_user_agent", 0);
            } else {
                AdLog.log("Attempting to read user agent from local cache.");
                prefs = appContext.getSharedPreferences("admob_user_agent", 0);
                useNetworkCache = 1;
            }
            String userAgent = prefs.getString("user_agent", "");
            // An empty stored value, including the "" default for a missing key, triggers the
            // WebSettings lookup.
            if (TextUtils.isEmpty(userAgent)) {
                AdLog.log("Reading user agent from WebSettings");
                userAgent = WebSettings.getDefaultUserAgent(appContext);
                if (useNetworkCache != 0) {
                    prefs.edit().putString("user_agent", userAgent).apply();
                    AdLog.log("Persisting user agent.");
                }
            }
            return userAgent;
        } else if (type == 1) {
            AdRequestBuilder builder = (AdRequestBuilder) this.input;
            Future futureJson = (CompletedFuture) this.extra;
            // Throws NullPointerException here if input is null, before any future is awaited.
            builder.getClass();
            Bundle metaData = (Bundle) futureJson.get();
            String userAgent = (String) ((CompletedFuture) builder.stringProvider.get()).get();
            // Both the SIGNAL_COLLECTION_ENABLED setting and builder.clock.isEnabled() must be
            // true for this flag.
            boolean sendLocation = (Boolean) SdkSettings.services.settings.get(AdConfigKeys.SIGNAL_COLLECTION_ENABLED) && builder.clock.isEnabled();
            return new AdRequestInfo(metaData, builder.signalBundle, builder.appInfo, builder.packageName, builder.assets, builder.packageInfo, userAgent, builder.requestId, null, null, sendLocation, builder.flags.isReady());
        } else if (type == 2) {
            SignalCollector requester = (SignalCollector) this.input;
            AdRequestInfo adRequest = (AdRequestInfo) this.extra;
            ResponseCache responseCache = requester.cache;
            ResponseFuture future;
            // The lock lets only the first caller store the request, start the initializer and
            // attach the callback; later callers reuse the same future, so their request in extra
            // is ignored.
            synchronized (responseCache.lock) {
                if (!responseCache.started) {
                    responseCache.started = true;
                    responseCache.response = adRequest;
                    responseCache.initializer.start();
                    responseCache.future.addListener(new ResponseCallback(4, responseCache), ThreadPools.EXECUTOR);
                }
                future = responseCache.future;
            }
            // Waits at most RESPONSE_TIMEOUT_SECONDS; a timeout or a failed future propagates as
            // TimeoutException or ExecutionException.
            return (InputStream) future.get(((Integer) SdkSettings.services.settings.get(AdConfigKeys.RESPONSE_TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS);
        } else {
            // input is a list of futures of ResultListener; each is awaited in order, null results
            // are skipped, and extra is returned at the end, at once for an empty list.
            Iterator it = ((List) this.input).iterator();
            while (true) {
                Object content = this.extra;
                if (!it.hasNext()) {
                    return content;
                }
                ResultListener next = (ResultListener) ((CompletedFuture) it.next()).get();
                if (next != null) {
                    next.onResult(content);
                }
            }
        }
    }

    /**
     * Argument order is (input, taskType, extra), unlike the field order.
     */
    public DeferredTask(Object input, int taskType, Object extra) {
        this.taskType = taskType;
        this.input = input;
        this.extra = extra;
    }
}
