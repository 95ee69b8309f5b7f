/*
 * Decides what to do with a list of shift-location entries, each a Map, returned for the current
 * Location, and acts on the choice through ShiftUtils. Mode 0 keeps the entries with izin true and
 * picks, in order, one with a program, a single allowed one, or the user's choice from a dialog.
 * When no entry is allowed it reports errors instead. Mode 1 is the dialog's callback: it receives
 * the picked Map and sends it directly. Every path returns unitFactory.
 */
package unnamed;

import android.location.Location;

import com.ixnolia.kurye.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ShiftProgramChooser implements ResultCallback3 {
    public final byte mode;
    public final MainActivity activity;
    public final Location location;

    /**
     * Every mode stores activity and location the same way; mode only matters in invoke.
     */
    public ShiftProgramChooser(MainActivity activity, Location location, byte mode) {
        this.mode = mode;
        switch (mode) {
            default:
                AppState app1 = AppState.INSTANCE;
                this.activity = activity;
                this.location = location;
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        byte b = this.mode;
        Location location = this.location;
        MainActivity activity = this.activity;
        switch (b) {
            case 0:
                AppState app = AppState.INSTANCE;
                // value must be a List whose elements are Maps; the casts below fail for any other
                // element type.
                List result = (List) value;
                List filteredResult = new ArrayList<>();
                Iterator allowedIterator = result.iterator();
                while (allowedIterator.hasNext()) {
                    Object element = allowedIterator.next();
                    // Comparing against Boolean.TRUE keeps only entries whose izin is exactly
                    // true; a missing or false izin drops the entry.
                    if (Intrinsics.areEqual(((Map) element).get("izin"), Boolean.TRUE)) {
                        filteredResult.add(element);
                    }
                }
                List programResult = new ArrayList<>();
                int filteredSize = filteredResult.size();
                int filteredIndex = 0;
                while (filteredIndex < filteredSize) {
                    Object element = filteredResult.get(filteredIndex);
                    filteredIndex++;
                    // programResult is the allowed subset that names a program, kept in list order
                    // so the first one wins below.
                    if (((Map) element).get("program") != null) {
                        programResult.add(element);
                    }
                }
                // An empty list still sends a location update, with a null entry.
                if (result.isEmpty()) {
                    // Hiç mesai bulunamadı
                    ShiftUtils.sendLocationUpdate(activity, location, (Map) null);
                } else {
                    // When nothing is allowed, a location error on any entry takes precedence over
                    // the other messages and ends the call early.
                    if (filteredResult.isEmpty() && !result.isEmpty()) {
                        // Konum hatası olan bir kayıt varsa ilkini göster
                        boolean hasLocationError = false;
                        Iterator errorIterator = result.iterator();

                        while (errorIterator.hasNext()) {
                            if (Intrinsics.areEqual(((Map) errorIterator.next()).get("konumHatasi"), true)) {
                                hasLocationError = true;
                                break;
                            }
                        }

                        if (hasLocationError) {
                            Map firstErrorPos = null;
                            Iterator firstErrorIterator = result.iterator();

                            // Takes the first entry with konumHatasi true; the scan above has
                            // already found at least one.
                            while (true) {
                                if (firstErrorIterator.hasNext()) {
                                    Map element = (Map) firstErrorIterator.next();
                                    if (!Intrinsics.areEqual(element.get("konumHatasi"), true)) {
                                        continue;
                                    }

                                    firstErrorPos = element;
                                    break;
                                }

                                if (firstErrorPos == null) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                break;
                            }

                            Utils.showLocationError(activity, location, firstErrorPos);
                            return FontComponentRegistrar.unitFactory;
                        }
                    }

                    // Nothing is allowed and no entry has a location error, so the entry messages
                    // explain why.
                    if (filteredResult.isEmpty()) {
                        Map centerError = null;
                        Iterator centerIterator = result.iterator();

                        while (centerIterator.hasNext()) {
                            Object element = centerIterator.next();
                            Object msg = ((Map) element).get("mesaj");
                            // The first entry whose mesaj contains Merkez is shown alone, prefixed
                            // by another field of that entry and a colon. Otherwise every entry is
                            // rendered through ActionHandler mode 19 and joined with newlines,
                            // with 30 passed as the last argument.
                            if (msg != null && StringUtils.contains(msg.toString(), "Merkez", false)) {
                                centerError = (Map) element;
                                break;
                            }
                        }

                        // "Merkez" içeren kayıt varsa onu kullan, yoksa tüm mesajları birleştir
                        Map safeError = centerError;
                        String messageText;
                        if (safeError != null) {
                            Object centerName = safeError.get("");
                            Object centerMsg = safeError.get("mesaj");
                            messageText = centerName + ": " + centerMsg;
                        } else {
                            messageText = CollectionUtils.joinToString(
                                    result,
                                    "\n",
                                    new ActionHandler((byte) 19),
                                    30
                            );
                        }

                        ShiftUtils.showShiftMessage(app, activity, messageText);
                    } else if (!programResult.isEmpty()) {
                        ShiftUtils.sendLocationUpdate(activity, location, (Map) programResult.get(0));
                    } else if (filteredResult.size() == 1) {
                        ShiftUtils.sendLocationUpdate(activity, location, (Map) filteredResult.get(0));
                    } else {
                        // Two or more entries are allowed and none has a program, so the user
                        // picks one. The mode 1 chooser built here receives the picked Map through
                        // ClickActionHandler and sends it.
                        ShiftProgramChooser programChooser = new ShiftProgramChooser(activity, location, (byte) 1);
                        // The progress dialog is closed before the chooser is shown.
                        ShiftUtils.dismissProgressDialog();
                        List items = new ArrayList();
                        Iterator itemIterator = result.iterator();

                        // items is rebuilt with the same izin test as filteredResult, and labels
                        // is filled in the same order, so a clicked index maps to the entry at
                        // that index in items.
                        while (itemIterator.hasNext()) {
                            Object element = itemIterator.next();
                            if (Intrinsics.areEqual(((Map) element).get("izin"), true)) {
                                items.add(element);
                            }
                        }

                        List labels = new ArrayList<>(ListUtils.sizeOrDefault(items));
                        int itemCount = items.size();
                        int itemIndex = 0;
                        while (itemIndex < itemCount) {
                            Object element = items.get(itemIndex);
                            itemIndex++;
                            Map map = (Map) element;
                            String programSuffix = "";
                            StringBuilder label = new StringBuilder(Intrinsics.areEqual(map.get(""), "")
                                    ? "" : "").append(map.get(""));
                            Object programName = map.get("program");
                            if (programName != null) {
                                programSuffix = " (" + programName + ")";
                            }
                            labels.add(label.append(programSuffix).toString());
                        }

                        String[] items1 = (String[]) labels.toArray(new String[0]);
                        String message = "Kayıtlı mesainiz yok. Programsız mesaiyi nerede açmak istiyorsunuz?";
                        // Entries without izin true are collected, rendered through ActionHandler
                        // mode 21 and joined with newlines. The Açılamayanlar button is added only
                        // when that text is non-empty.
                        List notAllowed = new ArrayList();
                        Iterator notAllowedIterator = result.iterator();

                        while (notAllowedIterator.hasNext()) {
                            Object elementx = notAllowedIterator.next();
                            Map mapx = (Map) elementx;
                            if (!Intrinsics.areEqual(mapx.get("izin"), true)) {
                                notAllowed.add(elementx);
                            }
                        }

                        String notAllowedMessages = CollectionUtils.joinToString(
                                notAllowed,
                                "\n",
                                new ActionHandler((byte) 21),
                                30
                        );

                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);

                        ((AlertDialogParams) builder.params).title = message;

                        builder.setItems((CharSequence[]) items1,
                                new ClickActionHandler(programChooser, items, (byte) 8));

                        builder.setNegativeButton("Vazgeç", null);
                        if (notAllowedMessages.length() > 0)
                            builder.setNeutralButton("Açılamayanlar", new ShiftErrorDialogListener(activity, notAllowedMessages));

                        builder.show();
                    }
                }

                return FontComponentRegistrar.unitFactory;
            default:
                AppState app1 = AppState.INSTANCE;
                // Mode 1: value is the Map picked in the dialog, and it is sent as the location
                // update entry.
                Map program = (Map) value;
                ShiftUtils.sendLocationUpdate(activity, location, (Map) program);
                return FontComponentRegistrar.unitFactory;
        }
    }
}
