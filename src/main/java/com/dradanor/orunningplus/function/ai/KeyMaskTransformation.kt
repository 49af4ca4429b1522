package com.dradanor.orunningplus.function.ai

import android.text.method.PasswordTransformationMethod

/**
 * Shows the OpenAI key field as dots: only what is displayed changes, the field's text keeps the
 * whole key.
 */
class KeyMaskTransformation : PasswordTransformationMethod()
