/*
 * Sends a list of world clocks to the device on whatever thread runs it, handing each clock to the
 * WorldClockWriter in list order. Mode 0 calls writeClock, and any other mode calls updateClock.
 */
package app.ble.command2;

import android.os.SystemClock;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.veepoo.protocol.model.datas.WorldClock;

import java.util.Iterator;
import java.util.List;

/**
 * Writes a list of world clocks to the device one after another.
 */
public final class WorldClockWriteTask implements Runnable {
  public final BluetoothClient client;
  public final BleWriteResponse writeResponse;

  public final WorldClockWriter writer;

  public final String address;

  /**
   * The list is read when run executes, not when the task is built, and each element must be a
   * WorldClock.
   */
  public final List clocks;
  public final int mode;


  public WorldClockWriteTask(WorldClockWriter writer, List clocks, BluetoothClient client, String address, BleWriteResponse writeResponse, int mode) {
      this.mode = mode;
      this.writer = writer;
      this.clocks = clocks;
      this.client = client;
      this.address = address;
      this.writeResponse = writeResponse;
  }
  @Override
  public void run() {
      switch (this.mode) {
          case 0:
              int index = 0;
              Iterator iterator = this.clocks.iterator();
              while (iterator.hasNext()) {
                  Object value = iterator.next();
                  // The counter serves only the overflow check, which fires once more than
                  // Integer.MAX_VALUE elements have been read.
                  int idx = index++;
                  if (idx < 0) {
                      kotlin.collections.CollectionsKt.throwIndexOverflow();
                      throw null;
                  }
                  WorldClock clock = (WorldClock) value;
                  writer.writeClock(clock, client, address, writeResponse);
                  // Pauses 30 ms after each write and blocks the running thread, so ten clocks
                  // take at least 300 ms.
                  SystemClock.sleep(30L);
              }
              break;
          default:
              index = 0;
              iterator = this.clocks.iterator();
              while (iterator.hasNext()) {
                  Object value = iterator.next();
                  int idx = index++;
                  if (idx < 0) {
                      kotlin.collections.CollectionsKt.throwIndexOverflow();
                      throw null;
                  }
                  WorldClock clock = (WorldClock) value;
                  // The same loop as mode 0, with updateClock in place of writeClock.
                  writer.updateClock(clock, client, address, writeResponse);
                  SystemClock.sleep(30L);
              }
      }
  }
}
