package landemex

import io.reactivex.rxjava3.subjects.d

/**
 * Each call builds a new instance, so callers never share one.
 */
val SubjectFactory = { d<Any?>() }
