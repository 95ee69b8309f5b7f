/*
 * Single-instance enum comparator that returns the difference of the first unequal unsigned bytes,
 * or the difference of the lengths when one array is a prefix of the other.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares byte arrays in lexicographical order, treating each byte as unsigned.
 */
public enum UnsignedBytesComparator implements Comparator {
  INSTANCE;

  @Override
  public int compare(Object left, Object right) {
    var leftBytes = (byte[]) left;
    var rightBytes = (byte[]) right;
    int minLength = Math.min(leftBytes.length, rightBytes.length);
    int i = 0;
    while (i < minLength) {
      // Masking with 0xFF makes (byte) 0x80 count as 128, so it sorts after 0x7F (127) with result
      // 1.
      var value = (leftBytes[i] & 0xFF) - (rightBytes[i] & 0xFF);
      if (value != 0) {
        return value;
      }
      i++;
    }
    // With equal prefixes, the shorter array comes first: {1, 2} against {1, 2, 3} gives -1.
    return leftBytes.length - rightBytes.length;
  }

  @Override
  public String toString() {
    return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
  }
}
