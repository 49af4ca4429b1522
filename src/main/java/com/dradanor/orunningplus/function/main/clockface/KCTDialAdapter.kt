package com.dradanor.orunningplus.function.main.clockface

import android.graphics.Bitmap
import android.widget.ImageView
import background.IoScheduler
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.jl_rcsp.tool.callback.SelectionAndCameraListener
import com.kct.bluetooth.bean.CustomClockDialItem
import com.dradanor.orunningplus.ViewIds
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import mainthread.MainScheduler

/**
 * Built with layout 0 and no data, so both must be supplied before items show.
 */
class KCTDialAdapter protected constructor() : BaseQuickAdapter<CustomClockDialItem?, BaseViewHolder?>(0, null) {
    override fun convert(helper: BaseViewHolder?, item: CustomClockDialItem?) {
        val imgPreview=helper!!.getView(ViewIds.img_watch_face_item_preview) as ImageView
        helper.addOnClickListener(ViewIds.adb_start, ViewIds.card_dial_item)
        (imgPreview.getTag(ViewIds.img_watch_face_item_preview) as? Disposable)?.dispose()
        if(item != null) {
            // The preview bitmap is produced on the IO scheduler and handed to Glide on the main
            // thread. A rebind disposes the job the view held before, so a late bitmap is dropped.
            val job = Observable.create(SelectionAndCameraListener(21, this, item))
                .subscribeOn(IoScheduler.io)
                .observeOn(MainScheduler.mainThread())
                .subscribe { result: Bitmap? ->
                    Glide.with(imgPreview.context)
                        .load(result).centerCrop()
                        .into(imgPreview)
                }
            imgPreview.setTag(ViewIds.img_watch_face_item_preview, job)
        }

    }
}
