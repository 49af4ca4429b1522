/*
 * Shows theme preview images in a two-column grid and saves the chosen index under the "THEME"
 * preference when the start button is pressed, then calls finishAllActivity and starts
 * MainActivity through startToNewTask. initView fills the grid from Realm records that match the
 * saved "theme_digest", but only when they all have image paths and the last sync is at most 180
 * seconds old; otherwise it calls requestThemeColor. requestThemeColor posts the digest to a theme
 * service. When the response has theme data, it replaces every cached colour and record model,
 * stamps the sync time and rebuilds the grid; when data is null or the call fails, it falls back
 * to the cached records. Every path shares data, data3 and lastSeleted: the number of distinct
 * names in data3 sets how many entries go into data, and the entry at index lastSeleted is marked
 * checked.
 */
package com.dradanor.orunningplus.function.themeColor

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import appmanager.AppManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDisplaySetThemeBinding
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.clockface.ThemeRequestDefaults
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import database.RealmManager

import io.realm.kotlin.ext.realmListOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.device.TelephonyUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DisplaySetThemeActivity : BaseActivity<ActivityDisplaySetThemeBinding>() {

    companion object {
        /**
         * The theme list of [activity] rebuilt inside a write ([realm]), with the theme at
         * [position] marked as chosen.
         */
        @JvmStatic
        fun applyTheme(activity: DisplaySetThemeActivity, position: Int, realm: io.realm.kotlin.MutableRealm) {
            // Reads every DataColorModel inside the caller's write transaction; distinct() drops
            // equal elements and toList() makes a plain list for indexing.
            val list = realm.query(DataColorModel::class, "TRUEPREDICATE").find().distinct().toList()
            com.jieli.component.utils.ComponentUtilsAliases.y("输出allThemeColor=", list)

            // The count comes from the distinct theme names in data3, not from the query result:
            // with data3 holding "red", "blue", "red", the loop runs for j = 0 and j = 1.
            for (j in 0 until activity.data3.distinct().size) {
                // Entries are added only when at least two models exist; with zero or one model,
                // data stays empty because the click handler has already cleared it.
                if (list.isNotEmpty() && list.size > 1) {
                    // Only index position is checked, so position 1 over two entries gives false,
                    // true.
                    activity.data.add(
                        DataPathCheckedBean(
                            list[j].imagePath,
                            j == position
                        )
                    )
                }
            }
        }
    }

    /**
     * Both fields read the saved "THEME" index, defaulting to 0; checkedPosition changes on every
     * tap and is what the start button saves.
     */
    private var checkedPosition: Int = SharedPrefsUtils.getInt("THEME", 0)
    /**
     * Assigned only here, so it keeps the index saved before this screen opened and decides which
     * entry is checked each time the list is rebuilt from cache or from the response.
     */
    private var lastSeleted: Int = SharedPrefsUtils.getInt("THEME", 0)
    /**
     * Backing list given to the adapter; every path clears it and refills it in place, then passes
     * it to setNewData.
     */
    var data: MutableList<DataPathCheckedBean> = ArrayList()
    var displaySetThemeAdapter: DisplaySetThemeAdapter? = null
    /**
     * Theme names collected before each rebuild; only their distinct count is used, as the number
     * of entries to build.
     */
    private var data3: MutableList<String?> = ArrayList()
    /**
     * Detached copies of the records for the saved digest, loaded in initView and reused as the
     * fallback when the request gives no data or fails.
     */
    private var mDataColorRecordModel: List<DataColorRecordModel> = ArrayList()

    /**
     * 请求主题色接口数据
     */
    private fun requestThemeColor(digest: String) {
        val commonServerParameter = OSportApplication.commonServerParameter
        // The base URL is read under the "otav2_url" key, and isAbroad decides which of the two
        // calls reads it.
        val urlString = if (TelephonyUtils.getSharedInstance().isAbroad) {
            com.jieli.component.utils.ComponentUtilsAliases.l("otav2_url", "getValueAsString(...)")
        } else {
            com.jieli.component.utils.ComponentUtilsAliases.k("otav2_url")
        }
        // With an empty URL or one not starting with "http", no request is sent and only the cache
        // fallback at the end of this method runs.
        if (urlString.isNotEmpty() && (urlString.startsWith("https") || urlString.startsWith(
                "http"
            ))
        ) {
            // Sends both parameter maps and the current digest; the work runs on the io scheduler
            // and both callbacks are delivered on the main thread.
            RetrofitManager.retrofit(urlString).create(ThemeService::class.java)
                .requestThemeUsePost(
                    commonServerParameter.getValueMap(),
                    commonServerParameter.crcValueMap,
                    digest
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Only logs; the error callback passed to subscribe still runs and does the
                    // fallback.
                    AppLogger.logError("数据处理出错 $it")
                }
                .subscribe(
                    { colorBean ->
                        AppLogger.logDebug("key 测试colorBean" + colorBean.data)
                        // A response without data shows the cached records, if there are any. The
                        // flow then still reaches the digest check below, so a new digest is
                        // stored even though nothing is written to Realm.
                        if (colorBean.data == null && mDataColorRecordModel.isNotEmpty()) {
                            data.clear()
                            data3.clear()
                            for (i in mDataColorRecordModel) {
                                data3.add(i.dataColorModel?.themeName)
                            }
                            // Records named red, blue, red give two entries, built from records 0
                            // and 1.
                            for (i in 0 until data3.distinct().size) {
                                // With lastSeleted = 1 the second entry is checked; if lastSeleted
                                // is at or past the entry count, nothing is checked.
                                if (i == lastSeleted) {
                                    data.add(
                                        DataPathCheckedBean(
                                            mDataColorRecordModel[i].dataColorModel?.imagePath,
                                            true
                                        )
                                    )
                                } else {
                                    data.add(
                                        DataPathCheckedBean(
                                            mDataColorRecordModel[i].dataColorModel?.imagePath,
                                            false
                                        )
                                    )
                                }
                            }
                            AppLogger.logDebug("key 测试colorBean")
                            lifecycleScope.launch(Dispatchers.Main) {
                                displaySetThemeAdapter?.setNewData(data)
                            }
                        }

                        var tempColorBean: ThemeColorBean? = null
                        // A digest different from the one sent means new themes: the bean and
                        // digest go into ThemeRequestDefaults.defaultRecord and the digest is
                        // saved under "theme_digest", with null stored as "". The same digest
                        // reuses the bean already held in defaultRecord.
                        if (digest != colorBean.digest) {
                            ThemeRequestDefaults.defaultRecord.apply {
                                this.colorBean = colorBean
                                this.digest = colorBean.digest ?: ""
                                SharedPrefsUtils.put(colorBean.digest ?: "", "theme_digest")
                            }
                            tempColorBean = colorBean
                        } else {
                            tempColorBean = ThemeRequestDefaults.defaultRecord.colorBean
                        }

                        com.jieli.component.utils.ComponentUtilsAliases.y("key 测试colorBean", tempColorBean?.data)

                        // Nothing is written or rebuilt when the chosen bean or its data is null.
                        val realmList = tempColorBean?.data
                        if (realmList != null) {
                            // The deletes, the sync stamp and the inserts run in one blocking
                            // write, so initView's next query sees either the old set or the whole
                            // new set.
                            RealmManager.db.writeBlocking {
                                val allColorModels = query(DataColorModel::class, "TRUEPREDICATE").find()
                                val allRecordModels =
                                    query(DataColorRecordModel::class, "TRUEPREDICATE").find()
                                // Every colour and record model is removed, whatever its digest,
                                // so the cache only ever holds the latest response.
                                delete(allColorModels)
                                delete(allRecordModels)
                                // This time is compared with the current time in initView; more
                                // than 180 seconds later, the cache counts as expired.
                                SharedPrefsUtils.put(
                                    CommonUtils.getCurrentSeconds(),
                                    "theme_digest_syncInterval"
                                )
                                // Each theme item becomes a DataColorModel inside a
                                // DataColorRecordModel tagged with the response digest, which is
                                // the value initView's "digest == $0" query later matches.
                                for (colorData in realmList) {
                                    val model = DataColorModel()
                                    model.themeName = colorData.themeName
                                    model.imageName = colorData.imageName
                                    model.imagePath = colorData.imagePath
                                    model.navBackColor = colorData.navBackColor
                                    model.navTextColor = colorData.navTextColor
                                    // A null navImageColor is stored as ""; the other strings are
                                    // copied unchanged.
                                    model.navImageColor = colorData.navImageColor ?: ""
                                    model.changeImageColor = colorData.changeImageColor
                                    model.lightWhiteBackColor = colorData.lightWhiteBackColor
                                    val backGroundColorLists = colorData.backGroundColorLists
                                    // Background colours are copied into a new Realm list; a null
                                    // source leaves it empty.
                                    val colorList = realmListOf<String>()
                                    if (backGroundColorLists != null) {
                                        colorList.addAll(backGroundColorLists)
                                    }
                                    model.backGroundColorLists = colorList
                                    model.grayTextColor = colorData.grayTextColor
                                    model.globalTextColor = colorData.globalTextColor
                                    model.homeCellBackColor = colorData.homeCellBackColor
                                    model.mainColor = colorData.mainColor
                                    model.tabbarBackgroundColor = colorData.tabbarBackgroundColor
                                    model.tabbarSelectColor = colorData.tabbarSelectColor
                                    model.tabbarUnselectColor = colorData.tabbarUnselectColor
                                    val recordModel = DataColorRecordModel()
                                    recordModel.digest = colorBean.digest ?: ""
                                    recordModel.dataColorModel = model
                                    // copyToRealm on the record also stores the DataColorModel it
                                    // links to.
                                    copyToRealm(recordModel)
                                }

                                // The list may already hold the cached themes (filled below while
                                // the request ran), so it is rebuilt from the new set alone.
                                data.clear()
                                data3.clear()
                                // Names and image paths now come from the response itself, so
                                // indexes line up with realmList and not with the cached records.
                                for (j in 0 until realmList.size) {
                                    data3.add(realmList[j].themeName)
                                }
                                for (j in 0 until data3.distinct().size) {
                                    if (j == lastSeleted) {
                                        data.add(
                                            DataPathCheckedBean(
                                                realmList[j].imagePath,
                                                true
                                            )
                                        )
                                    } else {
                                        data.add(
                                            DataPathCheckedBean(
                                                realmList[j].imagePath,
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                            // The list is filled inside the write, and the adapter gets it through
                            // a coroutine on the main dispatcher.
                            lifecycleScope.launch(Dispatchers.Main) {
                                displaySetThemeAdapter?.setNewData(data)
                            }
                        }
                    },
                    {
                        // A failed request shows the cached records when there are any; with no
                        // cache, the list is left unchanged.
                        AppLogger.logDebug("key 测试失败$it $mDataColorRecordModel")
                        if (mDataColorRecordModel.isNotEmpty()) {
                            data.clear()
                            data3.clear()
                            for (i in mDataColorRecordModel) {
                                data3.add(i.dataColorModel?.themeName)
                            }
                            for (i in 0 until data3.distinct().size) {
                                if (i == lastSeleted) {
                                    data.add(
                                        DataPathCheckedBean(
                                            mDataColorRecordModel[i].dataColorModel?.imagePath,
                                            true
                                        )
                                    )
                                } else {
                                    data.add(
                                        DataPathCheckedBean(
                                            mDataColorRecordModel[i].dataColorModel?.imagePath,
                                            false
                                        )
                                    )
                                }
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                displaySetThemeAdapter?.setNewData(data)
                            }
                        }
                        it.printStackTrace()
                    }
                )
        }

        // Runs right after subscribing, before any response arrives: an empty adapter gets the
        // cached records now, and a later callback may rebuild the list again.
        val adapterData = displaySetThemeAdapter?.data
        if (adapterData != null && adapterData.isEmpty() && mDataColorRecordModel.isNotEmpty()) {
            data.clear()
            data3.clear()
            for (i in mDataColorRecordModel) {
                data3.add(i.dataColorModel?.themeName)

            }
            for (i in 0 until data3.distinct().size) {
                if (i == lastSeleted) {
                    data.add(
                        DataPathCheckedBean(
                            mDataColorRecordModel[i].dataColorModel?.imagePath,
                            true
                        )
                    )
                } else {
                    data.add(
                        DataPathCheckedBean(
                            mDataColorRecordModel[i].dataColorModel?.imagePath,
                            false
                        )
                    )
                }
            }
            lifecycleScope.launch(Dispatchers.Main) {
                displaySetThemeAdapter?.setNewData(data)
            }
        }
    }

    /**
     * Sets up the adapter and grid that every later setNewData call relies on, so it must run
     * before any list is built.
     */
    private fun setDisplayThemeAdapter() {
        // Starts from an empty list, so the grid is blank until cache or response data arrives.
        data.clear()
        displaySetThemeAdapter = DisplaySetThemeAdapter(R.layout.item_theme_color, data)
        displaySetThemeAdapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        displaySetThemeAdapter?.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
            ) {
                // Works on the adapter's own list so the checked flags match what is on screen.
                val data = displaySetThemeAdapter?.data ?: return
                val size = data.size
                // The old mark is cleared only when lastSeleted is a valid index; with lastSeleted
                // 5 and 3 items, this step is skipped.
                if (lastSeleted in 0..<size) {
                    data[lastSeleted].isSelete = false
                }
                data[position].isSelete = true
                // Only kept in memory here; the start button is what saves it.
                checkedPosition = position
                // The activity list is emptied and rebuilt by applyTheme inside a Realm write,
                // with the tapped position marked as chosen.
                this@DisplaySetThemeActivity.data.clear()
                RealmManager.db.writeBlocking {
                    applyTheme(this@DisplaySetThemeActivity, position, this)
                }
                AppLogger.logDebug("CheckedPosition" + position + "  data" + this@DisplaySetThemeActivity.data)
                // Redraws every cell so both the cleared and the new check marks are shown.
                displaySetThemeAdapter?.notifyDataSetChanged()

            }
        })
        // Two columns; vertical scrolling is always reported as allowed.
        val layoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }

        mBind.rvTheme.layoutManager = layoutManager
        mBind.rvTheme.adapter = displaySetThemeAdapter
    }

    /**
     * Colours the toolbar and the vDot view from themeColor and backGroundColorLists; any null or
     * empty colour string falls back to R.color.white.
     */
    fun themeColor() {
        // Toolbar and dot styling happen only when the theme has a grayTextColor.
        if (themeColor?.grayTextColor != null) {
            val isActiveFullScreen = CommonUtils.getDisplayState().isDefaultTheme()
            // The title text and bar colours are skipped only when the theme is "white" and
            // isDefaultTheme() is true.
            if (themeColor?.themeName != "white" || !isActiveFullScreen) {
                val titleTextColor = themeColor?.navTextColor
                // A non-empty value such as "#FF0000" is parsed with Color.parseColor; a null or
                // empty value gives white.
                mBind.includeToolbar.tvTitle.setTextColor(if (titleTextColor != "" && !TextUtils.isEmpty(titleTextColor)) Color.parseColor(titleTextColor) else ContextCompat.getColor(this, R.color.white))
                val titleBackColor = themeColor?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (titleBackColor != "" && !TextUtils.isEmpty(titleBackColor)) Color.parseColor(titleBackColor) else ContextCompat.getColor(this, R.color.white))
            }

            // Exactly two colours give a left-to-right gradient, for example "#FF0000" to
            // "#0000FF"; any other size uses the first entry as a flat colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val startColor = backGroundColorLists?.get(0)
                val endColor = backGroundColorLists?.get(1)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        if (
                            startColor != "" &&
                            !TextUtils.isEmpty(startColor)
                        ) Color.parseColor(startColor) else ContextCompat.getColor(this, R.color.white),
                        if (
                            endColor != "" &&
                            !TextUtils.isEmpty(endColor)
                        ) Color.parseColor(endColor) else ContextCompat.getColor(this, R.color.white)
                    )
                )
                mBind.vDot.background = gradientDrawable
            } else {
                val backColor = backGroundColorLists?.get(0)
                mBind.vDot.setBackgroundColor(
                    if (
                        backColor != "" &&
                        !TextUtils.isEmpty(backColor)
                    ) Color.parseColor(backColor) else ContextCompat.getColor(this, R.color.white)
                )
            }

        }
        //字体图标颜色
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            // A null navImageColor passes the check above and tints the icon white.
            val iconColor = themeColor?.navImageColor
            mBind.includeToolbar.ivRight.setColorFilter(if (iconColor != "" && !TextUtils.isEmpty(iconColor)) Color.parseColor(iconColor) else ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_display_set_theme

    override fun initView() {
        // Runs first so the adapter exists before the cache branch calls setNewData.
        setDisplayThemeAdapter()
        //服务器请求主题色接口
        val digestInterval = SharedPrefsUtils.getLong("theme_digest_syncInterval", 0L)
        val data = SharedPrefsUtils.getString("theme_digest", "")
        // Since the sync stamp defaults to 0, a first run counts as expired; with a sync at 1000,
        // the cache is expired at 1181 but not at 1180.
        val isExpired = CommonUtils.getCurrentSeconds() - digestInterval > 180
        RealmManager.db.writeBlocking {
            // copyFromRealm detaches the records so they can still be read after this transaction
            // ends, including in the request callbacks.
            mDataColorRecordModel = copyFromRealm(query(DataColorRecordModel::class, "digest == \$0", data).find())
            // Any model with an empty imagePath marks the cache as incomplete and forces a
            // request.
            val emptyImageModels = query(DataColorModel::class, "imagePath == \$0", "").find()
            val now = CommonUtils.getCurrentSeconds()
            val isRecordEmpty = mDataColorRecordModel.isEmpty()
            val hasEmptyImage = emptyImageModels.isNotEmpty()
            val builder = StringBuilder("输出mDataColorRecordModeldigest")
            builder.append(data)
            builder.append(" =")
            builder.append(isExpired)
            builder.append(" =")
            builder.append(digestInterval)
            builder.append(" =").append(now).append("=")
            builder.append(isRecordEmpty)
            builder.append(" \n=")
            builder.append(hasEmptyImage)
            builder.append("  compareTime")
            com.jieli.component.utils.ComponentUtilsAliases.A(builder, isExpired)
            // Use the cached themes only while they are complete and not out of date
            if (mDataColorRecordModel.isNotEmpty() && emptyImageModels.isEmpty() && !isExpired) {
                for (i in mDataColorRecordModel) {
                    data3.add(i.dataColorModel?.themeName)
                }
                // Index i points into mDataColorRecordModel in stored order, so the entry at
                // lastSeleted is checked.
                for (i in 0 until data3.distinct().size) {
                    if (i == lastSeleted) {
                        this@DisplaySetThemeActivity.data.add(
                            DataPathCheckedBean(
                                mDataColorRecordModel[i].dataColorModel?.imagePath,
                                true
                            )
                        )
                    } else {
                        this@DisplaySetThemeActivity.data.add(
                            DataPathCheckedBean(
                                mDataColorRecordModel[i].dataColorModel?.imagePath,
                                false
                            )
                        )
                    }
                }
                displaySetThemeAdapter?.setNewData(this@DisplaySetThemeActivity.data)
            } else {
                // Called inside this write block, so the request's synchronous part, including the
                // cache fallback, runs here; the response callbacks come later.
                requestThemeColor(data)
            }
        }
        initToolbar(mBind.includeToolbar, getString(R.string.dispaly_them), true)
        // Called after initToolbar, so these theme colours are applied after the toolbar is set
        // up.
        themeColor()

        mBind.btStart.setOnClickListener {
            // The tapped index becomes the saved theme, and the new MainActivity task starts after
            // the other activities are finished.
            SharedPrefsUtils.put(checkedPosition, "THEME")
            AppManager.getInstance().finishAllActivity()
            startToNewTask(MainActivity::class.java)
        }
    }

    override fun initInfo() {}

    override fun initData() {}

    override fun onClick(v: View) {

    }
}
