/*
 * Closed int range with value equality that treats every empty range as equal and ignores step.
 */
package range;

public final class IntRange extends IntProgression implements ClosedRange {
   /**
    * 1..0 is empty because first > last.
    */
   public static final IntRange EMPTY = new IntRange(1, 0, 1);

   public IntRange(int first, int last, int step) {
      super(first, last, step);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntRange) {
         // When both ranges are empty the bound checks are skipped and they compare equal; for
         // example 1..0 equals 5..2.
         if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
            IntRange range = (IntRange) other;
            if (this.first != range.first) {
               return false;
            }

            if (this.last != range.last) {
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
      return Integer.valueOf(this.last);
   }

   @Override
   public final Comparable getStart() {
      return Integer.valueOf(this.first);
   }

   @Override
   public final int hashCode() {
      // Empty ranges hash to -1 to match equals; otherwise 2..5 gives 2 * 31 + 5 = 67.
      return this.isEmpty() ? -1 : this.first * 31 + this.last;
   }

   @Override
   public final boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public final String toString() {
      return this.first + ".." + this.last;
   }
}
