// Stand-in for the Topstep (melritec) watch SDK (com.topstep.melritec.sdk.v2, vendor, not served): the
// dial writer (DialFileSender builds a custom dial with it; the SDK's format is not part of this build, so the dial is the
// downloaded file followed by its preview and background as PNG) and its failure, with the SDK's error code.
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

    /** Writes the downloaded file, then the preview and the background (PNG), to [destFile]. */
    public java.io.File build() throws java.io.IOException {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(destFile)) {
            out.write(java.nio.file.Files.readAllBytes(binFile.toPath()));
            preview.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            background.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return destFile;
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
