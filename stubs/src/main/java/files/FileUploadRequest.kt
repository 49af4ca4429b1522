// Stand-in for the OpenAI client library's file upload request (the library is not served).
package files

import upload.FileHandle

class FileUploadRequest(val file: FileHandle)
