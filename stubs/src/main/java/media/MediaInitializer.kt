// Stand-in for ExoPlayer/media internals that DialFileWriter implements; no served package has them under this name.
package media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Points a platform extractor or retriever at a media source. */
interface MediaInitializer {
    @Throws(java.io.IOException::class)
    fun initializeExtractor(extractor: MediaExtractor, source: Any?)

    fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any?)
}
