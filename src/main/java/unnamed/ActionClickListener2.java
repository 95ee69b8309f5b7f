/*
 * Handles clicks in many app dialogs through one DialogInterface.OnClickListener: the kind byte
 * picks the action, and three Object slots carry the data that action casts back. onClick receives
 * the clicked button or list index as which, and the cases use it to index arrays or lists
 * captured at construction. The actions save settings to SharedPreferences, send JSON requests
 * through ApiClient with success and failure listeners, build follow-up dialogs, update the
 * history screen's company filter, and add voice phrases. Some cases create further listeners of
 * this class, so the confirmation dialog built by the default case later runs case 6. Exceptions,
 * including checked JSON errors, leave onClick unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.MikrofonEgitActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ActionClickListener2 implements DialogInterface.OnClickListener {
   // Selects which dialog action onClick performs.
   public final byte kind;
   /**
    * Per-kind arguments. Each case casts them to its own types, so the values must match the kind,
    * or the click fails with ClassCastException.
    */
   public final Object first;
   public final Object third;
   public final Object second;

   /**
    * Builds the company filter action (kind 4). names goes to third and checked goes to second,
    * which is the order case 4 reads them back in. checked needs an entry for every name.
    */
   public ActionClickListener2(GecmisActivity activity, List names, boolean[] checked) {
      this.kind = 4;
      this.first = activity;
      this.third = names;
      this.second = checked;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Wrapped so that JSONObject.put, which declares JSONException, can be called in any case
      // without onClick declaring it.
      try {
      List emptyList = EmptyLists.EMPTY;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch (this.kind) {
         case 0: {
            SharedPreferences preferences = (SharedPreferences) first;
            boolean[] v = (boolean[]) second;
            AyarlarActivity activity = (AyarlarActivity) third;
            int attrFlags = AyarlarActivity.NO_FLAGS;
            // Stores the four checkbox states in a fixed order, so v must hold at least four
            // entries. apply writes in the background, and the toast shows right away.
            preferences.edit().putBoolean("bildirimMesai", v[0]).putBoolean("bildirimSira", v[1]).putBoolean("bildirimSiparis", v[2]).putBoolean("bildirimSesli", v[3]).apply();
            CacheHelper.showToast(activity, "Bildirim ayarları kaydedildi", 0);
            break;
         }
         case 1: {
            SharedPreferences preferences = (SharedPreferences) first;
            long[] values = (long[]) second;
            AyarlarActivity ayarlarActivity = (AyarlarActivity) third;
            int flags = AyarlarActivity.NO_FLAGS;
            // which is the chosen row and is used directly as an index into values; for example,
            // choosing the second row saves values[1].
            preferences.edit().putLong("konumAralik", values[which]).apply();
            CacheHelper.showToast(ayarlarActivity, "Konum hassasiyeti güncellendi", 0);
            // Closes the dialog itself once the choice is saved.
            dialog.dismiss();
            break;
         }
         case 2: {
            ResultCallback3 callback = (ResultCallback3) first;
            String region = (String) second;
            ArrayList ilceler = (ArrayList) third;
            // Packs the chosen region, its district list and an empty list into one
            // RegionSelection for the callback.
            callback.invoke(new RegionSelection(region, ilceler, emptyList));
            break;
         }
         case 3: {
            List choices = (List) first;
            Activity activity = (Activity) second;
            Map item = (Map) third;
            // which selects a Pair2 from choices, and its second value is the action string that
            // picks one of the three branches below.
            String action = (String) ((Pair2) choices.get(which)).second;
            if (Intrinsics.areEqual(action, "")) {
               // When the item has no String under this key, the branch does nothing at all.
               Object messageValue = item.get("");
               String mesaj = messageValue instanceof String ? (String) messageValue : null;
               if (mesaj != null) {
                  Object usesValue = item.get("kullanimlar");
                  Iterable uses = usesValue instanceof List ? (List) usesValue : null;
                  ArrayList usesList = null;
                  if (uses != null) {
                     usesList = new ArrayList(ListUtils.sizeOrDefault(uses));
                     for (Object use : uses) {
                        // String.valueOf turns every entry into text, so a null entry becomes the
                        // text null instead of being skipped.
                        usesList.add(String.valueOf(use));
                     }
                  }

                  List roles = usesList == null ? emptyList : usesList;
                  JSONObject body = new JSONObject().put("", mesaj);
                  // The request body carries only the message value. The roles, the item and the
                  // message go to MultiTaskCallback, which runs on the main executor once the call
                  // succeeds, while failures go to ActionHandler2 kind 7.
                  Task2 task = ApiClient.call("", body);
                  MultiTaskCallback onSuccess = new MultiTaskCallback(activity, roles, item, mesaj, (byte) 0);
                  task.addOnSuccessListener(MainExecutor.INSTANCE, onSuccess);
                  task.addOnFailureListener(new ActionHandler2(activity, (byte) 7));
               }
            } else if (Intrinsics.areEqual(action, "dugme")) {
               Object messageValue = item.get("");
               String mesaj = messageValue instanceof String ? (String) messageValue : null;
               if (mesaj != null) {
                  Object usesValue = item.get("kullanimlar");
                  Iterable uses = usesValue instanceof List ? (List) usesValue : null;
                  Collection roles;
                  if (uses != null) {
                     ArrayList mapped = new ArrayList(ListUtils.sizeOrDefault(uses));
                     roles = mapped;
                     for (Object use : uses) {
                        mapped.add(String.valueOf(use));
                     }
                  } else {
                     roles = null;
                  }

                  if (roles == null) {
                     roles = emptyList;
                  }

                  // Copies the stored settings with their keys turned into strings, and drops
                  // entries with a null key or value, so the lookups below see only real values.
                  LinkedHashMap selected = new LinkedHashMap();
                  Object propsValue = item.get("ozellikler");
                  Map props = propsValue instanceof Map ? (Map) propsValue : null;
                  if (props != null) {
                     for (Map.Entry entry : (Set<Map.Entry>) props.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if (key != null && value != null) {
                           selected.put(key.toString(), value);
                        }
                     }
                  }

                  ArrayList options = new ArrayList();
                  for (String role : (Collection<String>) roles) {
                     // A role missing from optionsByRole adds no options rather than failing.
                     Iterable firms = (List) FilterData.optionsByRole.get(role);
                     if (firms == null) {
                        firms = emptyList;
                     }

                     ArrayList roleOptions = new ArrayList(ListUtils.sizeOrDefault(firms));
                     for (Firm f : (Iterable<Firm>) firms) {
                        // Every role other than kurye gets the Mutfak prefix, so a firm listed
                        // under kurye shows as Kurye followed by its label.
                        String oneksAd = Intrinsics.areEqual(role, "kurye") ? "Kurye" : "Mutfak";
                        roleOptions.add(new FilterOption(oneksAd + "" + f.label, f.key, false));
                     }

                     // Options keep role order, then firm order within each role. The checked
                     // array and the labels built below rely on these positions.
                     ListUtils.addAll(options, roleOptions);
                  }

                  // Shortcut options are offered once any of the roles supports them.
                  List shortcutOptions = emptyList;
                  if (!roles.isEmpty()) {
                     for (Object role : roles) {
                        if (FilterData.shortcutRoles.contains((String) role)) {
                           Iterable shortcuts = FilterData.shortcuts;
                           ArrayList built = new ArrayList(ListUtils.sizeOrDefault(shortcuts));
                           shortcutOptions = built;
                           for (LabeledSymbol ksc : (Iterable<LabeledSymbol>) shortcuts) {
                              String label = "Kısayol · " + ksc.symbol + " " + ksc.detail;
                              Map optionsByRole = FilterData.optionsByRole;
                              built.add(new FilterOption(label, "".concat(ksc.label), true));
                           }
                           // Stops after the first qualifying role, so the shortcut list is built
                           // once even when several roles qualify.
                           break;
                        }
                     }
                  }

                  // Regular options come first and shortcuts last. When there are no options at
                  // all, no dialog is shown.
                  ArrayList all = CollectionUtils.plus(options, shortcutOptions);
                  if (!all.isEmpty()) {
                     int size = all.size();
                     boolean[] checked = new boolean[size];

                     for (int idx = 0; idx < size; ++idx) {
                        FilterOption fo = (FilterOption) all.get(idx);
                        boolean isChecked;
                        if (fo.shortcut) {
                           // Shortcuts are checked only when the stored value is exactly
                           // Boolean.TRUE, so a missing key leaves them unchecked.
                           isChecked = Intrinsics.areEqual(selected.get(fo.key), Boolean.TRUE);
                        } else {
                           // Regular options are on unless switched off; keys that default to off need an explicit true.
                           Map optionsByRole = FilterData.optionsByRole;
                           boolean defaultOff = FilterData.defaultOffKeys.contains(fo.key);
                           Object current = selected.get(fo.key);
                           // Values are compared with Boolean objects, so a stored string such as
                           // true does not count. A default-off key holding that string stays
                           // unchecked, while any other key holding it stays checked.
                           isChecked = defaultOff ? Intrinsics.areEqual(current, Boolean.TRUE) : !Intrinsics.areEqual(current, Boolean.FALSE);
                        }

                        checked[idx] = isChecked;
                     }

                     AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                     Object title = item.get("");
                     // A missing title leaves only the prefix text.
                     AlertDialog.Builder titled = builder.setTitle("Düğmeler: " + (title == null ? "" : title));
                     ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(all));
                     int labelCount = all.size();
                     for (int idx = 0; idx < labelCount; ++idx) {
                        labels.add(((FilterOption) all.get(idx)).label);
                     }

                     // One checked array is shared by the dialog, MultiChoiceListener and
                     // SaveListener, and its indexes line up with all and labels. The cancel
                     // button has no listener and only closes the dialog.
                     titled.setMultiChoiceItems((CharSequence[]) labels.toArray(new String[0]), checked, new MultiChoiceListener(checked, (byte) 2))
                           .setPositiveButton("Kaydet", new SaveListener(all, activity, mesaj, selected, checked))
                           .setNegativeButton("Vazgeç", null).show();
                  }
               }
            } else {
               AlertDialog activeDialog = DialogHelper.activeDialog;
               Object title = item.get("");
               // Any other action string is passed to DialogHelper.showDialog together with the
               // item's title, and ActivityAction kind 0 is handed along for the dialog's action.
               DialogHelper.showDialog(activity, (String) title, action, new ActivityAction(activity, (byte) 0));
            }
            break;
         }
         case 4: {
            GecmisActivity activity = (GecmisActivity) first;
            Iterable names = (List) third;
            boolean[] kontrol = (boolean[]) second;
            int magicFlags = GecmisActivity.DEFAULT_FLAG;
            // Names are matched to checkboxes by position, so the first name uses kontrol[0], the
            // second kontrol[1], and so on.
            ArrayList selectedNames = new ArrayList();
            int idx = 0;

            for (Object name : names) {
               String firmName = (String) name;
               if (kontrol[idx]) {
                  selectedNames.add(firmName);
               }

               ++idx;
            }

            // Stored as a set, so duplicate names collapse, and the count shown can be lower than
            // the number of ticked boxes.
            Set sel = activity.filterCompanies = CollectionUtils.toSet(selectedNames);
            TextView btn = activity.filterButton;
            if (btn == null) {
               // The filter button must be assigned before this dialog is clicked. Otherwise the
               // uninitialized-property exception is thrown and the label is not set.
               Intrinsics.throwUninitializedPropertyAccessException("btnFirmaFiltre");
               throw null;
            }

            int size = sel.size();
            String label;
            // Label examples: no selection gives Firma: Tümü, and three firms give Firma: 3
            // seçili. A single firm shows its display name from entriesByKey, or its raw key when
            // no name is mapped.
            if (size == 0) {
               label = "Firma: Tümü";
            } else if (size != 1) {
               label = "Firma: " + activity.filterCompanies.size() + " seçili";
            } else {
               String firm = (String) CollectionUtils.first(activity.filterCompanies);
               if (Intrinsics.areEqual(firm, "")) {
                  firm = "Boşta";
               } else {
                  String shown = (String) activity.entriesByKey.get(firm);
                  if (shown != null) {
                     firm = shown;
                  }
               }

               label = "Firma: " + firm;
            }

            btn.setText(label);
            // Reloads with the new filter after the label is updated.
            activity.currentLoader.invoke();
            break;
         }
         case 5: {
            ArrayList categories = (ArrayList) first;
            ActionRunnable action = (ActionRunnable) second;
            Activity activity = (Activity) third;
            // which picks the category whose type is sent. Success goes to CallbackDispatcher2
            // kind 2 with the given action, and failure goes to ActionHandler2 kind 14.
            JSONObject body = new JSONObject().put("", ((JobCategory) categories.get(which)).type);
            Task2 task = ApiClient.call("is_turu_ekle", body);
            task.addOnSuccessListener(MainExecutor.INSTANCE, new CallbackDispatcher2(action, (byte) 2));
            task.addOnFailureListener(new ActionHandler2(activity, (byte) 14));
            break;
         }
         case 6: {
            // Runs from the removal confirmation built in the default case, which stores cat,
            // activity and onRemoved in this order.
            JobCategory category = (JobCategory) first;
            Activity activity = (Activity) second;
            ActionRunnable activityTurSec = (ActionRunnable) third;
            JSONObject body = new JSONObject().put("", category.type);
            Task2 task = ApiClient.call("", body);
            // On success, CallbackDispatcher kind 9 receives the activity, the category and the
            // follow-up action. Failures go to ActionHandler2 kind 13.
            task.addOnSuccessListener(MainExecutor.INSTANCE, new CallbackDispatcher(activity, category, activityTurSec, (byte) 9));
            task.addOnFailureListener(new ActionHandler2(activity, (byte) 13));
            break;
         }
         case 7: {
            MikrofonEgitActivity activity = (MikrofonEgitActivity) first;
            String komut_ = (String) second;
            List cumleler = (List) third;
            int zero = MikrofonEgitActivity.zero;
            // Adds the phrase that which picks from cumleler to the command komut_.
            activity.addPhrase(komut_, (String) cumleler.get(which));
            break;
         }
         case 8: {
            MikrofonEgitActivity activity = (MikrofonEgitActivity) first;
            String komut_ = (String) second;
            EditText input = (EditText) third;
            int zero = MikrofonEgitActivity.zero;
            // Adds the typed text as it is, with no trimming or empty check here.
            activity.addPhrase(komut_, input.getText().toString());
            break;
         }
         default: {
            ArrayList choices = (ArrayList) first;
            ProfilActivity activity = (ProfilActivity) second;
            JobCategory cat = (JobCategory) third;
            String s = cat.name;
            List docLabels = ProfilActivity.documentLabels;
            // Choosing Kaldır asks for confirmation first. The confirm button carries a kind 6
            // listener, which sends the removal request.
            if (Intrinsics.areEqual(choices.get(which), "Kaldır")) {
               Map jobTypes = JobCatalog.JOB_LABELS;
               ActionRunnable onRemoved = new ActionRunnable(activity, (byte) 4);
               AlertDialogBuilder builder = new AlertDialogBuilder(activity);
               String message = s.concat(" iş türü kaldırılsın mı? İlan başvurularınız ve geçmişiniz silinmez.");
               ((AlertDialogParams) builder.params).message = message;
               builder.setPositiveButton("Kaldır", new ActionClickListener2(cat, activity, onRemoved, (byte) 6));
               builder.setNegativeButton("Vazgeç", null);
               builder.show();
            } else {
               Map jobTypes = JobCatalog.JOB_LABELS;
               String id = cat.type;
               // Choosing the job type that is already active does nothing. Any other type asks
               // whether to continue as that type.
               if (!id.equals(JobCatalog.getActiveType(activity))) {
                  AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                  AlertDialogParams params = (AlertDialogParams) builder.params;
                  params.title = s;
                  StringBuilder text = (new StringBuilder(s)).append(" olarak devam etmek istiyor musunuz? Ekranlar bu iş türüne göre açılır");
                  String suffix;
                  // String switch by hash code. Each case also checks equals, and a hash match
                  // with a different string falls back to the generic suffix. For example, garson
                  // gets the order-screen text, depo the warehouse-screen text, kurye just a
                  // period, and any other type the generic listings, profile and settings text.
                  switch (id.hashCode()) {
                     case -1253072966:
                        if (id.equals("garson")) {
                           suffix = "; kayıtlı olduğunuz işletmenin sipariş ekranı ve ilanlar.";
                           break;
                        }
                     default:
                        suffix = "; şimdilik ilanlar, profil ve ayarlar.";
                        break;
                     case 3079744:
                        if (id.equals("depo")) {
                           suffix = "; kayıtlı olduğunuz işletmenin depo ekranı ve ilanlar.";
                           break;
                        }

                        suffix = "; şimdilik ilanlar, profil ve ayarlar.";
                        break;
                     case 102415700:
                        if (id.equals("kurye")) {
                           suffix = ".";
                           break;
                        }

                        suffix = "; şimdilik ilanlar, profil ve ayarlar.";
                  }

                  params.message = text.append(suffix).toString();
                  // Confirming hands the activity and the category to ClickActionHandler kind 6.
                  builder.setPositiveButton("", new ClickActionHandler(activity, cat, (byte) 6));
                  builder.setNegativeButton("Vazgeç", null);
                  builder.show();
               }
            }
            break;
         }
      }
      } catch (Throwable thrown) {
         // Rethrows the original Throwable as it is, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Used, for example, by the default case to build the kind 6 confirmation listener. Its
    * arguments fill first, second and third in that order, unlike the kind 4 constructor.
    */
   public ActionClickListener2(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   // Rethrows checked exceptions (such as JSONException) unchanged.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at run time and the original Throwable
      // propagates. The RuntimeException return type only lets onClick write throw
      // sneakyThrow(...), since no value is ever returned.
      throw (T) thrown;
   }
}
