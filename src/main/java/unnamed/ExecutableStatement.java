/*
 * A compiled UPDATE or DELETE that the DAOs bind and run.
 */
package unnamed;

/**
 * A compiled UPDATE or DELETE statement of the local database, as the DAOs bind and run it.
 */
public interface ExecutableStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    /**
     * Returns the number of rows changed.
     */
    int executeUpdateDelete();
}
