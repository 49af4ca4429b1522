/*
 * Closed long range with step 1 whose equality treats every empty range as equal.
 */
package range;

public final class LongRange extends LongProgression implements ClosedRange {
   public static final LongRange EMPTY = new LongRange(1L, 0L);

   public LongRange(long start, long end) {
      super(start, end);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof LongRange) {
         // The bounds are compared unless both ranges are empty; for example 1..0 equals 9..3.
         if (!(this.first > this.last) || !(((LongRange) other).first > ((LongRange) other).last)) {
            if (this.first != ((LongRange) other).first || this.last != ((LongRange) other).last) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final Comparable getEndInclusive() {
      return Long.valueOf(this.last);
   }

   @Override
   public final Comparable getStart() {
      return Long.valueOf(this.first);
   }

   @Override
   public final int hashCode() {
      // Each bound is folded to 32 bits by xoring its high half into it; 2..5 gives 31 * 2 + 5 =
      // 67, and empty ranges give -1 to match equals.
      return this.first > this.last ? -1 : (int)((long)31 * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
   }

   @Override
   public final String toString() {
      return this.first + ".." + this.last;
   }
}
