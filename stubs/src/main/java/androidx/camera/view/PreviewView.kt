/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view): it shows what the camera
 * stand-in that is set as its controller sees.
 */
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Shows the controller's fixed picture as a still image, not a live camera feed.
     */
    var controller: LifecycleCameraController? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let {
                addView(ImageView(context).apply { setImageBitmap(it.picture); scaleType = ImageView.ScaleType.CENTER_CROP })
            }
        }
}
