/*
 * Wraps each camera frame as an ML Kit InputImage, reading its bytes as NV21 with the frame's
 * width, height and rotation, and passes it to the fragment's processImage.
 */
package app.ui

import com.google.mlkit.vision.common.InputImage
import com.zaltelin.centralbank.upi.fragments.ScanAndPayFragment
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

class ScanAndPayFrameProcessor(private val fragment: ScanAndPayFragment) :
    FrameProcessor {

    override fun process(frame: Frame) = with(frame) {
        val image = InputImage.fromByteArray(getData<ByteArray>(), getSize().getWidth(), getSize().getHeight(), getRotation(), InputImage.IMAGE_FORMAT_NV21)
        fragment.processImage(image)
    }
}
