/*
 * Exercises more roles of ValueHolder, each selected by its constructor arguments: an output
 * buffer shown as text, a flag reader, a switch between two delegates, task and listener cleanup,
 * event delivery and routing of engine results. Tests that write to process-wide maps remove their
 * entries in finally, so later tests still see default values.
 */
package app.db;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdEventListener;
import ads.AdEventPayload;
import ads.AdEventResult;
import ads.AdEventSource;
import ads.ClientSingletons;
import ads.EngineRequest;
import ads.Flags;
import ads.JsEngineException;
import ads.OmidDelegate;
import ads.ResultListener;
import registry.ListenerRegistry;
import sources.TaskSourceRegistry;
import tasks.TaskListener;

/** The holder's roles for buffers, flags, delegates, tasks, listeners, events and engine results. */
@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {

    @Test
    public void base64BufferGivesUrlSafeTextWithoutLineBreaks() throws Exception {
        byte[] bytes = new byte[100];
        for (int i = 0; i < bytes.length; i++) {
            // 0xf8 + i starts at 248 and wraps past 255; the first byte's leading six bits,
            // 111110, give index 62, where the URL-safe and standard alphabets differ.
            bytes[i] = (byte) (0xf8 + i);
        }
        ValueHolder holder = new ValueHolder(5);
        ((OutputStream) holder.second).write(bytes);
        // 100 bytes encode to 136 characters ending in == padding, longer than a 76-character MIME
        // line, so a line break or the standard alphabet would fail the match.
        assertEquals(Base64.getUrlEncoder().encodeToString(bytes), holder.toString());
    }

    @Test
    public void flagSupplierReadsDefaultOrStoredValue() {
        ValueHolder holder = new ValueHolder(0);
        // While nothing is stored under oo.e's key, the holder must return the flag's default.
        assertEquals(oo.e.defaultValue, holder.getResult());
        so.g.e.put(oo.e.key, "stored");
        try {
            assertEquals("stored", holder.getResult());
        } finally {
            // Removing the key keeps the default visible to other tests.
            so.g.e.remove(oo.e.key);
        }
    }

    @Test
    public void measurementCallsFollowThePrimaryDelegateFlag() {
        Recorder primary = new Recorder();
        Recorder secondary = new Recorder();
        ValueHolder holder = new ValueHolder(primary.as(OmidDelegate.class), secondary.as(OmidDelegate.class));
        callAll(holder);
        // By default the primary delegate flag reads true, so all eight calls reach primary and
        // none reach secondary.
        assertEquals(8, primary.calls.size());
        assertTrue(secondary.calls.isEmpty());
        // createSession must arrive with the URL replaced by an empty string and the class name by
        // javascript; the other arguments pass through unchanged.
        assertEquals(asList("createSession", "partner", null, "", "javascript", "sub", null, null, "account"), primary.calls.get(2));
        assertEquals(asList("createSessionWithPartner", "partner", null, "", "javascript", "a", "b", null, null, "account"),
                primary.calls.get(3));

        Map<String, Object> flags = ClientSingletons.instance.flags.values;
        // Storing false in the shared flags map switches every call to secondary until the key is
        // removed in finally.
        flags.put(Flags.usePrimaryDelegate.key, false);
        try {
            callAll(holder);
        } finally {
            flags.remove(Flags.usePrimaryDelegate.key);
        }
        // primary's count stays at 8 from the first round, so it got no new calls.
        assertEquals(8, primary.calls.size());
        assertEquals(8, secondary.calls.size());
    }

    /**
     * Calls each OmidDelegate method once in declaration order, so recorded call indexes follow
     * that order.
     */
    private static void callAll(ValueHolder holder) {
        holder.registerView(null, null);
        holder.getVersionString(null);
        holder.createSession("partner", null, "url", "class", "sub", null, null, "account");
        holder.createSessionWithPartner("partner", null, "url", "class", "a", "b", null, null, "account");
        holder.registerObstruction(null, null);
        holder.startSession(null);
        holder.endSession(null);
        holder.isEnabled(null);
    }

    @Test
    public void taskSourceLeavesRegistryOnceItsTaskCompletes() {
        TaskSourceRegistry registry = new TaskSourceRegistry();
        List<TaskCompletionSource<String>> sources = asList(
                new TaskCompletionSource<>(), new TaskCompletionSource<>(), new TaskCompletionSource<>());
        for (TaskCompletionSource<String> source : sources) {
            registry.pending.add(source);
            // Each source gets its own holder, bound to the registry and to that source, as its
            // completion listener.
            source.getTask().addOnCompleteListener(new ValueHolder(registry, source));
        }
        sources.get(0).setResult("done");
        sources.get(1).setException(new IllegalStateException("failed"));
        // Completion listeners run on the main looper, so it is drained before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Success and failure both remove their source; the third, never completed, stays pending.
        assertFalse(registry.pending.contains(sources.get(0)));
        assertFalse(registry.pending.contains(sources.get(1)));
        assertTrue(registry.pending.contains(sources.get(2)));
    }

    @Test
    public void unregisterRemovesOnlyTheGivenListener() {
        ListenerRegistry registry = new ListenerRegistry();
        TaskListener given = new TaskListener() {};
        TaskListener other = new TaskListener() {};
        registry.listeners.addAll(asList(given, other));
        // The argument is null, so removal can rely only on the listener given at construction.
        new ValueHolder(registry, given).unregisterListener(null);
        assertEquals(asList(other), registry.listeners);
    }

    @Test
    public void onlyEventHoldersDeliverTheirEvent() {
        AdEventSource source = new AdEventSource() {};
        AdEventResult result = new AdEventResult();
        List<Object> delivered = new ArrayList<>();
        AdEventListener listener = (eventSource, eventResult) -> delivered.addAll(asList(eventSource, eventResult));

        // Holders built with an exception or a bare payload deliver nothing; only one built with
        // an AdEventResult hands its source and result to the listener.
        new ValueHolder(source, new Exception()).onLoaded(listener);
        new ValueHolder(source, new AdEventPayload() {}).onLoaded(listener);
        assertTrue(delivered.isEmpty());
        new ValueHolder(source, result).onLoaded(listener);
        assertEquals(asList(source, result), delivered);
    }

    @Test
    public void engineResultsAndFailuresAreRouted() {
        List<Object> calls = new ArrayList<>();
        zf future = calls::add;
        EngineRequest request = () -> calls.add("finished");
        ResultListener results = calls::add;
        // The outer holder routes results to the ResultListener and failures to the inner holder,
        // built with the zf lambda and the engine request.
        ValueHolder routing = new ValueHolder(results, new ValueHolder(future, request));

        routing.dispatchResult("result");
        routing.onError(new RuntimeException());

        // Three calls in order: the result, then a JsEngineException with its fixed message passed
        // to the zf lambda, then the request finishing.
        assertEquals(3, calls.size());
        assertEquals("result", calls.get(0));
        assertTrue(calls.get(1) instanceof JsEngineException);
        assertEquals("Unable to obtain a JavascriptEngine.", ((Throwable) calls.get(1)).getMessage());
        assertEquals("finished", calls.get(2));
    }
}
