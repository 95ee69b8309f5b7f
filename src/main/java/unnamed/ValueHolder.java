/*
 * Immutable wrapper holding a single IdTokenCredential exactly as given, unchecked.
 */
package unnamed;

public final class ValueHolder {

    public final IdTokenCredential value;

    public ValueHolder(IdTokenCredential object) {
        this.value = object;
    }

}
