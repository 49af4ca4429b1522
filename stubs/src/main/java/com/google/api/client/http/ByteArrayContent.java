// Stand-in for the Google HTTP client's in-memory upload body (google-http-client), which is not
// served here: a MIME type and the bytes.
package com.google.api.client.http;

public class ByteArrayContent {
    private final String type;
    private final byte[] data;

    public ByteArrayContent(String type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public long getLength() {
        return data.length;
    }

    public byte[] getData() {
        return data;
    }
}
