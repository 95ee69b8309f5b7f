/*
 * An immutable record of a path, one of the states "var", "yok" or "esit", and the value that
 * "esit" compares against.
 */
package unnamed;

/**
 * One precondition of a conditional write: at path, a value exists ("var"), nothing exists
 * ("yok"), or the value equals value ("esit").
 */
public final class PathCondition {
    public final String path;
    public final String state;
    public final Object value;

    public PathCondition(String path, String state, Object value) {
        this.path = path;
        this.state = state;
        this.value = value;
    }
}
