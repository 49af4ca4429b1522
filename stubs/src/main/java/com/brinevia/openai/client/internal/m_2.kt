// Stand-in for OpenAI client internals (its API object over an HTTP transport) that ClientUtilsKt (createClient) builds; no served package has it under this name.
package com.brinevia.openai.client.internal

/** The API over [transport]; closing it closes the transport. */
class m_2(@JvmField val transport: AutoCloseable) : AutoCloseable {
    override fun close() = transport.close()
}
