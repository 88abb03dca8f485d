/*
 * Gives views and Compose modifiers small shared behaviours: visibility shortcuts, a debounced
 * click listener, and a ripple-free Compose click. It also copies a NativeAd's headline, icon,
 * body, call-to-action and, where present, media into three ad layout bindings, then shows each ad
 * card. Finally it shows or hides the battery-optimisation card depending on the Android version.
 */
package com.example.smartswitch.utill.extensionfunction

import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.example.smartswitch.databinding.BatteryoptCustomLayoutBinding
import com.example.smartswitch.databinding.NativeAdMediumViewBinding
import com.example.smartswitch.databinding.NativeadMediumFullHeigthLayoutBinding
import com.example.smartswitch.databinding.NativeadSmallViewBinding
import com.example.smartswitch.utill.manager.FireBaseEventManager
import com.google.android.gms.ads.nativead.NativeAd

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.inVisible() {
    this.visibility = View.INVISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

// Ignores clicks that arrive within blockInMillis of the last accepted one.
fun View.safeClick(blockInMillis: Long = 700, listener: View.OnClickListener) {
    // Each safeClick call captures its own timestamp, so every view debounces on its own; starting
    // at 0 lets the first click through once the device has been up longer than blockInMillis.
    var lastClickTime = 0L
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime < blockInMillis) return@setOnClickListener
        // The time is stored only for accepted clicks, so ignored taps don't extend the window:
        // accepted at 1000 ms, a tap at 1500 is dropped, a tap at 1700 passes because 700 is not
        // below 700.
        lastClickTime = SystemClock.elapsedRealtime()
        listener.onClick(this)
    }
}

fun NativeadMediumFullHeigthLayoutBinding.populateMediumFullHeightNativeAd(ad: NativeAd) {
    nativeTitle.text = ad.headline
    cardNativeAdView.headlineView = nativeTitle
    nativeAdIcon.setImageDrawable(ad.icon?.drawable)
    cardNativeAdView.iconView = nativeAdIcon
    nativeAdDes.text = ad.body
    cardNativeAdView.bodyView = nativeAdDes
    // The media view is made visible and registered only when the ad carries media content;
    // otherwise its layout visibility is left as it is.
    ad.mediaContent?.let {
        cardNativeImage.visible()
        cardNativeImage.setMediaContent(it)
        it.hasVideoContent()
        cardNativeAdView.mediaView = cardNativeImage
    }
    cardNativeAdBtn.text = ad.callToAction
    cardNativeAdView.callToActionView = cardNativeAdBtn
    // setNativeAd runs after every asset view is assigned to the ad view.
    cardNativeAdView.setNativeAd(ad)
    cardNativeAdView.visible()
}

fun NativeAdMediumViewBinding.populateMediumNativeAd(ad: NativeAd) {
    nativeTitle.text = ad.headline
    cardNativeAdView.headlineView = nativeTitle
    nativeAdIcon.setImageDrawable(ad.icon?.drawable)
    cardNativeAdView.iconView = nativeAdIcon
    nativeAdDes.text = ad.body
    cardNativeAdView.bodyView = nativeAdDes
    ad.mediaContent?.let {
        cardNativeImage.visible()
        cardNativeImage.setMediaContent(it)
        cardNativeAdView.mediaView = cardNativeImage
    }
    cardNativeAdBtn.text = ad.callToAction
    cardNativeAdView.callToActionView = cardNativeAdBtn
    cardNativeAdView.setNativeAd(ad)
    cardNativeAdView.visible()
}

fun NativeadSmallViewBinding.populateSmallNativeAd(ad: NativeAd) {
    nativeTitle.text = ad.headline
    cardNativeAdView.headlineView = nativeTitle
    // This small layout has no media view, and it hides the icon view when the ad has no icon
    // instead of leaving it empty.
    if (ad.icon != null) {
        nativeAdIcon.setImageDrawable(ad.icon?.drawable)
        cardNativeAdView.iconView = nativeAdIcon
    } else {
        nativeAdIcon.hide()
    }
    nativeAdDes.text = ad.body
    cardNativeAdView.bodyView = nativeAdDes
    cardNativeAdBtn.text = ad.callToAction
    cardNativeAdView.callToActionView = cardNativeAdBtn
    cardNativeAdView.setNativeAd(ad)
    cardNativeAdView.visible()
}

fun BatteryoptCustomLayoutBinding.initView() {
    // The card appears only on API 33 (TIRAMISU) and above; its close button hides it and logs an
    // event.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        root.visible()
        imgClose.safeClick {
            FireBaseEventManager.logEvent(eventName = "battery_opt_close_btn_clicked")
            root.hide()
        }
    } else {
        root.hide()
    }
}

/**
 * A click without the ripple.
 */
fun Modifier.nonRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed lets remember keep one interaction source across recompositions, and a null
    // indication removes the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
