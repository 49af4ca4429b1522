package com.dradanor.orunningplus.function.googleFit

import android.util.Log

class GoogleFitLogListener(private val history: GoogleFitHelper, private val type: Int) : o7.c_2<Any> {
    override fun g(task: o7.n_2<Any>) {
        when (type) {
            0 -> {
                // The type only picks the log text. Types 0, 4 and any other value share the same
                // messages, and 2 and 3 match each other.
                if (task.n())
                    Log.i("GoogleFitHistory", "GoogleFit data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.j())
            }
            1 -> {
                if (task.n())
                    Log.i("GoogleFitHistory", "Data insert was successful!")
                else
                    Log.e("GoogleFitHistory", "There was a problem inserting the dataset.", task.j())
            }
            2 -> {
                if (task.n())
                    Log.i("GoogleFitHistory", "Data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.j())
            }
            3 -> {
                if (task.n())
                    Log.i("GoogleFitHistory", "Data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.j())
            }
            4 -> {
                if (task.n())
                    Log.i("GoogleFitHistory", "GoogleFit data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.j())
            }
            else -> {
                if (task.n())
                    Log.i("GoogleFitHistory", "GoogleFit data update was successful.")
                else
                    Log.e("GoogleFitHistory", "There was a problem updating the dataset.", task.j())
            }
        }
    }
}
