// Stand-in for the User Messaging Platform consent SDK (not served here): no consent form is needed,
// so ads may be requested and the app goes on to its purchase check.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
