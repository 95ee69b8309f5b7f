/*
 * Stores protobuf fields that a message did not recognise as parallel arrays of wire tags and
 * values, and can size them and write them back out. storeField appends while the set is mutable,
 * growing the arrays through ensureCapacity. getSerializedSize computes and memoizes the encoded
 * length. writeTo emits each field by wire type, recursing into nested sets for groups, and equals
 * and hashCode look only at live slots.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFieldSetLite {
    /**
     * Shared empty set that is not mutable, so storeField on it throws.
     */
    public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);

    public boolean mutable;
    /**
     * Only slots 0 to count-1 of tags and values are live; spare capacity beyond them is ignored
     * by every method here.
     */
    public int count;
    /**
     * Each tag packs fieldNumber << 3 with the wire type in the low three bits; field 5
     * length-delimited is 5*8+2 = 42.
     */
    public int[] tags;
    public Object[] values;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;

    public UnknownFieldSetLite(int i2, int[] iArr, Object[] objArr, boolean z2) {
        this.count = i2;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z2;
    }

    public static UnknownFieldSetLite newInstance() {
        // Starts empty and mutable with room for eight fields.
        return new UnknownFieldSetLite(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int serializedSize = this.memoizedSize;
        if (serializedSize != -1) {
            return serializedSize;
        }
        int size = 0;
        int i = 0;

        while (i < this.count) {
            int tag = this.tags[i];
            // Dropping the low three bits gives the field number, so tag 42 yields field 5 with
            // wire type 2.
            int fieldNumber = tag >>> 3;

            switch (tag & 7) {
                case 0:
                    // Each case passes CommonHelper.accumulate the tag rebuilt with wire type 0,
                    // the payload length and the running total; varints take their encoded length.
                    size = CommonHelper.accumulate(fieldNumber << 3, SizeWriter.varint64Size((Long) this.values[i]), size);
                    break;
                // Fixed64 payload is 8 bytes; the cast and getClass only check that the value is a
                // non-null Long.
                case 1:
                    ((Long) this.values[i]).getClass();
                    size = CommonHelper.accumulate((fieldNumber << 3), 8, size);
                    break;
                // A length-delimited field costs a varint length prefix plus the bytes; 200 bytes
                // need a 2-byte prefix, giving 202.
                case 2:
                    ByteString byteString = (ByteString) this.values[i];
                    Logger logger = SizeWriter.LOG;
                    int length = byteString.size();
                    size = CommonHelper.accumulate((fieldNumber << 3), SizeWriter.varintSize(length) + length, size);
                    break;
                case 3:
                    Logger logger2 = SizeWriter.LOG;
                    // A group costs start tag, nested contents and end tag, and the two tags
                    // differ only in the low bits, so one varint size serves both.
                    int serializedSize2 = ((UnknownFieldSetLite) this.values[i]).getSerializedSize();
                    // start and end group tags have the same size
                    int tagSize = SizeWriter.varintSize(fieldNumber << 3);
                    size = tagSize + tagSize + serializedSize2 + size;
                    break;
                // Fixed32 payload is 4 bytes.
                case 5:
                    ((Integer) this.values[i]).getClass();
                    size = CommonHelper.accumulate(fieldNumber << 3, 4, size);
                    break;
                default:
                    // Wire types 4, 6 and 7 are rejected here.
                    throw new IllegalStateException(new WireTypeException("Protocol message tag had invalid wire type."));
            }

            i++;
        }

        // Cached so repeated queries skip the walk; storeField does not reset it.
        this.memoizedSize = size;
        return size;
    }

    public final void storeField(int tag, Object obj) {
        // Sets that are not mutable, such as DEFAULT_INSTANCE, refuse appends.
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        int i2 = this.count;
        // Grows first so that index count is in range for both arrays.
        ensureCapacity(i2 + 1);
        int[] iArr = this.tags;
        int i3 = this.count;
        iArr[i3] = tag;
        this.values[i3] = obj;
        this.count = i3 + 1;
    }

    public final void writeTo(DismissHelper writer) throws OutOfSpaceException {
        // Fields go out in insertion order, and each per-type writer takes the field number rather
        // than the raw tag.
        if (this.count != 0) {
            int fieldNumber;
            for(int i = 0; i < this.count; ++i) {
                int tag = this.tags[i];
                Object value = this.values[i];
                switch (tag & 7) {
                    case 0:
                        fieldNumber = tag >>> 3;
                        writer.writeUInt64(fieldNumber, (Long)value);
                        break;
                    case 1:
                        fieldNumber = tag >>> 3;
                        writer.writeFixed64(fieldNumber, (Long)value);
                        break;
                    case 2:
                        fieldNumber = tag >>> 3;
                        writer.writeBytes(fieldNumber, (ByteString)value);
                        break;
                    case 3:
                        // A group is framed by a start tag of type 3 and an end tag of type 4
                        // written straight to the underlying SizeWriter, with the nested fields
                        // between them.
                        fieldNumber = tag >>> 3;
                        ((SizeWriter)writer.output).writeTag(fieldNumber, 3);
                        UnknownFieldSetLite subFields = (UnknownFieldSetLite)value;
                        subFields.writeTo(writer);
                        ((SizeWriter)writer.output).writeTag(fieldNumber, 4);
                        break;
                    // Type 4 shares the invalid-type branch and throws.
                    case 4:
                    default:
                        throw new RuntimeException(new WireTypeException("Protocol message tag had invalid wire type."));
                    case 5:
                        fieldNumber = tag >>> 3;
                        writer.writeFixed32(fieldNumber, (Integer)value);
                }
            }
        }

    }

    public final void ensureCapacity(int minCapacity) {
        if (minCapacity > this.tags.length) {
            int i = this.count;
            // Grows to one and a half times the live count, but at least to minCapacity and at
            // least 8; count 8 with minCapacity 9 gives 12.
            i = i / 2 + i;
            if (i < minCapacity) {
                i = minCapacity;
            }

            if (i < 8) {
                i = 8;
            }

            // Arrays.copyOf keeps existing entries and pads with zeros and nulls.
            this.tags = Arrays.copyOf(this.tags, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof UnknownFieldSetLite)) {
            return false;
        }
        UnknownFieldSetLite unknownFieldSetLite = (UnknownFieldSetLite) o;
        // Counts must match before any slot is read, so neither side is indexed past its live
        // entries.
        int i = this.count;
        if (i != unknownFieldSetLite.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldSetLite.tags;
        int i2 = 0;
        int i3 = 0;
        // All live tags are compared first, then live values with equals; differences in spare
        // capacity do not matter.
        while (true) {
            if (i3 >= i) {
                Object[] objArr = this.values;
                Object[] objArr2 = unknownFieldSetLite.values;
                int i4 = this.count;
                while (i2 < i4) {
                    if (!objArr[i2].equals(objArr2[i2])) {
                        return false;
                    }
                    i2++;
                }
                return true;
            } else if (iArr[i3] != iArr2[i3]) {
                return false;
            } else {
                i3++;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.count;
        // Mixes the count with 31-based hashes of the live tags and the live values, each seeded
        // with 17; an empty set gives (527*31 + 17)*31 + 17 = 506991.
        int i2 = (i + 527) * 31;
        int i3 = 17;
        int i4 = 17;
        for (int i5 = 0; i5 < i; i5++) {
            i4 = (i4 * 31) + this.tags[i5];
        }
        int i6 = (i2 + i4) * 31;
        Object[] objArr = this.values;
        int i7 = this.count;
        for (int i8 = 0; i8 < i7; i8++) {
            i3 = (i3 * 31) + objArr[i8].hashCode();
        }
        return i6 + i3;
    }
}
