/*
 * Walks longs from first toward last by step, yields last itself and then stops, in the same way
 * as IntProgressionIterator.
 */
package range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
   public final long step;
   public final long last;
   public boolean active;
   public long next;

   public LongProgressionIterator(long first, long last, long step) {
      this.step = step;
      this.last = last;
      boolean inRange;
      if (step > 0L) {
          inRange = first <= last;
      } else {
          inRange = first >= last;
      }
      this.active = inRange;
      long lw;
      // An empty range parks next at last with active false, so nextLong then throws
      // NoSuchElementException.
      if (!inRange) {
          lw = last;
      } else {
          lw = first;
      }
      this.next = lw;
   }

   @Override
   public final boolean hasNext() {
      return this.active;
   }

   @Override
   public final long nextLong() {
      long value = this.next;
      // Stopping depends on hitting last exactly; for example 0, 4 with step 2 yields 0, 2, 4 and
      // then hasNext is false.
      if (value == this.last) {
         if (!this.active) {
            throw new NoSuchElementException();
         }

         this.active = false;
      } else {
         this.next += this.step;
      }

      return value;
   }
}
