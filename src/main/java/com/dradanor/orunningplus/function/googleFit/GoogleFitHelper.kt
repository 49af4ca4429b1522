package com.dradanor.orunningplus.function.googleFit

import android.content.pm.PackageManager
import com.dradanor.orunningplus.AppContextHolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The Google Fit side of data sharing: whether Google Play services (and so Google Fit) is on the
 * phone, whether the user has signed in for it, and the hourly step, distance and calorie data
 * sets the history sync uploads. Each record covers the hour that starts at its time.
 */
class GoogleFitHelper {

    /** A Google account has been signed in for Google Fit. */
    val isAuthorized: Boolean
        get() = runCatching { GoogleSignIn.getLastSignedInAccount(AppContextHolder.getAppContext()) != null }
            .getOrDefault(false)

    /**
     * Sends one reading to Google Fit for the hour that starts at [date]: [kind] 0 calories, 1
     * distance, 2 heart rate (beats per minute). Nothing is sent while no account is signed in for
     * Google Fit.
     */
    fun recordValue(kind: Int, value: Number, date: Date) {
        val context = AppContextHolder.getAppContext()
        val account = runCatching { GoogleSignIn.getLastSignedInAccount(context) }.getOrNull() ?: return
        val dataSet = when (kind) {
            0 -> createCalorieDataSet(listOf(date to value.toFloat()))
            1 -> createDistanceDataSet(listOf(date to value.toFloat()))
            else -> createDataSet<Float>(DataType.TYPE_HEART_RATE_BPM, "heart rate") { builder, bpm -> builder.setField(Field.FIELD_BPM, bpm) }
                .invoke(listOf(date to value.toFloat()))
        }
        Fitness.getHistoryClient(context, account).insertData(dataSet)
    }

    companion object {
        private const val GMS_PACKAGE = "com.google.android.gms"
        private const val HOUR_MS = 3_600_000L

        @JvmField
        val instance = GoogleFitHelper()

        @JvmStatic
        fun getInstance(): GoogleFitHelper = instance

        /** Google Play services is installed, which Google Fit needs. */
        @JvmStatic
        fun hasGms(): Boolean = try {
            AppContextHolder.getAppContext().packageManager.getPackageInfo(GMS_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        @JvmStatic
        fun isAvailable(): Boolean = hasGms()

        /** Checked when the settings open: Google Fit can be offered at all. */
        @JvmStatic
        fun firstCheck(): Boolean = hasGms()

        @JvmStatic
        fun createStepDataSet(list: List<Pair<Date, Int>>): DataSet =
            createDataSet<Int>(DataType.TYPE_STEP_COUNT_DELTA, "step count") { builder, value -> builder.setField(Field.FIELD_STEPS, value) }
                .invoke(list)

        @JvmStatic
        fun createDistanceDataSet(list: List<Pair<Date, Float>>): DataSet =
            createDataSet<Float>(DataType.TYPE_DISTANCE_DELTA, "distance") { builder, value -> builder.setField(Field.FIELD_DISTANCE, value) }
                .invoke(list)

        @JvmStatic
        fun createCalorieDataSet(list: List<Pair<Date, Float>>): DataSet =
            createDataSet<Float>(DataType.TYPE_CALORIES_EXPENDED, "calories") { builder, value -> builder.setField(Field.FIELD_CALORIES, value) }
                .invoke(list)

        fun <V> createDataSet(
            type: DataType,
            stream: String,
            setValue: (DataPoint.Builder, V) -> DataPoint.Builder
        ): (List<Pair<Date, V>>) -> DataSet = { list ->
            val source = DataSource.Builder()
                .setAppPackageName(AppContextHolder.getAppContext())
                .setDataType(type)
                .setStreamName("$stream - hourly")
                .setType(DataSource.TYPE_RAW)
                .build()
            val builder = DataSet.builder(source)
            for ((time, value) in list) {
                val point = setValue(DataPoint.builder(source), value)
                    .setTimeInterval(time.time, time.time + HOUR_MS, TimeUnit.MILLISECONDS)
                    .build()
                builder.add(point)
            }
            builder.build()
        }
    }
}
