package com.dradanor.orunningplus.melriTec

/** The dial server offers no custom dial for the connected watch. */
class UnSupportCustomException : Exception("Custom dials are not supported by this watch")
