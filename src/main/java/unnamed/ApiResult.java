package unnamed;

/**
 * What a conditional write hands back: whether the server wrote it (its conditions held), and
 * the current value at the first failed condition's path (null when all held or nothing is there).
 */
public final class ApiResult {
    public final Object value;
    public final boolean committed;

    public ApiResult(Object value, boolean committed) {
        this.value = value;
        this.committed = committed;
    }
}
