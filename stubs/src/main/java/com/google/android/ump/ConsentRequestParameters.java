// Stand-in for the User Messaging Platform consent SDK (not served here): no consent form is needed,
// so ads may be requested and the app goes on to its purchase check.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean tag) { tagForUnderAgeOfConsent = tag; }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }

    public static class Builder {
        private boolean tag;
        public Builder setTagForUnderAgeOfConsent(boolean under) { tag = under; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(tag); }
    }
}
