package glide

/** The Glide options, [g1.GlideOptions]. */
typealias GlideOptions = g1.GlideOptions
