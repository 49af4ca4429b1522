// Stand-in for Realtek (Realsil) DFU SDK internals that ota.OtaGattConnection calls (a sleep that ends early when
// interrupted); no served package has them under this name.
package threading;

public class ThreadUtil {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
