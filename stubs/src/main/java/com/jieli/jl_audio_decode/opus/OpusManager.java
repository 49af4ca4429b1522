// Stand-in for the JieLi audio decoder (com.jieli.jl_audio_decode, vendor, not served): the Opus
// decoder behind the watch's voice input. The native decoder is not available here, so a decoder is
// made but decoding reports an OpusException; the app's own failure path runs.
package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.exceptions.OpusException;

public class OpusManager {
    public OpusManager() throws OpusException {
    }

    public byte[] decode(byte[] frame) throws OpusException {
        throw new OpusException("Opus decoder not available");
    }

    /** Decodes an Opus file to PCM; here the native decoder is missing, so the callback hears an error. */
    public void decodeFile(String inFilePath, String outFilePath, DecodeCallback callback) {
        callback.onError(-1, "Opus decoder not available");
    }

    public void release() {
    }

    /** Told how a file decoding went. */
    public interface DecodeCallback {
        void onStart();

        void onComplete(String outFilePath);

        void onError(int code, String message);
    }
}
