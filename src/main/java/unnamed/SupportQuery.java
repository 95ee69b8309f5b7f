/*
 * Pairs a query's SQL text with the step that binds its arguments.
 */
package unnamed;

/**
 * A query with its SQL and the arguments it binds to the compiled program.
 */
public interface SupportQuery {
    String getSql();

    void bindTo(SqliteProgramBase program);
}
