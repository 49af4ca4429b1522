package com.dradanor.orunningplus.function.businessCard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import bleutils.ByteHexUtils
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bindOPlayerWatch
import com.dradanor.orunningplus.connectWatchLink
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BusinessCardTest {
    /** The watch link is app-wide: leave it disconnected for the next test. */
    @After
    fun disconnect() = ManagerHolder.getSyncManager().disconnect(false)

    private fun settle() {
        for (i in 0 until 3) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** A picture in the phone's storage: the QR code of [text], or a blank one. */
    private fun picture(name: String, text: String?): Uri {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /** WhatsApp's card row opens the card screen; a picture with no QR code is refused, a QR card's content is sent to the watch on confirm. */
    @Test
    fun qrCardContentIsSentToWatch() {
        val gatt = shadowOf(connectWatchLink())
        settle()
        bindOPlayerWatch()
        val cards = Robolectric.buildActivity(BusinessCardActivity::class.java).setup().get()
        cards.mBind.llWhatsapp.performClick()
        val card = Robolectric.buildActivity(WechatBusinessCardActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()

        card.mBind.ivCardImage.performClick()
        val pick = shadowOf(card).nextStartedActivityForResult
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture("blank", null)))
        assertEquals(card.getString(R.string.businesscard_binding_image_error), ShadowToast.getTextOfLatestToast())
        assertFalse(card.mBind.tvConfirm.isEnabled)

        val content = "https://wa.me/4930123456"
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture("card", content)))
        card.mBind.tvConfirm.performClick()
        settle()
        val name = ByteHexUtils.stringToBytes(content)
        // WhatsApp is card type 3: flag bit 3, then the content's length and bytes.
        val payload = byteArrayOf(8, 0, 0, 0, name.size.toByte()) + name
        assertArrayEquals(AccountManager.getHealthManager().buildPacket(2, -61, payload), gatt.latestWrittenBytes)
    }
}
