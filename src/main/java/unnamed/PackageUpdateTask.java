/*
 * Runnable for the packages screen that runs one of three jobs chosen by mode. Mode 0 installs a
 * fresh packet list, ends a running route when no packet passes the isExpired check, re-renders
 * the list and then carries out any pending voice command. Mode 1 marks each (package id, company
 * id) pair as picked up in the local database, in the order sync and in a remote database path. It
 * then posts a mode 2 task through runOnUiThread with the visible packets. Any other mode installs
 * the list, renders it and starts the route.
 */
package unnamed;

import android.content.Context;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;

import java.util.ArrayList;
import java.util.List;

public final class PackageUpdateTask implements Runnable {
    /**
     * The raw list holds Paket objects for mode 0 and the default branch, and Pair2 values of two
     * id strings for mode 1.
     */
    public final ArrayList packets;
    public final PaketlerimActivity activity;
    public final byte mode;

    public PackageUpdateTask(PaketlerimActivity activity, ArrayList packets, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.packets = packets;
    }

    @Override
    public final void run() {
        // Stays the shared empty list unless the delivery command builds a filtered list; mode 1
        // also uses it as the empty starting path for its remote write.
        List filtered = EmptyLists.EMPTY;
        PaketlerimActivity activity = this.activity;
        ArrayList packets = this.packets;

        AppAlertDialog dialog;

        switch (this.mode) {
            case 0:
                activity.parcels = packets;

                // While a route is running, it is kept only if at least one packet passes
                // CourierTaskManager.isExpired; the loop stops at the first match.
                if (activity.isRouteStarted()) {
                    boolean hasActive = false;
                    int size = packets.size();
                    for (int index = 0; index < size; index++) {
                        if (CourierTaskManager.isExpired(activity, (Paket) packets.get(index))) {
                            hasActive = true;
                            break;
                        }
                    }

                    // With no matching packet, the route flag is cleared, the stored preference
                    // entry is removed and the start button text is reset.
                    if (!hasActive) {
                        activity.setRouteStarted(false);
                        activity.getPrefs().edit().remove("yolaCikisZamani").apply();
                        TextView startRouteButton = activity.startRouteButton;
                        startRouteButton.setText("");
                    }
                }

                activity.renderPackets();
                SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
                // Stops the pull-to-refresh spinner now that the list has been rendered.
                swipeRefresh.setRefreshing(false);
                String command = activity.voiceCommand;

                if (command != null) {
                    // Clearing the pending command before acting on it makes each command run
                    // once, even if a later refresh reruns this task; speech is switched back on
                    // at the same time.
                    activity.voiceCommand = null;
                    activity.speechEnabled = true;

                    // Dispatch on the pending voice command.
                    int hashCode = command.hashCode();
                    // The hash comparisons are only a cheap pre-filter, and every branch confirms
                    // with equals, so a hash collision cannot trigger the wrong command.
                    if (hashCode != -1153545223) {
                        if (hashCode != -1000670790) {
                            if (hashCode == -877177042 && command.equals("teslim")) {
                                // Delivery candidates are the packets passing the isExpired check,
                                // collected only while a route is running; otherwise filtered
                                // stays empty.
                                if (activity.isRouteStarted()) {
                                    ArrayList destination = new ArrayList();
                                    filtered = destination;
                                    for (Object element : activity.parcels) {
                                        if (CourierTaskManager.isExpired(activity, (Paket) element)) {
                                            destination.add(element);
                                        }
                                    }
                                }

                                // The outcome depends on the count: no route or no candidates gets
                                // a spoken reply, exactly one candidate goes straight to the
                                // delivery confirmation, and two or more are read out and the
                                // answer is routed through a ResultDispatcher holding the same
                                // list.
                                if (!activity.isRouteStarted()) {
                                    MicVoiceCommands.speak(activity, "");
                                } else if (filtered.isEmpty()) {
                                    MicVoiceCommands.speak(activity, "");
                                } else if (filtered.size() == 1) {
                                    activity.askDeliveryConfirmation((Paket) filtered.get(0));
                                } else {
                                    SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                                    // The prompt is the candidate count, then the packet labels
                                    // joined with commas, then a question; for example, three
                                    // candidates give a prompt that starts with 3.
                                    MicVoiceCommands.speakThenRun(activity,
                                            TextConcat.build(new StringBuilder().append(filtered.size())
                                                    .append(" paketiniz yolda: "),
                                                    CollectionUtils.joinToString(filtered, ", ", new MainActionHandler((byte) 11), 30),
                                                    ". Hangisi?"),
                                            new ResultDispatcher(filtered, activity, (byte) 11));
                                }
                            }
                        } else if (command.equals("")) {
                            if (activity.isRouteStarted()) {
                                MicVoiceCommands.speak(activity, "Zaten yoldasınız");
                            } else if (activity.parcels.isEmpty()) {
                                MicVoiceCommands.speak(activity, "Üzerinizde paket yok");
                            } else {
                                // The dialog is nulled before startRoute, so a non-null value
                                // afterwards must have been set during this call; only a dialog
                                // that is actually showing gets a spoken yes/no prompt tied to it.
                                activity.dialog = null;
                                activity.startRoute();
                                dialog = activity.dialog;

                                if (dialog != null) {
                                    if (!dialog.isShowing()) {
                                        dialog = null;
                                    }

                                    if (dialog != null) {
                                        SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                                        SharedTaskHolder holder = CourierTaskManager.sharedInstance;
                                        // The spoken number is the size of filterPending applied
                                        // to the parcels, not the size of the full parcel list.
                                        MicVoiceCommands.speakThenRun(activity,
                                                (CourierTaskManager.filterPending(activity, activity.parcels).size()
                                                        + " paketle yola çıkılsın mı?")
                                                        .concat(" Evet ya da hayır deyin"),
                                                new ResultDispatcher(dialog, activity, (byte) 19));
                                    }
                                }
                            }
                        }
                    } else if (command.equals("teslimAl")) {
                        // Pickup candidates are packets not yet picked up, with status equal to
                        // "hazir" and a non-empty pool id, since markDelivered is keyed by that
                        // id.
                        ArrayList ready = new ArrayList();
                        for (Object element : activity.parcels) {
                            Paket packet = (Paket) element;
                            if (!packet.teslimAlindi && Intrinsics.areEqual(packet.durum, "hazir")
                                    && packet.havuzId.length() > 0) {
                                ready.add(element);
                            }
                        }

                        if (ready.isEmpty()) {
                            MicVoiceCommands.speak(activity, "Teslim alınacak hazır paket yok");
                        } else {
                            // Each ready packet is marked through CourierTaskManager using its
                            // pool id and source company code, and a single refresh then reloads
                            // the list after all of them.
                            int size = ready.size();
                            int index = 0;
                            while (index < size) {
                                Paket packet = (Paket) ready.get(index);
                                index++;
                                SharedTaskHolder holder = CourierTaskManager.sharedInstance;
                                CourierTaskManager.markDelivered(activity, packet.havuzId, packet.kaynakFirmaKodu, true);
                            }

                            activity.refreshPackets(false);
                            SpeechRecognizer recognizer = MicVoiceCommands.recognizer;
                            String message;
                            // One packet is announced by its receipt number, with a fixed word
                            // substituted when that number is empty; several are announced by
                            // count, e.g. 4 gives "4 paket teslim alındı".
                            if (ready.size() == 1) {
                                StringBuilder builder = new StringBuilder("Adisyon ");
                                String receiptNumber = ((Paket) ready.get(0)).adisyonNo;
                                message = TextConcat.build(builder,
                                        receiptNumber.length() == 0 ? "numarasız" : receiptNumber,
                                        " teslim alındı");
                            } else {
                                message = ready.size() + " paket teslim alındı";
                            }

                            MicVoiceCommands.speak(activity, message);
                        }
                    }
                }

                return;
            case 1:
                int screenId = PaketlerimActivity.SCREEN_ID;
                Context context = activity.getApplicationContext();
                AppDatabase database = AppDatabase.autoMigrationSpec.getDatabase(context);
                int size = packets.size();
                int index = 0;

                while (index < size) {
                    Pair2 pair = (Pair2) packets.get(index);
                    index++;
                    String packageId = (String) pair.first;
                    String companyId = (String) pair.second;
                    // Pairs with an empty package id are skipped entirely, including the local and
                    // remote writes.
                    if (packageId.length() == 0) {
                        continue;
                    }

                    // For each remaining pair, the package is marked locally and in the order
                    // sync; the remote write happens only when the company id is non-empty.
                    database.getPackageDao().markPickedUp(packageId);
                    OrderSyncManager.markDelivered(activity, companyId, packageId);
                    if (companyId.length() > 0) {
                        // filtered is still the empty list here, so the remote path is built from
                        // "firmalar", then the company id, then "canliTeslimatlar", the package id
                        // and "teslimAlindi", and that flag is set to true.
                        ArrayList path = CollectionUtils.plus(filtered, CharCaseKt.pathSegments("firmalar"));
                        CommonHelper.childPath(new DatabaseRef(CollectionUtils.plus(path, CharCaseKt.pathSegments(companyId)), null),
                                "canliTeslimatlar", packageId, "teslimAlindi")
                                .setValue(Boolean.TRUE);
                    }
                }

                // After the loop, the visible packets are reloaded and handed to the UI thread as
                // a mode 2 task, which takes the default branch: install, render and start the
                // route.
                ArrayList visiblePackets = CourierTaskManager.getVisiblePackets(activity);
                activity.runOnUiThread(new PackageUpdateTask(activity, visiblePackets, (byte) 2));
                return;
            default:
                // Default branch: used by the mode 2 task posted from mode 1.
                activity.parcels = packets;
                activity.renderPackets();
                activity.startRoute();
        }
    }
}
