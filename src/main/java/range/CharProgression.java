/*
 * Holds a char range with step 1 and hands iteration to CharProgressionIterator with the stored
 * first, last and step.
 */
package range;

import java.util.Iterator;

import markers.MappedMarker;
import app.crypto.KeyUtil;

public abstract class CharProgression implements Iterable, MappedMarker {
   public final char first;
   public final char last;
   public final int step;

   public CharProgression(char start, char end) {
      this.first = start;
      // last is KeyUtil.alignToStep's result for start, end and step 1, cast back to char.
      this.last = (char) KeyUtil.alignToStep(start, end, 1);
      this.step = 1;
   }

   @Override
   public final Iterator iterator() {
      return new CharProgressionIterator(this.first, this.last, this.step);
   }
}
