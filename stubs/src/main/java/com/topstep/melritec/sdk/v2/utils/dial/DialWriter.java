// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): the
// dial writer (DialFileSender builds a custom dial with it; the format is not part of this build) and its failure, with the SDK's error code.
package com.topstep.melritec.sdk.v2.utils.dial;

public class DialWriter {
    private final java.io.File binFile;
    private final android.graphics.Bitmap preview;
    private final android.graphics.Bitmap background;
    private final boolean extendedGui;

    /** Where the built dial goes; DialFileSender sets it. */
    public java.io.File destFile;

    /** A dial made of the downloaded [binFile], its preview and background, for a watch with or without the extended GUI. */
    public DialWriter(java.io.File binFile, android.graphics.Bitmap preview, android.graphics.Bitmap background, boolean extendedGui) {
        this.binFile = binFile;
        this.preview = preview;
        this.background = background;
        this.extendedGui = extendedGui;
    }

    /** Writing the SDK's dial file format is not part of this build. */
    public java.io.File build() {
        throw new UnsupportedOperationException("Topstep Fc SDK internals are not part of this build");
    }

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
