/*
 * A present variant of ResultUtils. isPresent is always true, and getValue returns the wrapped
 * value. equals and hashCode use that value, and toString renders "Optional.of(...)".
 */
package unnamed;

public final class PresentOptional2 extends ResultUtils {
    public final WrappedValue value;

    public PresentOptional2(WrappedValue value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PresentOptional2) {
            return this.value.equals(((PresentOptional2) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant offset is added with int overflow wrapping. A null value would throw here
        // and in equals.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return CommonHelper.concat("Optional.of(", this.value.toString(), ")");
    }
}
