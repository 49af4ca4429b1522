/*
 * Holds two shared mutable int references, passed together as one value.
 */
package app.click.settings

import kotlin.jvm.internal.Ref

class RefPair(val first: Ref.IntRef, val second: Ref.IntRef)
