package unnamed;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;

/**
 * Merged class. As the break DAO (ActivityRef(AppDatabase_Impl)): inserts into mola_kayitlari
 * through insertAdapter and ends a break.
 */
public final class ActivityRef {
    public AppDatabase_Impl database;
    public Object insertAdapter;
    public DaoStatement finishStatement;

    // Role 7 (credential request callback): the app's callback and the raw nonce of the request.
    public ResultCallback3 credentialCallback;
    public String nonce;
    public ResultDispatcher credentialDispatcher;

    public ActivityRef(ResultCallback3 callback, String nonce, ResultDispatcher dispatcher, byte kind) {
        this.credentialCallback = callback;
        this.nonce = nonce;
        this.credentialDispatcher = dispatcher;
    }

    /** Role 7: hands a failed credential request to the app's callback. */
    public final void deliverError(CodedException error) {
        this.credentialCallback.invoke(error);
    }

    public ActivityRef(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(database, (byte) 2);
        this.finishStatement = new DaoStatement(database, (byte) 4);
    }

    /** Sets the end time of the break with the given id. */
    public final void finishBreak(int id, long bitis) {
        AppDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SqliteStatementWrapper statement = this.finishStatement.acquire();
        statement.bindLong(1, bitis);
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            this.finishStatement.release(statement);
        }
    }
}
