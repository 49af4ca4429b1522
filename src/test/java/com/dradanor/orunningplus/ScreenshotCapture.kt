/*
 * Renders one app screen to a PNG under Robolectric, at a 360x640 dp xhdpi configuration with
 * native graphics. ScreenshotMain runs capture through JUnitCore. Capture starts the activity
 * named by the screen property, or else the launcher activity and then the activity that launcher
 * started within five simulated seconds. The final activity's decor view is drawn into a bitmap
 * and written to the screenshot.out path.
 */
package com.dradanor.orunningplus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: the app's Application, then the launcher activity (or the screen named by -Dscreen=CLASS), then the
 * screen the launcher opens; writes a screenshot of the last one. Not a test (surefire runs *Test): see ScreenshotMain.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScreenshotCapture {
    @Test
    fun capture() {
        val app = RuntimeEnvironment.getApplication()
        val named = System.getProperty("screen").orEmpty()
        // A named class gets a bare explicit intent and skips the hand-on step below; without one,
        // the launch intent must exist.
        val first = if (named.isNotEmpty()) Intent().setClassName(app, named)
        else app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = start(first)
        if (named.isEmpty()) {
            // the splash hands on to the next screen after its animation
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // Null when the launcher started nothing in that time; the launcher itself is then
            // captured.
            val next = shadowOf(activity).nextStartedActivity
            println("launcher ${activity.javaClass.name} opened ${next?.component?.className}")
            if (next != null) activity = start(next)
        }
        val root = activity.window.decorView
        // The view's size comes from the layout done during setup; a zero width or height would
        // make createBitmap throw.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("screenshot.out", "target/screenshot.png"))
        out.absoluteFile.parentFile.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot of ${activity.javaClass.name} ${root.width}x${root.height} -> ${out.absolutePath}")
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through to resumed and visible; the idle after it runs the work
        // it posted.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}

object ScreenshotMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(ScreenshotCapture::class.java)
        result.failures.forEach { println(it.trace) }
        println("start run: ${result.runCount} run, ${result.failureCount} failed")
        // Exits with 1 on any failure, and exitProcess also ends any threads the app left running.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
