/*
 * Wraps a remote AI client: one method uploads a local file and returns its id, the other sends a
 * prompt and returns the response, or null on an authentication failure. Each call builds a fresh
 * client from the key held in the companion.
 */
package com.dradanor.orunningplus.utils.ai

import client.createClient
import com.brinevia.openai.api.exception.AuthenticationException
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import config.ClientConfig
import files.FileUploadRequest
import java.io.File
import kotlin.time.Duration.Companion.seconds
import request.PromptRequest
import stream.openSource
import timeout.RequestTimeout
import upload.FileHandle

class OpenAiService {

    suspend fun uploadFile(path: String): String? {
        val file = File(path)
        var id: String? = null
        // use closes the opened stream once the upload returns or throws; an upload failure is not
        // caught here and reaches the caller.
        openSource(file).use {
            val request = FileUploadRequest(
                FileHandle(file.name, it),
            )
            // 将文件上传到 OpenAI
            val result = createClient(ClientConfig(apiKey, RequestTimeout(60.seconds))).files.upload(request)
            id = result.id
        }
        return id
    }

    suspend fun fetchCompletion(text: String): Any? {
        val config = ClientConfig(apiKey, RequestTimeout(60.seconds))
        return try {
            val client = createClient(config)
            val request = PromptRequest(text, 4)
            client.completions.create(request)
        }catch (e: AuthenticationException){
            null
        }
    }

    companion object {
        val clientLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            createClient(ClientConfig(apiKey, RequestTimeout(60.seconds)))
        }

        var apiKey: String

        /** The one service the app's screens share, made on first use. */
        val instance: OpenAiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OpenAiService() }

        /** The shared service, under the name the key screen reads it by. */
        val client: OpenAiService
            get() = instance

        @JvmStatic
        fun getSingleton(): OpenAiService = instance

        /**
         * Runs once, when the companion is first used: an empty stored key falls back to the
         * default, and a clientLazy already built keeps the key it saw.
         */
        init {
            val data = SharedPrefsUtils.getString("open_ai","")
            apiKey = if (data.isNotEmpty()) data else DateUtils.defaultApiKey()
        }
    }

}
