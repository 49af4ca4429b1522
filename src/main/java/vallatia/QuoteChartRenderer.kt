/*
 * Chart renderer subclass that keeps the type given at construction. For every type value it
 * passes drawing straight to the superclass.
 */
package vallatia

import android.graphics.Canvas
import com.github.mikephil.charting.renderer.l_2
import series.ChartSeries
import viewport.ChartViewport
import xaxis.XAxisConfig
import yaxis.YAxisConfig

class QuoteChartRenderer(viewPortHandler: ChartViewport, yAxis: YAxisConfig?, mXAxis: XAxisConfig?,private val type:Int) : l_2(viewPortHandler, yAxis, mXAxis){

    override fun c(c: Canvas,  scatterData: ChartSeries?) {

        // Type 0 and any other value take the same path, so the type has no effect on drawing.
        when(type){
            0->{
                super.c(c, scatterData)
            }
           else->{
               super.c(c,scatterData)
           }
       }

    }

}
