package camera

import android.hardware.Camera

/**
 * Orders the camera's sizes. Kind 0 (preview sizes) puts the most pixels first, so the first size
 * left after filtering is the largest that suits the screen; kind 1 (picture sizes) orders by
 * width, smallest first, so the first size at least 1000 wide is the smallest such one.
 */
@Suppress("DEPRECATION")
class PreviewSizeComparator(val kind: Int) : Comparator<Camera.Size> {
    override fun compare(a: Camera.Size, b: Camera.Size): Int =
        if (kind == 0) (b.width * b.height).compareTo(a.width * a.height)
        else a.width.compareTo(b.width)
}
