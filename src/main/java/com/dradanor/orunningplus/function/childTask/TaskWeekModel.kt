/*
 * Holds a weekday entry's name and a selection flag that starts true; equality and hash both use
 * the two fields, so toggling isSelected changes how an entry compares and hashes.
 */
package com.dradanor.orunningplus.function.childTask

class TaskWeekModel(name: String) {

  val name: String
  var isSelected: Boolean = true

  init {
    this.name = name
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaskWeekModel) return false
    if (name != other.name) return false
    if (isSelected != other.isSelected) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + isSelected.hashCode()
    return result
  }

  override fun toString(): String {
    return "TaskWeekModel(name='$name', isSelected=$isSelected)"
  }

}
