/*
 * Declares measurement-session operations: creating a session for a WebView, with or without a
 * partner, registering views and obstructions, starting and ending a session, and querying the
 * version and whether measurement is enabled. Sessions are passed around as WrappedObject values.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.jd;

import wrapper.WrappedObject;

public interface OmidDelegate {
    void registerView(WrappedObject obj, View view);

    String getVersionString(Context context);

    WrappedObject createSession(String partnerName, WebView webView, String contentUrl, String className, String subtype, jd m, id n, String accountId);

    WrappedObject createSessionWithPartner(String str, WebView webView, String str2, String str3, String str4, String str5, jd jdVar, id idVar, String str6);

    void registerObstruction(WrappedObject wrapped, View view);

    void startSession(WrappedObject wrapped);

    void endSession(WrappedObject wrapped);

    boolean isEnabled(Context context);
}
