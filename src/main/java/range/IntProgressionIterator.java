/*
 * Walks ints from first toward last by step, yields last itself and then stops.
 */
package range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
   public final int step;
   public final int last;
   public boolean active;
   public int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean inRange;
      if (step > 0) {
          inRange = first <= last;
      } else {
          inRange = first >= last;
      }
      this.active = inRange;
      // An empty range starts next at last with active false, so a call to nextInt reaches the
      // throw.
      this.next = !inRange ? last : first;
   }

   @Override
   public final boolean hasNext() {
      return this.active;
   }

   @Override
   public final int nextInt() {
      int value = this.next;
      // last must be reachable from first in whole steps; for example 1, 3 with step 1 yields 1,
      // 2, 3 and then hasNext is false.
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
