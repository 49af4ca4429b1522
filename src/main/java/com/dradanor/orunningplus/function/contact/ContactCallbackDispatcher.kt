/*
 * Dispatches a two-argument callback to one of several unrelated handlers chosen by switchCase,
 * casting target and both arguments to the types that branch expects. A target or argument of the
 * wrong type for the chosen case throws ClassCastException. The file-level suppressions let case 3
 * reach internal coroutine members such as collectContext and parentHandle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com.dradanor.orunningplus.function.contact

import com.dradanor.db.model.LocalDialModel
import com.dradanor.orunningplus.bean.SportYearData
import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment
import com.dradanor.orunningplus.function.main.clockface.ClockFaceLocalOkListener
import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment
import com.dradanor.orunningplus.function.main.clockface.MassiveDialLocalOkListener
import com.dradanor.orunningplus.function.main.ixbeBex.historySport.IxbeBexFragment
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

class ContactCallbackDispatcher(private val target: Any?, private val switchCase: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (switchCase) {
            0 -> {
                val isCheck = param1 as Boolean
                val string = param2 as String
                // Only a checked event acts; an unchecked one returns Unit and changes nothing.
                if (isCheck) {
                    GeoLogUtils.logDebug("当前字符 -》 $string")
                    val activity = target as ContactSelectActivity
                    val adapter: GroupedListAdapter? = activity.adapter
                    // With no adapter yet, the grouped list is built from the full contact list
                    // instead of scrolling.
                    if (adapter != null) {
                        adapter.groups!!.forEachIndexed { i, group ->
                            if (group.letter == string) {
                                // Indices outside the groups give -1 instead of a header position. Every group
                                // with a matching letter scrolls, so the last match wins.
                                val pos = if (i >= 0 && i < adapter.getGroupCount()) adapter.getPositionForGroupHeader(i) else -1
                                val linearLayoutManager = activity.layoutManager
                                linearLayoutManager.scrollToPositionWithOffset(pos, 0)
                                linearLayoutManager.stackFromEnd = false
                            }
                        }
                    } else {
                        activity.showGroupedContacts(activity.contactList)
                    }
                }
                return Unit
            }
            1 -> {
                val title = param1 as String
                val position = param2 as Int
                val fragment = target as ClockFaceFragment
                // A title missing from dialMap gives null and no dialog; a position beyond the
                // list throws IndexOutOfBoundsException.
                val list = fragment.dialMap[title] as ArrayList<*>?
                if (list != null) {
                    val model = list[position] as LocalDialModel
                    // The listener is bound to this model, so confirming acts on the dial that was
                    // tapped.
                    fragment.confirmDialog.setOnClickBottomListener(ClockFaceLocalOkListener(fragment, model))
                    fragment.confirmDialog.show(fragment.parentFragmentManager, "categoriesAdapter")
                }
                return Unit
            }
            2 -> {
                val title = param1 as String
                val position = param2 as Int
                val fragment = target as MassiveDialFragment
                val list = fragment.dialMap[title] as ArrayList<*>?
                if (list != null) {
                    val model = list[position] as LocalDialModel
                    fragment.confirmDialog.setOnClickBottomListener(MassiveDialLocalOkListener(fragment, model))
                    fragment.confirmDialog.show(fragment.parentFragmentManager, "categoriesAdapter")
                }
                return Unit
            }
            3 -> {
                // count is the running fold value over the emission context; each call returns
                // count plus one for a match or Int.MIN_VALUE for a mismatch.
                val count = param1 as Int
                val element = param2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walks up through scope coroutines to the job that emits
                    var emissionParentJob: Job? = null
                    var job: Job? = element as Job
                    while (job != null) {
                        // Scope coroutines are passed over; the walk stops at the collector's job
                        // or the first job of another kind. Example: emission job S, a
                        // ScopeCoroutine whose parent is collector job C, ends at C and passes.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            emissionParentJob = job
                            break
                        }
                        // A job with no parent ends the walk with emissionParentJob still null.
                        job = job.parentHandle?.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // With no Job in the collector context, only an emission whose whole chain is
                    // scope coroutines passes, and it adds nothing to count.
                    return if (collectJob != null) count + 1 else count
                }
                // Other keys must hold the identical instance: the same dispatcher in both
                // contexts turns count 1 into 2, while a different one returns Int.MIN_VALUE.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
        // Any switchCase outside 0 to 3 lands here and redraws only the month row at position.
        val data = param1 as SportYearData
        val position = param2 as Int
        GeoLogUtils.logDebug("運動界面  monthData  $data")
        (target as IxbeBexFragment).monthAdapter?.notifyItemChanged(position)
        return Unit
    }
}
