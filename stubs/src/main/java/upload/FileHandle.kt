// Stand-in for the OpenAI client library's upload file (the library is not served): a file name and its stream.
package upload

import java.io.InputStream

class FileHandle(val name: String, val source: InputStream)
