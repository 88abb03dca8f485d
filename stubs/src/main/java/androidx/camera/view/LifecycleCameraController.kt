/*
 * Stand-in for CameraX's LifecycleCameraController (androidx.camera:camera-view): this host has no
 * camera, so it plays one. The picture in front of the camera is the file named by the system
 * property "camera.picture" (none: plain grey). While the lifecycle it is bound to is started, it
 * hands that picture to the analyzer, frame after frame, as YUV_420_888 frames, each once the last
 * one was closed.
 */
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class LifecycleCameraController(private val context: Context) {
    private val main = Handler(Looper.getMainLooper())
    private var executor: Executor? = null
    private var analyzer: ImageAnalysis.Analyzer? = null
    private var frameOpen = false

    /** What the camera sees now. */
    val picture: Bitmap = System.getProperty("camera.picture")?.let { File(it).readBytes().let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) } }
        ?: Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    /** The picture's luminance, as the camera's sensor gives it in each frame's first plane. */
    private val luminance = IntArray(picture.width * picture.height).also {
        picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height)
    }.let { pixels ->
        ByteArray(pixels.size) { i -> ((Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000).toByte() }
    }

    fun setImageAnalysisAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun bindToLifecycle(owner: LifecycleOwner) {
        val frame = object : Runnable {
            override fun run() {
                val state = owner.lifecycle.currentState
                if (state == Lifecycle.State.DESTROYED) return
                if (state.isAtLeast(Lifecycle.State.STARTED) && !frameOpen) {
                    val analyzer = analyzer
                    val executor = executor
                    if (analyzer != null && executor != null) {
                        frameOpen = true
                        val proxy = FrameProxy(picture.width, picture.height, luminance) { main.post { frameOpen = false } }
                        executor.execute { analyzer.analyze(proxy) }
                    }
                }
                // Frames are offered only from the main looper, at most one per FRAME_MILLIS (100
                // ms), rather than at a camera's own frame rate.
                main.postDelayed(this, FRAME_MILLIS)
            }
        }
        main.post(frame)
    }

    /** A camera frame of the picture: its luminance, and neutral colour planes. */
    private class FrameProxy(
        private val frameWidth: Int,
        private val frameHeight: Int,
        luminanceBytes: ByteArray,
        private val onClose: () -> Unit
    ) : ImageProxy {
        private val luminance = ByteBuffer.wrap(luminanceBytes)
        private val chroma = ByteBuffer.wrap(ByteArray((frameWidth / 2) * (frameHeight / 2)) { 128.toByte() })
        private var crop = Rect(0, 0, frameWidth, frameHeight)

        private class Plane(private val buffer: ByteBuffer, private val rowStride: Int) : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = buffer.duplicate()
        }

        private val image = object : Image() {
            private val planes = arrayOf<Image.Plane>(
                Plane(luminance, frameWidth), Plane(chroma, frameWidth / 2), Plane(chroma, frameWidth / 2)
            )
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = frameWidth
            override fun getHeight() = frameHeight
            // Each call reads the clock, so one frame reports a new timestamp every time it is
            // asked, unlike a camera Image, whose timestamp is fixed per frame.
            override fun getTimestamp() = System.nanoTime()
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            // Closing this Image does nothing here. Only the proxy's close frees the next frame,
            // whereas CameraX closes the Image when its ImageProxy is closed.
            override fun close() {}
        }

        override fun close() = onClose()
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, frameWidth, frameHeight)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = frameHeight
        override fun getWidth() = frameWidth
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = image.planes.map { plane ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = plane.rowStride
                override fun getPixelStride() = plane.pixelStride
                override fun getBuffer(): ByteBuffer = plane.buffer
            }
        }.toTypedArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = image.timestamp
            override fun getRotationDegrees() = 0
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image = image
    }

    private companion object {
        const val FRAME_MILLIS = 100L
    }
}
