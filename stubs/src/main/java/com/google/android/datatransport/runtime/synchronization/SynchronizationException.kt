// Stand-in for Google datatransport's SynchronizationException (datatransport runtime is not served): the guard could not run a critical section.
package com.google.android.datatransport.runtime.synchronization

class SynchronizationException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
