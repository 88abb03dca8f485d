/*
 * Shows a generated QR bitmap in the image view through Glide, then reveals the QR layout and
 * hides the progress indicator.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.example.smartswitch.utill.extensionfunction.hide
import com.example.smartswitch.utill.extensionfunction.visible

internal class ShowQrCodeBitmap(
    private val context : Context,
    private val bitmap : Bitmap?,
    private val makeOrScanBarCode: MakeOrScanBarCode
) {

    suspend fun execute(){
        // Glide loads the image asynchronously, so the layout can become visible before the image
        // appears.
        Glide.with(context).load(bitmap).into(makeOrScanBarCode.binding.qrCodeImg)
        makeOrScanBarCode.binding.makeBarCodeMainCons.visible()
        makeOrScanBarCode.binding.makeOrScanMainProgress.hide()
    }
}
