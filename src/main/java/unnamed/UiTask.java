/*
 * Carries one UI action chosen by kind, with three untyped slots, context, data and arg, that each
 * case casts to its own types, so a task must be built with objects of the types its kind expects.
 * The actions cover confirmation dialogs driven by a map of fields, finishing a courier login,
 * alarm toasts, a receipt-number dialog, forwarding transformed data, cancelling a pending
 * runnable, opening a link, report toasts and applying a theme. Every case returns
 * FontComponentRegistrar.unitFactory. The two narrow constructors fix kinds 6 and 1 and fill the
 * slots the way those cases read them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.ReklamActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class UiTask implements Task {
    /**
     * Chooses the case in invoke; values 0 to 8 each have their own branch and every other value
     * takes the default.
     */
    public final byte kind;
    /**
     * The type and meaning of context, data and arg depend on kind; each case shows its own casts.
     */
    public final Object context;
    public final Object data;
    public final Object arg;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Needs non-null "grup", "tur" and "kod" values in the map; if any is missing,
                    // no dialog appears and the unit value is still returned.
                    FirmalarimActivity activity = (FirmalarimActivity) this.context;
                    JsonNode snapshot = (JsonNode) this.data;
                    Map map = (Map) this.arg;
                    Object grupValue = map.get("grup");
                    if (grupValue != null) {
                        String grup = grupValue.toString();
                        if (grup != null) {
                            Object turValue = map.get("tur");
                            if (turValue != null) {
                                String tur = turValue.toString();
                                if (tur != null) {
                                    Object kodValue = map.get("kod");
                                    if (kodValue != null) {
                                        String kod = kodValue.toString();
                                        if (kod != null) {
                                            Object grupAdValue = map.get("grupAd");
                                            String grupAd;
                                            // When "grupAd" is absent, grup is used in its place.
                                            if (grupAdValue == null || (grupAd = grupAdValue.toString()) == null) {
                                                grupAd = grup;
                                            }

                                            boolean grupAraci = Intrinsics.areEqual(map.get("grupAraci"), Boolean.TRUE);
                                            // The title target is the "hedefAd" value, or kod when
                                            // that is missing, with "Havuz: " in front only for
                                            // tur "havuz"; for example tur "havuz", no hedefAd and
                                            // kod "K7" give "Havuz: K7".
                                            StringBuilder builder = new StringBuilder(tur.equals("havuz") ? "Havuz: " : "");
                                            Object hedefAd = map.get("hedefAd");
                                            String target = builder.append(hedefAd == null ? kod : hedefAd).toString();
                                            // Three outcomes: grup "kendi" gets a dialog with one
                                            // confirm button and a cancel button; tur "firma" with
                                            // grup equal to kod skips any dialog and goes straight
                                            // to confirmDelete; everything else gets a dialog with
                                            // positive, neutral and cancel buttons.
                                            if (grup.equals("kendi")) {
                                                AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                                                AlertDialogParams params = (AlertDialogParams) dialog.params;
                                                params.title = "Görevden çık";
                                                params.message = "Kendi adınıza açtığınız destek kurye kaydı kapansın mı?\n\n"
                                                        .concat(activity.quotaText());
                                                dialog.setPositiveButton("Görevden çık",
                                                        new DialogClickHandler(activity, grup, tur, kod, (byte) 2));
                                                dialog.setNegativeButton("Vazgeç", null);
                                                dialog.show();
                                            } else if (tur.equals("firma") && grup.equals(kod)) {
                                                activity.confirmDelete(snapshot, grup, grupAd, false);
                                            } else {
                                                AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                                                AlertDialogParams params = (AlertDialogParams) dialog.params;
                                                params.title = "Sil: ".concat(target);
                                                // The extra paragraph appears only when grupAraci is
                                                // true, and the quota text always ends the message.
                                                params.message = "Görevden çık: yalnız bu görevden çıkarsınız.\n\nFirmayı sil: " + grupAd + " firmasından ayrılırsınız. Firmayı silerseniz bu görevden ve varsa aynı firmadaki diğer görevden de çıkarsınız." + (grupAraci ? "\n\nAracı firmadan ayrılırsanız aracınızın sizi gönderdiği firmalara 1 ay boyunca kendi başınıza başvuramazsınız." : "") + "\n\n" + activity.quotaText();
                                                dialog.setPositiveButton("Görevden çık", new DialogClickHandler2(activity, grup, tur, kod, map, grupAd));
                                                dialog.setNeutralButton("Firmayı sil", new DeleteClickListener(activity, snapshot, grup, grupAd, (byte) 0));
                                                dialog.setNegativeButton("Vazgeç", null);
                                                dialog.show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return FontComponentRegistrar.unitFactory;
                }
            case 1:
                {
                    // Completes login from a database snapshot: when a user is signed in, its uid
                    // is written under the snapshot's path plus "uid", then the three profile
                    // strings are read, with an empty string for any missing value.
                    JsonNode snapshot = (JsonNode) this.data;
                    GirisActivity activity = (GirisActivity) this.context;
                    String phone = (String) this.arg;
                    UserSession user = SessionManager.INSTANCE.currentUser();
                    String uid;
                    if (user != null) {
                        uid = user.uid;
                    } else {
                        uid = null;
                    }

                    if (uid != null) {
                        List path = snapshot.path;
                        new DatabaseRef(CollectionUtils.plus(path, CharCaseKt.pathSegments("uid")), null).setValue(uid);
                    }

                    String adSoyad = (String) snapshot.child("adSoyad").getValue(String.class);
                    if (adSoyad == null) {
                        adSoyad = "";
                    }

                    String isNo = (String) snapshot.child("isNo").getValue(String.class);
                    if (isNo == null) {
                        isNo = "";
                    }

                    String kisiNo = (String) snapshot.child("kisiNo").getValue(String.class);
                    if (kisiNo == null) {
                        kisiNo = "";
                    }

                    // The courier session is saved before the branch below, so it is stored
                    // whether or not a firmaKodu exists.
                    activity.saveCourierSession(phone, adSoyad, isNo, kisiNo);
                    String firmaKodu = activity.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
                    // With a stored firmaKodu, login continues only after the firma's "durum" is
                    // read once. Otherwise the session is stored with role "kurye" and the main
                    // screen opens.
                    if (firmaKodu != null) {
                        ResultDispatcher dispatcher = new ResultDispatcher(activity, phone, (byte) 1);
                        ArrayList firmalar = CharCaseKt.pathSegments("firmalar");
                        // The path is firmalar, then the stored code, then durum; its single
                        // result goes to a ResultDispatcher holding the phone, wrapped as
                        // CallbackWrapper kind 9.
                        ArrayList firmaPath = CollectionUtils.plus(CollectionUtils.plus(EmptyLists.EMPTY, firmalar), CharCaseKt.pathSegments(firmaKodu));
                        new DatabaseRef(CollectionUtils.plus(firmaPath, CharCaseKt.pathSegments("durum")), null)
                                .addSingleListener(new CallbackWrapper(dispatcher, (byte) 9));
                    } else {
                        // Preference mode 0 keeps the file private to the app; apply writes in the
                        // background and returns before the main screen opens.
                        activity.getSharedPreferences("oturum", 0).edit().putString("telefon", phone).putString("rol", "kurye").apply();
                        activity.openMainActivity();
                    }

                    return FontComponentRegistrar.unitFactory;
                }
            case 2:
                {
                    Activity activity = (Activity) this.context;
                    SharedPreferences preferences = (SharedPreferences) this.data;
                    CompoundButton alarmSwitch = (Switch) this.arg;
                    FontComponentRegistrar unit = FontComponentRegistrar.unitFactory;
                    // No toast appears while the activity is finishing; otherwise the text depends
                    // on the switch and on the stored "hedef" time, which defaults to 0.
                    if (!activity.isFinishing()) {
                        long hedef = preferences.getLong("hedef", 0L);
                        // A switch that is off gives the closed message. When it is on and hedef
                        // is above 0, that epoch-millisecond time is shown with the pattern d MMM
                        // EEE HH:mm in the tr locale. When it is on and hedef is 0 or missing, the
                        // saved message is shown.
                        CacheHelper.showToast(activity,
                                !alarmSwitch.isChecked() ? "Mesai alarmı kapatıldı"
                                : hedef > 0L
                                ? "Alarm kuruldu: "
                                + new SimpleDateFormat("d MMM EEE HH:mm", new Locale("tr")).format(new Date(hedef))
                                : "Kaydedildi; mesai yazılınca alarm kurulur", 1);
                    }

                    return unit;
                }
            case 3:
                {
                    PaketIlanlariActivity activity = (PaketIlanlariActivity) this.context;
                    String listingId = (String) this.data;
                    String recordId = (String) this.arg;
                    // Builds a dialog with one text field; Kaydet passes the field, and an
                    // ActionHandler holding the listing and record ids, to a ClickActionHandler,
                    // while Vazgeç has no listener.
                    ActionHandler handler = new ActionHandler(activity, listingId, recordId, (byte) 7);
                    TextView input = new EditText(activity);
                    input.setHint("ÖKC / POS fiş no (Z no + fiş no)");
                    AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                    AlertDialogParams params = (AlertDialogParams) dialog.params;
                    params.title = "Cari ödemeyi aldım";
                    params.message = "ÖKC / POS cihazınızdan kestiğiniz fişin numarasını yazın.";
                    params.view = input;
                    dialog.setPositiveButton("Kaydet", new ClickActionHandler(handler, input, (byte) 10));
                    dialog.setNegativeButton("Vazgeç", null);
                    dialog.show();
                    return FontComponentRegistrar.unitFactory;
                }
            // Passes the DatabaseRef in data, transformed with arg, to the EventListener2 in
            // context.
            case 4:
                ((EventListener2) this.context).onDataChange(((DatabaseRef) this.data).transform(this.arg));
                return FontComponentRegistrar.unitFactory;
            case 5:
                {
                    RegisterState state = (RegisterState) this.context;
                    Handler handler = (Handler) this.data;
                    TaskRunnable runnable = (TaskRunnable) this.arg;
                    // Sets done, then removes every pending post of the runnable from the handler
                    // so it will not fire later; a run already under way is not stopped.
                    state.done = true;
                    handler.removeCallbacks(runnable);
                    return FontComponentRegistrar.unitFactory;
                }
            case 6:
                {
                    // Opens a VIEW intent for the url in data, replaced by the map's "gitAdresi"
                    // value when that is present and non-empty.
                    Context activity = (ReklamActivity) this.context;
                    Map map = (Map) this.arg;
                    String url = (String) this.data;
                    try {
                        Object target = map.get("gitAdresi");
                        if (target != null) {
                            String address = target.toString();
                            if (address != null) {
                                String nonEmpty = null;
                                if (address.length() != 0) {
                                    nonEmpty = address;
                                }

                                if (nonEmpty != null) {
                                    url = nonEmpty;
                                }
                            }
                        }

                        // Any Throwable from parsing or starting the activity, such as no app
                        // being able to handle the link, is swallowed, so the action then does
                        // nothing.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Throwable ignored) {
                    }

                    return FontComponentRegistrar.unitFactory;
                }
            case 7:
                {
                    Context ctx = (Context) this.context;
                    String message = (String) this.arg;
                    // Any data that is not a Failure shows the thanks text and ignores arg; a
                    // Failure shows arg, or the default retry text when arg is null.
                    if (!(this.data instanceof Failure)) {
                        message = "Bildiriminiz alındı, teşekkürler";
                    } else if (message == null) {
                        message = "Gönderilemedi: internet bağlantınızı kontrol edip yeniden deneyin";
                    }

                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(ctx, message, 1).show();
                    return FontComponentRegistrar.unitFactory;
                }
            case 8:
                {
                    // Case 8 and the default both call applyTheme with the activity in data and
                    // the DialogHolder in arg; they differ only in the callback, an
                    // ActionDispatcher for the ThemeColor or a FirmaStateSaver for the firma
                    // string.
                    ThemeColor themeColor = (ThemeColor) this.context;
                    ThemeHelper.applyTheme((Activity) this.data, (DialogHolder) this.arg, new ActionDispatcher(themeColor, (byte) 19));
                    return FontComponentRegistrar.unitFactory;
                }
            default:
                {
                    // Reached for kind 9 and any other value outside 0 to 8.
                    String firma = (String) this.context;
                    ThemeHelper.applyTheme((Activity) this.data, (DialogHolder) this.arg, new FirmaStateSaver(firma, (byte) 1));
                    return FontComponentRegistrar.unitFactory;
                }
        }
    }

    /**
     * Fixes kind 6; the url goes to data and the map to arg, matching the casts in case 6.
     */
    public UiTask(ReklamActivity activity, Map map, String url) {
        this.kind = 6;
        this.context = activity;
        this.arg = map;
        this.data = url;
    }

    /**
     * General form: the caller must match the slot types to the case its kind selects.
     */
    public UiTask(Object context, Object data, Object arg, byte kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
        this.arg = arg;
    }

    /**
     * Fixes kind 1, with the snapshot in data, the activity in context and the phone in arg.
     */
    public UiTask(JsonNode snapshot, GirisActivity activity, String phone) {
        this.kind = 1;
        this.data = snapshot;
        this.context = activity;
        this.arg = phone;
    }
}
