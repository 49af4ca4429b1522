// Stand-in for Glide's animated drawable resource that TaskHolder (the animated-drawable decode) returns; no served package has it under this name.
package app.resource

import android.graphics.drawable.Drawable

class AnimatedDrawableResource(@JvmField val drawable: Drawable, @JvmField val kind: Int)
