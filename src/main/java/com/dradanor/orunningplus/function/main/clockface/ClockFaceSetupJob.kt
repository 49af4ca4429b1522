/*
 * Builds the clock-face page's dialogs and category adapter, attaches the adapter to the recycler
 * view, then groups the dial models off the main thread and shows the resulting category list. The
 * adapter is handed the fragment's downloadList and dialMap before they are filled, and
 * ClockFaceGroupJob clears and refills those fragment fields; setNewData runs only after
 * withContext returns, so the adapter receives the finished grouping.
 */
package com.dradanor.orunningplus.function.main.clockface

import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.contact.ContactCallbackDispatcher
import com.dradanor.orunningplus.view.CustomProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import progress.TransferProgressDialog
import progress.LoadingDialogBuilder

internal suspend fun ClockFaceSetupJob(page: ClockFaceFragment, localDialModels: MutableList<LocalDialModel>){
    // Unlike MassiveDialSetupJob, progressDialog holds the TransferProgressDialog here and loadingDialog
    // holds the CustomProgressDialog.
    page.progressDialog = TransferProgressDialog(
        page.requireContext(), LoadingDialogBuilder(page.requireContext()).apply {
            loadingColor = com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication, ColorRes.colorPrimary)
        }
    )
    page.loadingDialog = CustomProgressDialog(page.requireContext())

//        声明分类的adapter (adapter二层)
    page.categoriesAdapter = CategoriesAdapter(page.requireContext(), LayoutIds.item_watch_dial_kind, page.downloadList,page.dialMap)
    page.categoriesAdapter?.openLoadAnimation(1)
    page.mBind.recyclerView.layoutManager = LinearLayoutManager(page.context, LinearLayoutManager.VERTICAL,false)

    page.categoriesAdapter!!.clickListener = ContactCallbackDispatcher(page, 1) as (String, Int) -> Unit
    page.mBind.recyclerView.adapter = page.categoriesAdapter
    // Grouping runs on the IO dispatcher; this suspend function resumes on its caller's context
    // afterward.
    withContext(Dispatchers.IO){
        ClockFaceGroupJob(page, localDialModels)
    }
    page.categoriesAdapter?.setNewData(page.downloadList)
}
