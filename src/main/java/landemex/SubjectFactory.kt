/*
 * Gives a new, untyped PublishSubject on each call of the lambda.
 */
package landemex

import io.reactivex.rxjava3.subjects.PublishSubject

val SubjectFactory = { PublishSubject.create<Any>() }
