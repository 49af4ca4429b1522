/*
 * Reloads the AI image history off the main thread and then shows it: with no files the no-history
 * view appears, otherwise Glide loads each file into its own slot and clicking a slot calls
 * transform with that file.
 */
package com.dradanor.orunningplus.function.ai

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OpenAIDialActivity.RefreshHistoryCoroutine(){
    // Only the directory listing runs on IO; the view updates below run back on the caller's
    // dispatcher, which has to be the main thread.
    withContext(Dispatchers.IO){
        LoadAiImagesCoroutine()
    }
    if(fileList.isEmpty()){
        mBind.tvNoHistory.visibility = View.VISIBLE
    }else{
        mBind.tvNoHistory.visibility = View.GONE
        // The index chooses the slot, and LoadAiImagesCoroutine caps fileList at three, so every
        // file gets a slot.
        fileList.forEachIndexed { index, file ->
            when(index){
                0 ->
                    Glide.with(this)
                        .asDrawable()
                        .load(file)
                        .into(mBind.aiHistory1Img)
                    .also {
                        mBind.aiHistory1Img.setOnClickListener {
                            // Each listener captures its own file, so a click passes the image
                            // shown in that slot.
                            transform(file)
                        }
                    }
                1 ->
                Glide.with(this)
                    .asDrawable()
                    .load(file)
                    .into(mBind.aiHistory2Img)
                .also {
                    mBind.aiHistory2Img.setOnClickListener {
                        transform(file)
                    }
                }
                2 ->
                Glide.with(this)
                    .asDrawable()
                    .load(file)
                    .into(mBind.aiHistory3Img)
                .also {
                    mBind.aiHistory3Img.setOnClickListener {
                        transform(file)
                    }
                }
            }
        }
    }
}
