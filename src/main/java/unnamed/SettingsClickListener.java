/*
 * Handles clicks on the settings screen. The byte action chosen at construction decides which
 * activity opens or which dialog is built. The dialogs read their current values from
 * SharedPreferences ("ayarlar", "mesai_alarmi") and MesaiAlarmScheduler, then hand the views,
 * arrays and preferences to separate listener classes that run on Kaydet or selection. Actions
 * that are not listed open the microphone training screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ixnolia.kurye.AraclarimActivity;
import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.MikrofonEgitActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.ReklamActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Ayarlar ekranindaki dugmelerin tiklamalari; yapilacak islem action degeriyle secilir.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Decides which button this listener serves. Values 0 to 9 have their own branches, and any
     * other value opens MikrofonEgitActivity.
     */
    public final byte action;
    public final AyarlarActivity activity;

    public SettingsClickListener(AyarlarActivity ayarlarActivity, byte b) {
        this.action = b;
        this.activity = ayarlarActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        int i = 0;
        AyarlarActivity ayarlarActivity = this.activity;
        switch (b) {
            case 0:
                int firmsFlags = AyarlarActivity.NO_FLAGS;
                ayarlarActivity.startActivity(new Intent(ayarlarActivity, FirmalarimActivity.class));
                return;
            case 1:
                int batteryFlags = AyarlarActivity.NO_FLAGS;
                // When battery optimization is already ignored for this package, only a toast is
                // shown. Otherwise a dialog opens, and its positive button gets ClickActionHandler
                // with the package name.
                Object systemService = ayarlarActivity.getSystemService("power");
                PowerManager powerManager = (PowerManager) systemService;
                String packageName = ayarlarActivity.getPackageName();
                if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    CacheHelper.showToast(ayarlarActivity, "Pil optimizasyonu zaten kapalı, uygulama arka planda çalışabilir", 1);
                    return;
                }
                AlertDialogBuilder batteryDialog = new AlertDialogBuilder(ayarlarActivity);
                AlertDialogParams batteryParams = (AlertDialogParams) batteryDialog.params;
                batteryParams.title = "Pil Optimizasyonu";
                batteryParams.message = "Konum takibinin arka planda kesintisiz çalışması için pil optimizasyonunu bu uygulama için kapatmanız önerilir.";
                batteryDialog.setPositiveButton("Ayarları Aç", new ClickActionHandler(packageName, ayarlarActivity, (byte) 0));
                batteryDialog.setNegativeButton("Vazgeç", null);
                batteryDialog.show();
                return;
            case 2:
                int logoutFlags = AyarlarActivity.NO_FLAGS;
                // Shows a logout confirmation dialog. SettingsDialogListener kind 0 runs on the
                // positive button.
                AlertDialogBuilder logoutDialog = new AlertDialogBuilder(ayarlarActivity);
                AlertDialogParams logoutParams = (AlertDialogParams) logoutDialog.params;
                logoutParams.title = "";
                logoutParams.message = "Hesabınızdan çıkılacak; yeniden girmek için telefon doğrulaması gerekir.";
                logoutDialog.setPositiveButton("", new SettingsDialogListener(ayarlarActivity, (byte) 0));
                logoutDialog.setNegativeButton("Vazgeç", null);
                logoutDialog.show();
                return;
            case 3:
                int profileFlags = AyarlarActivity.NO_FLAGS;
                ayarlarActivity.startActivity(new Intent(ayarlarActivity, ProfilActivity.class));
                return;
            case 4:
                int vehiclesFlags = AyarlarActivity.NO_FLAGS;
                ayarlarActivity.startActivity(new Intent(ayarlarActivity, AraclarimActivity.class));
                return;
            case 5:
                int themeFlags = AyarlarActivity.NO_FLAGS;
                ThemeHelper.showThemeDialog(ayarlarActivity);
                return;
            case 6:
                int notificationFlags = AyarlarActivity.NO_FLAGS;
                // All four notification flags default to true when they have never been saved.
                SharedPreferences p = ayarlarActivity.getSharedPreferences("ayarlar", 0);
                CharSequence[] notificationLabels = {"Mesai bildirimleri", "Sıra bildirimleri", "Yeni sipariş bildirimleri", "Kulaklık takılıyken bildirimleri sesli oku"};
                boolean[] notificationStates = {p.getBoolean("bildirimMesai", true), p.getBoolean("bildirimSira", true), p.getBoolean("bildirimSiparis", true), p.getBoolean("bildirimSesli", true)};
                AlertDialogBuilder notificationDialog = new AlertDialogBuilder(ayarlarActivity);
                AlertDialogParams notificationParams = (AlertDialogParams) notificationDialog.params;
                notificationParams.title = "Bildirimler";
                // The same boolean array goes to the multi-choice listener, to checkedItems and to
                // the Kaydet listener, so all three share one set of values.
                MultiChoiceListener multiChoiceListener = new MultiChoiceListener(notificationStates, (byte) 0);
                notificationParams.items = notificationLabels;
                notificationParams.multiChoiceListener = multiChoiceListener;
                notificationParams.checkedItems = notificationStates;
                notificationParams.isMultiChoice = true;
                notificationDialog.setPositiveButton("Kaydet", new ActionClickListener2(p, notificationStates, ayarlarActivity, (byte) 0));
                // The neutral button hands off to SettingsDialogListener kind 1 instead of saving.
                notificationDialog.setNeutralButton("Ekran geçişleri", new SettingsDialogListener(ayarlarActivity, (byte) 1));
                notificationDialog.setNegativeButton("Vazgeç", null);
                notificationDialog.show();
                return;
            case 7:
                int alarmFlags = AyarlarActivity.NO_FLAGS;
                List list = MesaiAlarmScheduler.DAY_NAMES;
                SharedPreferences alarmPrefs = ayarlarActivity.getSharedPreferences("mesai_alarmi", 0);
                LinearLayout linearLayout = new LinearLayout(ayarlarActivity);
                linearLayout.setOrientation(1);
                // This padding is in raw pixels and is not scaled by density.
                linearLayout.setPadding(56, 24, 56, 0);
                Switch alarmSwitch = new Switch(ayarlarActivity);
                alarmSwitch.setText("Mesaiden önce alarm çalsın");
                alarmSwitch.setChecked(MesaiAlarmScheduler.isEnabled(ayarlarActivity));
                alarmSwitch.setTextSize(16.0f);
                EditText editText = new EditText(ayarlarActivity);
                // Input type 2 is the number class, so the lead-time field takes digits.
                editText.setInputType(2);
                editText.setText(String.valueOf(MesaiAlarmScheduler.getLeadMinutes(ayarlarActivity)));
                editText.setHint("Dakika");
                editText.setMaxEms(4);
                LinearLayout inputRow = new LinearLayout(ayarlarActivity);
                inputRow.setOrientation(0);
                // Gravity 16 centres the field and its suffix vertically in the row.
                inputRow.setGravity(16);
                inputRow.addView((View) editText);
                TextView suffixText = new TextView(ayarlarActivity);
                suffixText.setText("  dakika önce (varsayılan 30)");
                suffixText.setTextSize(15.0f);
                inputRow.addView((View) suffixText);
                TextView infoText = new TextView(ayarlarActivity);
                infoText.setTextSize(13.0f);
                infoText.setPadding(0, 16, 0, 0);
                // "hedef" holds the next alarm time in epoch milliseconds. The default 0 means no
                // alarm is scheduled.
                long nextAlarmAt = alarmPrefs.getLong("hedef", 0L);
                String alarmInfo;
                // There are three info texts. A disabled alarm shows nothing. An enabled alarm
                // with a target shows the time, plus the company in parentheses when one is
                // stored. An enabled alarm without a target explains that it will be set once a
                // shift is written.
                if (!MesaiAlarmScheduler.isEnabled(ayarlarActivity)) {
                    alarmInfo = "";
                } else if (nextAlarmAt > 0L) {
                    String nextAlarmText = "Sıradaki alarm: ".concat(new SimpleDateFormat("", new Locale("")).format(new Date(nextAlarmAt)));
                    String firma = alarmPrefs.getString("firma", null);
                    alarmInfo = nextAlarmText + (firma != null ? " (" + firma + ')' : "") + "\nMesainiz değişirse alarm kendiliğinden yeniden kurulur.";
                } else {
                    alarmInfo = "Önümüzdeki günlerde kayıtlı mesainiz yok; mesai yazılınca alarm kendiliğinden kurulur.";
                }
                // The permission hint is added only when the alarm is enabled but exact scheduling
                // is not allowed.
                infoText.setText(alarmInfo.concat((MesaiAlarmScheduler.isEnabled(ayarlarActivity) && !MesaiAlarmScheduler.canScheduleExact(ayarlarActivity)) ? "\n\nTam zamanında çalması için \"Alarmlar ve hatırlatıcılar\" iznini verin (aşağıdaki düğme)." : ""));
                for (Object child : ListFactory.listOf(new View[]{alarmSwitch, inputRow, infoText})) {
                    linearLayout.addView((View) child);
                }
                // The grant-permission button is added only on API 31 and later, and only while
                // exact alarms cannot be scheduled.
                if (Build.VERSION.SDK_INT >= 31 && !MesaiAlarmScheduler.canScheduleExact(ayarlarActivity)) {
                    Button button = new Button(ayarlarActivity);
                    button.setText("Alarm iznini ver");
                    button.setOnClickListener(new ExactAlarmClickListener(button, ayarlarActivity));
                    linearLayout.addView((View) button);
                }
                // Kaydet hands the minutes field, the alarm preferences and the switch to
                // DialogClickHandler kind 5.
                new AlertDialog.Builder(ayarlarActivity).setTitle("Mesai alarmı").setView((View) linearLayout).setPositiveButton("Kaydet", new DialogClickHandler(editText, alarmPrefs, alarmSwitch, ayarlarActivity, (byte) 5)).setNegativeButton("Vazgeç", null).show();
                return;
            case 8:
                int adFlags = AyarlarActivity.NO_FLAGS;
                ayarlarActivity.startActivity(new Intent(ayarlarActivity, ReklamActivity.class));
                return;
            case 9:
                int locationFlags = AyarlarActivity.NO_FLAGS;
                SharedPreferences locationPrefs = ayarlarActivity.getSharedPreferences("ayarlar", 0);
                // Labels and intervals are matched by index, so the third label corresponds to
                // 60000 ms.
                CharSequence[] accuracyLabels = {"", "Normal (30 saniyede bir)", "Düşük (60 saniyede bir, pil tasarrufu)"};
                long[] intervals = {15000, 30000, 60000};
                // The loop finds the index of the stored interval. The default of 30000 gives 1
                // and 60000 gives 2. A value not in the list, such as 45000, ends with -1.
                long interval = locationPrefs.getLong("konumAralik", 30000L);
                while (true) {
                    if (i >= 3) {
                        i = -1;
                        break;
                    } else if (interval != intervals[i]) {
                        i++;
                    } else {
                        break;
                    }
                }
                AlertDialogBuilder locationDialog = new AlertDialogBuilder(ayarlarActivity);
                ((AlertDialogParams) locationDialog.params).title = "Konum Hassasiyeti";
                // The interval array goes to the item listener so that a chosen index can be
                // turned back into milliseconds.
                ActionClickListener2 itemClickListener = new ActionClickListener2(locationPrefs, intervals, ayarlarActivity, (byte) 1);
                AlertDialogParams locationParams = (AlertDialogParams) locationDialog.params;
                locationParams.items = accuracyLabels;
                locationParams.itemClickListener = itemClickListener;
                // An unknown stored interval preselects index 1 instead of -1.
                locationParams.checkedItem = i == -1 ? 1 : i;
                locationParams.singleChoice = true;
                locationDialog.setNegativeButton("Kapat", null);
                locationDialog.show();
                return;
            default:
                int microphoneFlags = AyarlarActivity.NO_FLAGS;
                ayarlarActivity.startActivity(new Intent(ayarlarActivity, MikrofonEgitActivity.class));
                return;
        }
    }
}
