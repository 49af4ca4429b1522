package t

/**
 * Token usage statistics.
 *
 * @param promptTokens Number of tokens in the prompt.
 * @param completionTokens Number of tokens in the generated completion.
 * @param totalTokens Total number of tokens used in the request.
 */
@kotlinx.serialization.Serializable(with = UsageSerializer::class)
public data class Usage private constructor(
    val promptTokens: Int?,
    val completionTokens: Int?,
    val totalTokens: Int?,
) {
    /** Builds an instance from decoded values; a value whose bit in [seen] is unset becomes null. */
    constructor(seen: Int, promptTokens: Int?, completionTokens: Int?, totalTokens: Int?) : this(
        if ((seen and 1) == 0) null else promptTokens,
        if ((seen and 2) == 0) null else completionTokens,
        if ((seen and 4) == 0) null else totalTokens,
    )
}
