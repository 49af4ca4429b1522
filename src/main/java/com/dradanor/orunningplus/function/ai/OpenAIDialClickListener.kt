package com.dradanor.orunningplus.function.ai

import android.content.Intent
import android.view.View
import kotlinx.coroutines.launch

/**
 * Taps on the AI watch-face screen: 0 closes it; 1 (the generate button) shows the loading view
 * and sends the prompt; 2 opens the screen for the OpenAI key; 3 opens the picture history.
 */
class OpenAIDialClickListener(val activity: OpenAIDialActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                activity.mBind.l.visibility = View.GONE
                activity.mBind.k.visibility = View.VISIBLE
                activity.animatorSet.start()
                activity.launch { activity.SubmitPromptCoroutine() }
            }
            2 -> activity.startActivity(Intent(activity, OpenAIKeyActivity::class.java))
            else -> activity.startActivity(Intent(activity, AIImageHistoryActivity::class.java))
        }
    }
}
