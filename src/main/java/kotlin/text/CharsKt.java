/*
 * Character helpers that validate a radix and compare two chars, with optional case folding.
 */
package kotlin.text;

import kotlin.ranges.IntRange;

import app.ui.CommonHelpers;

public abstract class CharsKt extends CharsKt__CharKt {

   // Throws when the radix is outside 2..36.
   public static void b(int radix) {
      // The range is inclusive, so 2 and 36 pass, while 37 throws with a message that names the
      // radix and the range.
      if (!new IntRange(2, 36).contains(radix)) {
         throw new IllegalArgumentException(CommonHelpers.newBuilder("radix ", radix, " was not in valid range ").append(new IntRange(2, 36)).toString());
      }
   }

   // Compares two chars, optionally ignoring case.
   public static boolean c(char first, char second, boolean ignoreCase) {
      boolean result = true;
      if (first != second) {
         if (ignoreCase) {
            char upperFirst = Character.toUpperCase(first);
            char upperSecond = Character.toUpperCase(second);
            // Case folding goes through upper case and then lower case, so pairs that differ in
            // one form but match in the other still count as equal. For example, 'a' against 'A'
            // returns true here, but false when ignoreCase is off.
            if (upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)) {
               return result;
            }
         }
         result = false;
      }
      return result;
   }
}
