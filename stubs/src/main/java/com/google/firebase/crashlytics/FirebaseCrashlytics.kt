// Stand-in for Firebase Crashlytics: the real SDK does not start without the build id that the
// Crashlytics Gradle plugin generates for a real Firebase project. It keeps the collection switch
// and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    /**
     * Starts false here, while the SDK collects by default.
     */
    var isCrashlyticsCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
