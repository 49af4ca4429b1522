/*
 * Fills the activity's fileList with up to three files from the AI_Image folder under
 * IntentKeys.agpsDir; a missing folder or a failed listing leaves it empty.
 */
package com.dradanor.orunningplus.function.ai

import com.jieli.component.utils.ComponentUtils
import com.dradanor.orunningplus.utils.DateUtils
import constants.IntentKeys
import java.io.File

suspend fun OpenAIDialActivity.LoadAiImagesCoroutine(){
    val path = IntentKeys.agpsDir.absolutePath + File.separator + "AI_Image"
    val tempList = ArrayList<File>()
    if (DateUtils.checkFileExists(path)) {
        val files = File(path).listFiles()
        if (files != null) {
            // 按最后修改时间排序
            files.sortBy { it.lastModified() }
            // 取前三个文件
            files.forEachIndexed { _, file ->
                if(tempList.size < 3){
                    // sortBy is ascending, so these are the three oldest files: modification times
                    // 5, 1, 3 and 9 keep 1, 3 and 5.
                    tempList.add(file)
                }
            }
        }
    }
    fileList = tempList
    ComponentUtils.logList("查询到的图片：" , fileList)

}
