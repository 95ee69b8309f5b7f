package unnamed;

import android.app.Activity;

import java.util.Map;

/**
 * Starts the rejection of an assigned package: reads the courier's score, from which the reject
 * dialog ({@link RejectPackageCallback}) shows what the rejection costs.
 */
public final class ActionRunner implements ResponseParser {

    public static void run(ResultCallback3 callback, Activity activity, String firmaKodu, String firmaAdi, String havuzId, String title) {
        ApiClient.call("kurye_performansim").continueWith(MainExecutor.IMMEDIATE, new ActionRunner())
                .addOnCompleteListener(MainExecutor.INSTANCE, new RejectPackageCallback(callback, activity, firmaKodu, firmaAdi, havuzId, title));
    }

    /** The score out of the performance reply, or null when there is none. */
    @Override
    public final Object parseResponse(Task2 task) {
        Object reply = task.isSuccessful() ? task.getResult() : null;
        return reply instanceof Map ? ((Map) reply).get("puan") : null;
    }
}
