// Stand-in for Google auth token-reply internals that SdkHelper (its account-token kind) calls; Google sign-in is a host service this build does not have.
package app.helper

import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.TokenData

object AuthTokens {
    /** The token in the service's reply [bundle]; with no Google account service here, none is ever given. */
    @JvmStatic
    fun getTokenData(context: Context, bundle: Bundle): TokenData =
        throw GoogleAuthException("Google account service is not available")
}
