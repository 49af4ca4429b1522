// Stand-in for the JieLi audio decoder (com.jieli.jl_audio_decode, vendor, not served): an Opus
// decoder failure.
package com.jieli.jl_audio_decode.exceptions;

public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
