/*
 * Asks OpenAiService for images for the prompt and replaces imageData with the AIImageBean items
 * returned; a null result leaves imageData untouched and shows a toast.
 */
package com.dradanor.orunningplus.function.ai

import android.widget.Toast
import com.jieli.component.utils.ComponentUtils
import com.dradanor.orunningplus.utils.ai.OpenAiService
import logging.LogHelper

suspend fun OpenAIDialActivity.AskOpenAiCoroutine(editText: String){
    LogHelper.logWithPrefix("Open AI Prompt -> ", editText)
    val list = OpenAiService.instance.fetchCompletion(editText)
    ComponentUtils.logWithPrefix(list, "Open AI -> ")
    if (list != null) {
        imageData.clear()
        imageData.addAll((list as List<*>).filterIsInstance<AIImageBean>())
    } else {
        // Posted to the UI thread because SubmitPromptCoroutine runs this on Dispatchers.IO.
        runOnUiThread {
            Toast.makeText(this@AskOpenAiCoroutine, "图片生成失败，请更改Prompt", Toast.LENGTH_SHORT).show()
        }
    }
}
