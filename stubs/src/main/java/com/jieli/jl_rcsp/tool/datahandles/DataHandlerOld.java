// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): matches the watch's
// responses to the commands waiting for them.
package com.jieli.jl_rcsp.tool.datahandles;

import com.jieli.jl_rcsp.model.DataInfo;
import com.jieli.jl_rcsp.model.base.CommandBase;

public class DataHandlerOld {
    /** The response to the waiting command has arrived. */
    public static void b(DataInfo info, CommandBase response) {
        if (info != null) info.setResponse(response);
    }
}
