package wz

import java.nio.charset.Charset

object TextEncoding {
    /** The watch sends its texts (names, versions) in UTF-8. */
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}

typealias StringHelper = text.StringUtils
