/*
 * Handles taps on the Google Fit connect and disconnect controls. Type 0 asks for fitness access
 * to a fixed set of seven data types, or records the open flag when that access is already held.
 * Any other type revokes that access and clears the flag. Both paths first need a network
 * connection and otherwise only show a toast. The disconnect path hides the content behind a
 * loading layout, and one callback restores the views whatever the outcome.
 */
package com.dradanor.orunningplus.function.googleFit

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.tasks.Task
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

/**
 * type picks the behaviour: 0 connects and any other value disconnects.
 */
class FitClickListener(
    private val activity: GoogleFitActivity, private val type: Int,
) : View.OnClickListener {


    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (activity.isNetworkConnected()) {
                    GoogleFitHelper.getInstance()
                    // Built the same way as the set in the disconnect branch, so revoking checks
                    // the same data types that connecting asked for.
                    val fitnessOptions =
                        FitnessOptions.builder().addDataType(DataType.e)
                            .addDataType(DataType.F)
                            .addDataType(DataType.j)
                            .addDataType(DataType.H)
                            .addDataType(DataType.p)
                            .addDataType(DataType.G)
                            .addDataType(DataType.m)
                            .build()
                    val curAccount: GoogleSignInAccount =
                        GoogleSignIn.getAccountForExtension(AppContextHolder.getAppContext(), fitnessOptions)
                    // With permissions missing, this branch does not write GOOGLE_FIT_IS_OPEN.
                    // requestPermissions starts a consent flow whose result goes back to the
                    // activity with request code 1.
                    if (!GoogleSignIn.hasPermissions(curAccount, fitnessOptions)) {
                        GeoLogUtils.logDebugTagged("GoogleFitHistory", "hasPermissions " + activity.packageName + " code " + " 1")

                        // 跳转到权限申请页面
                        GoogleSignIn.requestPermissions(activity, 1, curAccount, fitnessOptions)
                    } else {
                        GeoLogUtils.logDebugTagged("GoogleFitHistory", "已经获取授权")
                        // Access is already granted, so the flag is set without showing any
                        // consent screen.
                        SharedPrefsUtils.putValue(true, "GOOGLE_FIT_IS_OPEN")
                    }
                } else {
                    activity.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.network_error))
                }
            }

            else -> {
                if (activity.isNetworkConnected()) {
                    // The loading state is shown before the async revoke, and onDisconnected is
                    // the only code that reverses it.
                    activity.mBind.loadingLayout.setVisibility(View.VISIBLE)
                    activity.mBind.contentLayout.setVisibility(View.GONE)

                    GoogleFitHelper.getInstance()
                    // Runs on all three outcomes: no permission, revoke success and revoke
                    // failure. It always restores the views, but only success clears the open
                    // flag, so a failed revoke leaves the stored state unchanged.
                    val onDisconnected: (Boolean) -> Unit = { success ->
                        activity.mBind.loadingLayout.setVisibility(View.GONE)
                        activity.mBind.contentLayout.setVisibility(View.VISIBLE)
                        if (success) {
                            SharedPrefsUtils.putValue(false, "GOOGLE_FIT_IS_OPEN")
                        }
                    }
                    val fitnessOptions =
                        FitnessOptions.builder().addDataType(DataType.e)
                            .addDataType(DataType.F)
                            .addDataType(DataType.j)
                            .addDataType(DataType.H)
                            .addDataType(DataType.p)
                            .addDataType(DataType.G)
                            .addDataType(DataType.m)
                            .build()
                    val isHasPermission: Boolean = GoogleSignIn.hasPermissions(
                        GoogleSignIn.getLastSignedInAccount(AppContextHolder.getAppContext()),
                        fitnessOptions
                    )
                    // Without permission nothing is revoked; only the views are restored and the
                    // flag is left as it was.
                    if (!isHasPermission) {
                        GeoLogUtils.logDebug("未取授权")
                        onDisconnected(false)
                    } else {
                        GoogleSignIn.getAccountForExtension(AppContextHolder.getAppContext(), fitnessOptions)
                        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder()
                            .addExtension(fitnessOptions)
                            .build()
                        // revokeAccess completes asynchronously. Task listeners added after
                        // completion still fire, so attaching them after this call does not miss
                        // the result.
                        val revokeTask: Task<Void> =
                            GoogleSignIn.getClient(AppContextHolder.getAppContext(), gso).revokeAccess()
                        val onRevoked: (Void?) -> Unit = { onDisconnected(true) }
                        revokeTask.addOnSuccessListener { onRevoked(it) }
                        revokeTask.addOnFailureListener { onDisconnected(false) }
                    }
                } else {
                    // The same toast as the connect branch; the views are never switched to
                    // loading when offline.
                    activity.showToast(AppContextHolder.getAppContext().resources.getString(StringRes.network_error))
                }
            }
        }
    }
}
