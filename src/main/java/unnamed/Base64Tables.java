/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once in the static initializer through
 * ByteSequence.encodeUtf8 and taken from its data field.
 */
package unnamed;

/// Base64 alphabet strings in UTF-8 byte form.
public abstract class Base64Tables {
    /// Standard Base64 alphabet.
    public static final byte[] alphabet;

    static {
        ByteSequenceCompanion companion = ByteSequenceCompanion.INSTANCE;
        alphabet = ByteSequence.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet; encoded but not kept.
        ByteSequence.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
