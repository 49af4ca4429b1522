package com.dradanor.orunningplus.manager

/** The sport type the user last chose to start (the GPS sport screen gets it by intent as well). */
class SportManager private constructor() {
    @Volatile
    private var sportModel: Int = 0

    fun setSportModel(model: Int) {
        sportModel = model
    }

    fun getSportModel(): Int = sportModel

    companion object {
        private val instance = SportManager()

        @JvmStatic
        fun getInstance(): SportManager = instance
    }
}
