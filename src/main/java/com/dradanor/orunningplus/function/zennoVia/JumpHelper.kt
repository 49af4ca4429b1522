package com.dradanor.orunningplus.function.zennoVia

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Opens a screen of the cycle settings with the given extras. */
object JumpHelper {

    fun go(context: Context, target: Class<*>, extras: Bundle) {
        context.startActivity(Intent(context, target).putExtras(extras))
    }
}
