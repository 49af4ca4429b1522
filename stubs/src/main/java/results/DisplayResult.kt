// Stand-in for Firebase In-App Messaging internals (the results of its eligibility and display steps) that app.callbacks3.CallbackDispatcher (kinds 4, 5 and the last kind) checks; no served package has them under this name.
package results

/** The result of checking whether a campaign may be shown. */
class EligibilityResult(@JvmField val eligible: Boolean)

/** The result of showing a campaign. */
class DisplayResult(@JvmField val shown: Boolean)
