/*
 * Holds a long range with step 1 and iterates it with LongProgressionIterator.
 */
package range;

import java.util.Iterator;

import markers.MappedMarker;

public abstract class LongProgression implements Iterable, MappedMarker {
   public final long first;
   public final long last;
   public final long step;

   public LongProgression(long start, long end) {
      this.first = start;
      // Aligns the end to the step of 1
      if (start < end) {
         long endMod = end % 1L;
         long endRem = endMod < 0L ? endMod + 1L : endMod;
         long startMod = start % 1L;
         long diff = (endRem - (startMod < 0L ? startMod + 1L : startMod)) % 1L;
         end -= diff < 0L ? diff + 1L : diff;
      }

      this.last = end;
      this.step = 1L;
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)(new LongProgressionIterator(this.first, this.last, this.step));
   }
}
