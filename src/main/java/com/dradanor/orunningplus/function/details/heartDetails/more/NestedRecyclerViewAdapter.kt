/*
 * Lists heart data items in a RecyclerView and picks one of three row layouts from each item's bpm
 * string: "0" marks a date title, "00" a no-data row and anything else a value row.
 * onCreateViewHolder inflates the layout for each type and onBindViewHolder fills it by looking
 * views up by id, so both rely on the type numbers from getItemViewType. Colours come from a
 * DataColorModel read once at construction and are applied only when its navBackColor is set. The
 * unit shown beside each value depends on the unitType passed in.
 */
package com.dradanor.orunningplus.function.details.heartDetails.more

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.utils.DateUtils

/**
 * The adapter keeps the list it is given, so changes to nestedItems appear only after the caller
 * notifies the adapter.
 */
class NestedRecyclerViewAdapter(
    private val unitType:Int,
    private val nestedItems: ArrayList<HeartData>,
) : RecyclerView.Adapter<ViewHolder>() {
   /**
    * Read once when the adapter is built, so a colour model assigned to AppLogger.dispatcherType4
    * later is not seen by this instance.
    */
   private val colorModel: DataColorModel? = AppLogger.dispatcherType4.colorModel

    override fun getItemCount(): Int {
        return nestedItems.size

    }

    /**
     * Row type is matched on the exact string, so "0" and "00" act as markers rather than
     * readings, while text such as "0.0" falls through to a value row that shows it as is.
     */
    override fun getItemViewType(position: Int): Int {
        return when (nestedItems[position].bpm){
            "0" -> {
                0
            }
            "00" -> {
                2
            }
            else -> {
                1
            }
        }

    }

    /**
     * Each branch looks its views up by id on every bind, because the holders cache no view
     * references.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val bean = nestedItems[position]
                holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_date_tv).text = bean.time
                // The navBackColor check only gates theming; its value is never used. A blank
                // colour string falls back to the white colour from the imported agentweb R class,
                // a missing lightWhiteBackColor becomes "#96a2b0", and any other malformed string
                // makes Color.parseColor throw IllegalArgumentException.
                if (colorModel?.navBackColor != null) {
                    val backColor = colorModel?.lightWhiteBackColor ?: "#96a2b0"
                    holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_date_tv)
                        .setBackgroundColor(
                            if (backColor == "" || TextUtils.isEmpty(
                                    backColor
                                )
                            ) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(
                                backColor
                            )
                        )
                    holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_date_tv).setTextColor(
                        if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(
                                colorModel?.globalTextColor
                            )
                        ) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(
                            colorModel?.globalTextColor
                        )
                    )
                }

            }
            // No-data rows keep the text from their layout; only its colour, taken from
            // grayTextColor, is set here.
            2 -> {
                if (colorModel?.navBackColor != null) {
                    holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_date_no_data)
                        .setTextColor(
                            if (colorModel?.grayTextColor == "" || TextUtils.isEmpty(
                                    colorModel?.grayTextColor
                                )
                            ) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(
                                colorModel?.grayTextColor
                            )
                        )

                }
            }
            else -> {
                val bean = nestedItems[position]
                holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_data).text = bean.bpm
                holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_time).text = bean.time
                // The unit label depends only on unitType, which is fixed for the adapter, so
                // every value row shows the same unit. For types that are not listed, such as 1,
                // the label keeps the text from its layout.
                when(unitType){
                    4-> holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_bpm).text = "%"
                    5,10-> holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_bpm).text = OSportApplication.contextHolder.getString(DateUtils.unit_bp)
                    3-> {
                        var tem = DateUtils.temp_unit

                        // A stored CURR_UNIT_TEMP of 1 switches to the Fahrenheit string; the
                        // default 0, or any other value, keeps DateUtils.temp_unit.
                        if(
                            SharedPrefsUtils.getInt("CURR_UNIT_TEMP",0) ==1){
                            tem =DateUtils.temp_fahrenheit_unit
                        }
                        holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_bpm).text = OSportApplication.contextHolder.getString(tem)

                    }
                    16,17,7-> holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_bpm).text = ""
                }

                // The value and time take globalTextColor and the unit label takes grayTextColor;
                // each falls back to white when its string is blank.
                if (colorModel?.navBackColor != null) {
                    holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_data).setTextColor(
                        if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(
                                colorModel?.globalTextColor
                            )
                        ) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(
                            colorModel?.globalTextColor
                        )
                    )
                    holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_bpm).setTextColor(
                        if (colorModel?.grayTextColor == "" || TextUtils.isEmpty(
                                colorModel?.grayTextColor
                            )
                        ) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(
                            colorModel?.grayTextColor
                        )
                    )
                    holder.itemView.findViewById<ThemeTextView>(ViewIds.item_heart_data_tv_time).setTextColor(
                        if (colorModel?.globalTextColor == "" || TextUtils.isEmpty(
                                colorModel?.globalTextColor
                            )
                        ) ContextCompat.getColor(holder.itemView.context, R.color.white) else Color.parseColor(
                            colorModel?.globalTextColor
                        )
                    )
                }
            }
        }

    }

    /**
     * ViewHolder is abstract, so each layout is wrapped in an empty anonymous subclass. The type
     * numbers must match those from getItemViewType, and 1 or any unknown number gets the
     * value-row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.item_heart_date_title, parent, false)
                object : ViewHolder(view) {}
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.item_heart_no_data, parent, false)
                object : ViewHolder(view) {}
            }

            else -> {
                val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.item_heart_data, parent, false)
                object : ViewHolder(itemView) {}
            }
        }

    }

}
