package app.reflect

/**
 * Error indicating that the Kotlin reflection library has not been added as a runtime dependency.
 */
public class KotlinReflectionNotFoundError : Error {
    /**
     * The no-argument form uses a fixed message naming the jar to add.
     */
    public constructor() : super(
        "Kotlin reflection implementation is not found at runtime. "
            + "Make sure you have kotlin-reflect.jar in the classpath"
    )
    // Every kind carries the given message unchanged.
    public constructor(message: String, kind: Int) : super(message)
    public constructor(message: String) : super(message)
    /**
     * The cause is kept so its stack trace is reported too.
     */
    public constructor(message: String, cause: Throwable) : super(message, cause)
}
