/*
 * Wraps a ClientEventWrapper's event object under one field key named messagingClientEvent, built
 * from a FieldTag with value 1. The key is built once in the static block, so the shared INSTANCE
 * reuses the same key on every encode call.
 */
package schema;

import annotations.FieldTag;
import annotations.FieldTagImpl;
import encoders.EncoderContext;
import encoders.EventEncoder;
import encoders.FieldKey;
import messaging.ClientEventWrapper;

import java.io.IOException;
import java.util.HashMap;

public final class ClientEventEncoder implements EventEncoder {
    public static final ClientEventEncoder INSTANCE = new ClientEventEncoder();
    public static final FieldKey clientEventKey;

    static {
        HashMap map = com.veepoo.protocol.d.i(FieldTag.class, new FieldTagImpl(1));
        clientEventKey = new FieldKey("messagingClientEvent", com.veepoo.protocol.d.k(map));
    }

    @Override // encoders.EventEncoder
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException unless value is a ClientEventWrapper and context is
        // an EncoderContext.
        ClientEventWrapper wrapper = (ClientEventWrapper) value;
        ((EncoderContext) context).add(clientEventKey, wrapper.event);
    }
}
