// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls through BaseDfuTask.getImageInfo()
// (progress of the image being sent: b_3 bytes sent, d image bitmap, e image index, i image count); no served package has them under this name.
package dfutask;

public class ImageInfo {
    public int b_3, d, e, i;

    public void b(int bytesSent) {
        b_3 += bytesSent;
    }

    @Override
    public String toString() {
        return "ImageInfo{sent=" + b_3 + ", index=" + e + ", count=" + i + ", bitmap=" + d + "}";
    }
}
