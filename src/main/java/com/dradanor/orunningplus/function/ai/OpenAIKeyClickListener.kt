/*
 * Handles clicks on the OpenAI key screen, with the action fixed by the type passed to the
 * constructor. Type 0 saves the typed key, gives it to OpenAiService and opens OpenAIDialActivity;
 * type 1 clears the key field; type 2 opens WebViewActivity with a FAQ address; any other value
 * shows the activity's confirm dialog if one is set. The branches that read the field cast mBind
 * to ActivityOpenaiKeyBinding.
 */
package com.dradanor.orunningplus.function.ai

import android.content.Intent
import android.view.View
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.databinding.ActivityOpenaiKeyBinding
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ai.OpenAiService
import constants.IntentKeys
import app.device.TelephonyUtils

class OpenAIKeyClickListener(private val activity: OpenAIKeyActivity, private val type: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            //使用key
            0->{
                // The text is stored exactly as typed, so an empty field is saved as empty even
                // though the service then gets the default key.
                SharedPrefsUtils.putValue((activity.mBind as ActivityOpenaiKeyBinding).etKey.text.toString(), "open_ai")
                // make sure the lazily created service exists before the key is set
                OpenAiService.clientLazy
                OpenAiService.apiKey = (activity.mBind as ActivityOpenaiKeyBinding).etKey.text.toString()
                if(OpenAiService.apiKey.isEmpty()){
                    OpenAiService.apiKey = DateUtils.getDefaultApiKey()
                }
                activity.startTo(OpenAIDialActivity::class.java)
            }
            1 ->(activity.mBind as ActivityOpenaiKeyBinding).etKey.text.clear()
            2 ->{
                val intent = Intent(activity,WebViewActivity::class.java)
                // The remote config flag only chooses which lookup supplies the value for
                // ai_chatgpt_faq_url.
                var url = if(TelephonyUtils.getSharedInstance().remoteConfigEnabled){
                    ComponentUtilsAliases.l("ai_chatgpt_faq_url", "getValueAsString(...)")
                }else ComponentUtilsAliases.k("ai_chatgpt_faq_url")
                // "X" marks an unset value
                if(url.isNotEmpty() && url != "X"){
                    if(CommonUtils.shouldConvert(url)){
                        url = CommonUtils.convert(url, false, false)
                    }
                }else{
                    // An empty or "X" result still opens the page, passing an empty WEB_URL.
                    url = ""
                }
                intent.putExtra(IntentKeys.WEB_URL, url)
                activity.startActivity(intent)
            }
            //删除
            else->activity.confirmDialog?.show(activity.supportFragmentManager, "deleteTipTv")
        }
    }
}
