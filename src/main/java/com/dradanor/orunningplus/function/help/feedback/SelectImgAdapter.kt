/*
 * Shows the images picked for feedback in a list. Each Uri is loaded into the row's image view as
 * a Drawable with Glide. The row's delete view is registered so that taps on it reach the
 * adapter's child click listener.
 */
package com.dradanor.orunningplus.function.help.feedback

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds

class SelectImgAdapter(layoutResId: Int, data: MutableList<Uri>?) :
    BaseQuickAdapter<Uri, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Uri) {
        val imageView = helper.getView<ImageView>(ViewIds.imageView)
        val mRequestBuilder = Glide
            .with(mContext)
            .`as`(Drawable::class.java)
        mRequestBuilder
            .load(item)
            .into(imageView)
        helper.addOnClickListener(ViewIds.imageDel)
    }
}
