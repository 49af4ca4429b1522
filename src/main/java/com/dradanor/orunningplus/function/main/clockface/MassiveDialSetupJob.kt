/*
 * Prepares the massive-dial page: creates its two dialogs, builds a category adapter over the
 * fragment's categories and dialMap, and wires it into a vertical recycler view. It then runs
 * groupLocalDials on the IO dispatcher and only afterwards hands categories to the adapter. Here
 * loadingDialog holds the TransferProgressDialog and progressDialog the CustomProgressDialog.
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

internal suspend fun MassiveDialSetupJob(massive: MassiveDialFragment, localDialModels: List<LocalDialModel>){
    massive.loadingDialog = TransferProgressDialog(
        massive.requireContext(), LoadingDialogBuilder(massive.requireContext()).apply {
            loadingColor = com.jieli.component.utils.ComponentUtilsAliases.b(OSportApplication, ColorRes.colorPrimary)
        }
    )
    massive.progressDialog = CustomProgressDialog(massive.requireContext())

//        声明分类的adapter (adapter二层)
    massive.categoriesAdapter = CategoriesAdapter(massive.requireContext(), LayoutIds.item_watch_dial_kind, massive.categories,massive.dialMap)
    massive.categoriesAdapter?.openLoadAnimation(1)
    massive.mBind.recyclerView.layoutManager =
        LinearLayoutManager(massive.context, LinearLayoutManager.VERTICAL, false)

    // The dispatcher is cast to the adapter's (String, Int) -> Unit callback type; the !!
    // assertion relies on the adapter assigned just above.
    massive.categoriesAdapter!!.clickListener = ContactCallbackDispatcher(massive, 2) as (String, Int) -> Unit
    massive.mBind.recyclerView.adapter = massive.categoriesAdapter
    withContext(Dispatchers.IO){
        groupLocalDials(massive, localDialModels)
    }
    // Runs only after withContext returns, so the adapter gets the fully grouped categories.
    massive.categoriesAdapter?.setNewData(massive.categories)
}
