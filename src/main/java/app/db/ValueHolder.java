/*
 * Packs a role code and two untyped slots into one class that implements many callback and query
 * interfaces. The constructor chosen sets type and fills first and second, and later calls cast
 * the slots to what their role needs, so a method makes sense only on a holder built for that
 * role. Some callbacks switch on type, while others read the slots the same way whatever the type.
 * Roles here include a SQL statement with arguments, a router between two OmidDelegate instances,
 * a Base64 text buffer, caption track setup, mediation ad callbacks and listener or task cleanup.
 */
package app.db;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.view.View;
import android.webkit.WebView;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskListener;

import ads.AdEventDetails;
import ads.AdEventListener;
import ads.AdEventPayload;
import ads.AdEventResult;
import ads.AdEventSource;
import ads.AdLog;
import ads.BannerCallbackAdapter;
import ads.ClientSingletons;
import ads.ConfigEntry;
import ads.EngineRequest;
import ads.EventSink;
import ads.FailureListener;
import ads.Flag;
import ads.Flags;
import ads.JsEngineException;
import ads.JsonResponseHandler;
import ads.MessageHandler;
import ads.NativeCallbackAdapter;
import ads.NativeMapperWrapper;
import ads.NoisyAudioListener;
import ads.NoisyAudioReceiver;
import ads.OmidDelegate;
import ads.ParsableBytes;
import ads.QueuedRequest;
import ads.ReadySignal;
import ads.ResultCallback;
import ads.ResultListener;
import ads.ResultSupplier;
import ads.StateListener;
import ads.TrackFormat;
import ads.TrackFormatBuilder;
import ads.TrackIds;
import ads.TrackSink;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.gj;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.jd;
import com.google.android.gms.internal.ads.oo;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.vg;
import com.google.android.gms.internal.ads.wb;
import com.google.android.gms.internal.ads.zf;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import sources.TaskSourceRegistry;

import registry.ListenerRegistry;

import sqlite.FrameworkProgram;

import wrapper.ValueWrapper;
import wrapper.WrappedObject;

public final class ValueHolder implements SqlQuery, OnCompleteListener, EventSink, ResultSupplier, FailureListener, MediationAdLoadCallback, ff, ResultCallback, OmidDelegate, StateListener, CompletionListener {
    // type 决定此实例扮演的角色以及 first/second 的含义
    public int type;
	/**
	 * What each slot holds depends on type: type 10 keeps the wb adapter in first, but type 11
	 * keeps it in second, so check the matching constructor before casting.
	 */
	public Object first, second;

    /**
     * Type 13, read by g(vg): first is the URL and second the context.
     */
    public ValueHolder(Context context,String url){
        type = 13;
        this.first = url;
        this.second = context;
    }

    /**
     * Type 18: getDelegate picks one of these two on every call.
     */
    public ValueHolder(OmidDelegate primary, OmidDelegate secondary) {
        type = 18;
        this.first = primary;
        this.second = secondary;
    }

    /**
     * Type 22 only: for index i of the formats list, opens a track on output, copies format i into
     * it and stores the track in second[i] for reportTiming. With two formats, second[0] and
     * second[1] get filled. trackIds is advanced once per format, before its ids are read.
     */
    public void buildCaptionTracks(TrackSink output, TrackIds trackIds) {
        for (int i = 0; i < ((gy[]) second).length; i++) {
            trackIds.advance();
            gy trackOutput = output.track(trackIds.trackId(), 3);
            TrackFormat format = (TrackFormat) ((List) this.first).get(i);
            String mimeType = format.mimeType;
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // The message always names the type, "null" for a format without one.
            r0_2.i(isClosedCaption, "Invalid closed caption mime type provided: " + mimeType);
            String formatId = format.id;
            // A format without an id takes the id just produced by trackIds.
            if (formatId == null) {
                formatId = trackIds.formatId();
            }
            // Only id, mime type, selection flags, language, accessibility channel and
            // initialization data are copied; other fields of format are left out of the new
            // TrackFormat.
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = formatId;
            builder.mimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            trackOutput.a(new TrackFormat(builder));
            ((gy[]) this.second)[i] = trackOutput;
        }
    }

    /**
     * The delegating calls below go through getDelegate, so each one may reach first or second
     * depending on the flag at that moment.
     */
    @Override
    public void registerView(WrappedObject obj, View view) {
        getDelegate().registerView(obj,view);
    }

    /**
     * Type 25: the task argument is ignored. Removal runs under registry.lock so it cannot
     * interleave with other code that holds that lock; an absent listener leaves the collection
     * unchanged.
     */
    @Override
    public void unregisterListener(PendingTask task) {
        ListenerRegistry registry = (ListenerRegistry)this.first;
        TaskListener listener = (TaskListener)this.second;

        synchronized (registry.lock) {
            registry.listeners.remove(listener);
        }
    }

    @Override
    public String getVersionString(Context context) {
        return getDelegate().getVersionString(context);
    }

    /**
     * The passed contentUrl and className are dropped: the delegate gets an empty string and
     * "javascript" instead, and the other arguments pass through.
     */
    @Override
    public WrappedObject createSession(String partnerName, WebView webView, String contentUrl, String className, String subtype, jd m, id n, String accountId) {
        return getDelegate().createSession(partnerName, webView, "", "javascript", subtype, m, n, accountId);
    }

    /**
     * Same substitution: the third and fourth arguments become an empty string and "javascript".
     */
    @Override
    public WrappedObject createSessionWithPartner(String str, WebView webView, String str2, String str3, String str4, String str5, jd jdVar, id idVar, String str6) {
        return getDelegate().createSessionWithPartner(str,webView,"","javascript",str4,str5,jdVar,idVar,str6);
    }

    /**
     * The flag is read on every call, not once at construction, so a change reroutes later calls:
     * true picks first and false picks second.
     */
    public OmidDelegate getDelegate() {
        if ((Boolean) ClientSingletons.instance.flags.read(Flags.usePrimaryDelegate)) {
            return (OmidDelegate)this.first;
        }
        return (OmidDelegate)this.second;
    }

    @Override
    public void registerObstruction(WrappedObject wrapped, View view) {
        getDelegate().registerObstruction(wrapped,view);
    }

    @Override
    public void startSession(WrappedObject wrapped) {
        getDelegate().startSession(wrapped);
    }

    @Override
    public void endSession(WrappedObject wrapped) {
        getDelegate().endSession(wrapped);
    }

    /**
     * Passes the track array from buildCaptionTracks; slots it has not filled are still null, so
     * that method must run first on this type-22 holder.
     */
    public void reportTiming(long timeUs, ParsableBytes data) {
        c1_2.c(timeUs,data,(gy[])this.second);
    }


    /**
     * Type 13: wraps the context and passes it, the URL and the context's package name to the
     * service. Any Throwable, checked or not, is rethrown unchanged through sneakyThrow instead of
     * being wrapped.
     */
    @Override
    public void g(vg service) {
        try {
            Context context = (Context)this.second;
            String url = (String)this.first;
            service.s1(new ValueWrapper<>(context), url, context.getPackageName());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean isEnabled(Context context) {
        return getDelegate().isEnabled(context);
    }

    /**
     * Type 2: once the task completes, whatever its outcome, the TaskCompletionSource in first is
     * removed from the registry's pending collection.
     */
    @Override
    public void onComplete(Task task) {
        ((TaskSourceRegistry)this.second).pending.remove(this.first);
    }

    public ValueHolder(TaskSourceRegistry registry, TaskCompletionSource source) {
        type = 2;
        this.second = registry;
        this.first = source;
    }

    /**
     * Acts only for type 8 and passes the stored source and result to the listener; other types
     * return without doing anything.
     */
    @Override
    public void onLoaded(Object listener) {
        switch (type) {
            case 8: {
                AdEventSource source = (AdEventSource)this.first;
                AdEventResult result = (AdEventResult)this.second;
                ((AdEventListener)listener).onEvent(source,result);
                return;
            }
        }
    }

    public ValueHolder(AdEventSource source, Exception error) {
        type = 6;
        this.first = source;
        this.second = error;
    }

    public ValueHolder(AdEventSource source, AdEventPayload payload) {
        type = 12;
        this.first = source;
        this.second = payload;
    }

    /**
     * Type 14 reports the failure to the FailureListener in second, and type 17 ignores it. Any
     * other type treats second as the manager stored by the type-20 constructor and sets manager.d
     * to null while holding the manager's monitor, which dispatchResult also takes.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (type) {
            case 14: {
                ((FailureListener)this.second).onEngineFailure();
                return;
            }
            case 17: {
                return;
            }
        }
        dm manager = (dm) this.second;
        synchronized (manager) {
            manager.d = null;
        }
    }

    public ValueHolder(AdEventSource source, AdEventResult result) {
        type = 8;
        this.first = source;
        this.second = result;
    }

    /**
     * Type 0: binds args[i] at index i + 1, and the runtime class chooses the bind call. For {"a",
     * 5, null} this runs bindString(1, "a"), bindLong(2, 5) and bindNull(3). A null array binds
     * nothing. program must be a FrameworkProgram.
     */
    @Override
    public void bindArgs(SqlProgram program) {
        Object[] args = (Object[]) this.second;
        if (args == null) {
            return;
        }

        for(int i = 0, length = args.length; i < length; ++i) {
            Object arg = args[i];
            // SQLite 的参数下标从 1 开始
            int oneBasedIndex = i + 1;
            // Float widens to double, and Integer, Short, Byte and Boolean widen to long, so
            // SQLite gets only null, blob, double, long or text; true becomes 1 and false 0.
            if (arg == null) {
                ((FrameworkProgram) program).delegate.bindNull(oneBasedIndex);
            } else if (arg instanceof byte[]) {
                ((FrameworkProgram) program).delegate.bindBlob(oneBasedIndex, (byte[]) arg);
            } else if (arg instanceof Float) {
                ((FrameworkProgram) program).delegate.bindDouble(oneBasedIndex, ((Float) arg).floatValue());
            } else if (arg instanceof Double) {
                ((FrameworkProgram) program).delegate.bindDouble(oneBasedIndex, ((Double) arg).doubleValue());
            } else if (arg instanceof Long) {
                ((FrameworkProgram) program).delegate.bindLong(oneBasedIndex, ((Long) arg).longValue());
            } else if (arg instanceof Integer) {
                ((FrameworkProgram) program).delegate.bindLong(oneBasedIndex, ((Integer) arg).intValue());
            } else if (arg instanceof Short) {
                ((FrameworkProgram) program).delegate.bindLong(oneBasedIndex, ((Short) arg).shortValue());
            } else if (arg instanceof Byte) {
                ((FrameworkProgram) program).delegate.bindLong(oneBasedIndex, ((Byte) arg).byteValue());
            } else if (arg instanceof String) {
                ((FrameworkProgram) program).delegate.bindString(oneBasedIndex, (String) arg);
            } else if (arg instanceof Boolean) {
                ((FrameworkProgram) program).delegate.bindLong(oneBasedIndex, (Boolean) arg ? 1L : 0L);
            } else {
                // An unsupported type such as Character ends binding here, and the arguments at
                // lower indexes stay bound to program.
                throw new IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + oneBasedIndex
                                + " Supported types: null, byte[], float, double, long, int, short, byte"
                                + ", string");
            }

        }

    }

    /**
     * Wraps the message in an AdError with code 0 and domain "undefined", then hands it to
     * onFailure(AdError), which picks its path by type.
     */
    @Override
    public void onFailure(String message) {
        switch (type) {
            case 10: {
                this.onFailure(new AdError(0, message, "undefined"));
                return;
            }
        }
        this.onFailure(new AdError(0, message, "undefined"));
    }

    public ValueHolder(ReadySignal signal, pg view) {
        type = 19;
        this.first = signal;
        this.second = view;
    }

    /**
     * Type 14: dispatchResult forwards results to first, and onError forwards failures to second.
     */
    public ValueHolder(ResultListener resultListener, FailureListener failureListener) {
        type = 14;
        this.first = resultListener;
        this.second = failureListener;
    }

    /**
     * Kind 5 gives a buffer of 4096 initial bytes with a URL-safe, unwrapped Base64 encoder
     * writing into it. Kind 24 gives a ConcurrentHashMap with capacity 16, load factor 0.75 and
     * concurrency level 10, plus a ReferenceQueue. Any other kind takes so.g and oo.e.
     */
    public ValueHolder(int kind) {
        type = kind;
        if (kind != 5) {
            if (kind != 24) {
                this.first = so.g;
                this.second = oo.e;
                return;
            }
            this.first = new ConcurrentHashMap(16, 0.75f, 10);
            this.second = new ReferenceQueue();
            return;
        }
        this.first = new ByteArrayOutputStream(4096);
        // The encoder must write into the same buffer held in first, because toString closes the
        // encoder and then reads that buffer.
        this.second = new Base64OutputStream((ByteArrayOutputStream) this.first, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Type 22: second starts as an all-null array with one slot per format.
     */
    public ValueHolder(List formats) {
        type = 22;
        this.first = formats;
        this.second = new gy[formats.size()];
    }

    public ValueHolder(qc callback, wb adapter) {
        type = 11;
        this.first = callback;
        this.second = adapter;
    }

    public ValueHolder(fc adapterWrapper, wb adapter) {
        type = 10;
        this.second = adapterWrapper;
        this.first = adapter;
    }

    /**
     * Type 9: the JsEngineException goes to the zf in first before the request in second is
     * finished.
     */
    @Override
    public void onEngineFailure() {
        ((zf)this.first).zzd(new JsEngineException("Unable to obtain a JavascriptEngine."));
        ((EngineRequest)this.second).finish();
    }

    /**
     * Type 19: the changed value is ignored, and the ReadySignal is signalled before the pg calls
     * run.
     */
    @Override
    public void onChanged(boolean changed) {
        ((ReadySignal) this.first).signal();
        ((pg)this.second).zzL();
        ((pg)this.second).l().X();
    }

    /**
     * Type 17 hands its name and handler to the pg that arrives as result. Type 14 forwards the
     * result to the ResultListener. Any other type treats first as a QueuedRequest and second as
     * the type-20 manager.
     */
    @Override
    public void dispatchResult(Object result) {
        switch (type) {
            case 17: {
                ((pg) result).t((String) this.first, (MessageHandler) this.second);
                return;
            }
            case 14: {
                ((ResultListener)this.first).onResult(result);
                return;
            }
            default: {
                dm manager = (dm) this.second;
                // Under the same monitor that onError takes, the request is put back with
                // addFirst, ahead of the entries already in c; manager.a() runs only when
                // manager.e equals 1.
                synchronized (manager) {
                    manager.d = null;
                    manager.c.addFirst((QueuedRequest)this.first);
                    if (manager.e == 1) {
                        manager.a();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Type 10 logs the adapter's class with the error's code, message and domain, then passes the
     * error to the adapter in first through three calls; other types send it to the qc in first. A
     * RemoteException is logged, not rethrown, and for type 10 it skips the remaining calls.
     */
    @Override
    public void onFailure(AdError error) {
        switch (type){
            case 10: {
                try {
                    String canonicalName = ((fc) second).a.getClass().getCanonicalName();
                    int errorCode = error.getCode();
                    String errorMessage = error.getMessage();
                    String errorDomain = error.getDomain();
                    AdLog.debug(canonicalName + "failed to loaded mediation ad: ErrorCode = " + errorCode
                            + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + errorDomain);
                    ((wb) this.first).D0(error.zza());
                    ((wb) this.first).S2(error.getCode(), error.getMessage());
                    ((wb) this.first).B(error.getCode());
                } catch (RemoteException remoteException) {
                    AdLog.error("", remoteException);
                }
                return;
            }
        }
        try {
            ((qc) this.first).b(error.zza());
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
    }

    /**
     * Type 10 stores the banner's view on the wrapper in second, notifies the adapter in first and
     * returns a BannerCallbackAdapter even if that call threw. Other types report a null ad to the
     * qc in first as a failure and return null; otherwise they pass the wrapped mapper to that qc
     * and return a NativeCallbackAdapter over second.
     */
    @Override
    public Object onSuccess(Object ad) {
        switch (type) {
            case 10: {
                MediationBannerAd mediationBannerAd = (MediationBannerAd) ad;
                try {
                    ((fc) this.second).e = mediationBannerAd.getView();
                    ((wb) this.first).zzj();
                } catch (RemoteException remoteException) {
                    AdLog.error("", remoteException);
                }
                return new BannerCallbackAdapter((wb) this.first);
            }
            default: {
                // The cast comes before the null check; a null ad passes the cast and takes the
                // warning path.
                UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper)ad;
                if (ad == null) {
                    AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((qc)this.first).a("Adapter returned null.");
                    }catch (RemoteException remoteException) {
                        AdLog.error("", remoteException);
                    }
                }else {
                    try {
                        ((qc)this.first).o2(new NativeMapperWrapper(unifiedNativeAdMapper));
                    }catch (RemoteException remoteException) {
                        AdLog.error("", remoteException);
                    }
                    return new NativeCallbackAdapter((wb)this.second);
                }
                return null;
            }
        }
    }

    public ValueHolder(zf engineFuture, EngineRequest request) {
        type = 9;
        this.first = engineFuture;
        this.second = request;
    }

    /**
     * Reads the Flag in second from field e of the t7 in first.
     */
    @Override
    public Object getResult() {
        t7 source = (t7)this.first;
        return  ((Flag)this.second).readFrom(source.e);
    }

    public ValueHolder(AdEventSource source, AdEventDetails details) {
        type = 15;
        this.first = source;
        this.second = details;
    }

    public ValueHolder(gj target) {
        type = 21;
        this.second = target;
    }

    /**
     * Type 20: the pair that the default branches of onError and dispatchResult use.
     */
    public ValueHolder(dm manager, QueuedRequest request) {
        type = 20;
        this.second = manager;
        this.first = request;
    }

    public ValueHolder(String name, MessageHandler handler) {
        type = 17;
        this.first = name;
        this.second = handler;
    }

    public ValueHolder(JSONObject json, JsonResponseHandler handler) {
        type = 16;
        this.first = json;
        this.second = handler;
    }

    public ValueHolder(String name, ConfigEntry entry) {
        type = 23;
        this.first = name;
        this.second = entry;
    }

    public ValueHolder(ListenerRegistry registry, TaskListener listener) {
        type = 25;
        this.first = registry;
        this.second = listener;
    }

    /**
     * Type 3: the receiver is built with this while second is still null, and first already holds
     * the application context rather than the passed one.
     */
    public ValueHolder(Context context, Handler handler, NoisyAudioListener listener) {
        type = 3;
        this.first = context.getApplicationContext();
        this.second = new NoisyAudioReceiver(this, handler, listener);
    }

    public ValueHolder(String name, String str) {
        type=1;
        this.first=name;
        this.second=str;
    }

    public ValueHolder(String sql, Object[] args) {
        type = 0;
        this.first = sql;
        this.second = args;
    }

    /**
     * The cast selects the Object[] constructor, because a bare null would also match
     * ValueHolder(String, String).
     */
    public ValueHolder(String sql) {
        this(sql, (Object[]) null);
    }

    @Override
    public String sql() {
        return (String) this.first;
    }

    /**
     * Type 5 returns the Base64 text of everything written to the encoder; other types use
     * Object.toString().
     */
    @Override
    public String toString() {
        switch(this.type){
            default:{
                return super.toString();
            }
            case 5:{
                String encoded = "";
                // Closing the encoder first writes out its last partial group with padding, so the
                // bytes a, b, c come out as YWJj. A failed close is logged, and the buffer is
                // still read.
                try {
                    ((Base64OutputStream)this.second).close();
                } catch (IOException ex) {
                    AdLog.error("HashManager: Unable to convert to Base64.", ex);
                }

                try{
                    ((ByteArrayOutputStream)this.first).close();
                    encoded = ((ByteArrayOutputStream)this.first).toString();
                }catch (IOException ex) {
                    AdLog.error("HashManager: Unable to convert to Base64.", ex);
                    return "";
                }finally {
                    // Both slots are cleared on every path, so the text can be taken only once.
                    this.first = null;
                    this.second = null;
                }
                return encoded;
            }
        }
    }

    // 不声明受检异常而将其原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so thrown leaves unchanged. Callers infer T as
        // RuntimeException, which means no throws clause is needed, and they put throw before the
        // call so the compiler sees that path end.
        throw (T) thrown;
    }

}
