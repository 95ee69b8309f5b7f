/*
 * Holds a public zero constant and builds two Locale objects when the class loads.
 */
package unnamed;

import java.util.Locale;

public abstract class Defaults {
  public static final int DEFAULT_VALUE = 0;

  static {
    new Locale("", "");
    new Locale("", "");
  }
}
