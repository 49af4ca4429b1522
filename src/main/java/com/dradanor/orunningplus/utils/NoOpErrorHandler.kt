/*
 * A shared Throwable handler that discards every error it receives.
 */
package com.dradanor.orunningplus.utils

object NoOpErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        // Ignores the error.
    }
}
