// Stand-in for the JieLi audio decoder (com.jieli.jl_audio_decode, vendor, not served): an Opus
// decoder failure. Unchecked: ManagerFactory builds BleCommandManager (whose constructor declares it) without a catch.
package com.jieli.jl_audio_decode.exceptions;

public class OpusException extends RuntimeException {
    public OpusException(String message) {
        super(message);
    }
}
