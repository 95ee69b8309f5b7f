/*
 * Three override modes, whose ordinals run from 0 to 2 in the listed order.
 */
package unnamed;

public enum OverrideMode {
   ALWAYS_OVERRIDE,
   REQUIRED,
   OPTIONAL;
}
