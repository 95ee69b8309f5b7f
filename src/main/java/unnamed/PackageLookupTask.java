/*
 * A Runnable whose run does one of four jobs chosen by kind; the generic arg fields play different
 * roles for each kind. Kind 0 adds a listener to a realtime channel for a key, creating the
 * channel and connecting the shared client when needed. Kind 1 ends the login screen's loading
 * state. Kind 2 downloads a content file, revalidating it with its ETag. Kind 3, and any unlisted
 * kind, matches spoken query words against the courier's packages and then acts on a match or asks
 * which one. Each constructor fills the fields in the layout its kind reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.Paket;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public final class PackageLookupTask implements Runnable {
    public final byte kind;

    public final Object arg0;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    /**
     * Kind 3 layout: arg0 is the string passed on to performAction, arg1 the activity, arg2 all
     * packages, arg3 the query words and arg4 the action.
     */
    public PackageLookupTask(MainActivity mainActivity, ArrayList arrayList, ArrayList arrayList2, ActionType actionType, String str) {
        this.kind = (byte) 3;
        this.arg1 = mainActivity;
        this.arg2 = arrayList;
        this.arg3 = arrayList2;
        this.arg4 = actionType;
        this.arg0 = str;
    }

    /**
     * The caller must order the arguments as the chosen kind reads them, because run casts each
     * field without checking.
     */
    public PackageLookupTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
    }

    /**
     * Kind 0 layout: arg0 is the channel key, arg1 to arg3 are the channel's three extra strings,
     * and arg4 is the listener.
     */
    public PackageLookupTask(String str, ActionDispatcher actionDispatcher, String str2, String str3, String str4) {
        this.kind = (byte) 0;
        this.arg0 = str;
        this.arg4 = actionDispatcher;
        this.arg1 = str2;
        this.arg2 = str3;
        this.arg3 = str4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.arg0;
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.arg4;
                String str2 = (String) this.arg1;
                String str3 = (String) this.arg2;
                String str4 = (String) this.arg3;
                ScheduledExecutorService scheduledExecutorService = RealtimeClient.scheduler;
                HashMap hashMap = RealtimeClient.channels;
                RealtimeChannel channel = (RealtimeChannel) hashMap.get(str);
                // A channel is created once per key and then reused. A new channel subscribes at
                // once only when the client is already connected.
                if (channel == null) {
                    channel = new RealtimeChannel("realtime:veri:".concat(str), str2, str3, str4);
                    if (RealtimeClient.connected) {
                        RealtimeClient.subscribeChanges(channel);
                    }
                    hashMap.put(str, channel);
                }
                channel.listeners.add(actionDispatcher);
                // Connects lazily on first use; once a socket exists, no connection is started
                // here.
                if (RealtimeClient.socket == null) {
                    RealtimeClient.connect();
                    return;
                }
                return;
            case 1:
                Button button = (Button) this.arg0;
                EditText editText = (EditText) this.arg1;
                EditText editText2 = (EditText) this.arg2;
                ViewGroup viewGroup = (ViewGroup) this.arg3;
                ProgressBar progressBar = (ProgressBar) this.arg4;
                // Passes false to setLoadingState to leave the loading state for these login
                // controls.
                GirisActivity.setLoadingState(button, editText, editText2, viewGroup, progressBar, false);
                return;
            case 2:
                String str5 = (String) this.arg0;
                SharedPreferences sharedPreferences = (SharedPreferences) this.arg1;
                Context context = (Context) this.arg2;
                File file = (File) this.arg3;
                Task task = (Task) this.arg4;
                Object result;
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(BackendConfig.url("/storage/v1/object/public/uygulamalar/icerik/").concat(str5)).openConnection();
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(20000);
                    // The stored ETag is sent only while the local file still exists, so a deleted
                    // file gets a full 200 response instead of a 304.
                    String string = sharedPreferences.getString("etag_".concat(str5), null);
                    if (string != null && file.exists()) {
                        httpURLConnection.setRequestProperty("If-None-Match", string);
                    }
                    // On 200 the body is streamed into a separate file in the app's files
                    // directory, which is then renamed onto the target instead of writing the
                    // target directly.
                    if (httpURLConnection.getResponseCode() == 200) {
                        File file2 = new File(context.getFilesDir(), "icerik_" + str5 + "");
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            try {
                                inputStream.getClass();
                                StreamUtils.copy(inputStream, fileOutputStream);
                            } catch (Throwable th) {
                                // On a copy failure each stream is closed with the original error
                                // attached and the error is rethrown, to be caught by the outer
                                // handler.
                                ResourceUtils.closeFinally(fileOutputStream, th);
                                throw th;
                            }
                            fileOutputStream.close();
                        } catch (Throwable th2) {
                            ResourceUtils.closeFinally(inputStream, th2);
                            throw th2;
                        }
                        inputStream.close();
                        file2.renameTo(file);
                        // The new ETag is saved only after the rename; the optional task callback
                        // runs after that.
                        sharedPreferences.edit().putString("etag_".concat(str5), httpURLConnection.getHeaderField("ETag")).apply();
                        if (task != null) {
                            task.invoke();
                        }
                    } else if (httpURLConnection.getResponseCode() != 304) {
                        sharedPreferences.edit().putLong("zaman_".concat(str5), 0L).apply();
                    }
                    httpURLConnection.disconnect();
                    // Reaching here marks success; the only other outcome is a Failure from the
                    // catch.
                    result = FontComponentRegistrar.unitFactory;
                } catch (Throwable th3) {
                    result = new Failure(th3);
                }
                // A thrown error, such as exceeding the 15 s connect or 20 s read timeout, also
                // stores 0 under zaman_.
                if (ResultUtils.exceptionOrNull(result) != null) {
                    sharedPreferences.edit().putLong("zaman_".concat(str5), 0L).apply();
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.arg1;
                ArrayList arrayList = (ArrayList) this.arg2;
                ArrayList arrayList2 = (ArrayList) this.arg3;
                ActionType actionType = (ActionType) this.arg4;
                String str6 = (String) this.arg0;
                Locale locale = VoiceCommandRouter.ROOT_LOCALE;
                // Speaks nothing if the activity is already finishing.
                if (mainActivity.isFinishing()) {
                    return;
                }
                if (arrayList.isEmpty()) {
                    MicVoiceCommands.speak(mainActivity, "Üzerinizde paket yok");
                    return;
                }
                List iterable;
                // With no query words, the first package is chosen directly.
                if (arrayList2.isEmpty()) {
                    iterable = CollectionUtils.take(arrayList, 1);
                } else {
                    // Scores each package by counting the query words whose first 4 characters
                    // appear in its lower-cased customer name, address and note. For example, the
                    // words "market" and "sokak" search for "mark" and "soka", and score 2 when
                    // both occur.
                    ArrayList arrayList3 = new ArrayList(ListUtils.sizeOrDefault(arrayList));
                    for (Object obj : arrayList) {
                        Paket deliveryPackage = (Paket) obj;
                        String str7 = ((deliveryPackage.musteriAdi + " ") + deliveryPackage.adres + " ") + deliveryPackage.aciklama;
                        String lowerCase = str7.toLowerCase(VoiceCommandRouter.ROOT_LOCALE);
                        int i4 = 0;
                        if (!arrayList2.isEmpty()) {
                            for (Object word : arrayList2) {
                                if (StringUtils.contains(lowerCase, StringUtils.take(4, (String) word), false)) {
                                    int i5 = i4 + 1;
                                    // Stops the count from wrapping past Integer.MAX_VALUE.
                                    if (i5 < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                    i4 = i5;
                                }
                            }
                        }
                        Integer valueOf2 = Integer.valueOf(i4);
                        arrayList3.add(new Pair2(deliveryPackage, valueOf2));
                    }
                    Iterator it = arrayList3.iterator();
                    // This cannot trigger here because arrayList is non-empty, so every package
                    // has a score.
                    if (!it.hasNext()) {
                        DeliveryPackageDialog.throwNoSuchElement();
                        return;
                    }
                    int intValue = ((Number) ((Pair2) it.next()).second).intValue();
                    while (it.hasNext()) {
                        int intValue2 = ((Number) ((Pair2) it.next()).second).intValue();
                        if (intValue < intValue2) {
                            intValue = intValue2;
                        }
                    }
                    // A best score of 0 means no word matched any package, which leads to the
                    // not-found message.
                    if (intValue == 0) {
                        iterable = EmptyLists.EMPTY;
                    } else {
                        // Keeps every package tied at the best score, in their original order.
                        List arrayList4 = new ArrayList();
                        for (Object obj2 : arrayList3) {
                            if (((Number) ((Pair2) obj2).second).intValue() == intValue) {
                                arrayList4.add(obj2);
                            }
                        }
                        iterable = new ArrayList(ListUtils.sizeOrDefault(arrayList4));
                        for (Object obj3 : arrayList4) {
                            iterable.add((Paket) ((Pair2) obj3).first);
                        }
                    }
                }
                if (iterable.isEmpty()) {
                    // The spoken not-found message quotes the query words, joined by spaces.
                    MicVoiceCommands.speak(mainActivity, "\"" + CollectionUtils.joinToString(arrayList2, " ", null, 62) + "\" ile eşleşen paket bulamadım");
                    return;
                }
                // A single match is acted on at once.
                if (iterable.size() == 1) {
                    VoiceCommandRouter.performAction(mainActivity, actionType, (Paket) iterable.get(0), str6);
                    return;
                }
                // With several matches, at most the first 3 are read out, numbered from 1 (e.g.
                // "1: …. 2: …"). The spoken reply is handled by an ActionHandler built over these
                // candidates, wrapping an inner handler for the chosen action.
                Iterable candidates = CollectionUtils.take(iterable, 3);
                ActionHandler actionHandler = new ActionHandler(mainActivity, actionType, str6, (byte) 8);
                ArrayList arrayList5 = new ArrayList(ListUtils.sizeOrDefault(candidates));
                Iterator it2 = candidates.iterator();
                int i6 = 0;
                while (it2.hasNext()) {
                    Object next = it2.next();
                    int i7 = i6 + 1;
                    if (i6 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    Paket deliveryPackage2 = (Paket) next;
                    arrayList5.add((i6 + 1) + ": " + VoiceCommandRouter.describeOrder(deliveryPackage2));
                    i6 = i7;
                }
                MicVoiceCommands.speakThenRun(mainActivity, StringConcat.concat("Birden fazla paket var. ", CollectionUtils.joinToString(arrayList5, ". ", null, 62), ". Hangisi? Numarasını söyleyin"), new ActionHandler(candidates, actionHandler, mainActivity, (byte) 9));
                return;
        }
    }
}
