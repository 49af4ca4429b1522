/*
 * Immutable contact value holding six non-null strings; as a data class, it compares by value.
 */
package com.dradanor.orunningplus.function.contact

data class ContactPlainModel(
    val contactPhoto:String,
    val contactPhone:String,
    val contactName:String,
    val lastName:String,
    val firstName:String,
    val reserve:String
)
