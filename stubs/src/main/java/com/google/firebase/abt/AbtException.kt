// Stand-in for Firebase A/B Testing internals (its exception) that app.tasks.BackgroundTask (kind 22) catches; no served package has them under this name.
package com.google.firebase.abt

class AbtException(message: String) : Exception(message)
