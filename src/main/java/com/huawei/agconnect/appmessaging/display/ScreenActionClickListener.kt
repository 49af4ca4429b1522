/*
 * Routes clicks from many screens through one View.OnClickListener, choosing one of fourteen
 * actions by the integer a given at construction. The other three constructor values are untyped
 * and each branch casts them to the activity, adapter, view holder, model or Ref holder it needs,
 * so whoever builds the listener must pair each action code with matching argument types or the
 * click throws ClassCastException. Actions include building a two-column options picker, removing
 * a swiped row from its adapter and then writing to the Realm database, toggling a selection or
 * favourites list, and swapping the start and end of a route search while updating its fields and
 * markers. Several branches write coordinates into Ref.ObjectRef or Ref.BooleanRef holders shared
 * with the code that created the listener, so that code sees the new values after the click
 * returns.
 */
package com.huawei.agconnect.appmessaging.display

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.ReportProblemData
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSearchFirstBinding
import com.dradanor.orunningplus.databinding.ActivityRoutePunctuationSearchBinding
import com.dradanor.orunningplus.function.appNotification.AppNotificationActivity
import com.dradanor.orunningplus.function.contact.ContactAdapter
import com.dradanor.orunningplus.function.help.ReportProblemAdapter
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorSettingActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningAddPointActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningRoutePunctuationSearchActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningRoutePunctuationSearchActivityHms
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivity
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchFirstActivityHms
import com.dradanor.orunningplus.function.trajectory.AutomaticPlanningSearchItemClickListener
import com.dradanor.orunningplus.function.trajectory.FavoriteMapCityAdapter
import com.dradanor.orunningplus.function.trajectory.RoutePunctuationSearchItemClickListener
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.function.weather.NewWeatherAdapter
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import app.database.RealmDatabase
import kotlin.jvm.internal.Ref
import quickreply.DbWriteAction
import res.StringRes
import app.callbacks.EventDispatcher
import app.jaldelor.PickerCallback
import app.weather.WeatherDataWriter
import java.util.ArrayList

// Shared click listener; [a] selects which screen action runs.
class ScreenActionClickListener(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d_3: Any?
) : View.OnClickListener {
    /**
     * Branches on a after copying the fields into locals; any value other than 0 through 12,
     * negatives included, takes the final branch, which deletes a weather row. No branch checks a
     * type before casting, so a wrong pairing fails only at click time.
     */
    override fun onClick(view: View) {
        // b, c and d_3 become owners, payloads and extras; their meaning changes per branch, e.g.
        // for code 2 they are a BaseViewHolder, a ContactAdapter and a ContactModel, and for code
        // 9 an activity and two Ref.ObjectRef<LatLng?> holders.
        val extras = d_3
        val payloads = c
        val owners = b
        when (a) {
            // Hands the whole click to a_2.i with the owner, the payload, the activity held in
            // extras and the clicked view; nothing else runs for this code.
            0 -> a_2.i(owners as a_2, payloads as b_2, extras as Activity, view)
            1 -> {
                // Reminder-time picker on the notification screen; payloads is the first column's
                // string list and extras the second's.
                val title =
                    (owners as AppNotificationActivity).getString(StringRes.remind_star)
                // These become the initially selected indices of columns one and two through
                // setSelectOptions, so each must index into payloads and extras respectively.
                val zeroKey = owners.startHour
                val firstKey = owners.reminderMode
                owners.getString(StringRes.time_unit_h)
                owners.getString(StringRes.minuteshort)

                // EventDispatcher gets the activity, both lists and code 6 and is the callback
                // handed to the builder, so what happens on submit is decided there, not here.
                val optionsPickerView: OptionsPickerView<String> =
                    OptionsPickerBuilder(
                        owners,
                        EventDispatcher(owners, payloads as ArrayList<String>, 6, extras as ArrayList<String>)
                    )
                        .setTitleColor(owners.textColor)
                        .setSubmitColor(owners.iconColor)
                        .setCancelColor(owners.iconColor)
                        .setTitleText(title)
                        .setSubmitText(owners.getString(StringRes.ok))
                        .setCancelText(owners.getString(StringRes.button_cancel))
                        .setSelectOptions(zeroKey, firstKey)
                        .setLabels(
                            owners.hourUnit,
                            owners.minuteUnit,
                            null
                        )
                        .isCenterLabel(true)
                        .setTextColorCenter(owners.iconColor)
                        .setDecorView(owners.window.decorView.findViewById(android.R.id.content) as ViewGroup)
                        .setTitleBgColor(owners.primaryColor)
                        .setBgColor(owners.primaryColor)
                        .build()
                // Column data is supplied to the built view after build(); the null third list
                // leaves two wheels, matching the two labels set above (hour unit and minute
                // unit).
                optionsPickerView.setNPicker(payloads, extras, null)
                // The picker was attached to the activity's content view through setDecorView, so
                // it is shown inside this activity's window.
                optionsPickerView.show()
            }
            2 -> {
                // Debug log only; the actual delete follows.
                GeoLogUtils.logDebug("删除被点击了")
                // The row view must be a LeftDeleteView; its swipe-open state is closed before the
                // item is removed from the adapter.
                val itemView = (owners as BaseViewHolder).itemView as LeftDeleteView

                itemView.closeWithAnimation()

                // A negative adapterPosition (RecyclerView.NO_POSITION, -1) means the holder is no
                // longer bound, for example after a quick second tap; returning here stops
                // remove() from being called with an invalid index and skips the database write.
                val position: Int = owners.adapterPosition
                if (position < 0) return
                val listener = payloads as ContactAdapter
                // The adapter drops the row before the database write; if the blocking write below
                // throws, the row is already gone from the list but the adapter's click listener
                // is not called.
                listener.remove(position)

                // writeBlocking runs the transaction on the calling thread, here the UI thread,
                // and returns only after it finishes; the contact-specific work lives in the
                // CallbackDispatcher built with the contact and code 16.
                val realm = RealmDatabase.db
                val invoker = extras as ContactModel
                realm.writeBlocking(app.lambdas.CallbackDispatcher(invoker, 16))
                // The adapter's optional listener is told which contact was deleted; when it is
                // null nothing is notified.
                val c = listener.clickListener
                c?.invoke(invoker)
            }
            3 -> {
                // Toggles the expanded state of a problem entry in the help list.
                val data = owners as ReportProblemData
                val isSelect = data.isSelect

                // The new value is computed once from the clicked object, so every entry that
                // matches it ends with the same value.
                val targetValue = !isSelect

                val adapter = payloads as ReportProblemAdapter
                // Every item in the adapter with the same id is updated, not just the clicked
                // instance, so duplicate ids stay in step; if the clicked object is not in the
                // adapter data, only entries sharing its id change.
                for (data1: ReportProblemData in adapter.data)
                {
                    if (data1.id == data.id) {
                        data1.isSelect = targetValue
                    }
                }

                // The arrow icon is optional. Example: isSelect was false, so the entry becomes
                // selected and the icon switches to pull_hidden; when it was true the icon becomes
                // drop_down.
                val ivBroadcast = extras as ImageView?
                ivBroadcast?.setImageResource(if (!isSelect) DrawableIds.pull_hidden else DrawableIds.drop_down)

                // Redraws the whole list because the loop above does not track which positions
                // changed.
                adapter.notifyDataSetChanged()
            }
            4 -> {
                // Same picker pattern as code 1 for the add-point screen, but its submit callback
                // is EventDispatcher with code 10.
                val translatedText =
                    (owners as AutomaticPlanningAddPointActivity).getString(StringRes.watchface_time_arrangement)
                // pointIndex and pointOrder are the initial selections of the two columns and must
                // be valid indices into payloads and extras.
                val defaultTextValue = owners.pointIndex
                val defaultTimeValue = owners.pointOrder
                val customTypefaceValue = owners.getString(StringRes.time_unit_h)
                val compOpKey = owners.getString(StringRes.minuteshort)
                val pickerOptions: OptionsPickerView<String> =
                    OptionsPickerBuilder(
                        owners,
                        EventDispatcher(owners, payloads as ArrayList<String>, 10, extras as ArrayList<String>)
                    )
                        .setTitleColor(owners.textColor)
                        .setSubmitColor(owners.iconColor)
                        .setCancelColor(owners.iconColor)
                        .setTitleText(translatedText)
                        .setSubmitText(owners.getString(StringRes.ok))
                        .setCancelText(owners.getString(StringRes.button_cancel))
                        .setSelectOptions(defaultTextValue, defaultTimeValue)
                        .setLabels(
                            ":",
                            null,
                            null
                        )
                        .isCenterLabel(true)
                        .setTextColorCenter(owners.iconColor)
                        .setDecorView(owners.window.decorView.findViewById(android.R.id.content) as ViewGroup)
                        .setTitleBgColor(owners.primaryColor)
                        .setBgColor(owners.primaryColor)
                        .build()
                // Only the first column carries a label, ":", so the two wheels read as one value
                // split by a colon; the null third list leaves two wheels.
                pickerOptions.setNPicker(payloads, extras, null)
                pickerOptions.show()
            }
            5 -> {
                // Route point search screen: the swap control flips isConvert and rewrites both
                // search fields, both marker images and the shared coordinate holders.
                val routePunctuationSearchActivity =
                    owners as AutomaticPlanningRoutePunctuationSearchActivity

                // isCollect keeps the state before the toggle; both branches test this old value,
                // so false means this click moves into the converted state.
                val isCollect = routePunctuationSearchActivity.isConvert
                routePunctuationSearchActivity.isConvert = !isCollect

                val tmp = payloads
                val latLng = tmp as Ref.ObjectRef<LatLng?>
                val tempLatLngRef = extras
                val tempLatLng = tempLatLngRef as Ref.ObjectRef<LatLng?>

                // Here field o shows the last location name, or empty text when it is null or
                // empty (TextUtils.isEmpty treats both alike), and field p shows the start
                // location name; the false argument to setQuery asks for the text to be set
                // without submitting it.
                if (!isCollect) {
                    if (!TextUtils.isEmpty(routePunctuationSearchActivity.lastLocationName)) {
                        val mBind =
                            routePunctuationSearchActivity.mBind

                        val queryHint = routePunctuationSearchActivity.lastLocationName
                        (mBind as ActivityRoutePunctuationSearchBinding).o.setQuery(queryHint, false)
                    } else {
                        val mBind =
                            routePunctuationSearchActivity.mBind

                        val queryHint = ""
                        (mBind as ActivityRoutePunctuationSearchBinding).o.setQuery(queryHint, false)
                    }
                    val queryHint = (routePunctuationSearchActivity.mBind as ActivityRoutePunctuationSearchBinding).p
                    val query = routePunctuationSearchActivity.startLocationName
                    queryHint.setQuery(query, false)

                    val origin = routePunctuationSearchActivity.mBind
                    // e gets qidian and f gets zhongdian in this branch, while the other branch
                    // assigns them the other way round, so the two marker images alternate with
                    // every click.
                    val drawable = DrawableIds.qidian
                    (origin as ActivityRoutePunctuationSearchBinding).e.setBackgroundResource(drawable)
                    val imageViewBinding = (routePunctuationSearchActivity.mBind as ActivityRoutePunctuationSearchBinding).f
                    val drawable1 = DrawableIds.zhongdian
                    imageViewBinding.setBackgroundResource(drawable1)

                    // The first shared ref receives the current end point and the second the
                    // current start point; the activity's start and end fields are then assigned
                    // from these same values.
                    latLng.element = routePunctuationSearchActivity.endLatLng

                    val resourceId =
                        routePunctuationSearchActivity.startLatLng
                    tempLatLng.element = resourceId
                    routePunctuationSearchActivity.startLatLng = resourceId

                    val start = latLng.element
                    routePunctuationSearchActivity.endLatLng = start
                } else {
                    // Leaving the converted state: o shows the start location name and p the last
                    // location name, or empty text when that name is null or empty.
                    val mainActivity = routePunctuationSearchActivity.mBind
                    val jobSchedulingServices = routePunctuationSearchActivity.startLocationName
                    (mainActivity as ActivityRoutePunctuationSearchBinding).o.setQuery(jobSchedulingServices, false)

                    if (!TextUtils.isEmpty(routePunctuationSearchActivity.lastLocationName)) {
                        val queryHint = (routePunctuationSearchActivity.mBind as ActivityRoutePunctuationSearchBinding).p
                        val query = routePunctuationSearchActivity.lastLocationName
                        queryHint.setQuery(query, false)
                    } else {
                        val queryHint = (routePunctuationSearchActivity.mBind as ActivityRoutePunctuationSearchBinding).p
                        val query = ""
                        queryHint.setQuery(query, false)
                    }
                    val origin = routePunctuationSearchActivity.mBind
                    val drawable = DrawableIds.zhongdian
                    (origin as ActivityRoutePunctuationSearchBinding).e.setBackgroundResource(drawable)

                    val imageViewBinding = routePunctuationSearchActivity.mBind
                    val drawable1 = DrawableIds.qidian
                    (imageViewBinding as ActivityRoutePunctuationSearchBinding).f.setBackgroundResource(drawable1)

                    // The first shared ref receives the current start point and the second the
                    // current end point, and the activity's start and end fields are assigned from
                    // them.
                    latLng.element = routePunctuationSearchActivity.startLatLng

                    val end = routePunctuationSearchActivity.endLatLng
                    tempLatLng.element = end
                    routePunctuationSearchActivity.startLatLng = latLng.element

                    routePunctuationSearchActivity.endLatLng = end
                }
            }
            6 -> {
                // Favourites toggle on the route point search screen; owners is a Ref holding the
                // favourites collection, and the cast throws if it holds something that is not a
                // Collection.
                val isEmpty = ((owners as Ref.ObjectRef<*>)
                    .element as Collection<*>)
                    .isEmpty()
                val activity = extras as AutomaticPlanningRoutePunctuationSearchActivity
                // With an empty list only a toast appears and the shared boolean is left alone, so
                // the toggle state flips only when there is something to show.
                if (isEmpty) {
                    val resourceId = StringRes.rp_no_collect_datar
                    // The toast text is resolved through the application context, not the
                    // activity.
                    val tempString = OSportApplication.Companion.getContext().resources.getString(resourceId)
                    activity.showToast(tempString)
                } else {
                    val volumeKey = payloads as Ref.BooleanRef

                    // Flips the shared flag, which the listener's creator holds as a
                    // Ref.BooleanRef and can read after the click.
                    val rotation11 = !volumeKey.element
                    volumeKey.element = rotation11

                    GeoLogUtils.logDebug("sportTypesportType" + owners.element)

                    // A new adapter is built on every click from the current list. The unchecked
                    // cast relies on the ref holding the list type the adapter expects.
                    val listener = FavoriteMapCityAdapter(LayoutIds.item_automatic_planning_favorite_layout, owners.element as MutableList<com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean?>)
                    // The adapter is stored on the activity first, so the field and the list view
                    // refer to the same instance and later code that reads the field sees this
                    // adapter.
                    activity.favoriteCityAdapter = listener
                    // Item clicks go to RoutePunctuationSearchItemClickListener with code 3 and
                    // the activity.
                    listener.setOnItemClickListener(RoutePunctuationSearchItemClickListener(activity, 3))

                    (activity.mBind as ActivityRoutePunctuationSearchBinding).k.setAdapter(activity.favoriteCityAdapter)
                    // Refreshes the list from the adapter just stored in the field and set on k.
                    activity.favoriteCityAdapter!!.notifyDataSetChanged()
                }
            }
            7 -> {
                // Huawei maps counterpart of code 5: it flips isConvert and uses lastName,
                // startName, selectedLatLng, endLatLng and the HMS LatLng type for the shared
                // refs.
                val originActivity =
                    (owners as AutomaticPlanningRoutePunctuationSearchActivityHms)

                // Like code 5, the branch below depends on the value before the toggle.
                val isManual = originActivity.isConvert

                val rotation = !isManual
                originActivity.isConvert = rotation

                val startLatLng = payloads as Ref.ObjectRef<com.huawei.hms.maps.model.LatLng?>
                val destinationLatLng =
                    extras as Ref.ObjectRef<com.huawei.hms.maps.model.LatLng?>

                if (!isManual) {
                    // Entering the converted state: o shows lastName or empty text, p shows
                    // startName, e gets qidian and f gets zhongdian.
                    if (!TextUtils.isEmpty(originActivity.lastName)) {
                        val lastNameConvert = originActivity.lastName

                        (originActivity.mBind as ActivityRoutePunctuationSearchBinding).o.setQuery(lastNameConvert, false)
                    } else {
                        val lastNameConvert = ""

                        (originActivity.mBind as ActivityRoutePunctuationSearchBinding).o.setQuery(lastNameConvert, false)
                    }
                    val startPunctuationName = originActivity.startName
                    (originActivity.mBind as ActivityRoutePunctuationSearchBinding).p.setQuery(startPunctuationName, false)

                    (originActivity.mBind as ActivityRoutePunctuationSearchBinding).e.setBackgroundResource(DrawableIds.qidian)
                    (originActivity.mBind as ActivityRoutePunctuationSearchBinding).f.setBackgroundResource(DrawableIds.zhongdian)

                    // The first ref receives endLatLng and the second selectedLatLng; the
                    // activity's selectedLatLng and endLatLng are then assigned from these values.
                    startLatLng.element = originActivity.endLatLng

                    val swapEndLatLng = originActivity.selectedLatLng

                    destinationLatLng.element = swapEndLatLng
                    originActivity.selectedLatLng = swapEndLatLng

                    val tempStartLatLng = startLatLng.element
                    originActivity.endLatLng = tempStartLatLng
                } else {
                    // Leaving the converted state: o shows startName and p shows lastName or empty
                    // text, and the marker images are set the other way round.
                    val endPunctuationName = originActivity.startName
                    (originActivity.mBind as ActivityRoutePunctuationSearchBinding).o.setQuery(endPunctuationName, false)

                    if (!TextUtils.isEmpty(originActivity.lastName)) {
                        val startPunctuationName = originActivity.lastName
                        (originActivity.mBind as ActivityRoutePunctuationSearchBinding).p.setQuery(startPunctuationName, false)
                    } else {
                        val startPunctuationName = ""
                        (originActivity.mBind as ActivityRoutePunctuationSearchBinding).p.setQuery(startPunctuationName, false)
                    }
                    (originActivity.mBind as ActivityRoutePunctuationSearchBinding).e.setBackgroundResource(DrawableIds.zhongdian)
                    (originActivity.mBind as ActivityRoutePunctuationSearchBinding).f.setBackgroundResource(DrawableIds.qidian)

                    // The first ref receives selectedLatLng and the second endLatLng, and the
                    // activity fields are assigned back from them.
                    startLatLng.element = originActivity.selectedLatLng

                    val swapDestinationLatLng = originActivity.endLatLng
                    destinationLatLng.element = swapDestinationLatLng
                    originActivity.selectedLatLng = startLatLng.element

                    originActivity.endLatLng = swapDestinationLatLng
                }
            }
            8 -> {
                // Huawei maps counterpart of code 6, with the same empty check and toast; it fills
                // favoriteAdapter and wires AutomaticPlanningSearchItemClickListener with code 3.
                val isEmpty = ((owners as Ref.ObjectRef<*>)
                    .element as Collection<*>)
                    .isEmpty()
                val activity = extras as AutomaticPlanningRoutePunctuationSearchActivityHms
                if (isEmpty) {
                    val resourceId = StringRes.rp_no_collect_datar
                    val contextApp = OSportApplication.Companion.getContext()
                    val text = contextApp.resources.getString(resourceId)
                    activity.showToast(text)
                } else {
                    val booleanReference =
                        payloads as Ref.BooleanRef

                    val currentValue = booleanReference.element
                    val inverted = !currentValue

                    // The shared flag flips only on this non-empty path.
                    booleanReference.element = inverted

                    GeoLogUtils.logDebug("sportTypesportType" + owners.element)

                    // A new adapter is built on every click from the list in the ref, so the list
                    // view always shows that list's current contents.
                    val listener = FavoriteMapCityAdapter(LayoutIds.item_automatic_planning_favorite_layout, owners.element as MutableList<com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean?>)
                    activity.favoriteAdapter = listener
                    listener.setOnItemClickListener(AutomaticPlanningSearchItemClickListener(activity, 3))
                    (activity.mBind as ActivityRoutePunctuationSearchBinding).k.setAdapter(activity.favoriteAdapter)
                    activity.favoriteAdapter!!.notifyDataSetChanged()
                }
            }
            9 -> {
                // First search screen for the route planner: every click swaps the selected start
                // and end points and reruns the search when both are set.
                val rotatedDirection = (owners as AutomaticPlanningSearchFirstActivity).isSearchActive
                val rotated90 = !rotatedDirection
                owners.isSearchActive = rotated90

                val startKey = payloads as Ref.ObjectRef<LatLng?>
                val endKey = extras as Ref.ObjectRef<LatLng?>

                // The branch depends on the flag before the toggle. The display-name fields are
                // never swapped; only which text view, j or i, shows the start or end name
                // alternates, along with the two marker images.
                if (!rotatedDirection) {
                    val endDisplay = owners.endDisplayName
                    (owners.mBind as ActivityAutomaticPlanningSearchFirstBinding).j.setText(endDisplay)

                    val displayName = owners.startDisplayName
                    (owners.mBind as ActivityAutomaticPlanningSearchFirstBinding).i.setText(displayName)

                    val start = owners.mBind

                    val SPACING_PX = DrawableIds.qidian
                    (start as ActivityAutomaticPlanningSearchFirstBinding).o.setBackgroundResource(SPACING_PX)

                    val textColor = owners.mBind

                    val textSize = DrawableIds.zhongdian
                    (textColor as ActivityAutomaticPlanningSearchFirstBinding).p.setBackgroundResource(textSize)

                    // Worked swap with start A and end B: startKey becomes B, endKey becomes A,
                    // selectedStart becomes B, selectedEnd becomes A, so here the refs hold the
                    // new start and the new end.
                    startKey.element = owners.selectedEnd

                    val customViewResource = owners.selectedStart
                    endKey.element = customViewResource
                    val newStart = startKey.element
                    owners.selectedStart = newStart
                    owners.selectedEnd = customViewResource

                    // The search runs only when both points are non-null; with one missing, the
                    // swap and text updates still happen but no search starts.
                    if (newStart != null && customViewResource != null) {
                        val startPoint = newStart
                        val endPoint = customViewResource
                        // The search type is passed unchanged, so a swap keeps the current search
                        // mode.
                        val titleStringRes = owners.searchType
                        owners.startSearch(startPoint, endPoint, titleStringRes)
                    }
                    val selectedStart = owners.selectedStart
                    val titleText = owners.selectedEnd

                    val simpleSystemMsg = owners.startDisplayName
                    val endDisplayName = owners.endDisplayName
                    // Logs the points and names after the swap, in this branch only.
                    GeoLogUtils.logDebug(
                        "输出mStartPoint==" + selectedStart + " mEndPoint" + titleText + " startName=" + simpleSystemMsg + " macName=" + endDisplayName
                    )
                } else {
                    val displayName = owners.startDisplayName
                    (owners.mBind as ActivityAutomaticPlanningSearchFirstBinding).j.setText(displayName)

                    val start = owners.endDisplayName
                    (owners.mBind as ActivityAutomaticPlanningSearchFirstBinding).i.setText(start)

                    val textColor = owners.mBind
                    val textSize = DrawableIds.zhongdian
                    (textColor as ActivityAutomaticPlanningSearchFirstBinding).o.setBackgroundResource(textSize)

                    (owners.mBind as ActivityAutomaticPlanningSearchFirstBinding).p
                        .setBackgroundResource(DrawableIds.qidian)

                    // This branch also swaps: with start A and end B, startKey becomes A, endKey
                    // becomes B, selectedStart becomes B, selectedEnd becomes A. Unlike the other
                    // branch, the refs here hold the old start and old end.
                    startKey.element = owners.selectedStart
                    val obtainValue = owners.selectedEnd
                    endKey.element = obtainValue
                    owners.selectedStart = obtainValue
                    val newEnd = startKey.element
                    owners.selectedEnd = newEnd

                    // Same guard as above: the search needs both swapped points to be non-null.
                    if (obtainValue != null && newEnd != null) {
                        val startPoint = obtainValue
                        val endPoint = newEnd
                        val titleStringRes = owners.searchType
                        owners.startSearch(startPoint, endPoint, titleStringRes)
                    }
                }
            }
            10 -> {
                // Huawei maps counterpart of code 9, toggling isSearching and swapping startPoint
                // and endPoint; the search uses selectedTab, and the start name comes from
                // currentLocationName.
                val originActivityRef =
                    owners as AutomaticPlanningSearchFirstActivityHms

                val isUserInput = originActivityRef.isSearching
                val negated = !isUserInput
                originActivityRef.isSearching = negated

                val startPointRef = payloads as Ref.ObjectRef<com.huawei.hms.maps.model.LatLng?>
                val endPointRef =
                    extras as Ref.ObjectRef<com.huawei.hms.maps.model.LatLng?>

                // isUserInput is the state before the toggle; both branches swap the points, but
                // they differ in which text view shows which name and in which ref values they
                // leave.
                if (!isUserInput) {
                    val endName = originActivityRef.endDisplayName
                    (originActivityRef.mBind as ActivityAutomaticPlanningSearchFirstBinding).j.setText(endName)

                    val currentLocation =
                        originActivityRef.currentLocationName
                    (originActivityRef.mBind as ActivityAutomaticPlanningSearchFirstBinding).i.setText(currentLocation)

                    val mBind =
                        originActivityRef.mBind

                    val startMarkerRes = DrawableIds.qidian
                    (mBind as ActivityAutomaticPlanningSearchFirstBinding).o
                        .setBackgroundResource(startMarkerRes)

                    val p = originActivityRef.mBind
                    val endMarkerRes = DrawableIds.zhongdian
                    (p as ActivityAutomaticPlanningSearchFirstBinding).p
                        .setBackgroundResource(endMarkerRes)

                    // With start A and end B: startPointRef becomes B, endPointRef becomes A,
                    // startPoint becomes B, endPoint becomes A, so the refs hold the new start and
                    // end.
                    startPointRef.element = originActivityRef.endPoint

                    val endPointStore = originActivityRef.startPoint
                    endPointRef.element = endPointStore

                    val newStartPoint = startPointRef.element
                    originActivityRef.startPoint = newStartPoint

                    originActivityRef.endPoint = endPointStore

                    // The search runs only when both new points are present.
                    if (newStartPoint != null && endPointStore != null) {
                        val startPoint = newStartPoint
                        val endPoint = endPointStore
                        val calendar = originActivityRef.selectedTab
                        originActivityRef.startSearch(startPoint, endPoint, calendar)
                    }
                    val startPointRefValue = originActivityRef.startPoint
                    val currentRectBottomPoint =
                        originActivityRef.endPoint

                    val currentLocationName =
                        originActivityRef.currentLocationName
                    val endDisplayNameValue =
                        originActivityRef.endDisplayName
                    // Logs the swapped points and names, in this branch only.
                    GeoLogUtils.logDebug(
                        "输出mStartPoint==" + startPointRefValue + " mEndPoint" + currentRectBottomPoint + " startName=" + currentLocationName + " macName=" + endDisplayNameValue
                    )
                } else {
                    val startName = originActivityRef.currentLocationName
                    (originActivityRef.mBind as ActivityAutomaticPlanningSearchFirstBinding).j
                        .setText(startName)
                    val endName = originActivityRef.endDisplayName
                    (originActivityRef.mBind as ActivityAutomaticPlanningSearchFirstBinding).i.setText(endName)
                    val endMarkerRes = DrawableIds.zhongdian
                    (originActivityRef.mBind as ActivityAutomaticPlanningSearchFirstBinding).o
                        .setBackgroundResource(endMarkerRes)

                    val textColor =
                        originActivityRef.mBind
                    val startMarkerRes = DrawableIds.qidian
                    (textColor as ActivityAutomaticPlanningSearchFirstBinding).p
                        .setBackgroundResource(startMarkerRes)

                    // With start A and end B: startPointRef becomes A, endPointRef becomes B,
                    // startPoint becomes B, endPoint becomes A, so the refs keep the old start and
                    // end.
                    startPointRef.element = originActivityRef.startPoint
                    val endPointLatLng = originActivityRef.endPoint
                    endPointRef.element = endPointLatLng
                    originActivityRef.startPoint = endPointLatLng
                    val newEndPoint = startPointRef.element
                    originActivityRef.endPoint = newEndPoint

                    // Same guard: both new points must be non-null before searching.
                    if (endPointLatLng != null && newEndPoint != null) {
                        val startPoint = endPointLatLng
                        val endPoint = newEndPoint
                        val calendar = originActivityRef.selectedTab
                        originActivityRef.startSearch(startPoint, endPoint, calendar)
                    }
                }
            }
            11 -> {
                // Delegates to the activity's showOptionsPicker with the TIME callback type;
                // payloads and extras are the hour and minute lists, and hour and minute are the
                // initial selections.
                val title = (owners as JaldeLorSettingActivity).getString(StringRes.today_quote_notification_time)
                val defaultValue = owners.hour
                val key = owners.minute
                val type = PickerCallback.TIME
                val hourUnit = owners.hourUnit
                val duotoneValues = owners.minuteUnit
                owners.showOptionsPicker(title, payloads as ArrayList<String?>, extras as ArrayList<String?>, defaultValue, key, hourUnit, duotoneValues, type)
            }
            12 -> {
                // Weather list item action; owners is a shared boolean that the write action below
                // receives.
                val realm = RealmDatabase.db
                val itemsRef = owners as Ref.BooleanRef
                val weatherData = extras as NewWeatherDataModel

                // DbWriteAction gets code 8, the flag holder and the weather model; because
                // writeBlocking returns only after the transaction ends, the flag read next
                // reflects whatever the action stored during it.
                realm.writeBlocking(DbWriteAction(8, itemsRef, weatherData))

                val items = itemsRef.element
                // The adapter's long-click callback fires only when the flag is true. The index
                // comes from indexOf, which uses equals and gives -1 when the model is not in the
                // adapter data; the !! throws if payloads is null even though the cast allows
                // null.
                if (items) {
                    val listener =
                        payloads as NewWeatherAdapter?
                    val weatherModel = extras
                    val longClickCallback = listener!!.onItemLongClickListener
                    longClickCallback?.invoke(view, listener.data.indexOf(weatherModel))
                }
            }
            else -> {
                // Fallback for every other code: removes a swiped weather row, mirroring code 2.
                GeoLogUtils.logDebug("删除被点击了")
                val itemView = (owners as BaseViewHolder).itemView as LeftDeleteView

                itemView.closeWithAnimation()

                // A negative position means the holder is unbound; returning stops the removal and
                // the database write.
                val adapterPosition = owners.adapterPosition
                if (adapterPosition < 0) return
                val targetIndex = payloads as NewWeatherAdapter
                // The row leaves the adapter before the database write, as in code 2.
                targetIndex.remove(adapterPosition)
                val realm = RealmDatabase.db
                val targetMatcher = extras as NewWeatherDataModel

                // The weather-specific deletion runs inside WeatherDataWriter built with the model
                // and code 0, blocking until the transaction finishes.
                realm.writeBlocking(WeatherDataWriter(targetMatcher, 0))
                val listener = targetIndex.onItemClickListener
                // The listener gets the position the row had before removal, captured above; it is
                // skipped when no listener is set.
                listener?.invoke(view, adapterPosition)
            }
        }
    }
}
