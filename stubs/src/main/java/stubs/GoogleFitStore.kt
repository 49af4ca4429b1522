// Stand-in for the users' Google Fit history (Google's fitness store, not reachable here): the data sets the Google Fit
// history client stand-in (com.google.android.gms.fitness.HistoryClient) accepted, by account, for as long as the
// process runs.
package stubs

import com.google.android.gms.fitness.data.DataSet

object GoogleFitStore {
    private val histories = HashMap<String?, MutableList<DataSet>>()

    /** The data sets kept for the account with this email. */
    @JvmStatic
    fun history(email: String?): MutableList<DataSet> =
        synchronized(histories) { histories.getOrPut(email) { java.util.Collections.synchronizedList(ArrayList()) } }

    @JvmStatic
    fun clear() = synchronized(histories) { histories.clear() }
}
