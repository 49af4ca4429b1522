// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): one protocol command
// (opcode and payload).
package com.jieli.jl_rcsp.model.base;

public class CommandBase {
    private final int opCode;
    private final byte[] payload;

    public CommandBase(int opCode, byte[] payload) {
        this.opCode = opCode;
        this.payload = payload;
    }

    public int getOpCode() { return opCode; }
    public byte[] getPayload() { return payload; }

    @Override public String toString() { return "CommandBase{opCode=" + opCode + ", " + (payload == null ? 0 : payload.length) + " bytes}"; }
}
