/*
 * Records a new work session in the shift database when run. It first passes sessionId and the
 * timestamp to updateStatus when offHours allows, then inserts a WorkSession built from the
 * timestamp, courier preferences and the "mesaiDisi" flag. Finally it stores the id returned by
 * insertRecord under "oturumId" in sessionPrefs using apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnolia.kurye.AppDatabase;

public final class SessionSaveTask extends Object implements Runnable {
    // --- Alanlar ---
    public final Context context;
    /**
     * Gates the updateStatus call; that step also needs sessionId to differ from -1.
     */
    public final boolean offHours;
    public final long sessionId;
    public final long timestamp;
    public final SharedPreferences courierPrefs;
    public final SharedPreferences sessionPrefs;

    // --- Constructor ---
    public SessionSaveTask(
            Context context, 
            boolean offHours, 
            long sessionId, 
            long timestamp, 
            SharedPreferences courierPrefs, 
            SharedPreferences sessionPrefs) {
        
        super();
        
        this.context = context;
        this.offHours = offHours;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.courierPrefs = courierPrefs;
        this.sessionPrefs = sessionPrefs;
    }

    @Override
    public final void run() {
        Context context = this.context;
        // getClass() throws a NullPointerException at once if context is null, before any database
        // access.
        context.getClass();
        
        // Veritabanı referansını al
        TaskDispatcher dao = AppDatabase.autoMigrationSpec.getDatabase(context).getShiftDao();
        
        // 1. İstenmişse ve geçerli bir oturum ID'si varsa önceki oturumu güncelle
        if (this.offHours && this.sessionId != -1) {
            int currentSessionId = (int) this.sessionId;
            dao.updateStatus(currentSessionId, this.timestamp);
        }
        
        // 2. Yeni oturum kaydını oluştur
        String courierId = this.courierPrefs.getString("", "");
        if (courierId == null) courierId = "";
        
        // A null result is replaced with an empty string, so WorkSession always receives non-null
        // text for both preference values.
        String firmaAdi = this.courierPrefs.getString("firmaAdi", "");
        if (firmaAdi == null) firmaAdi = "";
        
        // The "mesaiDisi" flag is read from sessionPrefs when the task runs; it is not taken from
        // the offHours field, so the two can differ.
        WorkSession newSession = new WorkSession(
                this.timestamp, 
                courierId, 
                firmaAdi, 
                this.sessionPrefs.getBoolean("mesaiDisi", false), 
                5
        );
        
        // Yeni oturumu kaydet ve ID'yi al
        long newSessionId = dao.insertRecord(newSession);
        
        // Yeni oturum ID'sini SharedPreferences'a kaydet
        this.sessionPrefs.edit().putLong("oturumId", newSessionId).apply();
    }
}
