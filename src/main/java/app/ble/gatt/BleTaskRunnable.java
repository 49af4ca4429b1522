/*
 * Runs one of several jobs against a BluetoothLeService, picked by the integer given to the
 * constructor, and keeps all of its state on that shared service object. Case 2 drains the command
 * list I0: it writes one command, clears H0, and waits until H0 is set again or a timeout passes
 * before sending the next. Case 3 resends V0, the last command case 2 wrote. Case 4 builds a
 * 20-byte command whose first byte, 0xA3, is the only command case 2 still sends while G0 is set.
 */
package app.ble.gatt;

import android.os.SystemClock;

import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;

import app.view.animation.MiscUtils;

import codec.ByteUtil;
import codec.HexFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BleTaskRunnable implements Runnable {
  /**
   * Selects the job in run(); 0 through 5 have their own cases, and any other value takes the
   * default branch.
   */
  public final int method;
  public final BluetoothLeService scanDispatcher;
  
  public BleTaskRunnable(BluetoothLeService service, int method) {
    this.method = method;
    this.scanDispatcher = service;
  }
  
  @Override
  public final void run() {
    switch (this.method) {
      default: {
        // Default branch: passes the inverse of k to u, so a true k gives u(false).
        int k1 = BluetoothLeService.k1;
        ((BluetoothLeService)this.scanDispatcher).D("call reconnectDevice");
        ((BluetoothLeService)this.scanDispatcher).u(true ^ ((BluetoothLeService)this.scanDispatcher).k);
        return;
      }
      // Runs X0 on a new thread, so run() returns at once instead of waiting for it.
      case 5:
        (new Thread(((BluetoothLeService)this.scanDispatcher).X0)).start();
        return;
      case 4:
        try {
          int i = BluetoothLeService.k1;
          ((BluetoothLeService)this.scanDispatcher).E("sync_history_data_runnable_once");
          Calendar calendar = Calendar.getInstance();
          long timeInMillis = calendar.getTimeInMillis();
          // Both counts run from the Unix epoch: at 7,200,000 ms, time1 is 2 hours and time2 is
          // 120 minutes.
          long time1 = timeInMillis / 3600000L;
          long time2 = timeInMillis / 60000L;
          ((BluetoothLeService)this.scanDispatcher).D("time expired hours: " + String.valueOf(time1));
          ((BluetoothLeService)this.scanDispatcher).D("time expired minutes: " + String.valueOf(time2));
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
          // Only when time2 is 0 or 1, meaning the clock reads under two minutes past the epoch,
          // does it wait 3 s and call G(false) instead of building a command.
          if (time2 <= 1L) {
            String dateText = simpleDateFormat.format(new Date(0L));
            SystemClock.sleep(3000L);
            ((BluetoothLeService)this.scanDispatcher).D("writeCharacteristic : no newer data to sync at " + dateText);
            ((BluetoothLeService)this.scanDispatcher).G(false);
            return;
          }
          // The calendar is reset to the epoch, so the timestamp below is just the zone offset: at
          // UTC+1, b1 is 3,600,000 and i is 3,600.
          calendar.setTimeInMillis(0L);
          ((BluetoothLeService)this.scanDispatcher).B(simpleDateFormat.format(calendar.getTime()));
          // Byte 0 is -93, which reads as 0xA3 unsigned, and byte 1 is 17; bytes 6 to 18 stay
          // zero.
          byte[] command = new byte[20];
          command[0] = -93;
          command[1] = 17;
          calendar.getTimeInMillis();
          ((BluetoothLeService)this.scanDispatcher).b1 = TimeZone.getDefault().getOffset(System.currentTimeMillis());
          i = (int)((calendar.getTimeInMillis() + ((BluetoothLeService)this.scanDispatcher).b1) / 1000L);
          ((BluetoothLeService)this.scanDispatcher).E("last: " + i);
          byte[] timeBytes = ByteUtil.intToBytes(i);
          // Copies the four bytes of i into bytes 2 to 5 in reverse index order.
          command[2] = timeBytes[3];
          command[3] = timeBytes[2];
          command[4] = timeBytes[1];
          command[5] = timeBytes[0];
          // the last byte holds the sum of the first 19 bytes
          i = 0;
          // Bytes are added as signed values and only the low 8 bits are kept: with time bytes
          // 0x00, 0x00, 0x0E and 0x10, the sum is -93 + 17 + 14 + 16 = -46, stored as 0xD2.
          for (int b = 0; b < 19; b++)
            i += command[b]; 
          command[19] = (byte)i;
          ((BluetoothLeService)this.scanDispatcher).n(false, command);
          return;
        } catch (Exception exception) {
          // Any exception while building or sending ends the job after the message goes to C;
          // nothing is retried.
          String message = MiscUtils.appendMessage(exception, new StringBuilder("sync_history_data_runnable exception: "));
          int k1 = BluetoothLeService.k1;
          ((BluetoothLeService)this.scanDispatcher).C(message);
          return;
        } 
      case 3:
        ((BluetoothLeService)this.scanDispatcher).n(false, ((BluetoothLeService)this.scanDispatcher).V0);
        ((BluetoothLeService)this.scanDispatcher).E("resending 1 data " + HexFormatter.toHex(((BluetoothLeService)this.scanDispatcher).V0) + ", bBleCmdSessionCompleted " + ((BluetoothLeService)this.scanDispatcher).H0);
        return;
      case 2:
        ((BluetoothLeService)this.scanDispatcher).W0 = System.currentTimeMillis();
        // Any exception, including an interrupt during a sleep, sets d and H0 to true so that a
        // later run can send again.
        try {
          if (!((BluetoothLeService)this.scanDispatcher).J0)
            return;
          // The connection state and the d flag are read once, before the loop, so this run does
          // not see any change to them while the list drains.
          boolean connected = BluetoothLeService.a();
          boolean writeFlag = ((BluetoothLeService)this.scanDispatcher).d;
          ArrayList arrayList = ((BluetoothLeService)this.scanDispatcher).I0;
          arrayList.size();
          while (!arrayList.isEmpty()) {
            long now = System.currentTimeMillis();
            // With the connection down, the loop stops and sets H0, so the next run starts ready
            // to send; the queued commands stay in I0.
            if (!connected) {
              ((BluetoothLeService)this.scanDispatcher).E("process_cmd_runnable connectState = " + connected);
              ((BluetoothLeService)this.scanDispatcher).H0 = true;
              return;
            } else if (((BluetoothLeService)this.scanDispatcher).H0) {
              // If d is false and more than 5 s have passed since W0, b is called instead of
              // sending.
              if (!writeFlag && now - ((BluetoothLeService)this.scanDispatcher).W0 > 5000L) {
                ((BluetoothLeService)this.scanDispatcher).E("process_cmd_runnable writeCharacteristic time out.");
                BluetoothLeService.b((BluetoothLeService)this.scanDispatcher);
              } else {
                // The command is taken off I0 before the sync check, so a command other than 0xA3
                // that meets that check is no longer in the list when the run ends.
                byte[] data = (byte[]) arrayList.remove(0);
                // Masking with 0xFF gives the unsigned value, so byte -93 becomes "a3";
                // single-digit values get no leading zero, for example 0x05 becomes "5".
                String cmd = Integer.toHexString(data[0] & 0xFF);
                if (((BluetoothLeService)this.scanDispatcher).G0 && !cmd.equalsIgnoreCase("a3")) {
                  ((BluetoothLeService)this.scanDispatcher).E("process_cmd_runnable received cmd: " + cmd + " in sync state ");
                  return;
                } 
                BluetoothLeService.s((BluetoothLeService)this.scanDispatcher, cmd);
                ((BluetoothLeService)this.scanDispatcher).D("set cmd : " + HexFormatter.toHex(data) + ", waiting session result false");
                ((BluetoothLeService)this.scanDispatcher).V0 = data;
                ((BluetoothLeService)this.scanDispatcher).W0 = now;
                // o is retried every 30 ms, and the break comes on the 101st false result, so o is
                // called at most 101 times with about 3 s of sleeping.
                int retry = 0;
                while (!BluetoothLeService.o((BluetoothLeService)this.scanDispatcher, data)) {
                  if (++retry > 100) {
                    ((BluetoothLeService)this.scanDispatcher).E("writeCharacteristic failed after " + retry + " times retry.");
                    break;
                  } 
                  ((BluetoothLeService)this.scanDispatcher).E("writeCharacteristic sleep 30 ms when return false.");
                  Thread.sleep(30L);
                } 
                ((BluetoothLeService)this.scanDispatcher).H0 = false;
                // H0 was just cleared, so the next pass takes the waiting branch until H0 is set
                // again.
                Thread.sleep(30L);
              } 
            } else {
              // Waiting branch: in G0 sync mode, 10 s may pass after W0 before b is called,
              // otherwise 5 s; in both modes the loop polls every 30 ms.
              Thread.sleep(30L);
              if (((BluetoothLeService)this.scanDispatcher).G0) {
                if (now - ((BluetoothLeService)this.scanDispatcher).W0 > 10000L) {
                  ((BluetoothLeService)this.scanDispatcher).D("process_cmd_runnable time out check in sync mode.");
                  BluetoothLeService.b((BluetoothLeService)this.scanDispatcher);
                } 
              } else if (now - ((BluetoothLeService)this.scanDispatcher).W0 > 5000L) {
                ((BluetoothLeService)this.scanDispatcher).D("process_cmd_runnable : session time out.");
                BluetoothLeService.b((BluetoothLeService)this.scanDispatcher);
              } 
            } 
          } 
          // The loop only ends here once I0 is empty.
          return;
        } catch (Exception exception) {
          ((BluetoothLeService)this.scanDispatcher).d = true;
          ((BluetoothLeService)this.scanDispatcher).H0 = true;
          ((BluetoothLeService)this.scanDispatcher).C("process_cmd_runnable: " + exception.getMessage());
          return;
        } 
      case 1:
        ((BluetoothLeService)this.scanDispatcher).R0++;
        ((BluetoothLeService)this.scanDispatcher).y(((BluetoothLeService)this.scanDispatcher).i);
        if (((BluetoothLeService)this.scanDispatcher).l != null) {
          ((BluetoothLeService)this.scanDispatcher).l.removeCallbacks(((BluetoothLeService)this.scanDispatcher).n);
          ((BluetoothLeService)this.scanDispatcher).D("removeCallbacks stopLeDeviceRunnable");
        } 
        return;
      case 0:
        break;
    } 
    // Case 0 breaks out of the switch to reach this call to i(); every other case returns before
    // it.
    int i = BluetoothLeService.k1;
    ((BluetoothLeService)this.scanDispatcher).i();
  }
}
