// Stand-in for the Google Mobile Ads SDK (not served here at a version with this API): it loads no ad
// and reports every load as failed, so the app takes its no-ad paths.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDomain() { return domain; }
}
