// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): one outgoing command and,
// once it has come, the watch's response to it.
package com.jieli.jl_rcsp.model;

import com.jieli.jl_rcsp.model.base.CommandBase;

public class DataInfo {
    private final CommandBase command;
    private CommandBase response;

    public DataInfo(CommandBase command) {
        this.command = command;
    }

    public CommandBase getCommand() { return command; }
    public CommandBase getResponse() { return response; }
    public void setResponse(CommandBase response) { this.response = response; }
}
