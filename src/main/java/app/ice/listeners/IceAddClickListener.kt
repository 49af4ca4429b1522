/*
 * Handles clicks for the activity's cancel, save and delete actions, picked by the flag fixed at
 * construction. Save and delete take the record id from the activity's iceAddType and change Realm
 * inside a blocking write. Only after that write returns do they post an "ICE_MESSAGE"
 * EventMessage and finish the activity, so listeners hear of the change once it is stored.
 */
package app.ice.listeners

import android.view.View
import android.widget.Toast
import app.database.RealmDatabase
import event.EventMessage
import res.StringRes
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.ice.IceAddActivity
import app.callbacks.EventBus

class IceAddClickListener(activity: IceAddActivity, flag: Int) : View.OnClickListener {

    val flag: Int = flag
    val ac: IceAddActivity = activity

    override fun onClick(v: View?) {
        // Only 0 and 1 are matched; any other value, negative ones included, runs the delete path.
        when (flag) {
          0 -> onCancel()
          1 -> createOrUpdateInfo()
          else -> deleteInfo()
        }
    }

    /**
     * 取消
     */
    private fun onCancel() {
        ac.finish()
    }

    /**
     * 创建或者更新数据库信息
     */
    private fun createOrUpdateInfo() {
        val nameStr = ac.mBind.editIceName.text.toString()
        val numberStr = ac.mBind.editIceNumber.text.toString()

        if (nameStr.isEmpty() || numberStr.isEmpty()){
            checkInputInfo()
        }else{
            RealmDatabase.db.writeBlocking {
                val iceModel =  IceModel()
                val iceId = ac.iceAddType
                // The value 9999 takes the create branch; any other value is used as the id of a
                // stored record.
                if (iceId == 9999) {
                    //新建
                    val maxId = RealmDatabase.db.query(IceModel::class).max("id", Int::class).find()
                    // The new id is the highest stored id plus one: a highest id of 4 gives 5, and
                    // with no records max returns null, so the id becomes 1.
                    iceModel.id = (maxId ?: 0) + 1
                }else{
                    //修改
                    delete(query(IceModel::class, "id == $0", iceId.toLong()))
                    iceModel.id = ac.iceAddType
                }
                iceModel.iceName = ac.mBind.editIceName.text.toString()
                iceModel.iceNumber = ac.mBind.editIceNumber.text.toString()
                copyToRealm(iceModel)
            }
            val msg = EventMessage()
            msg.message = "ICE_MESSAGE"
            EventBus.getDefault().post(msg)
            ac.finish()
        }
    }

    /**
     * 验证输入数据
     */
    private fun checkInputInfo(){
        val context = AppContextHolder.getAppContext()
        //"不能为空"
        val content = context.getResources().getString(StringRes.cant_null)
        Toast.makeText(ac,content,Toast.LENGTH_LONG).show()
    }


    /**
     * 删除数据
     */
    private fun deleteInfo(){
        RealmDatabase.db.writeBlocking {
            val deleteId = ac.iceAddType
            var iceModel = query(IceModel::class, "id == $0", deleteId).find()
            this.delete(iceModel)
        }
        val msg = EventMessage()
        msg.message = "ICE_MESSAGE"
        EventBus.getDefault().post(msg)
        ac.finish()
    }

}
