package yg

import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object ZipUtils {
    /** Unpacks [zip] into [dir] (made if missing) and returns the files written, in archive order. */
    @JvmStatic
    fun unzip(zip: File, dir: File): List<File> {
        dir.mkdirs()
        val root = dir.canonicalFile
        val files = ArrayList<File>()
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val target = File(root, entry.name).canonicalFile
                // An entry may not leave the target folder ("../" in its name).
                if (!target.path.startsWith(root.path + File.separator)) throw IOException("bad zip entry ${entry.name}")
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { input.copyTo(it) }
                    files.add(target)
                }
                input.closeEntry()
            }
        }
        return files
    }

    /** Packs [files] into [zip], replacing it; each file becomes an entry named by its file name. */
    @JvmStatic
    fun zip(files: Collection<*>, zip: File) {
        ZipOutputStream(zip.outputStream().buffered()).use { output ->
            for (item in files) {
                val file = item as File
                output.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(output) }
                output.closeEntry()
            }
        }
    }
}
