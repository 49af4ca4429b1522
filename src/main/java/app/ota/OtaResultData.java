/*
 * Holds an OTA ack code with a mutable progress value, compared and hashed by both fields.
 */
package app.ota;

public final class OtaResultData {
    public final OtaAckCode ackType;
    public int progress;

    public OtaResultData(OtaAckCode ackType) {
        this.ackType = ackType;
        // Progress starts at -1 until a caller sets it.
        this.progress = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtaResultData)) return false;
        OtaResultData otResultData = (OtaResultData) obj;
        return ackType == otResultData.ackType && progress == otResultData.progress;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns progress itself, so the hash is ackType's hash times 31 plus
        // progress.
        return (ackType.hashCode() * 31) + Integer.hashCode(progress);
    }

    @Override
    public final String toString() {
        return "FcResultData(ackType=" + this.ackType + ", progress=" + this.progress + ')';
    }
}
