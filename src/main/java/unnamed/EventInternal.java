/*
 * Holds one immutable event: transport name, optional integer code, payload, two millisecond
 * timestamps and a metadata map of strings. getValue and getIntValue read the metadata with
 * defaults, toBuilder copies the fields into a RegistrarArgs, and equals, hashCode and toString
 * cover all six fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
	public final String transportName;
	public final Integer code;
	public final gr encodedPayload;
	public final long eventMillis;
	public final long uptimeMillis;
	public final Map autoMetadata;

	public EventInternal(String str, Integer num, gr header, long coreSignalType, long defaultApplicability, HashMap viewDetails) {
		this.transportName = str;
		this.code = num;
		this.encodedPayload = header;
		this.eventMillis = coreSignalType;
		this.uptimeMillis = defaultApplicability;
		this.autoMetadata = viewDetails;
	}

	/**
	 * A missing key reads as the empty string.
	 */
	public final String getValue(String key) {
		String str = (String) autoMetadata.get(key);
		return str == null ? "" : str;
	}

	/**
	 * A missing key gives 0; a value that is not a decimal integer makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public final int getIntValue(String key) {
		String str = (String) autoMetadata.get(key);
		return str == null ? 0 : Integer.valueOf(str);
	}

	// Copies every field into a new builder; the metadata map is copied too.
	public final RegistrarArgs toBuilder() {
		// Returns null, after calling fe.k with a message, when transportName or encodedPayload is
		// null; code may stay null.
		RegistrarArgs r = new RegistrarArgs((byte) 2);

		if (this.transportName == null) {
            fe.k("Null transportName");
            return null;
        }
        r.d = this.transportName;

        r.e = this.code;

		if (this.encodedPayload == null) {
            fe.k("Null encodedPayload");
            return null;
        }
		r.f = this.encodedPayload;

		r.g = this.eventMillis;

		r.h = this.uptimeMillis;

		r.i = new HashMap(this.autoMetadata);

		return r;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof EventInternal)) return false;
		EventInternal other = (EventInternal) obj;
		if (!this.transportName.equals(other.transportName)) return false;
		Integer thisCode = this.code;
		Integer otherCode = other.code;
		boolean codeEquals = false;
		// code is the only field compared null-safely; the other fields are assumed non-null and
		// would throw NullPointerException here if they were null.
		if (thisCode == null) {
			codeEquals = ((EventInternal) obj).code == null;
		} else {
			codeEquals = thisCode.equals(otherCode);
		}
		if (codeEquals) {
			if (!this.encodedPayload.equals(other.encodedPayload) || this.eventMillis != other.eventMillis || this.uptimeMillis != other.uptimeMillis) return false;
			if (!this.autoMetadata.equals(other.autoMetadata)) return false;
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = this.transportName.hashCode();
		// Each step XORs in one field's hash and multiplies by 1000003, so the order of the fields
		// matters.
		h = (h ^ 1000003) * 1000003;
		Integer code = this.code;
		int hashValue1 = code == null ? 0 : code.hashCode();
		h = (h ^ hashValue1) * 1000003;
		int hashValue2 = this.encodedPayload.hashCode();
		h = (h ^ hashValue2) * 1000003;
		long v = this.eventMillis;
		// Folds the high 32 bits into the low ones: for 0x100000002 the high part is 1, and 1 XOR
		// 0x100000002 keeps 3 in its low 32 bits.
		int eventMillisHash = (int) (v >>> 32 ^ v);
		h = (h ^ eventMillisHash) * 1000003;
		v = this.uptimeMillis;
		int uptimeMillisHash = (int) (v >>> 32 ^ v);
		h = (h ^ uptimeMillisHash) * 1000003;
		return h ^ this.autoMetadata.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("EventInternal{transportName=");
		sb.append(this.transportName);
		sb.append(", code=");
		sb.append(this.code);
		sb.append(", encodedPayload=");
		sb.append(this.encodedPayload);
		sb.append(", eventMillis=");
		sb.append(this.eventMillis);
		sb.append(", uptimeMillis=");
		sb.append(this.uptimeMillis);
		sb.append(", autoMetadata=");
		sb.append(this.autoMetadata);
		sb.append("}");
		return sb.toString();
	}
}
