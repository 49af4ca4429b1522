/*
 * Turns a device report, given as an array of hex byte strings, into a call on the service's p
 * with a timestamp in seconds. Action picks the report: 0 sends a date and two packed values
 * through w0, 1 sends a type taken from s[0], and other values send type 12.
 */
package app.ble.gatt;

import android.os.RemoteException;

import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReportRunnable implements Runnable {
  public final int action;
  
  /**
   * Each element is expected to be one two-digit hex byte; elements 1 to 4 hold the timestamp,
   * with element 4 most significant.
   */
  public final String[] sData;
  
  public final BluetoothLeService service;
  
  public ReportRunnable(BluetoothLeService service, String[] data, int action) {
    this.action = action;
    this.service = service;
    this.sData = data;
  }
  
  @Override
  public final void run() {
    String[] s;
    switch (this.action) {
      default:
        s = this.sData;
        try {
          if (this.service.p != null) {
            // With s[4]=00, s[3]=00, s[2]=0E and s[1]=10, the text is 00000E10, which is 3,600;
            // minus b1 / 1000 (3,600 at UTC+1) this gives 0. Text above 7FFFFFFF makes parseInt
            // throw NumberFormatException, which the RemoteException catch does not handle.
            long time = Integer.parseInt(s[4] + s[3] + s[2] + s[1], 16) - this.service.b1 / 1000;
            this.service.p.o(12, time);
            return;
          } 
        } catch (RemoteException remoteException) {
          this.service.E("exception: " + remoteException.getMessage());
        } 
        return;
      case 1:
        s = this.sData;
        try {
          if (this.service.p != null) {
            // An s[0] of "11" (17) gives type 2.
            int type = Integer.parseInt(s[0], 16) - 15;
            long time = Integer.parseInt(s[4] + s[3] + s[2] + s[1], 16) - this.service.b1 / 1000;
            this.service.p.o(type, time);
            return;
          } 
        } catch (RemoteException remoteException) {
          this.service.E("exception: " + remoteException.getMessage());
        } 
        return;
      case 0:
        break;
    } 
    s = this.sData;
    try {
      if (this.service.p != null) {
        long time = Integer.parseInt(s[4] + s[3] + s[2] + s[1], 16) - this.service.b1 / 1000;
        String date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(new Date(0L + time * 1000L));
        int low = Integer.parseInt(s[5], 16);
        int high = Integer.parseInt(s[6], 16);
        BluetoothLeService bluetoothLeService = this.service;
        // Splits the two bytes: s[5]=A3 and s[6]=01 give a low nibble of 3 and (1 << 4) + 10 = 26.
        bluetoothLeService.p.w0(2, low & 0xF, (high << 4) + (low >> 4), date);
        return;
      } 
    } catch (RemoteException remoteException) {
      this.service.E("exception: " + remoteException.getMessage());
    } 
  }
}
