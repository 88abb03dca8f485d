// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): it loads no ad
// and reports every load as failed, so the app takes its no-ad paths.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        LoadAdError.failLaterTo(error -> { if (listener != null) listener.onAdFailedToLoad(error); });
    }

    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {}
        /**
         * The listener is dropped, so unlike the SDK no native ad ever arrives; only the
         * AdListener hears back.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) { return this; }
        public Builder withAdListener(AdListener adListener) { listener = adListener; return this; }
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        public AdLoader build() { return new AdLoader(listener); }
    }
}
