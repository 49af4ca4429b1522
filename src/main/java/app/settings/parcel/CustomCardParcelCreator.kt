/*
 * Rebuilds FcCustomCard objects from a Parcel and makes arrays for them, typed as Any for a
 * generic Parcelable.Creator.
 */
package app.settings.parcel

import android.os.Parcel
import android.os.Parcelable
import com.topstep.melritec.sdk.v2.model.settings.FcCustomCard

class CustomCardParcelCreator : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return FcCustomCard(parcel)
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The runtime array is FcCustomCard[]; the cast changes only its static type.
        return arrayOfNulls<FcCustomCard>(size) as Array<Any?>
    }

}
