// Stand-in for Glide's animated-image header listener that TaskHolder (the animated-drawable decode) uses; no served package has it under this name.
package app.decoder

import android.graphics.ImageDecoder

/** Scales the decoded image to the requested size when one is given. */
class HeaderListener(@JvmField val width: Int, @JvmField val height: Int, @JvmField val options: app.options.DecodeOptions?) :
    ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        if (width > 0 && height > 0) decoder.setTargetSize(width, height)
    }
}
