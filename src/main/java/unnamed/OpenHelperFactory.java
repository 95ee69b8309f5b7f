package unnamed;

/**
 * Factory of open helpers named in the database configuration. The app's database builds its own
 * helper (AppDatabase_Impl.createOpenHelper), so the configuration carries none.
 */
public interface OpenHelperFactory {
}
