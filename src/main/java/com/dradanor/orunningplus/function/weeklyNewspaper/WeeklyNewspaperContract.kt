/*
 * Defines the interfaces a view and presenter share: the presenter is attached to a
 * LocationTarget, fills bar charts from maps of entries and calls back into the view for alerts
 * and the head portrait. The view's getDialog default chains CommonDialog setters, so an
 * implementation only overrides it to change the dialog.
 */
package com.dradanor.orunningplus.function.weeklyNewspaper

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.dradanor.db.model.BOModel
import com.dradanor.orunningplus.view.CommonDialog

import app.mvp.LocationTarget

interface WeeklyNewspaperContract {

    fun showBO(boBean:BOModel, max:Int, min:Int)

    interface Model

    interface View: LocationTarget{
        fun showAlert(message:String, isFinish: Boolean, shareType:Int, isToast:Boolean)
        fun showHeadPortrait(s :String)
        /**
         * This default builds a CommonDialog with the title and message, and an implementation may
         * override it.
         */
        fun getDialog(title:String, message:String): CommonDialog {
            return CommonDialog().setTitle(title).setMessage(message)
        }
    }

    interface Presenter: app.mvp.Presenter{
        fun attachView(rootView: LocationTarget)
        override fun detachView()

        fun getHeadPortrait(s:String)
        /**
         * Each chart method takes its bar entries from the map and draws them into the given
         * chart; the presenter reads them from the key "map".
         */
        fun showBarChart(map:Map<String,List<BarEntry>>, barChart: BarChart)
        fun showBarChart2(map:Map<String,List<BarEntry>>, barChart: BarChart)
        fun showBarChart3(map:Map<String,List<BarEntry>>, barChart: BarChart)
    }
}
