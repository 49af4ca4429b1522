package app.network

/** The SDK authorisation answer's callback is one class (auth.EcgSamples) under both names. */
typealias EcgSamples = auth.EcgSamples
