/*
 * Runs a caller-supplied request block on the wrapped Ktor HttpClient and decodes the response
 * body into the type given by typeInfo. Any failure is turned into one of this library's exception
 * types. c catches the failure and maps timeouts and I/O errors to exceptions by type.
 * Client-error responses go through a, which decodes an OpenAIError body and picks an exception
 * from the status code. close releases the client, so no request should be made after it.
 */
package com.brinevia.openai.client.internal.http

import com.brinevia.openai.api.exception.AuthenticationException
import com.brinevia.openai.api.exception.GenericIOException
import com.brinevia.openai.api.exception.InvalidRequestException
import com.brinevia.openai.api.exception.OpenAIError
import com.brinevia.openai.api.exception.OpenAIHttpException
import com.brinevia.openai.api.exception.OpenAIServerException
import com.brinevia.openai.api.exception.OpenAITimeoutException
import com.brinevia.openai.api.exception.PermissionException
import com.brinevia.openai.api.exception.RateLimitException
import com.brinevia.openai.api.exception.UnknownAPIException

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo

import java.io.IOException
import java.util.concurrent.CancellationException

internal class HttpTransport(val a: HttpClient) : AutoCloseable {

    suspend fun c(typeInfo: TypeInfo, block: suspend HttpClient.() -> HttpResponse): Any {
        return try {
            a.block().call.body(typeInfo)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            // The first matching branch wins, so the timeout types are tested before the broader
            // IOException case; anything unmatched becomes OpenAIHttpException.
            val response = when (cause) {
                is ClientRequestException -> a(cause)
                is ServerResponseException -> OpenAIServerException(cause)
                is HttpRequestTimeoutException,
                is SocketTimeoutException,
                is ConnectTimeoutException -> OpenAITimeoutException(cause)
                is IOException -> GenericIOException(cause)
                else -> OpenAIHttpException(cause)
            }
            throw response
        }
    }

    /**
     * Maps the status of a client-error response, for example 401 to AuthenticationException, 429
     * to RateLimitException and 400/404/409/415 to InvalidRequestException; any other code, such
     * as 422, falls to UnknownAPIException.
     */
    suspend fun a(exception: ClientRequestException): RuntimeException {
        val cause = exception.response
        val status = cause.status.value
        // This runs inside c's catch block, so a failure while decoding the error body leaves c
        // without going through its exception mapping.
        val response = cause.call.body<OpenAIError>()

        return when (status) {
            401 -> AuthenticationException(status, response, exception)
            403 -> PermissionException(status, response, exception)
            400, 404, 409, 415 -> InvalidRequestException(status, response, exception)
            429 -> RateLimitException(status, response, exception)
            else -> UnknownAPIException(status, response, exception)
        }
    }

    override fun close() {
        a.close()
    }
}
