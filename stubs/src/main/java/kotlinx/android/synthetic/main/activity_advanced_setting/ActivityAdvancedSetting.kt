// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_advanced_setting (the
// kotlin-android-extensions plugin is gone from Kotlin): each property looks its view up in the activity by the id of
// the same name.
package kotlinx.android.synthetic.main.activity_advanced_setting

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("DiscouragedApi")
private fun <T : View> Activity.viewNamed(name: String): T =
    findViewById(resources.getIdentifier(name, "id", packageName))

val Activity.rv_advanced: RecyclerView get() = viewNamed("rv_advanced")

val Activity.toolbar: View get() = viewNamed("toolbar")

val Activity.toolbar_title: TextView get() = viewNamed("toolbar_title")

val Activity.iv_back: ImageView get() = viewNamed("iv_back")
