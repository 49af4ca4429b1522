package views

/** Told when a chart value is picked and when the pick is cleared. */
typealias BaseView = com.github.mikephil.charting.listener.OnChartValueSelectedListener
