package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.os.Looper;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.KuryeTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The task type, the dialog builder and the notification path that every area uses. */
@RunWith(KuryeTestRunner.class)
public class BuildingBlocksTest {

    @Test
    public void taskListenersRunOnTheirExecutorAndChainsCarryResultsAndFailures() throws Exception {
        List<String> seen = new ArrayList<>();
        TaskSource source = new TaskSource();
        source.task.addOnSuccessListener(value -> seen.add("main " + value));
        source.task.addOnCompleteListener(MainExecutor.IMMEDIATE, task -> seen.add("at once " + task.getResult()));
        Task2 doubled = source.task.continueWith(MainExecutor.IMMEDIATE, task -> (Integer) task.getResult() * 2);
        TaskSource inner = new TaskSource();
        Task2 chained = doubled.continueWith(MainExecutor.IMMEDIATE, task -> inner.task);
        source.setResult(21);
        assertEquals("[at once 21]", seen.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[at once 21, main 21]", seen.toString());
        assertEquals(42, doubled.getResult());
        assertFalse(chained.isComplete());
        inner.setResult("iç");
        assertEquals("iç", chained.getResult());
        // A listener added to a finished task still runs.
        doubled.addOnCompleteListener(MainExecutor.IMMEDIATE, task -> seen.add("late " + task.getResult()));
        assertEquals("late 42", seen.get(2));

        TaskSource failing = new TaskSource();
        ErrorResult error = new ErrorResult("Sunucu hatası");
        Task2 after = failing.task.continueWith(MainExecutor.IMMEDIATE, task -> task.getResult());
        failing.task.addOnSuccessListener(MainExecutor.IMMEDIATE, value -> seen.add("success"));
        failing.task.addOnFailureListener(MainExecutor.IMMEDIATE, e -> seen.add("failure " + e.getMessage()));
        failing.setException(error);
        assertSame(error, after.getException());
        assertEquals("failure Sunucu hatası", seen.get(seen.size() - 1));
        assertFalse(seen.contains("success"));
    }

    @Test
    public void theBuilderMakesADialogFromItsParams() {
        AyarlarActivity activity = Robolectric.buildActivity(AyarlarActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.params.title = "Bildirimler";
        builder.params.items = new CharSequence[]{"Sipariş", "Mesai"};
        builder.params.checkedItems = new boolean[]{true, false};
        builder.params.isMultiChoice = true;
        builder.setPositiveButton("Kaydet", (dialog, which) -> clicks.add("kaydet"));
        AppAlertDialog dialog = builder.show();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bildirimler", shadowOf((AlertDialog) dialog).getTitle().toString());
        dialog.alert.listView.performItemClick(dialog.alert.listView.getChildAt(1), 1, 1);
        assertTrue(builder.params.checkedItems[1]);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[kaydet]", clicks.toString());

        AlertDialogBuilder plain = new AlertDialogBuilder(activity);
        plain.params.message = "Çıkış yapılsın mı?";
        plain.setItems(new CharSequence[]{"Evet", "Hayır"}, (d, which) -> clicks.add("öğe " + which));
        AppAlertDialog list = plain.show();
        list.alert.listView.performItemClick(list.alert.listView.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("öğe 0", clicks.get(1));
        assertFalse(list.isShowing());
    }

    @Test
    public void anOrderNotificationIsPostedOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        ErrorClassifier.showNotification(app, "Yeni paket", "Adisyon 12 size atandı");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ErrorClassifier.showNotification(app, "Yeni paket", "Adisyon 12 size atandı");
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("kurye_bildirim_siparis", posted.getChannelId());
        assertEquals("Yeni paket", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Adisyon 12 size atandı", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue(posted.contentIntent != null);
    }
}
