/*
 * Holds one static SparseIntArray that translates one set of integer codes into another and is
 * filled once when the class loads. Its keys are 0 and 39 through 88, and each key maps to a
 * distinct value from 1 to 51.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class KeyCodeMap {
   public static final SparseIntArray keyMap = new SparseIntArray();

   static {
      // Keys are not appended in ascending order, and append falls back to a sorted insert for
      // those keys, so lookups still work. get(73) returns 12, and a key that is absent, such as
      // 1, returns 0.
      keyMap.append(63, 8);
      keyMap.append(64, 9);
      keyMap.append(66, 10);
      keyMap.append(67, 11);
      keyMap.append(73, 12);
      keyMap.append(72, 13);
      keyMap.append(45, 14);
      keyMap.append(44, 15);
      keyMap.append(42, 16);
      keyMap.append(46, 2);
      keyMap.append(48, 3);
      keyMap.append(47, 4);
      keyMap.append(81, 49);
      keyMap.append(82, 50);
      keyMap.append(52, 5);
      keyMap.append(53, 6);
      keyMap.append(54, 7);
      keyMap.append(0, 1);
      keyMap.append(68, 17);
      keyMap.append(69, 18);
      keyMap.append(51, 19);
      keyMap.append(50, 20);
      keyMap.append(85, 21);
      keyMap.append(88, 22);
      keyMap.append(86, 23);
      keyMap.append(83, 24);
      keyMap.append(87, 25);
      keyMap.append(84, 26);
      keyMap.append(59, 29);
      keyMap.append(74, 30);
      keyMap.append(49, 44);
      keyMap.append(61, 45);
      keyMap.append(76, 46);
      keyMap.append(60, 47);
      keyMap.append(75, 48);
      keyMap.append(40, 27);
      keyMap.append(39, 28);
      keyMap.append(77, 31);
      keyMap.append(55, 32);
      keyMap.append(79, 33);
      keyMap.append(78, 34);
      keyMap.append(80, 35);
      keyMap.append(57, 36);
      keyMap.append(56, 37);
      keyMap.append(58, 38);
      keyMap.append(62, 39);
      keyMap.append(71, 40);
      keyMap.append(65, 41);
      keyMap.append(43, 42);
      keyMap.append(41, 43);
      keyMap.append(70, 51);
   }
}
