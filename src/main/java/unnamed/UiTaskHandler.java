/*
 * Runs one of six reactions for a MainActivity, chosen by the byte `type`, whenever the object is
 * invoked as a ResultCallback3 with a result value; every branch returns
 * FontComponentRegistrar.unitFactory. Cases 0 and 3 post UiUpdateTask2 work to the UI thread, with
 * case 0 first setting the static ShiftUtils.autoAssignEnabled. Case 1 stores its approval dialog
 * in the static DialogHelper.activeDialog. Case 2 offers a dialog for selected entries, and case 4
 * passes a string to ErrorClassifier. The default case turns a list of recognized speech phrases
 * into a command, or into a TaskRunnable on a new thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One instance serves a single task, fixed at construction, because `type` and `activity` are
 * final and invoke reads them on every call.
 */
public final class UiTaskHandler implements ResultCallback3 {
    public final MainActivity activity;
    // Selects which task invoke runs
    public final byte type;

    /**
     * Any byte other than 0 to 4 makes invoke take the default, voice-phrase branch.
     */
    public UiTaskHandler(MainActivity mainActivity, byte b) {
        this.type = b;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // These locals are shared across branches: str2 stays the empty string unless case 1 finds
        // a usage name, and obj2 stays null until a match is assigned, which the default branch
        // relies on when no route phrase matches.
        String str = null;
        Object obj2 = null;
        String str2 = "";
        boolean z = true;
        switch (type) {
            case 0: {
                String str3 = (String) obj;
                MainActivity mainActivity = activity;
                // Auto-assign is enabled only when the incoming string is null and the stored
                // "anaFirmaTuru" preference equals "araciKurum" (the default is "firma"); for
                // example, a non-null "x" always yields false.
                ShiftUtils.autoAssignEnabled = str3 != null || !Intrinsics.areEqual(mainActivity.getSharedPreferences("kurye", 0).getString("anaFirmaTuru", "firma"), "araciKurum") ? false : z;
                // The update is handed to runOnUiThread so it runs on the main thread whatever
                // thread invoked this callback.
                mainActivity.runOnUiThread(new UiUpdateTask2((byte) 0, mainActivity, str3));
                return FontComponentRegistrar.unitFactory;
            }
            case 1: {
                MainActivity mainActivity2 = activity;
                Map map = (Map) obj;
                AlertDialog currentDialog = DialogHelper.activeDialog;
                // First device still waiting for approval
                Iterator it = DialogHelper.getDeviceList(map).iterator();
                Object pending;
                while (true) {
                    if (!it.hasNext()) {
                        pending = null;
                        break;
                    }
                    pending = it.next();
                    if (Intrinsics.areEqual(((Map) pending).get("durum"), "bekliyor")) {
                        break;
                    }
                }
                Map map3 = (Map) pending;
                // If no device has "durum" equal to "bekliyor", no dialog is shown and the earlier
                // activeDialog value is left as it was.
                if (map3 != null) {
                    Object obj3 = map3.get("ad");
                    // A missing or non-string "ad" falls back to the generic "Bir cihaz" label.
                    if (!(obj3 instanceof String)) {
                        obj3 = null;
                    }
                    String str4 = (String) obj3;
                    if (str4 == null) {
                        str4 = "Bir cihaz";
                    }
                    Object obj4 = map3.get("kullanimAd");
                    if (!(obj4 instanceof String)) {
                        obj4 = null;
                    }
                    String str5 = (String) obj4;
                    if (str5 != null) {
                        Locale locale = new Locale("tr");
                        String lowerCase = str5.toLowerCase(locale);
                        str = " " + lowerCase + " olarak";
                        obj2 = str;
                    }
                    if (obj2 != null) {
                        str2 = str;
                    }
                    // An empty usage suffix picks the generic title. The dialog is kept in
                    // DialogHelper.activeDialog, and the Ekle and Reddet listeners differ only by
                    // their 0 or 1 variant byte while sharing the same device map.
                    DialogHelper.activeDialog = new AlertDialog.Builder(mainActivity2).setTitle(str2.isEmpty() ? "Yeni cihaz giriş yapmak istiyor" : StringConcat.concat("Cihaz", str2, " bağlanmak istiyor")).setMessage(str4 + " hesabınıza" + str2 + " girmek istiyor (" + TimeFormatter.format(map3.get("eklenme")) + ").\n\nBu cihaz sizin değilse Reddet'e basın ve şifrenizi değiştirin.").setPositiveButton("Ekle", new DialogButtonListener(mainActivity2, map3, (byte) 0)).setNegativeButton("Reddet", new DialogButtonListener(mainActivity2, map3, (byte) 1)).setNeutralButton("Sonra", new DismissListener((byte) 0)).show();
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 2: {
                MainActivity mainActivity3 = activity;
                AppState appState = AppState.INSTANCE;
                ArrayList arrayList = new ArrayList();
                // An entry is kept when "izin" is exactly Boolean.TRUE, or when its "mesaj" text
                // starts with "Konum" or "Merkez"; an entry without izin and with a null mesaj is
                // dropped.
                Iterator it = ((List) obj).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    Map map4 = (Map) next;
                    if (!Intrinsics.areEqual(map4.get("izin"), Boolean.TRUE)) {
                        Object obj5 = map4.get("mesaj");
                        if (obj5 == null) {
                            continue;
                        }
                        String obj6 = obj5.toString();
                        if (obj6 == null || !StringUtils.startsWith(obj6, "Konum", false) && !StringUtils.startsWith(obj6, "Merkez", false)) {
                            continue;
                        }
                    }
                    arrayList.add(next);
                }
                // The dialog appears only if at least one entry survived the filter, and each line
                // of its message comes from ActionHandler variant 20.
                if (!arrayList.isEmpty()) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(mainActivity3);
                    AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                    alertParams.title = "Başka bir yerde mesai açmak ister misiniz?";
                    alertParams.message = CollectionUtils.joinToString(arrayList, "\n", new ActionHandler((byte) 20), 30);
                    alertDialogBuilder.setPositiveButton("Mesai aç", new MapsOpenListener(mainActivity3, (byte) 3));
                    alertDialogBuilder.setNegativeButton("Hayır", null);
                    alertDialogBuilder.show();
                }
                return FontComponentRegistrar.unitFactory;
            }
            case 3: {
                String str6 = (String) obj;
                MainActivity mainActivity4 = activity;
                int activityState = MainActivity.STATE;
                // This is the same UI-thread hand-off as case 0, but with variant 2 and without
                // touching the auto-assign flag.
                mainActivity4.runOnUiThread(new UiUpdateTask2((byte) 2, mainActivity4, str6));
                return FontComponentRegistrar.unitFactory;
            }
            case 4: {
                Context context = activity;
                String str7 = (String) obj;
                // The application context is passed instead of the activity, so the registration
                // does not keep a reference to this activity.
                Context applicationContext = context.getApplicationContext();
                ErrorClassifier.registerToken(applicationContext, str7);
                return FontComponentRegistrar.unitFactory;
            }
            default: {
                MainActivity mainActivity5 = activity;
                List list = (List) obj;
                // A user override takes precedence: when one matches, its action runs and phrase
                // parsing is skipped entirely.
                VoiceCommand findCommandWithOverrides = MicVoiceCommands.findCommandWithOverrides(mainActivity5, list);
                if (findCommandWithOverrides != null) {
                    findCommandWithOverrides.action.invoke(mainActivity5);
                    return FontComponentRegistrar.unitFactory;
                }
                // First recognized phrase that maps to an action
                Iterator it2 = list.iterator();
                Object next2;
                String str8;
                while (true) {
                    if (!it2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it2.next();
                    str8 = (String) next2;
                    Locale locale2 = VoiceCommandRouter.ROOT_LOCALE;
                    if (VoiceCommandRouter.classify(str8) != null) {
                        break;
                    }
                }
                String str9 = (String) next2;
                if (str9 != null) {
                    ActionType actionType = VoiceCommandRouter.classify(str9);
                    if (actionType == null) {
                        return FontComponentRegistrar.unitFactory;
                    }
                    // The tokens are rejoined with single spaces, so the keyword searches below
                    // run on normalized spacing.
                    List tokenize = VoiceCommandRouter.tokenize(str9);
                    String join = CollectionUtils.joinToString(tokenize, " ", null, 62);
                    // Split the phrase at the first message keyword: text before it becomes the message
                    Iterator it3 = VoiceCommandRouter.MESSAGE_PHRASES.iterator();
                    Object messagePhrase;
                    while (true) {
                        if (!it3.hasNext()) {
                            messagePhrase = null;
                            break;
                        }
                        messagePhrase = it3.next();
                        if (StringUtils.contains(join, (String) messagePhrase, false)) {
                            break;
                        }
                    }
                    String str10 = (String) messagePhrase;
                    // The text after the message keyword holds the target words, and the text
                    // before it becomes the message. If MESSAGE_PHRASES held "mesaj", "geliyorum
                    // mesaj ahmet" would give the message "geliyorum" and the remainder " ahmet";
                    // with no keyword, the whole phrase is the remainder and the message is "".
                    String removeTerm = str10 != null ? StringUtils.substringAfter(join, str10) : join;
                    String trim = str10 != null ? StringUtils.trim(StringUtils.substringBefore(join, str10)).toString() : null;
                    if (trim == null) {
                        trim = "";
                    }
                    // Only the first route phrase found is replaced by a space, and obj2 is still
                    // null here, so str11 is null when nothing matches.
                    Iterator it4 = VoiceCommandRouter.ROUTE_PHRASES.iterator();
                    while (it4.hasNext()) {
                        Object next4 = it4.next();
                        if (StringUtils.contains(removeTerm, (String) next4, false)) {
                            obj2 = next4;
                            break;
                        }
                    }
                    String str11 = (String) obj2;
                    if (str11 != null) {
                        removeTerm = StringReplacer.replace(removeTerm, str11, " ");
                    }
                    List<String> tokenize2 = VoiceCommandRouter.tokenize(removeTerm);
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    for (String str12 : tokenize2) {
                        // Words found in any of the three filler sets are discarded before
                        // stemming.
                        if (!VoiceCommandRouter.ARA_WORDS.contains(str12) && !VoiceCommandRouter.ADDRESS_WORDS.contains(str12) && !VoiceCommandRouter.NOISE_WORDS.contains(str12)) {
                            arrayList2.add(str12);
                        }
                    }
                    ArrayList<String> stemmed = new ArrayList<>(ListUtils.sizeOrDefault(arrayList2));
                    for (String str13 : arrayList2) {
                        // Strip the first matching suffix when enough of the word remains
                        for (String str14 : (List<String>) VoiceCommandRouter.BLANK_WORDS) {
                            // A suffix is stripped only if more than two characters remain. With a
                            // two-letter suffix "ya", "aliya" (5 > 4) becomes "ali", while "oya"
                            // (3) is kept whole.
                            if (str13.length() > str14.length() + 2 && str13.endsWith(str14)) {
                                str13 = StringUtils.removeSuffix(str13, str14);
                                break;
                            }
                        }
                        // Apostrophes are removed after the suffix check, so a word like "ali'ye"
                        // is matched against suffixes with its apostrophe still in place.
                        stemmed.add(StringReplacer.replace(str13, "'", ""));
                    }
                    ArrayList arrayList3 = new ArrayList();
                    for (String obj7 : stemmed) {
                        // Words shorter than two characters are dropped after stemming, since
                        // stripping can leave fragments.
                        if (obj7.length() >= 2) {
                            arrayList3.add(obj7);
                        }
                    }
                    // The lookup runs on a separate thread with the cleaned words, the action type
                    // and the message text, and invoke returns at once without waiting for it.
                    new Thread(new TaskRunnable(mainActivity5, arrayList3, actionType, trim, (byte) 5)).start();
                    return FontComponentRegistrar.unitFactory;
                }
                // When no phrase classifies, a plain command lookup is tried. Failing that, the
                // first phrase (or "" for an empty list) is spoken back in the "komutunu
                // bilmiyorum" reply.
                VoiceCommand findCommand = MicVoiceCommands.findCommand(list);
                if (findCommand == null) {
                    String first = (String) CollectionUtils.first(list);
                    MicVoiceCommands.speak(mainActivity5, "\"" + (first != null ? first : str2) + "\" komutunu bilmiyorum");
                    return FontComponentRegistrar.unitFactory;
                }
                findCommand.action.invoke(mainActivity5);
                return FontComponentRegistrar.unitFactory;
            }
        }
    }

    /**
     * This constructor always builds the case-2 handler.
     */
    public UiTaskHandler(MainActivity mainActivity) {
        this.type = 2;
        AppState appState = AppState.INSTANCE;
        this.activity = mainActivity;
    }
}
