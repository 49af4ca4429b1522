// Stand-in for Google auth-service proto internals that MiscUtils (assertNoCastA, assertNoCastB) names as parameter types; no served package has them under this name.
package com.google.android.gms.internal.auth

/** A proto message type of the auth service. */
open class s0_2

/** A proto message type of the auth service. */
open class p1_2
