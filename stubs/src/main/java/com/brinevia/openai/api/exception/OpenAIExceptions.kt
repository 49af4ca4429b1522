// Stand-in for the exception types of the OpenAI client library (com.brinevia.openai.api.exception is not served;
// the client's HTTP layer in src/main/java throws these): a failed request becomes one of them, by HTTP status for
// 4xx answers (with the decoded error body), by kind for server errors, timeouts and I/O failures.
package com.brinevia.openai.api.exception

/** The error body OpenAI answers a failed request with. */
class OpenAIError(val error: OpenAIErrorDetails? = null)

class OpenAIErrorDetails(
    val code: String? = null,
    val message: String? = null,
    val param: String? = null,
    val type: String? = null,
)

open class OpenAIException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

/** A 4xx answer: its status and the error the body carried. */
open class OpenAIAPIException(
    val statusCode: Int,
    val error: OpenAIError,
    cause: Throwable? = null,
) : OpenAIException(error.error?.message, cause)

class AuthenticationException(statusCode: Int, error: OpenAIError, cause: Throwable? = null) :
    OpenAIAPIException(statusCode, error, cause)

class PermissionException(statusCode: Int, error: OpenAIError, cause: Throwable? = null) :
    OpenAIAPIException(statusCode, error, cause)

class InvalidRequestException(statusCode: Int, error: OpenAIError, cause: Throwable? = null) :
    OpenAIAPIException(statusCode, error, cause)

class RateLimitException(statusCode: Int, error: OpenAIError, cause: Throwable? = null) :
    OpenAIAPIException(statusCode, error, cause)

class UnknownAPIException(statusCode: Int, error: OpenAIError, cause: Throwable? = null) :
    OpenAIAPIException(statusCode, error, cause)

class OpenAIServerException(cause: Throwable? = null) : OpenAIException(cause?.message, cause)

class OpenAITimeoutException(cause: Throwable) : OpenAIException(cause.message, cause)

class GenericIOException(cause: Throwable? = null) : OpenAIException(cause?.message, cause)

class OpenAIHttpException(cause: Throwable? = null) : OpenAIException(cause?.message, cause)
