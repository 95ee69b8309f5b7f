/*
 * Looks up configured option values, where each option maps to a map of names to values and the
 * value under the smallest name wins.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class OptionMap {
   public static final KeyComparator KEY_COMPARATOR = new KeyComparator((byte) 2);
   public final TreeMap options;

   static {
      new TreeMap(KEY_COMPARATOR);
   }

   public OptionMap(TreeMap options) {
      this.options = options;
   }

   public final Object getOptionValue(ConfigOption option) {
      Map scopeMap = (Map) options.get(option);
      if (scopeMap != null) {
         // Collections.min needs a non-empty key set of comparable names; an empty inner map
         // throws.
         return scopeMap.get((OptionName) Collections.min(scopeMap.keySet()));
      }

      ArgumentChecks.invalid(option, "Option does not exist: ");
      return null;
   }
}
