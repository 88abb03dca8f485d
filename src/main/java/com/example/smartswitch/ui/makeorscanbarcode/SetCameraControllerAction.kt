/*
 * Attaches the lifecycle-bound camera controller to the preview view, so the view shows that
 * controller's camera stream.
 */
package com.example.smartswitch.ui.makeorscanbarcode

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView

internal class SetCameraControllerAction(
    private val previewView: PreviewView,
    private val cameraController: LifecycleCameraController
) {
    fun execute() {
        previewView.controller = cameraController
    }
}
