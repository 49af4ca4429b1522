// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): the
// dial writer's failure, with the SDK's error code (which part of the dial could not be written).
package com.topstep.melritec.sdk.v2.utils.dial;

public class DialWriter {
    public static class WriterException extends Exception {
        private final int code;

        public WriterException(int code) {
            super("dial write failed, code " + code);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
