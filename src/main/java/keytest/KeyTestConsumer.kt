/*
 * Handles the result of a key test. A response whose data type is "0" counts as success: it shows
 * the success toast and stores the tested key. Any other type shows the failure toast.
 */
package keytest

import callbacks.ResultConsumer
import com.dradanor.orunningplus.bean.TestKeyBean
import com.dradanor.orunningplus.function.key.KeyCheckActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

class KeyTestConsumer(private val fragmentActivity: KeyCheckActivity,private val key:String):ResultConsumer<TestKeyBean> {

    override fun accept(testKeyBean: TestKeyBean) {
        val data = testKeyBean.data
        // A response without data is ignored, so no toast is shown and nothing is stored.
        if(null != data){
           val success = (data.type == "0")
            if(success){
                fragmentActivity.showToast(StringRes.key_test_success)
                SharedPrefsUtils.putValue(key,"TEST_KEY_VALUE")
            }else{
                fragmentActivity.showToast(StringRes.key_test_faile)
                SharedPrefsUtils.putValue("","TEST_KEY_VALUE")
            }
        }
    }


}
