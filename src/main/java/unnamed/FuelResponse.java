/*
 * Immutable value that holds a path, a JSON object and an error string. It compares field by
 * field, hashes in the same order and prints all three fields in toString, and any field may be
 * null.
 */
package unnamed;

import org.json.JSONObject;

public final class FuelResponse {
    public final String path;
    public final JSONObject json;
    public final String error;
    public FuelResponse(String path, JSONObject json, String error) {
        this.path = path;
        this.json = json;
        this.error = error;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FuelResponse)) {
            return false;
        }
        FuelResponse sonuc = (FuelResponse) obj;
        if (!Intrinsics.areEqual(this.path, sonuc.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, sonuc.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, sonuc.error)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        String str = this.path;
        // The hash is built as (h(path) * 31 + h(json)) * 31 + h(error), where a null field counts
        // as 0. For example, if all three fields are null the result is 0.
        int pathHash = (str == null ? 0 : str.hashCode()) * 31;
        JSONObject jsonObject = this.json;
        // org.json's JSONObject does not override hashCode, so this part of the hash depends on
        // the object's identity rather than its contents.
        int jsonHash = (pathHash + (jsonObject == null ? 0 : jsonObject.hashCode())) * 31;
        String str2 = this.error;
        return jsonHash + (str2 != null ? str2.hashCode() : 0);
    }
    @Override
    public final String toString() {
        // The labels yol, fis and hata stand for path, json and error.
        return "Sonuc(yol=" + this.path + ", fis=" + this.json + ", hata=" + this.error + ")";
    }
}
