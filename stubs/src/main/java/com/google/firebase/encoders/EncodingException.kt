// Stand-in for the Firebase encoders' failure type that schema.MultiCallbackAdapter (postRequest) catches; firebase-encoders is not served.
package com.google.firebase.encoders

class EncodingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
