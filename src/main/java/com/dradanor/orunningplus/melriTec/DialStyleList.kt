package com.dradanor.orunningplus.melriTec

/** The custom watch-face styles the dial server offers for the connected watch. */
data class DialStyleList(val styles: List<Style>)
