// Stand-in for android-gif-drawable's GifImageView (the library's native decoder exists for Android only): the
// image view that shows a GifDrawable, which the app sets as its background.
package pl.droidsonroids.gif

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
