/*
 * Each class maps its row kind to a package name through a fixed table and, when invoked with the
 * switch's new state, passes that package and state to the screen's updateSwitch. The package is
 * looked up on every read of packageName, so the SMS and dialer entries take whatever CommonUtils
 * returns at that moment. A kind outside a table is not caught at construction; it throws
 * IllegalArgumentException only when the row is first toggled.
 */
package notify

import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.utils.CommonUtils

/*
 * The switch actions of the notification screen rows: each turns the notifications of one app on
 * or off. The kind says which app, as the screen's row lists pair them.
 */

class NotifyFlagAction(val activity: NotifiManagerActivity, val kind: Int) : (Boolean) -> Unit {
    /** The package of the app this row switches. */
    val packageName: String
        get() = when (kind) {
            // Kinds 0 to 3 are the only valid ones for this table.
            0 -> "com.tencent.mobileqq"
            // Resolved on each read, so it follows whatever package getSmsAppPackage returns at
            // toggle time.
            1 -> CommonUtils.getSmsAppPackage()
            2 -> "com.skype.raider"
            3 -> "com.kakao.talk"
            else -> throw IllegalArgumentException("no app for kind $kind")
        }

    /**
     * An exception from an unknown kind surfaces here, before updateSwitch is reached.
     */
    override fun invoke(on: Boolean) {
        activity.updateSwitch(packageName, on)
    }
}

/**
 * Thirty kinds, 0 to 29; several packages appear under two kinds, such as kinds 11 and 18, so both
 * rows write the same app's setting.
 */
class NotifyItemAction(val activity: NotifiManagerActivity, val kind: Int) : (Boolean) -> Unit {
    /** The package of the app this row switches. */
    val packageName: String
        get() = when (kind) {
            0 -> "com.pinterest"
            1 -> "com.reddit.frontpage"
            2 -> "com.tumblr"
            3 -> "com.skype.raider"
            4 -> "com.google.android.gm"
            5 -> "Uxpp.UC"
            6 -> "APP_PACKAGE_OTHEER"
            7 -> "com.tencent.mobileqq"
            8 -> "com.tencent.mm"
            9 -> "com.facebook.katana"
            10 -> "com.facebook.orca"
            11 -> "com.twitter.android"
            12 -> "com.whatsapp"
            13 -> "com.instagram.android"
            14 -> "com.microsoft.office.outlook"
            15 -> "com.linkedin.android"
            // The dialer package comes from CommonUtils at toggle time rather than from this
            // table.
            16 -> CommonUtils.getDialerAppPackage()
            17 -> "org.telegram.messenger.web"
            18 -> "com.twitter.android"
            19 -> "com.viber.voip"
            20 -> "com.tencent.mm"
            21 -> "com.whatsapp"
            22 -> "APP_PACKAGE_OTHEER"
            23 -> "com.facebook.katana"
            24 -> "com.instagram.android"
            25 -> "com.snapchat.android"
            26 -> "jp.naver.line.android"
            27 -> "com.linkedin.android"
            28 -> "com.facebook.orca"
            29 -> "com.microsoft.office.outlook"
            else -> throw IllegalArgumentException("no app for kind $kind")
        }

    /**
     * Same hand-off as the other actions: the package string, not the kind, reaches updateSwitch.
     */
    override fun invoke(on: Boolean) {
        activity.updateSwitch(packageName, on)
    }
}

/**
 * Thirty kinds, 0 to 29; the dialer package is reached through both kind 0 and kind 17.
 */
class NotifySwitchAction(val activity: NotifiManagerActivity, val kind: Int) : (Boolean) -> Unit {
    /** The package of the app this row switches. */
    val packageName: String
        get() = when (kind) {
            0 -> CommonUtils.getDialerAppPackage()
            1 -> "com.discord"
            2 -> "com.twitter.android"
            3 -> "com.viber.voip"
            4 -> "com.tencent.mm"
            5 -> "com.whatsapp"
            6 -> "com.google.android.youtube"
            7 -> "APP_PACKAGE_OTHEER"
            8 -> "com.facebook.katana"
            9 -> "com.google.android.gm"
            10 -> "com.instagram.android"
            11 -> "jp.naver.line.android"
            12 -> "com.kakao.talk"
            13 -> "com.linkedin.android"
            // Kind 14 repeats kind 11's package, as kind 18 does, so all three rows change one
            // app's setting.
            14 -> "jp.naver.line.android"
            15 -> "com.facebook.orca"
            16 -> "Uxpp.UC"
            17 -> CommonUtils.getDialerAppPackage()
            18 -> "jp.naver.line.android"
            19 -> "com.viber.voip"
            20 -> "com.skype.raider"
            21 -> "com.microsoft.office.outlook"
            22 -> "com.viber.voip"
            23 -> "com.snapchat.android"
            24 -> "com.kakao.talk"
            25 -> "org.telegram.messenger.web"
            26 -> "com.discord"
            27 -> "com.zhiliaoapp.musically"
            28 -> "com.google.android.youtube"
            29 -> CommonUtils.getSmsAppPackage()
            else -> throw IllegalArgumentException("no app for kind $kind")
        }

    override fun invoke(on: Boolean) {
        activity.updateSwitch(packageName, on)
    }
}

/**
 * Thirty kinds, 0 to 29, with SMS at kinds 4 and 24 and the dialer at kind 19, all resolved when
 * packageName is read.
 */
class NotifyToggleAction(val activity: NotifiManagerActivity, val kind: Int) : (Boolean) -> Unit {
    /** The package of the app this row switches. */
    val packageName: String
        get() = when (kind) {
            0 -> "org.telegram.messenger.web"
            1 -> "com.discord"
            2 -> "com.zhiliaoapp.musically"
            3 -> "com.google.android.youtube"
            4 -> CommonUtils.getSmsAppPackage()
            5 -> "com.pinterest"
            6 -> "com.reddit.frontpage"
            7 -> "com.tumblr"
            8 -> "com.google.android.gm"
            9 -> "Uxpp.UC"
            10 -> "APP_PACKAGE_OTHEER"
            11 -> "com.tencent.mobileqq"
            12 -> "com.tencent.mm"
            13 -> "com.facebook.katana"
            14 -> "com.facebook.orca"
            15 -> "com.twitter.android"
            16 -> "com.whatsapp"
            17 -> "com.instagram.android"
            18 -> "com.linkedin.android"
            19 -> CommonUtils.getDialerAppPackage()
            20 -> "com.microsoft.office.outlook"
            21 -> "com.pinterest"
            22 -> "com.tencent.mobileqq"
            23 -> "com.reddit.frontpage"
            24 -> CommonUtils.getSmsAppPackage()
            25 -> "com.skype.raider"
            26 -> "com.snapchat.android"
            27 -> "org.telegram.messenger.web"
            28 -> "com.zhiliaoapp.musically"
            // Kind 30 or more, or a negative kind, reaches the throw below.
            29 -> "com.tumblr"
            else -> throw IllegalArgumentException("no app for kind $kind")
        }

    /**
     * Toggling two rows that share a package, such as kinds 5 and 21, leaves that one package with
     * whichever state was set last.
     */
    override fun invoke(on: Boolean) {
        activity.updateSwitch(packageName, on)
    }
}
