// Stand-in for the OpenAI client library's file source helper (the library is not served): opens a file as a
// stream for an upload.
package stream

import java.io.File
import java.io.InputStream

fun openSource(file: File): InputStream = file.inputStream()
