/*
 * One class serves three callbacks of FeedBackActivity. An Installation ID task result is stored
 * as the activity's contactInfo. A photo picker result becomes the activity's selectedImages list
 * and fills a four-column grid. A tap on an item's child view removes that image. All three work
 * on the activity's fields, and the picker result installs a new instance of this class as the
 * grid's delete handler.
 */
package app.format

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.function.help.feedback.FeedBackActivity
import com.dradanor.orunningplus.function.help.feedback.SelectImgAdapter
import com.dradanor.orunningplus.utils.AppLogger
import tasks.InstallationTask
import tasks.OnCompleteListener

class FeedBackImageCallback(val activity: FeedBackActivity) : ActivityResultCallback<Any?>,
    OnCompleteListener<InstallationTask>,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 保存获取到的 Installation ID
     */
    override fun onComplete(task: InstallationTask) {
        if (task.isSuccessful) {
            AppLogger.logDebugTagged("Installations", "Installation ID: " + task.result)
            // The result is cast to String, so a result of any other type throws
            // ClassCastException.
            activity.contactInfo = task.result as String
        } else {
            AppLogger.logDebugTagged("Installations", "Unable to get Installation ID")
        }
    }

    /**
     * 获取到选择的图片并显示到图片列表
     */
    override fun onActivityResult(oResult: Any?) {
        val uris = oResult as List<Uri>?
        if (uris!!.isNotEmpty()) {
            AppLogger.logDebugTagged("PhotoPicker", "Number of items selected: " + uris.size)
            // toMutableList copies the URIs into a new ArrayList. The cast holds, and later
            // removals leave the picker's own list untouched.
            val listResult = uris.toMutableList() as ArrayList<Uri>
            // A new pick replaces the earlier selection rather than adding to it.
            activity.selectedImages = listResult
            activity.mBind.imageRecycler.layoutManager = GridLayoutManager(activity, 4)
            activity.imageAdapter =
                SelectImgAdapter(LayoutIds.item_selectimg, activity.selectedImages)
            activity.imageAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            activity.imageAdapter?.isFirstOnly(false)
            activity.mBind.imageRecycler.adapter = activity.imageAdapter
            // The new instance shares the same activity, so its deletions act on the list set just
            // above.
            activity.imageAdapter?.onItemChildClickListener = FeedBackImageCallback(activity)
        } else {
            // With nothing picked, the earlier images and adapter stay as they were.
            AppLogger.logDebugTagged("PhotoPicker", "No media selected")

        }
    }

    /**
     * 控制选择图片实现删除功能
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.selectedImages.isNotEmpty()) {
            // Removes the item from the same list the adapter shows, then hands it back through
            // setNewData so the grid redraws.
            activity.selectedImages.removeAt(position)
            (adapter as BaseQuickAdapter<Uri, *>).setNewData(activity.selectedImages)
        }
    }
}
