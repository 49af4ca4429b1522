package app.model

/*
* 闹钟数据类
* */
data class AlarmClockModel(
    val id:Int,
    val isOpen: Boolean = false,
    val hour: Int = 0,
    val minute: Int = 0,
    val state: String = "none"
)
