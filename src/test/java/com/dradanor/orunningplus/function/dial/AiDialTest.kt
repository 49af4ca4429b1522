package com.dradanor.orunningplus.function.dial

import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.function.ai.OpenAIDialActivity
import com.dradanor.orunningplus.function.ai.OpenAIKeyActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ai.OpenAiService
import constants.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AiDialTest {
    /** The key typed on the key screen is stored and opens the AI dial screen, which lists the stored AI pictures; an empty prompt sends nothing. */
    @Test
    fun keyIsStoredAndDialScreenListsHistory() {
        val keyScreen = Robolectric.buildActivity(OpenAIKeyActivity::class.java).setup().get()
        assertFalse(keyScreen.mBind.btnConfirm.isEnabled)
        keyScreen.mBind.etKey.setText("sk-test-123")
        assertTrue(keyScreen.mBind.btnConfirm.isEnabled)
        keyScreen.mBind.btnConfirm.performClick()
        assertEquals("sk-test-123", SharedPrefsUtils.getString("open_ai", ""))
        assertEquals("sk-test-123", OpenAiService.apiKey)
        val next = shadowOf(keyScreen).nextStartedActivity
        assertEquals(OpenAIDialActivity::class.java.name, next.component!!.className)

        val images = File(IntentKeys.agpsDir, "AI_Image").apply { mkdirs() }
        File(images, "dial1.png").writeBytes(byteArrayOf(1, 2, 3))
        try {
            val dial = Robolectric.buildActivity(OpenAIDialActivity::class.java, next).setup().get()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, dial.fileList.size)
            assertEquals(View.GONE, dial.mBind.tvNoHistory.visibility)
            // Typing enables the generate button; an empty prompt sends no request and the result list stays hidden.
            dial.mBind.etPrompt.setText("x")
            assertTrue(dial.mBind.btnGenerate.isEnabled)
            dial.mBind.etPrompt.setText("")
            dial.mBind.btnGenerate.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.GONE, dial.mBind.l.visibility)
        } finally {
            images.deleteRecursively()
            OpenAiService.apiKey = DateUtils.getDefaultApiKey()
        }
    }
}
