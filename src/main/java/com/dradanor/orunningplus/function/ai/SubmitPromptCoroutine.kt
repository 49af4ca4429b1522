/*
 * Sends a non-empty prompt through AskOpenAiCoroutine on IO, then hides k, shows l, ends
 * animatorSet and hands imageData to the adapter.
 */
package com.dradanor.orunningplus.function.ai

import android.view.View
import com.dradanor.orunningplus.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OpenAIDialActivity.SubmitPromptCoroutine(){
    val editText = mBind.etPrompt.text.toString()
    if(editText.isNotEmpty()){
        withContext(Dispatchers.IO){
            AskOpenAiCoroutine(editText)
        }
        mBind.k.visibility = View.GONE
        mBind.l.visibility = View.VISIBLE
        animatorSet.end()
        // Runs after the IO call returns, so imageData holds the new beans, or the previous ones
        // if the request returned null.
        adapter.setNewData(imageData)
    }else{
        AppLogger.d("Open AI Prompt为空！")

    }
}
