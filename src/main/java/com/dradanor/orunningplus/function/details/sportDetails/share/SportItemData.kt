/*
 * Holds the three display strings for one SportItemAdapter row.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

data class SportItemData(val itemData:String,val itemUnit:String,val itemName:String){}
