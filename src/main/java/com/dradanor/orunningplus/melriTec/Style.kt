/*
 * Holds one dial style's name, bin URL and bin size, built by fetchCustomDial from either result.
 */
package com.dradanor.orunningplus.melriTec

data class Style(
    val styleName: String,
    val binUrl: String,
    val binSize: Int
)
