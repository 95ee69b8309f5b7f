/*
 * Writes courier event records under a company's olayLog node in the database and drops repeats.
 * logEvent first settles the courier name, then builds a key from company, event, name and order
 * number. It checks that key against the shared recentLogs map. Only a new key leads to pushing a
 * record with the event fields, the signed-in user's uid and a timestamp.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class EventLogger {
   /**
    * Maps each dedupe key to the millisecond time it was logged; logEvent reads and writes it only
    * while holding the map's lock.
    */
   public static final HashMap recentLogs = new HashMap();

   public static void logEvent(Context context, String companyId, String event, String courierName, final String orderNo, String address) {
      String storedName;
      // A blank name falls back to the stored adSoyad preference and then to the literal Kurye, so
      // the key and the record always carry a non-blank name.
      if (StringUtils.isBlank(courierName)) {
         courierName = context.getSharedPreferences("hesap_kurye", 0).getString("adSoyad", "");
         if (courierName == null) {
            courierName = "";
         }

         storedName = courierName;
      } else {
         storedName = courierName;
      }

      String displayName;
      if (StringUtils.isBlank(storedName)) {
         displayName = "Kurye";
      } else {
         displayName = storedName;
      }

      StringBuilder keyBuilder = new StringBuilder(companyId);
      keyBuilder.append('|');
      keyBuilder.append(event);
      keyBuilder.append('|');
      keyBuilder.append(displayName);
      keyBuilder.append('|');
      keyBuilder.append(orderNo);
      String logKey = keyBuilder.toString();
      long now = System.currentTimeMillis();
      HashMap logs = recentLogs;
      // The same event is written at most once every 30 seconds
      synchronized(logs) {
         Iterable entries = logs.entrySet();
         Iterator iterator = entries.iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object loggedAt = entry.getValue();
            // Entries older than the window are purged first. For example, a key logged at t=0 is
            // removed by any call at t=30001 ms or later, and can then be logged again.
            if (now - ((Number)loggedAt).longValue() > 30000L) {
               iterator.remove();
            }
         }

         HashMap currentLogs = recentLogs;
         // A key still present was logged inside the window, so the call returns without writing
         // anything.
         if (currentLogs.containsKey(logKey)) {
            return;
         }

         currentLogs.put(logKey, now);
      }

      DatabaseRef logNode = new DatabaseRef(CollectionUtils.plus(EmptyLists.EMPTY, CharCaseKt.pathSegments("firmalar")), null).child(companyId).child("olayLog");
      // push() gives each record its own child under olayLog.
      DatabaseRef entryNode = logNode.push();
      String uid = "";
      Pair2 eventField = new Pair2("", event);
      Pair2 courierField = new Pair2("kuryeAd", displayName);
      Pair2 orderField = new Pair2("adisyonNo", orderNo);
      Pair2 addressField = new Pair2("adres", address);
      Pair2 colorField = new Pair2("renk", "");
      // With no signed-in user, the uid field is written as an empty string.
      UserSession user = SessionManager.INSTANCE.currentUser();
      if (user != null) {
         uid = user.uid;
      }

      Pair2 uidField = new Pair2("uid", uid);
      Long time = System.currentTimeMillis();
      Task2 task = entryNode.setValue((Serializable)ListUtils2.mapOf(new Pair2[]{eventField, courierField, orderField, addressField, colorField, uidField, new Pair2("zaman", time)}));
      DbWriteCallback callback = new DbWriteCallback(logNode, (byte)12);
      // Only failures are observed: a failed write reaches DbWriteCallback, which was built with
      // the log node, through CallbackAdapter.
      task.addOnFailureListener(new CallbackAdapter(callback, (byte)15));
   }
}
