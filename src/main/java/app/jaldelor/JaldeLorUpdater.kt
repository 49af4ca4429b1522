package app.jaldelor

import android.util.Log
import com.bumptech.glide.Glide
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.function.connect.WeatherBindTask
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorActivity
import com.dradanor.orunningplus.utils.LogTags
import app.database.RealmDatabase
import kotlin.jvm.internal.Ref

/**
 * The type of p1 depends on action. ACTION_TODAY_QUOTE expects a JaldeLorTextModel or null. Any
 * other code expects a list of background strings or null.
 */
class JaldeLorUpdater(val activity: JaldeLorActivity, val action: Int) : Function1<Any?, Unit> {

    companion object {
        const val ACTION_TODAY_QUOTE = 0

    }

    override fun invoke(p1: Any?) {
        when(action) {
            ACTION_TODAY_QUOTE -> {
                var textModel = p1 as JaldeLorTextModel?
                var str = Ref.ObjectRef<String>()
                var realm = RealmDatabase.db
                // writeBlocking returns only after the transaction finishes, so str.element is
                // filled before the views read it.
                realm.writeBlocking(WeatherBindTask(textModel, activity, str))

                activity.mBind.tvJaldeLorTitle.text = activity.defaultText
                activity.mBind.tvJaldeLorContent.text = str.element
            }
            else -> {
                var backgroundList = p1 as List<String>?
                Log.e(LogTags.TAG, "getRequestJaldeLor=" + backgroundList)
                // With a null list or an index above the list size, the image is left as it
                // is. This includes the built-in default.
                if (backgroundList != null && activity.background <= backgroundList.size) {

                    // 下标0为内置默认背景，其余对应列表中的前一项
                    if(activity.background == 0) {
                        Glide.with(activity)
                            .load(DrawableIds.quote_background_image_0)
                            .centerCrop()
                            .into(activity.mBind.ivJaldeLorChangeBg2)
                    }else {
                        Glide.with(activity)
                            .load(backgroundList.get(activity.background - 1))
                            .centerCrop()
                            .into(activity.mBind.ivJaldeLorChangeBg2)
                    }

                }

            }
        }
    }


}
