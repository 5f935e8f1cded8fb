/*
 * Builds one ValueHolder type with different constructor arguments and drives it through each
 * callback role those arguments select. Recorder proxies stand in for the interfaces the holder
 * calls, so each test can compare the ordered list of method names and arguments. Some proxies
 * throw RemoteException on every call, which shows whether a role swallows the failure and still
 * returns its result or lets the failure out.
 */
package app.db;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.vg;
import com.google.android.gms.internal.ads.wb;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.BannerCallbackAdapter;
import ads.MessageHandler;
import ads.NativeCallbackAdapter;
import ads.NativeMapperWrapper;
import ads.ParsableBytes;
import ads.QueuedRequest;
import ads.ReadySignal;
import ads.TrackFormat;
import ads.TrackFormatBuilder;
import ads.TrackIds;
import ads.TrackSink;
import wrapper.ValueWrapper;

/** The holder's roles as callbacks of views, queues, ad loads, remote services and caption tracks. */
@RunWith(RobolectricTestRunner.class)
public class ValueHolderCallbacksTest {

    @Test
    public void messageHandlerIsRegisteredOnTheView() {
        MessageHandler handler = new MessageHandler() {};
        Recorder view = new Recorder();
        ValueHolder holder = new ValueHolder("name", handler);
        holder.onError(new RuntimeException());
        // dispatchResult must register the handler on the view under "name", making t the only
        // recorded call.
        holder.dispatchResult(view.as(pg.class));
        assertEquals(asList(asList("t", "name", handler)), view.calls);
    }

    @Test
    public void requestIsPutBackAtTheFrontOfTheQueue() {
        dm manager = new dm();
        QueuedRequest request = new QueuedRequest() {};
        QueuedRequest queued = new QueuedRequest() {};
        // Setup: queued sits in c, request is the current one in d, and e is 1.
        manager.c.add(queued);
        manager.d = request;
        manager.e = 1;
        ValueHolder holder = new ValueHolder(manager, request);

        // While e is nonzero, dispatchResult leaves both the current request and the queue
        // untouched.
        holder.dispatchResult(null);
        assertSame(request, manager.d);
        assertEquals(asList(queued), new ArrayList<>(manager.c));

        manager.e = 0;
        // Once e is 0, the request is pushed to the front of c ahead of queued, and d is cleared
        // to null.
        holder.dispatchResult(null);
        assertNull(manager.d);
        assertEquals(asList(request, queued), new ArrayList<>(manager.c));

        manager.d = request;
        // onError clears d but does not push the request onto the queue a second time.
        holder.onError(new RuntimeException());
        assertNull(manager.d);
        assertEquals(asList(request, queued), new ArrayList<>(manager.c));
    }

    @Test
    public void bannerLoadKeepsTheViewAndReportsFailures() {
        Recorder adapter = new Recorder();
        fc adapterWrapper = new fc(new Object());
        ValueHolder holder = new ValueHolder(adapterWrapper, adapter.as(wb.class));
        View view = new View(RuntimeEnvironment.getApplication());
        MediationBannerAd banner = () -> view;

        // Every proxy call now throws, yet onSuccess must still return a BannerCallbackAdapter and
        // keep the banner's view in adapterWrapper.e; zzj is the single call attempted.
        adapter.failure = new RemoteException();
        assertTrue(holder.onSuccess(banner) instanceof BannerCallbackAdapter);
        assertSame(view, adapterWrapper.e);
        assertEquals(asList(asList("zzj")), adapter.calls);

        adapter.failure = null;
        adapter.calls.clear();
        AdError error = new AdError(3, "no fill", "domain");
        // An AdError is forwarded as D0, then its code and message go to S2, then the code alone
        // goes to B.
        holder.onFailure(error);
        holder.onFailure("oops");
        assertEquals(asList(asList("D0", error), asList("S2", 3, "no fill"), asList("B", 3)), adapter.calls.subList(0, 3));
        // A plain message is first turned into an AdError with code 0 and domain undefined, which
        // is recorded as the fourth call.
        AdError fromMessage = (AdError) adapter.calls.get(3).get(1);
        assertEquals(asList(0, "oops", "undefined"),
                asList(fromMessage.getCode(), fromMessage.getMessage(), fromMessage.getDomain()));
        // The message path then repeats S2 and B with code 0.
        assertEquals(asList(asList("S2", 0, "oops"), asList("B", 0)), adapter.calls.subList(4, 6));
    }

    @Test
    public void nativeLoadWrapsTheMapperOrReportsItsAbsence() {
        Recorder callback = new Recorder();
        ValueHolder holder = new ValueHolder(callback.as(qc.class), new Recorder().as(wb.class));
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();

        callback.failure = new RemoteException();
        // The RemoteException from o2 is swallowed: onSuccess still returns a
        // NativeCallbackAdapter, and o2 received the mapper wrapped in NativeMapperWrapper.
        assertTrue(holder.onSuccess(mapper) instanceof NativeCallbackAdapter);
        assertSame(mapper, ((NativeMapperWrapper) callback.calls.get(0).get(1)).mapper);

        callback.failure = null;
        // A null mapper makes onSuccess return null and report the fixed message through a; it is
        // recorded at index 1, after the failed o2 at index 0.
        assertNull(holder.onSuccess(null));
        AdError error = new AdError(1, "failed", "domain");
        holder.onFailure(error);
        assertEquals(asList(asList("a", "Adapter returned null."), asList("b", error)), callback.calls.subList(1, 3));
    }

    @Test
    public void remoteServiceGetsWrappedContextAndItsFailureIsRethrown() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder service = new Recorder();
        ValueHolder holder = new ValueHolder(context, "https://example.test/ping");

        // g must pass s1 the context wrapped in ValueWrapper, then the URL and the context's
        // package name.
        holder.g(service.as(vg.class));
        List<Object> call = service.calls.get(0);
        assertSame(context, ((ValueWrapper<?>) call.get(1)).value);
        assertEquals(asList("https://example.test/ping", context.getPackageName()), call.subList(2, 4));

        RemoteException failure = new RemoteException();
        service.failure = failure;
        // Unlike the ad callbacks, a RemoteException from s1 leaves g as the same instance.
        assertSame(failure, assertThrows(RemoteException.class, () -> holder.g(service.as(vg.class))));
    }

    @Test
    public void viewReadySignalsThenCallsTheView() {
        Recorder view = new Recorder();
        ReadySignal signal = () -> view.calls.add(asList("signal"));
        // The signal runs first, then zzL, l and X; X is recorded in the same list because
        // Recorder answers l's interface return type with another proxy that shares its handler.
        new ValueHolder(signal, view.as(pg.class)).onChanged(true);
        assertEquals(asList(asList("signal"), asList("zzL"), asList("l"), asList("X")), view.calls);
    }

    @Test
    public void captionTracksGetOneOutputPerFormat() {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.mimeType = "application/cea-608";
        builder.selectionFlags = 1;
        builder.language = "en";
        builder.accessibilityChannel = 2;
        builder.initializationData = asList(new byte[] {7});
        // unnamed is built before id is set, so its id is null; named then gets id cc and the
        // cea-708 type.
        TrackFormat unnamed = new TrackFormat(builder);
        builder.id = "cc";
        builder.mimeType = "application/cea-708";
        TrackFormat named = new TrackFormat(builder);
        ValueHolder holder = new ValueHolder(asList(unnamed, named));
        Recorder outputs = new Recorder();
        TrackSink sink = (id, type) -> {
            outputs.calls.add(asList("track", id, type));
            return outputs.as(gy.class);
        };

        // The sink is asked for one output per format, with ids 0 and 1 from TrackIds and type 3
        // each time, and a is then called on that output with its format.
        holder.buildCaptionTracks(sink, new TrackIds());
        ParsableBytes data = new ParsableBytes(new byte[] {1});
        // The time and data must reach b once on each output created, so b is recorded twice.
        holder.reportTiming(5L, data);

        // track and a calls alternate per format, putting track calls at indexes 0 and 2 and
        // formats at 1 and 3.
        assertEquals(asList("track", 0, 3), outputs.calls.get(0));
        assertEquals(asList("track", 1, 3), outputs.calls.get(2));
        TrackFormat first = (TrackFormat) outputs.calls.get(1).get(1);
        TrackFormat second = (TrackFormat) outputs.calls.get(3).get(1);
        // A format with no id is given its track id as text, "0" here, and its other fields are
        // carried over.
        assertEquals(asList("0", "application/cea-608", 1, "en", 2, unnamed.initializationData), asList(first.id,
                first.mimeType, first.selectionFlags, first.language, first.accessibilityChannel, first.initializationData));
        // A format that has an id keeps it.
        assertEquals(asList("cc", "application/cea-708"), asList(second.id, second.mimeType));
        assertEquals(asList(asList("b", 5L, data), asList("b", 5L, data)), outputs.calls.subList(4, 6));

        builder.mimeType = "text/vtt";
        ValueHolder invalid = new ValueHolder(asList(new TrackFormat(builder)));
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
                () -> invalid.buildCaptionTracks(sink, new TrackIds()));
        // text/vtt is neither caption type, so building tracks fails with
        // IllegalArgumentException, and the message names the rejected type.
        assertEquals("Invalid closed caption mime type provided: text/vtt", thrown.getMessage());
    }
}
