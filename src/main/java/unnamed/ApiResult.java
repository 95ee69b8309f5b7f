package unnamed;

/** The value a conditional write hands back (the current value at the checked path). */
public final class ApiResult {
    public final Object value;

    public ApiResult(Object value) {
        this.value = value;
    }
}
