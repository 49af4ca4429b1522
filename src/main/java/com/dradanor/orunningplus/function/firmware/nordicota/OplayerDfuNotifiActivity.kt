/*
 * Opens the firmware update screen and never stays on screen itself. When it is the task root, it
 * starts FirmwareUpdateActivity in a new task, passing on the launching intent's extras. In every
 * case it finishes at once.
 */
package com.dradanor.orunningplus.function.firmware.nordicota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity

class OplayerDfuNotifiActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 本页为任务根时，带上原有参数打开固件升级页
        if (isTaskRoot) {
            val intent = Intent(this, FirmwareUpdateActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(getIntent().extras!!)
            }
            startActivity(intent)
        }
        // This runs in both cases, so when another screen is below it in the task, closing this
        // one just returns there.
        finish()
    }
}
