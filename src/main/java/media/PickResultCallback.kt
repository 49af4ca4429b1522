package media

import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback

/** The camera screen's photo picker result: the picked picture is only noted in the log. */
class PickResultCallback(val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result != null) {
            Log.d("PhotoPicker", "Selected URI: $result")
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }
}
