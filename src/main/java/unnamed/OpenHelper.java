/*
 * Declares the one call through which callers obtain the writable SqliteDatabaseWrapper.
 */
package unnamed;

/**
 * Opens the local database file on first use.
 */
public interface OpenHelper {
    SqliteDatabaseWrapper getWritableDatabase();
}
