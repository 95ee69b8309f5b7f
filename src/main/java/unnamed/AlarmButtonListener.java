/*
 * Closes the alarm screen from either of two buttons, picked by the action byte. Action 0
 * dismisses the alarm. Any other value first schedules a repeat broadcast five minutes ahead and
 * then runs the same cleanup. Both paths stop the ringing through the activity, cancel the
 * notification posted under id 7301 and finish the activity.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.ixnolia.kurye.MesaiAlarmActivity;
import com.ixnolia.kurye.MesaiAlarmAlici;

import java.util.List;

public final class AlarmButtonListener implements View.OnClickListener {
    public final byte action;
    public final MesaiAlarmActivity activity;

    public AlarmButtonListener(MesaiAlarmActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The fields are copied to locals once, and the switch uses only these copies.
        byte action = this.action;
        MesaiAlarmActivity activity = this.activity;
        switch (action) {
            case 0:
                int dosyaAdi = MesaiAlarmActivity.defaultRequestCode;
                activity.stopAlarm();
                NotificationManager systemService = activity.getSystemService(NotificationManager.class);
                if (systemService != null) {
                    systemService.cancel(7301);
                }
                activity.finish();
                break;
            default:
                int dosyaAdi2 = MesaiAlarmActivity.defaultRequestCode;
                List<String> gunler = MesaiAlarmScheduler.DAY_NAMES;
                AlarmManager alarmManager = activity.getSystemService(AlarmManager.class);
                // If no AlarmManager is available, no repeat is scheduled, but the alarm is still
                // stopped and the screen still closes.
                if (alarmManager != null) {
                    // snooze for five minutes
                    long eslesme = System.currentTimeMillis() + 300000L;
                    Intent intent = new Intent(activity, MesaiAlarmAlici.class).setAction("com.ixnolia.kurye.MESAI_ALARMI");
                    // The extra "erteleme" set to true marks this broadcast as the delayed repeat,
                    // as opposed to an ordinary alarm.
                    intent.putExtra("erteleme", true);
                    // Request code 4 and flags FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE (0x08000000 |
                    // 0x04000000) mean a matching pending broadcast is updated rather than
                    // duplicated.
                    PendingIntent broadcast = PendingIntent.getBroadcast(activity, 4, intent, 201326592);
                    MesaiAlarmScheduler.setAlarm(activity, alarmManager, eslesme, broadcast);
                }
                activity.stopAlarm();
                NotificationManager systemService2 = activity.getSystemService(NotificationManager.class);
                if (systemService2 != null) {
                    systemService2.cancel(7301);
                }
                activity.finish();
                break;
        }
    }
}
