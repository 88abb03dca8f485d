/*
 * Sends events to Firebase Analytics, adding a device_info parameter and then any key/value pairs
 * the caller gives. init must run first; until then firebaseAnalytics is null and the safe call
 * drops every event without an error. Both logging paths build the Bundle off the main thread on
 * Dispatchers.Default.
 */
package com.example.smartswitch.utill.manager

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

object FireBaseEventManager {
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(context: Context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logEvent(eventName: String) = logEvent(data = arrayListOf(), eventName = eventName)

    /**
     * GlobalScope with NonCancellable makes this fire-and-forget: the event is still sent after
     * the caller's scope ends. A null data list adds no pairs; a repeated key, or a key named
     * device_info, overwrites the earlier value in the Bundle.
     */
    fun logEvent(data: List<Pair<String, String>>? = arrayListOf(), eventName: String){
        GlobalScope.launch (Dispatchers.Default + NonCancellable) {

            val deviceModel = Build.MODEL
            val deviceOsVersion = Build.VERSION.RELEASE

            val bundle = Bundle()
            bundle.putString("device_info", "${deviceModel}_${deviceOsVersion}_3.0.4")

            data?.forEach {
                bundle.putString(it.first, it.second)
            }

            firebaseAnalytics?.logEvent(eventName, bundle)
        }
    }

    /**
     * Tied to the given lifecycle scope, so a pending event is dropped if that scope is cancelled
     * first; here device_info ends with Build.DEVICE instead of a fixed suffix.
     */
    fun logEventForService(data: List<Pair<String, String>> = arrayListOf(), eventName: String, lifecycleCoroutineScope: LifecycleCoroutineScope){
        lifecycleCoroutineScope.launch( Dispatchers.Default) {
            val deviceModel = Build.MODEL
            val deviceOsVersion = Build.VERSION.RELEASE
            val deviceHardwareId = Build.DEVICE

            val bundle = Bundle()
            bundle.putString("device_info", "${deviceModel}_${deviceOsVersion}_${deviceHardwareId}")

            data.forEach {
                bundle.putString(it.first, it.second)
            }

            firebaseAnalytics?.logEvent(eventName, bundle)
        }
    }
}
