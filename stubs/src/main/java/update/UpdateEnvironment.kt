// Stand-in for the Topstep (Fc) watch SDK's context as app.lambdas.DelegateFunction0 (kind 13) reads it to build a firmware transfer; no served package has it under this name.
package update

import android.app.Application

/** The SDK context: the application it runs in and its configuration. */
interface UpdateEnvironment {
    val application: Application
    val config: Any?
}
