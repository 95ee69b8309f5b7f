package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class EventLogger {
   public static final HashMap recentLogs = new HashMap();

   public static void logEvent(Context context, String companyId, String event, String courierName, final String orderNo, String address) {
      String storedName;
      if (StringHelpers.isBlank(courierName)) {
         courierName = context.getSharedPreferences("hesap_kurye", 0).getString("adSoyad", "");
         if (courierName == null) {
            courierName = "";
         }

         storedName = courierName;
      } else {
         storedName = courierName;
      }

      String displayName;
      if (StringHelpers.isBlank(storedName)) {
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
            if (now - ((Number)loggedAt).longValue() > 30000L) {
               iterator.remove();
            }
         }

         HashMap currentLogs = recentLogs;
         if (currentLogs.containsKey(logKey)) {
            return;
         }

         currentLogs.put(logKey, now);
      }

      DbNode logNode = new DbNode(CollectionUtils.plus(EmptyItems.INSTANCE, ListHelpers.listOf("firmalar")), null).child(companyId).child("olayLog");
      DbNode entryNode = logNode.push();
      String uid = "";
      KeyValue eventField = new KeyValue("", event);
      KeyValue courierField = new KeyValue("kuryeAd", displayName);
      KeyValue orderField = new KeyValue("adisyonNo", orderNo);
      KeyValue addressField = new KeyValue("adres", address);
      KeyValue colorField = new KeyValue("renk", "");
      AuthUser user = AuthHolder.instance.currentUser();
      if (user != null) {
         uid = user.uid;
      }

      KeyValue uidField = new KeyValue("uid", uid);
      Long time = System.currentTimeMillis();
      Task2 task = entryNode.setValue((Serializable)MapHelpers.hashMapOf(new KeyValue[]{eventField, courierField, orderField, addressField, colorField, uidField, new KeyValue("zaman", time)}));
      DbWriteCallback callback = new DbWriteCallback(logNode, (byte)12);
      task.addListener(new FailureListenerAdapter(callback, (byte)15));
   }
}
