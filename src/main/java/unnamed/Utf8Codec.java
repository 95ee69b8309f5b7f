/*
 * Encodes Java strings as UTF-8 and measures their encoded size. encodedLength gives the byte
 * count encodeUtf8 writes for a whole string: one byte per char below 128, two below 2048, three
 * otherwise and four per surrogate pair. encodeUtf8 writes into a bounded slice of an array, and
 * partialSequence packs a lead byte and up to two following bytes into an int.
 */
package unnamed;

public abstract class Utf8Codec {
    public static final TypeConstants codec;

    static {
        if (Flags.first && Flags.second) {
            int i = Config2.VALUE;
        }
        codec = new TypeConstants((byte) 13);
    }

    /**
     * The lead byte is bytes[offset - 1] and remaining = limit - offset counts the bytes after it,
     * so offset 5 and limit 6 check bytes[4] and bytes[5]. Bytes compare as signed values: a lead
     * above -12 or a following byte above -65 yields -1, and a match puts the lead in the low byte
     * with the others XORed in, shifted by 8 and 16. More than two remaining bytes throw
     * AssertionError.
     */
    public static int partialSequence(byte[] bytes, int offset, int limit) {
        int remaining = limit - offset;
        byte prefix = bytes[offset - 1];
        if (remaining == 0) {
            if (prefix <= -12) {
                return prefix;
            }
            return -1;
        } else if (remaining != 1) {
            if (remaining == 2) {
                byte b2 = bytes[offset];
                byte b3 = bytes[offset + 1];
                if (prefix <= -12 && b2 <= -65) {
                    if (b3 > -65) {
                        return -1;
                    }
                    return (b2 << 8) ^ prefix ^ (b3 << 16);
                }
                return -1;
            }
            throw new AssertionError();
        } else {
            byte b2 = bytes[offset];
            if (prefix <= -12) {
                if (b2 > -65) {
                    return -1;
                }
                return prefix ^ (b2 << 8);
            }
            return -1;
        }
    }

    /**
     * Writes into dst from index up to index + length and returns the position just after the last
     * byte written.
     */
    public static int encodeUtf8(String text, byte[] dst, int index, int length) {
        int textLength = text.length();
        int i = 0;
        int limit = index + length;
        // leading ASCII characters are copied directly
        while (i < textLength) {
            int slot = i + index;
            if (slot >= limit) {
                break;
            }
            char c = text.charAt(i);
            if (c >= 128) {
                break;
            }
            dst[slot] = (byte) c;
            i++;
        }
        if (i == textLength) {
            return index + textLength;
        }
        int pos = index + i;
        for (; i < textLength; i++) {
            char c2 = text.charAt(i);
            if (c2 < 128 && pos < limit) {
                dst[pos] = (byte) c2;
                pos++;
            } else if (c2 < 2048 && pos <= limit - 2) {
                // The byte cast keeps only the low eight bits, so OR-ing with 960 sets the 0xC0
                // lead of a two-byte sequence; 480 below likewise gives the 0xE0 three-byte lead.
                dst[pos] = (byte) ((c2 >>> 6) | 960);
                dst[pos + 1] = (byte) ((c2 & 63) | 128);
                pos += 2;
            } else if ((c2 >= 55296 && c2 <= 57343) || pos > limit - 3) {
                if (pos <= limit - 4) {
                    int next = i + 1;
                    if (next != text.length()) {
                        char charAt = text.charAt(next);
                        if (Character.isSurrogatePair(c2, charAt)) {
                            int codePoint = Character.toCodePoint(c2, charAt);
                            dst[pos] = (byte) ((codePoint >>> 18) | 240);
                            dst[pos + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                            dst[pos + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                            dst[pos + 3] = (byte) ((codePoint & 63) | 128);
                            pos += 4;
                            i = next;
                            continue;
                        }
                        i = next;
                    }
                    throw new UnpairedSurrogateException(i - 1, textLength);
                }
                if (c2 >= 55296 && c2 <= 57343) {
                    int next = i + 1;
                    if (next == text.length() || !Character.isSurrogatePair(c2, text.charAt(next))) {
                        throw new UnpairedSurrogateException(i, textLength);
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c2 + " at index " + pos);
            } else {
                dst[pos] = (byte) ((c2 >>> 12) | 480);
                dst[pos + 1] = (byte) (((c2 >>> 6) & 63) | 128);
                dst[pos + 2] = (byte) ((c2 & 63) | 128);
                pos += 3;
            }
        }
        return pos;
    }

    public static int encodedLength(String str) {
        int length = str.length();
        int extra = 0;
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int utf16Length = length;
        while (i < length) {
            char c = str.charAt(i);
            // From the first char at 2048 or above, the rest goes through a loop that also handles
            // surrogates: such chars add 2, and a high surrogate followed by its low half adds 2
            // once and skips that half, giving 4 bytes per pair; an unpaired surrogate throws.
            if (c >= 2048) {
                // the remaining characters may contain surrogate pairs
                int length2 = str.length();
                for (; i < length2; i++) {
                    char charAt2 = str.charAt(i);
                    if (charAt2 < 2048) {
                        extra += (127 - charAt2) >>> 31;
                    } else {
                        extra += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new UnpairedSurrogateException(i, length2);
                            }
                            i++;
                        }
                    }
                }
                utf16Length += extra;
                break;
            }
            // (127 - c) >>> 31 is 1 for chars above 127 and 0 otherwise, adding the second byte
            // without a branch; 233 gives 1, so that char counts as 2 bytes.
            utf16Length += (127 - c) >>> 31;
            i++;
        }
        // The total can only fall below the char count if int addition wrapped, so adding 2^32 in
        // the message recovers the true length.
        if (utf16Length >= length) {
            return utf16Length;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (((long) utf16Length) + 4294967296L));
    }
}
