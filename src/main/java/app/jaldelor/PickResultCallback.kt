package app.jaldelor

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.JaldeLorBackgroundBean
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorBackgroundActivity
import java.io.File

/**
 * The choices of the quote background screen: a tapped background becomes the selected one, and a
 * picture picked from the gallery is copied into the app's files and added, selected, to the list.
 */
class PickResultCallback(val activity: JaldeLorBackgroundActivity) : ActivityResultCallback<Uri?>,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onActivityResult(uri: Uri?) {
        if (uri == null) return
        val file = File(activity.filesDir, "today_quote_background_${System.currentTimeMillis()}.jpg")
        val input = activity.contentResolver.openInputStream(uri) ?: return
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        activity.backgroundList.add(JaldeLorBackgroundBean(0, file.absolutePath, false, null, true))
        select(activity.backgroundList.size - 1)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        select(position)
    }

    private fun select(position: Int) {
        activity.backgroundList.forEachIndexed { index, bean -> bean.isSelect = index == position }
        activity.selectedBackgroundIndex = position
        activity.adapter?.notifyDataSetChanged()
    }
}
