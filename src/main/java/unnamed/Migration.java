/*
 * Holds one schema step: its start and end versions let MigrationContainer chain steps, and its
 * kind picks which column migrate adds to the paketler table.
 */
package unnamed;

/**
 * One schema step of the local database, from startVersion to endVersion.
 */
public final class Migration {
    public final int startVersion;
    public final int endVersion;
    public final byte kind;

    public Migration(int startVersion, int endVersion, byte kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    public final void migrate(SqliteDatabaseWrapper db) {
        switch (this.kind) {
            case 0:
                db.execSql("ALTER TABLE `paketler` ADD COLUMN `durum` TEXT NOT NULL DEFAULT 'hazir'");
                return;
            // Any kind other than 0 adds teslimAlindi; the NOT NULL DEFAULT gives rows already
            // stored a 0.
            default:
                db.execSql("ALTER TABLE `paketler` ADD COLUMN `teslimAlindi` INTEGER NOT NULL DEFAULT 0");
        }
    }
}
