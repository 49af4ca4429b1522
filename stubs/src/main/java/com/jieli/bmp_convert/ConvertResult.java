// Stand-in for the JieLi picture converter (com.jieli.bmp_convert, vendor, not served): the outcome
// of one conversion (success, the output file, an error text when it failed).
package com.jieli.bmp_convert;

public class ConvertResult {
    private final boolean success;
    private final String outFilePath;
    private final String message;

    public ConvertResult(boolean success, String outFilePath, String message) {
        this.success = success;
        this.outFilePath = outFilePath;
        this.message = message;
    }

    public boolean isSuccess() { return success; }
    public String getOutFilePath() { return outFilePath; }
    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "ConvertResult{success=" + success + ", outFilePath=" + outFilePath + ", message=" + message + "}";
    }
}
