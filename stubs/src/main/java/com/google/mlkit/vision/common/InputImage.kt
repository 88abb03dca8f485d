/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which comes with the barcode
 * scanner that this host cannot run: it carries a camera frame and its rotation to the scanner.
 */
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
