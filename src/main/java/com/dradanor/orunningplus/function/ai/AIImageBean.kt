/*
 * Holds one picture file together with its selected flag.
 */
package com.dradanor.orunningplus.function.ai

import java.io.File

data class AIImageBean(var isSelect: Boolean, var imageFile: File )
