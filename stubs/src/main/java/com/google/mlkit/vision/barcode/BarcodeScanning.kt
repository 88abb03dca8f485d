/*
 * Stand-in for ML Kit's barcode scanner (com.google.mlkit:barcode-scanning), whose decoder is native
 * code for Android devices. It does the real work with zxing: it reads the QR codes in a frame's
 * luminance (its first plane, as in a YUV_420_888 camera frame) and reports their texts.
 */
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executors

class BarcodeScannerOptions private constructor(val formats: List<Int>) {
    class Builder {
        /**
         * With no formats set nothing is ever found here, unlike ML Kit, whose default scans all
         * formats.
         */
        private var formats = listOf<Int>()
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = listOf(format) + moreFormats.toList() }
        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    private val worker = Executors.newSingleThreadExecutor()

    /** The QR codes in the frame; none when it holds no readable code. */
    fun process(image: InputImage): Task<List<Barcode>> {
        val plane = image.mediaImage.planes[0]
        val width = image.mediaImage.width
        val height = image.mediaImage.height
        val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
        return Tasks.call(worker) {
            if (Barcode.FORMAT_QR_CODE !in options.formats) return@call emptyList<Barcode>()
            // rotationDegrees goes unused and at most one code comes back per frame, whereas ML
            // Kit applies the rotation and returns every code.
            val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, height, 0, 0, width, height, false)
            try {
                listOf(Barcode(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text))
            } catch (e: NotFoundException) {
                emptyList()
            }
        }
    }

    fun close() {
        worker.shutdown()
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
