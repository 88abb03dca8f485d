// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): it loads no ad
// and reports every load as failed, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The failure that every load of this stand-in reports. */
    static final LoadAdError NO_FILL = new LoadAdError(3, "No ad config.", "com.google.android.gms.ads");

    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    /** Reports NO_FILL to the callback on the main thread, as the SDK answers loads. */
    public static void failLaterTo(java.util.function.Consumer<LoadAdError> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.accept(NO_FILL));
    }
}
