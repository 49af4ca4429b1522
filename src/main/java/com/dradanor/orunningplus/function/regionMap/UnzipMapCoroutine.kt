/*
 * Extracts every file entry of a ZIP archive into a directory, creating the directory first if
 * needed.
 */
package com.dradanor.orunningplus.function.regionMap

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

fun unzipMap(outputDir:File, zipFile:File) {
    if(!outputDir.exists()){
        outputDir.mkdirs()
    }

    // The trailing separator keeps a sibling such as unzip_map2 from passing the prefix check
    // below.
    val outputDirPath = outputDir.canonicalPath + File.separator
    ZipInputStream(FileInputStream(zipFile)).use { zipIn ->
        var entry = zipIn.nextEntry
        while (entry != null) {
            // 处理文件路径
            val file = File(outputDir, entry.name)
            // An entry like "../x" resolves outside the target and aborts the whole extraction
            // with an IOException. Files already written stay in place.
            if (!file.canonicalPath.startsWith(outputDirPath)) {
                throw IOException("Zip entry is outside of the target dir: ${entry.name}")
            }

            // 目录条目跳过，只写出文件内容
            if (!entry.isDirectory) {
                file.parentFile?.mkdirs()
                // An existing file at the same path is overwritten.
                FileOutputStream(file).use { output ->
                    zipIn.copyTo(output)
                }
            }

            // 关闭当前条目并读取下一个
            zipIn.closeEntry()
            entry = zipIn.nextEntry
        }
    }
    println("解压完成: ${outputDir.absolutePath}")
}
