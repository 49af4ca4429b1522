/*
 * Drives the avatar-choosing screen of PatriarchHeadPortraitActivity. Each listener carries a
 * fixed integer mode, and onClick branches on that mode. Most modes toggle twelve view pairs in
 * the activity's binding: a plain tile avatarN and its highlighted twin avatarNSelected. After
 * each of these branches at most one highlight is visible, and the selecting modes also store the
 * chosen index, 0 to 11, in activity.maxRetryCount. That activity field is the only state shared
 * between listeners, so the last selecting tap decides what mode 23 saves before closing. Mode 22
 * closes without saving, and mode 24 opens the image picker.
 */
package app.patriarch.action

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.database.RealmDatabase
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.ActivityHeadPortraitPatriarchBinding
import com.dradanor.orunningplus.function.main.fit4Kid.PatriarchHeadPortraitActivity
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.utils.AppConstants
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save
import event.EventMessage
import kotlin.jvm.internal.Ref

/**
 * Holds nothing beyond its two constructor values. Everything it reads or changes lives in the
 * activity: the binding, maxRetryCount, childHead and pickImageLauncher. Because of this, several
 * instances with different modes can act on the same screen.
 */
class PatriarchAvatarClickListener(
    val activity: PatriarchHeadPortraitActivity,
    val mode: Int  // 每个监听器保留自己的mode参数
) : View.OnClickListener {

    /**
     * Runs synchronously on the click and returns nothing. Its whole effect is on the activity.
     * The helper methods receive the clicked view, but they work only through activity and its
     * binding.
     */
    override fun onClick(view: View) {
        // mBind is cast again on every click. The as cast throws ClassCastException if the
        // activity holds any other binding type, so this listener only fits the layout generated
        // as ActivityHeadPortraitPatriarchBinding.
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding

        // Modes fall into three kinds. Selecting modes (1, 3, 5, 7, 10, 12, 14, 16, 18, 20, 25 and
        // else) set maxRetryCount to an index and swap that tile for its highlighted twin.
        // Clearing modes (0, 2, 4, 6, 8, 9, 11, 13, 15, 17, 19, 21) hide every highlight and show
        // every plain tile without touching maxRetryCount. Modes 22, 23 and 24 finish, save or
        // pick an image.
        when (mode) {

            // Clearing mode: every avatarNSelected becomes GONE and every avatarN VISIBLE, so no
            // tile looks chosen. maxRetryCount keeps whatever a selecting mode stored last, so a
            // later save through mode 23 still writes that earlier index even though nothing is
            // highlighted.
            0->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                // Each of the 24 views is assigned exactly once in this block, so the order of the
                // assignments has no effect; only the final visibility of each view matters. The
                // same holds for every visibility block in this class.
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE

                // Restoring the plain tiles matters because a selecting mode hides the plain tile
                // it highlights. Without this step, the slot chosen before would stay empty once
                // its highlight is hidden.
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE

                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }

            // Selects index 6. maxRetryCount becomes 6, the plain avatar6 tile is hidden and
            // avatar6Selected is shown, while all other highlights are cleared and all other plain
            // tiles restored.
            1->{
                // maxRetryCount hands the choice to saveAvatarAndFinish, which stores it as a
                // string. If the next action is a save, this branch leads to "6" being written.
                activity.maxRetryCount = 6
                binding.avatar0Selected.visibility = View.GONE
                // GONE removes avatar6 from layout entirely, so within this pair only
                // avatar6Selected remains visible.
                binding.avatar6.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                // The single highlight shown by this branch. The other eleven twins were set GONE
                // above.
                binding.avatar6Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }

            // Same end state as mode 0: all highlights cleared, all plain tiles visible,
            // maxRetryCount untouched.
            2->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                binding.avatar1Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }

            // Selects index 7 by storing 7 and swapping avatar7 for avatar7Selected.
            3->{
                activity.maxRetryCount = 7
                binding.avatar0Selected.visibility = View.GONE
                // Making avatar6 VISIBLE brings the slot 6 tile back if mode 1 had hidden it
                // before. Without this, tapping slot 7 after slot 6 would leave slot 6 blank.
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                // The plain tile for the chosen slot is hidden while its twin is shown on the next
                // line.
                binding.avatar7.visibility = View.GONE
                binding.avatar7Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Clearing mode with the same outcome as mode 0. Here avatar7 is restored early in the
            // list, which undoes mode 3's hide.
            4->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                binding.avatar1Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Selects index 8. For example, a tap here followed by mode 23 saves "8" to
            // preferences and, when childHead is 0, gives the PatriarchBean an iconPath of "8".
            5->{
                activity.maxRetryCount = 8
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar8.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Clearing mode. avatar8 is listed early but the end state is the same as mode 0.
            6->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                binding.avatar1Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Selects index 9 by hiding avatar9 and showing avatar9Selected.
            7->{
                activity.maxRetryCount = 9
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar9.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Clearing mode with the same end state as mode 0.
            8->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                binding.avatar1Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Also a clearing mode. For modes 1, 3, 5 and 7 the selected index is (mode + 11) / 2,
            // so mode 5 gives 8. Because modes 8 and 9 both clear, the step changes after them:
            // mode 10 gives index 10 and mode 12 gives index 11.
            9->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                binding.avatar1Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
            }
            // Selects index 10 by storing 10 and swapping avatar10 for avatar10Selected.
            10->{
                activity.maxRetryCount = 10
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar10.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
            // Clearing mode with the same end state as mode 0.
            11->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex

                binding.avatar1Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
            }
            // Selects index 11, the last of the twelve slots.
            12->{
                activity.maxRetryCount = 11
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar11.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar5.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
            }

            // Modes 13 to 21 alternate between a clearing helper (odd modes) and a selecting
            // helper for indices 1 to 4 (even modes). Index 0 is reached only through mode 25, and
            // index 5 only through the else branch.
            13 -> {
                showPanelWithW(view)
            }

            // Selects index 1.
            14 -> {
                selectModeOne(view)
            }

            15 -> {
                showPanelC(view)
            }

            16 -> {
                selectModeTwo(view)
            }

            17 -> {
                showPanelE(view)
            }

            18 -> {
                selectModeThree(view)
            }

            19 -> {
                showPanelG(view)
            }

            20 -> {
                selectModeFour(view)
            }

            21 -> {
                showPanelI(view)
            }


            // Closes the screen without saving. Nothing is written to preferences or the database
            // and no event is posted, so a selection made on this screen ends with the activity.
            22->{
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
                activity.finish()
            }

            // Commits the current maxRetryCount and closes the screen. The order of the writes is
            // described on saveAvatarAndFinish.
            23 -> {
                saveAvatarAndFinish(view)
            }

            // Opens the Android photo picker through the activity's registered launcher, and the
            // screen stays open. The chosen image, if any, comes back to the callback that
            // pickImageLauncher was registered with, not to this listener.
            24 -> {
                val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
                // ImageOnly limits the picker to images, so no video can be returned.
                val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                activity.pickImageLauncher.launch(request)
            }

            // Selects index 0.
            25 -> {
                selectModeZero(view)
            }

            else->{
                // Fallback for any mode without its own branch. It selects index 5 by setting
                // maxRetryCount to 5 and swapping avatar5 for avatar5Selected. A listener created
                // with, say, mode 30 or -1 therefore acts as the tile for slot 5.
                activity.maxRetryCount = 5
                binding.avatar0Selected.visibility = View.GONE
                binding.avatar3Selected.visibility = View.GONE
                binding.avatar4Selected.visibility = View.GONE
                binding.avatar5.visibility = View.GONE
                binding.avatar8Selected.visibility = View.GONE
                binding.avatar1Selected.visibility = View.GONE
                binding.avatar2Selected.visibility = View.GONE
                binding.avatar9Selected.visibility = View.GONE
                binding.avatar7Selected.visibility = View.GONE
                binding.avatar11Selected.visibility = View.GONE
                binding.avatar10Selected.visibility = View.GONE
                binding.avatar6Selected.visibility = View.GONE
                binding.avatar5Selected.visibility = View.VISIBLE
                binding.avatar0.visibility = View.VISIBLE
                binding.avatar1.visibility = View.VISIBLE
                binding.avatar2.visibility = View.VISIBLE
                binding.avatar3.visibility = View.VISIBLE
                binding.avatar4.visibility = View.VISIBLE
                binding.avatar6.visibility = View.VISIBLE
                binding.avatar7.visibility = View.VISIBLE
                binding.avatar8.visibility = View.VISIBLE
                binding.avatar9.visibility = View.VISIBLE
                binding.avatar10.visibility = View.VISIBLE
                binding.avatar11.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Clearing helper for mode 13. It hides all twelve highlights and shows all twelve plain
     * tiles, leaving maxRetryCount as it was.
     */
    private fun showPanelWithW(view: View) {
        val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar11.visibility = View.VISIBLE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
    }

    /**
     * Selecting helper for index 0, reached from mode 25. It stores 0, hides avatar0 and shows
     * avatar0Selected, then clears the other eleven highlights and restores the other eleven plain
     * tiles. A save that follows writes "0".
     */
    private fun selectModeZero(view: View) {
        activity.maxRetryCount = 0
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.VISIBLE
        binding.avatar0.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Selecting helper for index 1, reached from mode 14. It makes the same swap as
     * selectModeZero, but on the avatar1 pair.
     */
    private fun selectModeOne(view: View) {
        activity.maxRetryCount = 1
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar1Selected.visibility = View.VISIBLE
        binding.avatar1.visibility = View.GONE
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Clearing helper for mode 15, with the same end state as mode 0. Restoring avatar1 undoes the
     * hide done by selectModeOne.
     */
    private fun showPanelC(view: View) {
        val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Selecting helper for index 2, reached from mode 16. It stores 2 and swaps avatar2 for
     * avatar2Selected.
     */
    private fun selectModeTwo(view: View) {
        activity.maxRetryCount = 2
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2.visibility = View.GONE
        binding.avatar2Selected.visibility = View.VISIBLE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Clearing helper for mode 17. Restoring avatar2 undoes the hide done by selectModeTwo.
     */
    private fun showPanelE(view: View) {
        val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Selecting helper for index 3, reached from mode 18. A save that follows writes "3".
     */
    private fun selectModeThree(view: View) {
        activity.maxRetryCount = 3
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3.visibility = View.GONE
        binding.avatar3Selected.visibility = View.VISIBLE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Clearing helper for mode 19, with the same end state as mode 0.
     */
    private fun showPanelG(view: View) {
        val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Selecting helper for index 4, reached from mode 20. Together with the other selecting
     * helpers, it covers indices 0 to 4, which onClick's own blocks do not select.
     */
    private fun selectModeFour(view: View) {
        activity.maxRetryCount = 4
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4.visibility = View.GONE
        binding.avatar4Selected.visibility = View.VISIBLE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }

    /**
     * Clearing helper for mode 21. Restoring avatar4 undoes the hide done by selectModeFour.
     */
    private fun showPanelI(view: View) {
        val defaultIndex = PatriarchHeadPortraitActivity.defaultIndex
        val binding = activity.mBind as ActivityHeadPortraitPatriarchBinding
        binding.avatar0Selected.visibility = View.GONE
        binding.avatar1Selected.visibility = View.GONE
        binding.avatar2Selected.visibility = View.GONE
        binding.avatar3Selected.visibility = View.GONE
        binding.avatar4.visibility = View.VISIBLE
        binding.avatar4Selected.visibility = View.GONE
        binding.avatar5Selected.visibility = View.GONE
        binding.avatar6Selected.visibility = View.GONE
        binding.avatar7Selected.visibility = View.GONE
        binding.avatar8Selected.visibility = View.GONE
        binding.avatar9Selected.visibility = View.GONE
        binding.avatar10Selected.visibility = View.GONE
        binding.avatar11Selected.visibility = View.GONE
        binding.avatar0.visibility = View.VISIBLE
        binding.avatar1.visibility = View.VISIBLE
        binding.avatar2.visibility = View.VISIBLE
        binding.avatar3.visibility = View.VISIBLE
        binding.avatar5.visibility = View.VISIBLE
        binding.avatar6.visibility = View.VISIBLE
        binding.avatar7.visibility = View.VISIBLE
        binding.avatar8.visibility = View.VISIBLE
        binding.avatar9.visibility = View.VISIBLE
        binding.avatar10.visibility = View.VISIBLE
        binding.avatar11.visibility = View.VISIBLE
    }


    /**
     * Persists the chosen index and then closes. First it writes shared preferences. Only when
     * activity.childHead is 0, it then updates the first PatriarchBean matched by the query. After
     * that come a blocking Realm write and an EventBus post, with finish last. The index saved is
     * whatever maxRetryCount holds at that moment: the last selecting tap, or the activity's own
     * value if no selecting tap happened.
     */
    private fun saveAvatarAndFinish(view: View) {
        // Passes the index as a string together with "avatar_selection". This happens on every
        // save, whatever childHead is.
        SharedPrefsUtils.putValue(activity.maxRetryCount.toString(), "avatar_selection")
       // The PatriarchBean is updated and the sticky event sent only when childHead is 0. Any
       // other value skips straight to the Realm write.
       if (activity.childHead == 0) {

           // IntRef is a mutable box. The same instance handed to CallbackDispatcher is read again
           // when the bean's id is assigned below, so that assignment uses the box's value at that
           // time.
           val idRef = Ref.IntRef()
           // Falls back to 0 when "BACKGROUND_HEAND_ID" has no stored value.
           idRef.element = SharedPrefsUtils.getInt("BACKGROUND_HEAND_ID", 0)

       // queryFirst from krealmextensions returns the first object matching the query that the
       // CallbackDispatcher block builds, or null when nothing matches.
       var patriarchBean: PatriarchBean? =  PatriarchBean().queryFirst(
               CallbackDispatcher(
                   idRef,
                   14
               )
       )
           // The safe calls make a null result a no-op: no field is set, nothing is saved and no
           // event is posted. In that case the log line prints null. Otherwise iconPath gets the
           // index string, for example "3" after mode 18.
           patriarchBean?.iconPath = activity.maxRetryCount.toString()
           // The id is overwritten with the value held in idRef, so the saved object carries that
           // id.
           patriarchBean?.id = idRef.element
           // save() from krealmextensions writes the modified object back to Realm.
           patriarchBean?.save()
           val tag = AppConstants.TAG
           // Logs the bean together with the id that was used for it.
           AppLogger.logDebug("输出patriarchBean==" + patriarchBean + "++" + idRef.element)
           // postSticky keeps the message for subscribers that register later. A screen that
           // subscribes after this one finishes can therefore still receive the updated bean under
           // "children_main_message".
           patriarchBean?.let {
               app.callbacks.EventBus.getDefault().postSticky(
                   EventMessage("children_main_message", it)
               )
           }
       }


        // Runs on every save, regardless of childHead.
        val database = RealmDatabase.db
        // writeBlocking does not return until its transaction block has finished. Here that block
        // is a CallbackDispatcher built from the activity and 15, so the event and finish below
        // happen only after the write completes.
        database.writeBlocking(
            CallbackDispatcher(
                activity, 15
            )
        )

        // A plain post, not sticky: only subscribers registered at this moment receive
        // "USERINFO_ICON".
        app.callbacks.EventBus.getDefault().post(EventMessage().apply { message = "USERINFO_ICON" })
        // finish comes last, so the activity is still alive while preferences, Realm and events
        // are handled.
        activity.finish()

    }

}
