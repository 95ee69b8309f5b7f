package com.ixnolia.kurye;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.OrderSyncManager;
import unnamed.UiUpdateTask;
import unnamed.ResultDispatcher;
import unnamed.ActionDispatcher;
import unnamed.RegisterState;
import unnamed.EmptyLists;
import unnamed.ActionClickListener;
import unnamed.ClickActionHandler;
import unnamed.Holder;
import unnamed.ResourceUtils;
import unnamed.Constants;
import unnamed.PaymentTypeFilter;
import unnamed.IntParser;
import unnamed.AlertDialogParams;
import unnamed.PhotoClickListener;
import unnamed.StringReplacer;
import unnamed.ActivityRef;
import unnamed.Speech;
import unnamed.TaskRunner;
import unnamed.CollectionUtils;
import unnamed.BatchFetchCallback;
import unnamed.SetUtils;
import unnamed.AlertDialogBuilder;
import unnamed.ListFactory;
import unnamed.CharCaseKt;
import unnamed.AppAlertDialog;
import unnamed.ListUtils;
import unnamed.AsyncTaskFactory;
import unnamed.Preconditions;
import unnamed.TrackingCallback;
import unnamed.MicVoiceCommands;
import unnamed.LazyValue;
import unnamed.EventLogger;
import unnamed.ErrorHandler;
import unnamed.DatabaseRef;
import unnamed.MultiActionClickListener;
import unnamed.MultiClickListener2;
import unnamed.QueueHelpers;
import unnamed.BannerManager;
import unnamed.PacketClickListener;
import unnamed.ResultCallback3;
import unnamed.DeliverClickListener;
import unnamed.RemoteQueryClient;
import unnamed.RegistrarArgs;
import unnamed.BaseActivity;
import unnamed.MoveItemClickListener;
import unnamed.Intrinsics;
import unnamed.CourierTaskManager;
import unnamed.BekleyenIslem;
import unnamed.Pair2;
import unnamed.RowLoadCallback;
import unnamed.SharedTaskHolder;
import unnamed.CacheHelper;
import unnamed.MainActionHandler;
import unnamed.ListUtils2;
import unnamed.PaketlerimClickListener;
import unnamed.AppTaskHelper;
import unnamed.ApiClient;
import unnamed.PaketCallback;
import unnamed.DeliveryConfirmListener;
import unnamed.MatchGroupList;
import unnamed.ViewUpdater;
import unnamed.PackageSyncTask;
import unnamed.CommonHelper;
import unnamed.TaskRunnable2;
import unnamed.MatchResultHolder;
import unnamed.StringUtils;
import unnamed.AppUtils;
import unnamed.CourierStateAccess;

public final class PaketlerimActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int SCREEN_ID = 0, staticMarker = 0, $r8$clinit = 0;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout container;
    public Button startRouteButton;
    public List parcels = EmptyLists.EMPTY;
    public String voiceCommand;
    public final LinkedHashSet highlightedIds = new LinkedHashSet();
    public final LinkedHashMap<String, String> firmNameCache = new LinkedHashMap();
    public boolean batchMode = false;
    public AppAlertDialog dialog;
    public boolean speechEnabled = false;
    public final LazyValue prefsProvider = new LazyValue(new SharedTaskHolder(this, (byte)4));
    public final AppTaskHelper loader = new AppTaskHelper(this, new SharedTaskHolder(this, (byte)3));
    public final ActivityRef photoHelper = new ActivityRef(this);

    // Removes floor, flat, block and apartment details from an address
    public static String stripAddressNoise(String s) {
        s = Pattern.compile("\\bKat(?!\\p{L})\\s*:?\\s*\\S+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s).replaceAll("");
        s = Pattern.compile("\\bDaire(?!\\p{L})\\s*:?\\s*\\S+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s).replaceAll("");
        s = Pattern.compile("\\bD\\s*:?\\s*\\d+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s).replaceAll("");
        s = Pattern.compile("\\bBlok(?!\\p{L})\\s*:?\\s*\\S+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s).replaceAll("");
        s = Pattern.compile("\\bApt(?!\\p{L})\\s*:?\\s*\\S+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(s).replaceAll("");
        s = Pattern.compile("\\s+").matcher(s).replaceAll(" ");
        s = StringUtils.trim(s).toString();
        s = Pattern.compile("\\s*,\\s*,").matcher(s).replaceAll(",");
        // strip leading and trailing commas and spaces
        int start = 0;
        int end = s.length() - 1;
        while (start <= end && (s.charAt(start) == ',' || s.charAt(start) == ' ')) {
            start++;
        }
        while (end >= start && (s.charAt(end) == ',' || s.charAt(end) == ' ')) {
            end--;
        }
        return s.substring(start, end + 1);
    }
    
    public static final String buildPacketLabel(PaketlerimActivity activity, Paket parcel, String s, int n, String value, SimpleDateFormat simpleDateFormat, String s2, String s3) {
        String str;
        if (s3.length() > 0) {
            str = s3 + "\n";
        } else {
            str = "";
        }
        final String addressKey = parcel.havuzId;
        // Stored pickup address: "name\u0001detail"
        Pair2 storedPickup;
        String stored;
        if (addressKey != null && addressKey.length() != 0
                && (stored = activity.getSharedPreferences("alis_adresleri", 0).getString(addressKey, null)) != null) {
            List parts = StringUtils.split(stored, new String[]{"\u0001"});
            Object first = parts.get(0);
            Object second = 1 < parts.size() ? parts.get(1) : "";
            storedPickup = new Pair2(first, second);
        } else {
            storedPickup = null;
        }
        Pair2 pickup = null;
        if (storedPickup != null && !parcel.teslimAlindi) {
            pickup = storedPickup;
        }
        String string = "";
        if (pickup != null) {
            String detail = "";
            if (((CharSequence) pickup.second).length() > 0) {
                detail = " \u00b7 " + (String) pickup.second;
            }
            string = "\ud83d\udce6 Al\u0131\u015f: " + (String) pickup.first + detail + "\n\u2192 Teslim: ";
        }
        return str + s + "\n" + (n + 1) + ". " + value + " - Adisyon " + parcel.adisyonNo + "\n" + string + parcel.adres + "\nGeli\u015f: " + simpleDateFormat.format(new Date(parcel.zaman)) + s2;
    }

    public static void clearActiveOrder(String adisyonNo, String firmCode) {
        if (adisyonNo.length() == 0 || firmCode.length() == 0) {
            return;
        }
        ArrayList list = CharCaseKt.pathSegments("firmalar");
        ArrayList list1 = CollectionUtils.plus(EmptyLists.EMPTY, list);
        new DatabaseRef(list1, null).child(firmCode).child("aktifSiparisler").child(adisyonNo).setValue(null);
    }
    
    public final void setRouteStarted(boolean value) {
        this.getPrefs().edit().putBoolean("yolaCikildiAktif", value).apply();
    }
    
    public final void refreshPackets(boolean b) {
        if (b) {
            SwipeRefreshLayout swipeRefresh;
            if ((swipeRefresh = this.swipeRefresh) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefresh");
                throw null;
            }
            swipeRefresh.setRefreshing(true);
        }
        new Thread(new UiUpdateTask(this, (byte)2)).start();
    }
    
    public final void reorderPackets(List list, int n, int n2) {
        final Paket deliveryPackage;
        if ((deliveryPackage = (Paket)CollectionUtils.getOrNull(n, list)) == null) {
            return;
        }
        final Paket deliveryPackage2;
        if ((deliveryPackage2 = (Paket)CollectionUtils.getOrNull(n2, list)) == null) {
            return;
        }
        final SharedPreferences.Editor edit = this.getSharedPreferences("kurye_gecici", 0).edit();
        edit.putString("siraElleImza", Preconditions.listSignature(list));
        edit.apply();
        new Thread(new TaskRunner(this, deliveryPackage, deliveryPackage2, (byte)12)).start();
    }
    
    public static boolean isPickupItem(Paket deliveryPackage) {
        return StringUtils.startsWith(StringUtils.trim(deliveryPackage.platform).toString(), "Al\u0131m", false);
    }
    
    public static boolean isReturnItem(Paket deliveryPackage) {
        final String string = StringUtils.trim(deliveryPackage.platform).toString();
        return StringUtils.startsWith(string, "Al\u0131m \u00b7 \u0130ade", false) || StringUtils.startsWith(string, "Al\u0131m \u00b7 De\u011fi\u015fim", false);
    }
    
    public final AppAlertDialog buildDeliveryDialog(Paket parcel) {
        final double grandTotal = parcel.genelToplam;
        final String items = parcel.urunler;
        if (isReturnItem(parcel)) {
            final boolean b2 = this.getSharedPreferences("iade", 0).getBoolean("aldi_" + parcel.adisyonNo, false);
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            final AlertDialogParams params = alertDialogBuilder.params;
            params.title = b2 ? "İadeyi Teslim Ettim" : "Ürünü Teslim Aldım";
            params.message = b2 ? "Müşteriden aldığınız ürünleri işletmeye teslim ettiniz mi? (İşletme de \"Teslim aldım\" diyecek.)" : new StringBuilder("Müşteriden alınacakları aldınız mı?\n").append(StringUtils.trim(items).toString()).append((grandTotal > 0.0) ? ("\nKapıda " + String.format("%.2f", grandTotal) + " TL alın.") : "").toString();
            alertDialogBuilder.setPositiveButton(b2 ? "Teslim Ettim" : "Aldım", new DeliveryConfirmListener(b2, this, parcel, (byte)0));
            alertDialogBuilder.setNegativeButton("Vazgeç", null);
            return alertDialogBuilder.show();
        }
        final String string = StringUtils.trim(parcel.odemeTuru).toString();
        final boolean pickupItem = isPickupItem(parcel);
        String s;
        if (pickupItem) {
            String itemText = StringUtils.trim(items).toString();
            if (itemText.length() == 0) {
                itemText = StringUtils.trim(parcel.platform).toString();
            }
            s = "Ürünü müşteriden aldınız mı? (" + itemText + ")\nAldıktan sonra işletmeye getirin.";
        }
        else if (string.length() > 0) {
            s = "⚠ Ödeme şekli: " + string;
        }
        else {
            s = "Ödeme şekli kayıtlı değil";
        }
        final AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(this);
        String s2;
        if (pickupItem) {
            s2 = "Müşteriden Aldım";
        }
        else {
            s2 = "Teslim et";
        }
        final AlertDialogParams params2 = alertDialogBuilder2.params;
        params2.title = s2;
        params2.message = s;
        alertDialogBuilder2.setPositiveButton((pickupItem ? "Aldım" : "Teslim et"), new DeliveryConfirmListener(pickupItem, this, parcel, (byte)1));
        alertDialogBuilder2.setNegativeButton("Vazgeç", null);
        return alertDialogBuilder2.show();
    }
    
    public final void askDeliveryConfirmation(Paket parcel) {
        final AppAlertDialog buildDeliveryDialog = this.buildDeliveryDialog(parcel);
        final String string = StringUtils.trim(parcel.odemeTuru).toString();
        MicVoiceCommands.speakThenRun(this, "Adisyon " + ((parcel.adisyonNo.length() == 0) ? "numarasız" : parcel.adisyonNo) + " " + (isPickupItem(parcel) ? "müşteriden alındı mı?" : ("teslim edildi mi?" + ((string.length() > 0) ? (" Ödeme şekli " + string + ".") : ""))) + " Evet ya da hayır deyin", new ResultDispatcher(buildDeliveryDialog, this, (byte)19));
    }

    public final void requestRelease(Paket parcel) {
        final String adisyonNo = parcel.adisyonNo;
        final Pattern pattern = Pattern.compile("^ILAN-(\\d+)");
        final String trimmed = StringUtils.trim(adisyonNo).toString();
        final Matcher matcher = pattern.matcher(trimmed);
        final MatchResultHolder match = ResourceUtils.find(matcher, 0, trimmed);
        String group;
        Number number;
        if (match != null && (group = (String)((MatchGroupList)match.getGroupValues()).get(1)) != null) {
            number = IntParser.toLongOrNull(group);
        }
        else {
            number = null;
        }
        if (number != null) {
            final long listingId = number.longValue();
            this.getSharedPreferences("ilan_resimleri", 0).edit().putBoolean("birakma_" + listingId, true).apply();
            this.returnToPool(parcel);
            CacheHelper.showToast(this, "Bırakma isteğiniz işletmeye gönderildi; onaylanınca paket üzerinizden kalkar", 1);
            this.refreshPackets(false);
            return;
        }
        new Thread(new PackageSyncTask(this, parcel, (byte)0)).start();
    }

    public final void startRoute() {
        try {
            final boolean empty = this.parcels.isEmpty();
            int notReadyCount = 0;
            if (empty) {
                CacheHelper.showToast(this, "Önce bir paketi üzerinize alın", 0);
                return;
            }
            if (!this.batchMode) {
                final Iterable pending = CourierTaskManager.filterPending(this, this.parcels);
                final ArrayList needDevice = new ArrayList();
                for (final Object o : pending) {
                    if (PaymentTypeFilter.isCashPayment(((Paket)o).odemeTuru)) {
                        needDevice.add(o);
                    }
                }
                if (!needDevice.isEmpty()) {
                    final String lines = CollectionUtils.joinToString(needDevice, "\n", new MainActionHandler((byte)12), 30);
                    final ArrayList methods = new ArrayList(ListUtils.sizeOrDefault(needDevice));
                    for (int i = 0; i < needDevice.size(); i++) {
                        methods.add(StringUtils.trim(((Paket)needDevice.get(i)).odemeTuru).toString());
                    }
                    final String methodText = CollectionUtils.joinToString(CollectionUtils.toList(new LinkedHashSet(methods)), ", ", null, 62);
                    final String prompt = "Ödeme " + StringUtils.trim(methodText).toString() + " ile, lütfen cihaz alınız";
                    Speech.speak(this, prompt);
                    final AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    final AlertDialogParams params = builder.params;
                    params.title = "Ödeme cihazı gerekli";
                    params.message = prompt + ".\n\n" + lines;
                    builder.setPositiveButton("Cihazı aldım", new MultiActionClickListener(this, (byte)4));
                    builder.setNegativeButton("Vazgeç", null);
                    this.dialog = builder.show();
                    return;
                }
            }
            final List list = CourierTaskManager.filterPending(this, this.parcels);
            final ArrayList notPickedUp = new ArrayList();
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final Object o = iterator.next();
                if (!((Paket)o).teslimAlindi) {
                    notPickedUp.add(o);
                }
            }
            if (!notPickedUp.isEmpty()) {
                for (int i = 0; i < notPickedUp.size(); i++) {
                    if (!Intrinsics.areEqual(((Paket)notPickedUp.get(i)).durum, "hazir") && ++notReadyCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                if (notReadyCount > 0) {
                    final AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    final AlertDialogParams params = builder.params;
                    params.title = "Paketler hazır değil";
                    params.message = notReadyCount + " paket henüz hazır değil. Hazır olunca yola çıkabilirsiniz.";
                    builder.setPositiveButton("Tamam", null);
                    builder.show();
                    if (this.speechEnabled) {
                        MicVoiceCommands.speak(this, notReadyCount + " paket henüz hazır değil. Hazır olunca yola çıkabilirsiniz");
                    }
                    return;
                }
                final AlertDialogBuilder builder = new AlertDialogBuilder(this);
                final AlertDialogParams params = builder.params;
                params.title = "Yola çıkılsın mı?";
                params.message = list.size() + " paketi teslim aldınız ve yola çıkıyorsunuz. Onaylıyor musunuz?";
                builder.setPositiveButton("Yola çık", new ClickActionHandler(this, notPickedUp, (byte)11));
                builder.setNegativeButton("Vazgeç", null);
                this.dialog = builder.show();
                return;
            }
            String firmCode = this.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
            if (firmCode == null) {
                Paket withFirm = null;
                for (final Object o : this.parcels) {
                    if (((Paket)o).kaynakFirmaKodu.length() > 0) {
                        withFirm = (Paket)o;
                        break;
                    }
                }
                if (withFirm != null) {
                    firmCode = withFirm.kaynakFirmaKodu;
                }
                else {
                    firmCode = null;
                }
            }
            final DatabaseRef root = new DatabaseRef(EmptyLists.EMPTY, null);
            final SharedPreferences sharedPreferences = this.getSharedPreferences("hesap_kurye", 0);
            String telefon = "bilinmeyen";
            final String storedPhone = sharedPreferences.getString("telefon", "bilinmeyen");
            if (storedPhone != null) {
                telefon = storedPhone;
            }
            final StringBuilder digits = new StringBuilder();
            for (int i = 0; i < telefon.length(); i++) {
                final char charAt = telefon.charAt(i);
                if (Character.isDigit(charAt)) {
                    digits.append(charAt);
                }
            }
            final String phoneDigits = digits.toString();
            final String storedName = sharedPreferences.getString("adSoyad", "");
            final String courierName = storedName == null ? "Kurye" : storedName;
            if (firmCode == null) {
                CourierStateAccess.updateCourierState(this, "dagitim");
                CacheHelper.showToast(this, "Yola çıktınız", 0);
                if (this.speechEnabled) {
                    MicVoiceCommands.speak(this, "Yola çıktınız, iyi yolculuklar");
                }
                this.setRouteStarted(true);
                final Button startRouteButton = this.startRouteButton;
                if (startRouteButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnYolaCik");
                    throw null;
                }
                startRouteButton.setText("Rota Belirle");
                this.refreshPackets(false);
                return;
            }
            final Paket first = (Paket)CollectionUtils.firstOrNull(this.parcels);
            String layoutFirm;
            if (first == null || (layoutFirm = first.kaynakFirmaKodu) == null) {
                layoutFirm = firmCode;
            }
            if (!this.parcels.isEmpty()) {
                this.publishRouteStart(firmCode, phoneDigits, courierName);
                return;
            }
            CommonHelper.childPath(root, "firmalar", layoutFirm, "paketDuzeni").fetch(new RegistrarArgs(this, firmCode, phoneDigits, courierName, root, layoutFirm, (byte)6));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final void publishRouteStart(String s, String s2, String s3) {
        final Map m = new LinkedHashMap();
        final List pending = CourierTaskManager.filterPending(this, this.parcels);
        for (final Paket deliveryPackage : (List<Paket>)pending) {
            final String addressKey = deliveryPackage.havuzId;
            final String adisyonNo = deliveryPackage.adisyonNo;
            CourierTaskManager.setPendingId(this, addressKey, false);
            final String firmCode = deliveryPackage.kaynakFirmaKodu;
            if (firmCode.length() == 0) {
                continue;
            }
            if (addressKey.length() > 0) {
                OrderSyncManager.sendOrderAsync(this, new BekleyenIslem("yolaCikti", firmCode, addressKey, firmCode, s2, adisyonNo, 0, null, 897));
            }
            if (adisyonNo.length() > 0) {
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/durum", "yolda");
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/kuryeTel", s2);
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/adisyonNo", adisyonNo);
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/adres", deliveryPackage.adres);
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/telefon", deliveryPackage.telefon);
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/urunler", deliveryPackage.urunler);
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/aciklama", deliveryPackage.aciklama);
                m.put("firmalar/" + firmCode + "/aktifSiparisler/" + adisyonNo + "/genelToplam", deliveryPackage.genelToplam);
            }
            String str;
            if (adisyonNo.length() > 0) {
                str = adisyonNo;
            }
            else {
                str = "gecmis_" + deliveryPackage.zaman;
            }
            m.put("firmalar/" + firmCode + "/paketGecmisi/" + str + "/durum", "yolda");
            m.put("firmalar/" + firmCode + "/paketGecmisi/" + str + "/kuryeTel", s2);
            m.put("firmalar/" + firmCode + "/paketOzet/" + str + "/durum", "yolda");
            m.put("firmalar/" + firmCode + "/paketOzet/" + str + "/kuryeTel", s2);
        }
        final boolean empty = m.isEmpty();
        final EmptyLists emptyList = EmptyLists.EMPTY;
        if (!empty) {
            final RemoteQueryClient client = RemoteQueryClient.INSTANCE;
            final Map normalized = new LinkedHashMap(ListUtils2.mapCapacity(m.size()));
            for (final Map.Entry entry : (Set<Map.Entry>)m.entrySet()) {
                normalized.put(CollectionUtils.joinToString(CollectionUtils.plus(emptyList, CharCaseKt.pathSegments((String)entry.getKey())), "/", null, 62), entry.getValue());
            }
            client.enqueueEvent(normalized).addOnFailureListener(new ErrorHandler(this, (byte)1));
        }
        CourierStateAccess.updateCourierState(this, "dagitim");
        final DatabaseRef databaseRef = new DatabaseRef(emptyList, null);
        CommonHelper.childPath(databaseRef, "firmalar", s, "merkez").fetch(new ActivityRef(databaseRef, s, s2, (byte)11));
        EventLogger.logEvent(this, s, "yolaCikti", s3, CollectionUtils.joinToString(pending, ", ", new MainActionHandler((byte)10), 30), "");
        CacheHelper.showToast(this, "Yola çıktınız", 0);
        if (this.speechEnabled) {
            MicVoiceCommands.speak(this, "Yola çıktınız, iyi yolculuklar");
        }
        this.getPrefs().edit().putLong("yolaCikisZamani", System.currentTimeMillis()).apply();
        this.setRouteStarted(true);
        final Button startRouteButton = this.startRouteButton;
        if (startRouteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnYolaCik");
            throw null;
        }
        startRouteButton.setText("Rota Belirle");
        if (pending.size() >= 2 && !Intrinsics.areEqual(this.getSharedPreferences("kurye_gecici", 0).getString("siraElleImza", null), Preconditions.listSignature(pending))) {
            this.calculateRoute(pending, true);
            return;
        }
        this.refreshPackets(false);
    }
    
    public final void updateRouteButton(ArrayList list) {
        final boolean routeStarted = this.isRouteStarted();
        boolean b = false;
        if (this.isRouteStarted() && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (CourierTaskManager.isExpired(this, (Paket)list.get(i))) {
                    b = true;
                    break;
                }
            }
        }
        if (routeStarted && !b && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                final Paket deliveryPackage = (Paket)list.get(i);
                if (CourierTaskManager.isPending(this, deliveryPackage.havuzId)) {
                    CourierStateAccess.updateCourierState(this, "donus");
                    QueueHelpers.notifyNearDestination(this);
                    break;
                }
            }
        }
        this.setRouteStarted(b);
        final Button startRouteButton = this.startRouteButton;
        if (startRouteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnYolaCik");
            throw null;
        }
        String s;
        if (b) {
            s = "Rota Belirle";
        }
        else {
            s = "Yola çık";
        }
        startRouteButton.setText(s);
        if (!b) {
            this.getPrefs().edit().remove("yolaCikisZamani").apply();
        }
    }
    
    @Override
    public final void onCreate(Bundle voiceCommand) {
        super.onCreate(voiceCommand);
        this.setContentView(R.layout.activity_paketlerim);
        final View viewById = this.findViewById(R.id.containerPaketler);
        viewById.getClass();
        this.container = (LinearLayout)viewById;
        final View viewById2 = this.findViewById(R.id.btnYolaCikPaketlerim);
        viewById2.getClass();
        this.startRouteButton = (Button)viewById2;
        final View viewById3 = this.findViewById(R.id.swipeRefreshPaketlerim);
        viewById3.getClass();
        (this.swipeRefresh = (SwipeRefreshLayout)viewById3).setOnRefreshListener(new ErrorHandler(this, (byte)0));
        final Button startRouteButton = this.startRouteButton;
        if (startRouteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnYolaCik");
            throw null;
        }
        startRouteButton.setOnClickListener(new MultiClickListener2(this, (byte)6));
        if (this.isRouteStarted()) {
            final Button startRouteButton2 = this.startRouteButton;
            if (startRouteButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnYolaCik");
                throw null;
            }
            startRouteButton2.setText("Rota Belirle");
        }
        this.voiceCommand = this.getIntent().getStringExtra("sesli");
        this.refreshPackets(false);
    }
    
    @Override
    public final void onResume() {
        try {
            BannerManager.mainHandler.post(new TaskRunnable2("paket", (byte)4));
            super.onResume();
            SetUtils.runWhenReady(this, new SharedTaskHolder(this, (byte)0));
            if (this.container != null) {
                this.refreshPackets(false);
                final SharedTaskHolder task = new SharedTaskHolder(this, (byte)1);
                ApiClient.call("paket_ilani_basvurularim").addOnSuccessListener(new ViewUpdater(task, this, (byte)9));
                final ArrayList firmCodes = new ArrayList(ListUtils.sizeOrDefault(this.parcels));
                for (final Paket deliveryPackage : (Iterable<Paket>)this.parcels) {
                    firmCodes.add(deliveryPackage.kaynakFirmaKodu);
                }
                final ArrayList nonEmpty = new ArrayList();
                for (int i = 0; i < firmCodes.size(); i++) {
                    final Object o = firmCodes.get(i);
                    if (((String)o).length() > 0) {
                        nonEmpty.add(o);
                    }
                }
                for (final String s : (List<String>)CollectionUtils.toList(new LinkedHashSet(nonEmpty))) {
                    if (s.length() == 0) {
                        continue;
                    }
                    final Context applicationContext = this.getApplicationContext();
                    final JSONObject object = new JSONObject().put("f", s);
                    ApiClient.call("takip_ve_kanit_ayarlari", object).addOnSuccessListener(new TrackingCallback(applicationContext, s, (byte)2));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void onStart() {
        try {
            super.onStart();
            CourierTaskManager.sharedInstance = new SharedTaskHolder(this, (byte)2);
            if (!this.isRouteStarted()) {
                final SharedPreferences sharedPreferences = this.getSharedPreferences("hesap_kurye", 0);
                String telefon = "";
                final String string = sharedPreferences.getString("telefon", "");
                String digits;
                if (string != null) {
                    final StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < string.length(); i++) {
                        final char charAt = string.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    digits = builder.toString();
                }
                else {
                    digits = null;
                }
                if (digits != null) {
                    telefon = digits;
                }
                if (telefon.length() != 0) {
                    final ArrayList firmCodes = new ArrayList(ListUtils.sizeOrDefault(this.parcels));
                    for (final Paket deliveryPackage : (Iterable<Paket>)this.parcels) {
                        firmCodes.add(deliveryPackage.kaynakFirmaKodu);
                    }
                    final ArrayList nonEmpty = new ArrayList();
                    for (int i = 0; i < firmCodes.size(); i++) {
                        final Object o = firmCodes.get(i);
                        if (((String)o).length() > 0) {
                            nonEmpty.add(o);
                        }
                    }
                    Set set = CollectionUtils.toSet(nonEmpty);
                    if (set.isEmpty()) {
                        final String firmaKodu = this.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
                        if (firmaKodu != null) {
                            set = SetUtils.setOf(firmaKodu);
                        }
                        else {
                            set = Constants.EMPTY_SET;
                        }
                    }
                    if (!set.isEmpty()) {
                        final Holder holder = new Holder();
                        holder.count = set.size();
                        final RegisterState registerState = new RegisterState();
                        for (final String s : (Set<String>)set) {
                            final ArrayList firmsPath = CharCaseKt.pathSegments("firmalar");
                            final ArrayList basePath = CollectionUtils.plus(EmptyLists.EMPTY, firmsPath);
                            new DatabaseRef(CollectionUtils.plus(basePath, CharCaseKt.pathSegments(s)), null).child("canliTeslimatlar").filter("kuryeTel", "alan").filter(telefon, "esit").fetch(new ActivityRef(registerState, holder, this, (byte)12));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void onStop() {
        CourierTaskManager.sharedInstance = null;
        super.onStop();
    }

    public final void updateActivePacketCount(int count) throws IOException {
        final String firmCode = this.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
        if (firmCode == null) {
            return;
        }
        final SharedPreferences sharedPreferences = this.getSharedPreferences("hesap_kurye", 0);
        String telefon = "bilinmeyen";
        final String storedPhone = sharedPreferences.getString("telefon", "bilinmeyen");
        if (storedPhone != null) {
            telefon = storedPhone;
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < telefon.length(); i++) {
            final char charAt = telefon.charAt(i);
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        final String phoneDigits = builder.toString();
        if (phoneDigits.length() == 0) {
            return;
        }
        final ArrayList firmsPath = CharCaseKt.pathSegments("firmalar");
        final ArrayList basePath = CollectionUtils.plus(EmptyLists.EMPTY, firmsPath);
        final DatabaseRef courierRef = CommonHelper.childPath(new DatabaseRef(basePath, null), firmCode, "kuryeler", phoneDigits);
        if (count <= 0) {
            courierRef.child("aktifPaket").setValue(null);
            return;
        }
        courierRef.child("aktifPaket").child("toplamPaketSayisi").setValue(count);
    }
    
    public final void calculateRoute(List list, boolean b) {
        try {
            final PaketCallback paketCallback = new PaketCallback(this, b, list);
            final SharedPreferences sharedPreferences = this.getSharedPreferences("hesap_kurye", 0);
            String telefon = "";
            final String string = sharedPreferences.getString("telefon", "");
            if (string != null) {
                telefon = string;
            }
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < telefon.length(); i++) {
                final char charAt = telefon.charAt(i);
                if (Character.isDigit(charAt)) {
                    builder.append(charAt);
                }
            }
            final String phoneDigits = builder.toString();
            final ArrayList firmCodes = new ArrayList(ListUtils.sizeOrDefault(list));
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                firmCodes.add(((Paket)iterator.next()).kaynakFirmaKodu);
            }
            final ArrayList nonEmpty = new ArrayList();
            for (int i = 0; i < firmCodes.size(); i++) {
                final Object o = firmCodes.get(i);
                if (((String)o).length() > 0) {
                    nonEmpty.add(o);
                }
            }
            final List list2 = CollectionUtils.toList(new LinkedHashSet(nonEmpty));
            if (phoneDigits.length() == 0 || list2.isEmpty() || list.size() < 2) {
                paketCallback.invoke(null);
                return;
            }
            final LinkedHashMap l = new LinkedHashMap();
            final Holder holder = new Holder();
            holder.count = list2.size();
            final DatabaseRef databaseRef = new DatabaseRef(EmptyLists.EMPTY, null);
            for (final String s : (List<String>)list2) {
                databaseRef.child("firmalar").child(s).child("kuryeler").child(phoneDigits).fetch(new BatchFetchCallback(l, s, databaseRef, phoneDigits, holder, list2, paketCallback, list));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final void loadFirmName(String s, ResultCallback3 listener) {
        if (s.length() == 0) {
            return;
        }
        final String s2 = this.firmNameCache.get(s);
        if (s2 != null) {
            listener.invoke(s2);
            return;
        }
        final ArrayList firmsPath = CharCaseKt.pathSegments("firmalar");
        final ArrayList basePath = CollectionUtils.plus(EmptyLists.EMPTY, firmsPath);
        new DatabaseRef(basePath, null).child(s).child("firmaAdi").fetch(new AsyncTaskFactory(this, s, listener, (byte)11));
    }
    
    public final SharedPreferences getPrefs() {
        return (SharedPreferences)this.prefsProvider.getValue();
    }
    
    public final boolean isRouteStarted() {
        return this.getPrefs().getBoolean("yolaCikildiAktif", false);
    }
    
    public final void returnToPool(Paket deliveryPackage) {
        try {
            final String firmCode = deliveryPackage.kaynakFirmaKodu;
            if (firmCode.length() == 0) {
                return;
            }
            final String adisyonNo = deliveryPackage.adisyonNo;
            final SharedPreferences sharedPreferences = this.getSharedPreferences("hesap_kurye", 0);
            String string;
            if ((string = sharedPreferences.getString("adSoyad", "")) == null) {
                string = "Kurye";
            }
            final String string2 = new JSONObject().put("adisyonNo", (Object)adisyonNo).put("musteriAdi", (Object)deliveryPackage.musteriAdi).put("telefon", (Object)deliveryPackage.telefon).put("adres", (Object)deliveryPackage.adres).put("aciklama", (Object)deliveryPackage.aciklama).put("siparisNo", (Object)deliveryPackage.siparisNo).put("fisNo", (Object)deliveryPackage.fisNo).put("urunler", (Object)deliveryPackage.urunler).put("genelToplam", deliveryPackage.genelToplam).put("platform", (Object)deliveryPackage.platform).put("zaman", System.currentTimeMillis()).put("kuryeAd", (Object)string).put("olayTur", (Object)"kuryeBirakti").put("olayRenk", (Object)"#FB8C00").toString();
            final String addressKey = deliveryPackage.havuzId;
            String s;
            if (addressKey.length() != 0) {
                s = addressKey;
            }
            else if (adisyonNo.length() != 0) {
                s = adisyonNo;
            }
            else {
                s = "legacy_" + deliveryPackage.zaman;
            }
            OrderSyncManager.sendOrderAsync(this, new BekleyenIslem("havuzaGeri", firmCode, s, firmCode, null, null, 0, string2, 737));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final void sendReturnStep(Paket deliveryPackage, String s) {
        try {
            final JSONObject put = new JSONObject().put("adisyon", (Object)deliveryPackage.adisyonNo).put("adim", (Object)s);
            ApiClient.call("iade_kurye_adimi", put).addOnFailureListener(new ErrorHandler(this, (byte)2));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    public final void renderPackets() {
        final LinearLayout container = this.container;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        container.removeAllViews();
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", new Locale("tr"));
        this.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
        List list;
        if (this.isRouteStarted()) {
            final ArrayList list2 = new ArrayList();
            for (final Object next : this.parcels) {
                if (CourierTaskManager.isExpired(this, (Paket)next)) {
                    list2.add(next);
                }
            }
            list = list2;
        }
        else {
            list = EmptyLists.EMPTY;
        }
        final List filterPending = CourierTaskManager.filterPending(this, this.parcels);
        List list3;
        if (list.isEmpty()) {
            list3 = filterPending;
        }
        else {
            list3 = list;
        }
        // packets that are not part of the current round
        final ArrayList collection = new ArrayList();
    outer:
        for (final Object next2 : this.parcels) {
            final Paket obj = (Paket)next2;
            if (!list3.isEmpty()) {
                for (final Object active : list3) {
                    if (((Paket)active).id == obj.id) {
                        continue outer;
                    }
                }
            }
            collection.add(next2);
        }
        if (list3.isEmpty()) {
            final TextView textView = new TextView(this);
            textView.setText("Üzerinizde aktif paket yok");
            textView.setPadding(0, 32, 0, 32);
            final LinearLayout container2 = this.container;
            if (container2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            container2.addView(textView);
            return;
        }
        if (list3.size() >= 2) {
            final Button layoutParams = new Button(this);
            layoutParams.setText("En kısa sıra");
            layoutParams.setOnClickListener(new ActionClickListener(this, list3, (byte)10));
            final ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.setMargins(0, 0, 0, 16);
            final LinearLayout container3 = this.container;
            if (container3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            container3.addView(layoutParams, layoutParams2);
        }
        int n = 0;
        for (final Object next3 : list3) {
            final int n2 = n + 1;
            if (n < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            final Paket deliveryPackage = (Paket)next3;
            final LinearLayout view = new LinearLayout(this);
            view.setOrientation(1);
            view.setPadding(16, 16, 16, 16);
            view.setBackgroundResource(R.drawable.kart_arkaplan);
            final ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams3.setMargins(0, 0, 0, 16);
            view.setLayoutParams(layoutParams3);
            final int id = deliveryPackage.id;
            final String receiptNo = deliveryPackage.fisNo;
            final String orderNo = deliveryPackage.siparisNo;
            final String platform = deliveryPackage.platform;
            final String customerName = deliveryPackage.musteriAdi;
            final String adisyonNo = deliveryPackage.adisyonNo;
            final String description = deliveryPackage.aciklama;
            final double grandTotal = deliveryPackage.genelToplam;
            final boolean delivered = deliveryPackage.teslimAlindi;
            final String items = deliveryPackage.urunler;
            final boolean contains = this.highlightedIds.contains(id);
            String sirsiz = customerName;
            if (customerName.length() <= 0) {
                sirsiz = "İsimsiz";
            }
            final boolean hazir = Intrinsics.areEqual(deliveryPackage.durum, "hazir");
            view.setAlpha(hazir ? 1.0f : 0.5f);
            final String firmCode = deliveryPackage.kaynakFirmaKodu;
            final TextView textView2 = new TextView(this);
            String hazirlaniyor;
            if (hazir) {
                hazirlaniyor = "[HAZIR]";
            }
            else {
                hazirlaniyor = "[HAVUZ / HAZIRLANIYOR]";
            }
            Object pickupDetail = "";
            String s;
            if (hazir) {
                s = "";
            }
            else {
                s = "\n⏳ Hazırlanıyor - henüz alınamaz";
            }
            final String cachedFirmName = this.firmNameCache.get(firmCode);
            textView2.setText(buildPacketLabel(this, deliveryPackage, hazirlaniyor, n, sirsiz, simpleDateFormat, s, cachedFirmName == null ? "" : cachedFirmName));
            this.loadFirmName(firmCode, new RowLoadCallback(textView2, this, deliveryPackage, hazirlaniyor, n, sirsiz, simpleDateFormat, s));
            textView2.setTextSize(15.0f);
            if (hazir) {
                textView2.setOnClickListener(new PacketClickListener(this, deliveryPackage, (byte)2));
            }
            view.addView(textView2);
            final Button button = new Button(this);
            if (delivered) {
                button.setText("Teslim Alındı ✓");
                button.setEnabled(false);
            }
            else if (!hazir) {
                button.setText("Teslim al (henüz hazır değil)");
                button.setEnabled(false);
            }
            else {
                final Number m = SetUtils.parseListingId(adisyonNo);
                if (m != null && !SetUtils.hasPhoto(this, m.longValue(), "alis")) {
                    button.setText("Teslim al (önce alış resmi çekin)");
                    button.setEnabled(false);
                }
                else {
                    button.setText("Teslim al");
                    button.setOnClickListener(new DeliverClickListener(deliveryPackage, this, firmCode));
                }
            }
            final Button button4 = new Button(this);
            String s9;
            if ((s9 = this.firmNameCache.get(firmCode)) == null) {
                s9 = "Firma";
            }
            button4.setText(s9 + " haritada aç");
            this.loadFirmName(firmCode, new ActionDispatcher(button4, (byte)14));
            button4.setOnClickListener(new ActionClickListener(firmCode, this, (byte)11));
            view.addView(button4);
            view.addView(button);
            if (hazir) {
                final Button button5 = new Button(this);
                final boolean returnItem = isReturnItem(deliveryPackage);
                final boolean pickupItem = isPickupItem(deliveryPackage);
                String text;
                if (returnItem) {
                    if (this.getSharedPreferences("iade", 0).getBoolean("aldi_" + adisyonNo, false)) {
                        text = "İadeyi Teslim Ettim";
                    }
                    else if (StringUtils.contains(platform, "Değişim", false)) {
                        text = "Teslim Ettim, Ürünü Aldım";
                    }
                    else {
                        text = "Ürünü Teslim Aldım";
                    }
                }
                else if (pickupItem) {
                    text = "Müşteriden Aldım";
                }
                else {
                    text = "Teslim et";
                }
                button5.setText(text);
                if (!this.isRouteStarted()) {
                    button5.setEnabled(false);
                    button5.setText((returnItem ? "Ürünü Teslim Aldım" : (pickupItem ? "Müşteriden Aldım" : "Teslim et")) + " (Önce yola çık)");
                }
                else {
                    final Number k = SetUtils.parseListingId(adisyonNo);
                    if (k != null && !SetUtils.hasPhoto(this, k.longValue(), "teslim")) {
                        button5.setEnabled(false);
                        button5.setText("Teslim et (önce teslim resmi çekin)");
                    }
                }
                button5.setOnClickListener(new PacketClickListener(this, deliveryPackage, (byte)3));
                view.addView(button5);
            }
            final Number n7 = SetUtils.parseListingId(adisyonNo);
            if (n7 != null) {
                final long longValue = n7.longValue();
                final String paymentMethod = deliveryPackage.odemeTuru;
                Double n5 = grandTotal;
                if (!(grandTotal > 0.0)) {
                    n5 = null;
                }
                double doubleValue;
                if (n5 != null) {
                    doubleValue = n5;
                }
                else {
                    doubleValue = deliveryPackage.tutar;
                }
                final String lowerCase = paymentMethod.toLowerCase(Locale.ROOT);
                final double cashAmount = StringUtils.contains(lowerCase, "nakit", false) ? doubleValue : 0.0;
                final double cardAmount = !StringUtils.startsWith(lowerCase, "kredi", false) && !lowerCase.equals("kart") && !lowerCase.equals("pos") ? 0.0 : doubleValue;
                final Pattern pattern = Pattern.compile("Ücret: ([0-9]+(?:[.,][0-9]+)?) TL");
                final Matcher matcher = pattern.matcher(description);
                final MatchResultHolder f = ResourceUtils.find(matcher, 0, description);
                String s8;
                Double fee;
                if (f != null && (s8 = (String)((MatchGroupList)f.getGroupValues()).get(1)) != null) {
                    fee = IntParser.toDoubleOrNull(StringReplacer.replace(s8, ",", "."));
                }
                else {
                    fee = null;
                }
                final String c2 = AppUtils.computeWarning(cashAmount, cardAmount, fee, StringUtils.contains(description, "haftalık ödeme", false) || StringUtils.contains(description, "cari ödeme", false));
                if (c2 != null) {
                    final TextView view2 = new TextView(this);
                    view2.setText(c2);
                    view2.setTextColor(-4959479);
                    view2.setTypeface(view2.getTypeface(), 1);
                    view2.setPadding(8, 8, 8, 8);
                    view.addView(view2);
                }
                if (this.getSharedPreferences("ilan_resimleri", 0).getBoolean("birakma_" + longValue, false)) {
                    final TextView textView4 = new TextView(this);
                    textView4.setText("⏳ Bırakma isteğiniz işletme onayında");
                    textView4.setTextColor(-4959479);
                    textView4.setPadding(8, 8, 8, 8);
                    view.addView(textView4);
                }
                String s10;
                if (delivered) {
                    s10 = "teslim";
                }
                else {
                    s10 = "alis";
                }
                final Button photoButton = new Button(this);
                photoButton.setText(s10.equals("alis") ? "\ud83d\udcf7 Alış resmi çek" : "\ud83d\udcf7 Teslim resmi çek");
                photoButton.setAllCaps(false);
                photoButton.setOnClickListener(new PhotoClickListener(this, longValue, s10));
                view.addView(photoButton);
                if (delivered && !SetUtils.hasPhoto(this, longValue, "alis")) {
                    final Button button6 = new Button(this);
                    button6.setText("\ud83d\udcf7 Alış resmi çek (isteğe bağlı)");
                    button6.setAllCaps(false);
                    button6.setOnClickListener(new PaketlerimClickListener(this, longValue, (byte)0));
                    view.addView(button6);
                }
                final Button button7 = new Button(this);
                button7.setText("Ödeme / fiş");
                button7.setAllCaps(false);
                button7.setOnClickListener(new PaketlerimClickListener(this, longValue, (byte)1));
                view.addView(button7);
            }
            if (!hazir) {
                button4.setEnabled(false);
            }
            if (contains && hazir) {
                final TextView textView5 = new TextView(this);
                textView5.setText("─────────────");
                textView5.setPadding(0, 12, 0, 8);
                view.addView(textView5);
                final TextView textView6 = new TextView(this);
                final StringBuilder s11 = new StringBuilder("Müşteri: " + sirsiz + "\nAdres: " + deliveryPackage.adres + "\n");
                if (description.length() > 0) {
                    s11.append("Açıklama: " + description + "\n");
                }
                if (orderNo.length() > 0) {
                    s11.append("Sipariş No: " + orderNo + "\n");
                }
                if (receiptNo.length() > 0) {
                    s11.append("Fiş No: " + receiptNo + "\n");
                }
                if (items.length() > 0) {
                    final String heading = !StringUtils.contains(items, "↙ Alınacak", false) && !StringUtils.contains(items, "↗ Götürülecek", false) ? "Alınacak Ürünler:\n" : "Ürünler:\n";
                    s11.append(heading + items + "\n");
                }
                if (grandTotal > 0.0) {
                    s11.append("Genel Toplam: " + String.format("%.2f", grandTotal) + " TL\n");
                }
                textView6.setText(StringUtils.trim(s11.toString()).toString());
                textView6.setTextSize(14.0f);
                view.addView(textView6);
                final TextView textView9 = new TextView(this);
                textView9.setText("☎ " + deliveryPackage.telefon);
                textView9.setTextSize(16.0f);
                textView9.setTextColor(-15374912);
                textView9.setPadding(0, 12, 0, 0);
                textView9.setOnClickListener(new PacketClickListener(deliveryPackage, this, (byte)0));
                view.addView(textView9);
                final Button button8 = new Button(this);
                final String addressKey = deliveryPackage.havuzId;
                String storedPickup;
                Pair2 pickup;
                if (addressKey != null && addressKey.length() != 0
                        && (storedPickup = this.getSharedPreferences("alis_adresleri", 0).getString(addressKey, null)) != null) {
                    final List parts = StringUtils.split(storedPickup, new String[]{"\u0001"});
                    final Object first = parts.get(0);
                    if (1 < parts.size()) {
                        pickupDetail = parts.get(1);
                    }
                    pickup = new Pair2(first, pickupDetail);
                }
                else {
                    pickup = null;
                }
                String pickupAddress;
                if (pickup == null || (pickupAddress = (String)pickup.first) == null || delivered) {
                    pickupAddress = null;
                }
                button8.setText(pickupAddress != null ? "Alış adresine git" : "Haritada Aç");
                button8.setOnClickListener(new DeliverClickListener(this, pickupAddress, deliveryPackage));
                view.addView(button8);
                if (isPickupItem(deliveryPackage)) {
                    final TextView textView10 = new TextView(this);
                    final String upperCase = StringUtils.trim(platform).toString().toUpperCase(new Locale("tr"));
                    textView10.setText("⇄ " + upperCase + ": müşteriden al, işletmeye getir");
                    textView10.setTextColor(-16295547);
                    textView10.setBackgroundColor(-2034946);
                    textView10.setPadding(16, 8, 16, 8);
                    view.addView(textView10);
                }
                final Button button9 = new Button(this);
                button9.setText("⋯ Diğer");
                button9.setOnClickListener(new PacketClickListener(deliveryPackage, this, (byte)1));
                view.addView(button9);
            }
            final LinearLayout linearLayout6 = new LinearLayout(this);
            linearLayout6.setOrientation(0);
            linearLayout6.setGravity(17);
            linearLayout6.setPadding(0, 12, 0, 0);
            final Button text3 = new Button(this);
            text3.setText("▲");
            text3.setContentDescription("Yukarı taşı");
            text3.setEnabled(n > 0);
            text3.setOnClickListener(new MoveItemClickListener(this, list3, n, (byte)0));
            final Button text4 = new Button(this);
            text4.setText("▼");
            text4.setContentDescription("Aşağı taşı");
            text4.setEnabled(n < list3.size() - 1);
            text4.setOnClickListener(new MoveItemClickListener(this, list3, n, (byte)1));
            if (!hazir) {
                text3.setEnabled(false);
                text4.setEnabled(false);
            }
            linearLayout6.addView(text3, new LinearLayout.LayoutParams(0, -2, 1.0f));
            linearLayout6.addView(text4, new LinearLayout.LayoutParams(0, -2, 1.0f));
            view.addView(linearLayout6);
            final LinearLayout container5 = this.container;
            if (container5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            container5.addView(view);
            n = n2;
        }
        final List list6 = list3;
        final int size = collection.size();
        int n8 = 0;
        int index = 0;
        while (index < size) {
            final Object next4 = collection.get(index);
            index++;
            final int n9 = n8 + 1;
            if (n8 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            final Paket deliveryPackage3 = (Paket)next4;
            final LinearLayout view3 = new LinearLayout(this);
            view3.setOrientation(1);
            view3.setPadding(16, 16, 16, 16);
            view3.setBackgroundResource(R.drawable.kart_arkaplan);
            view3.setAlpha(0.45f);
            final ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams4.setMargins(0, 0, 0, 16);
            view3.setLayoutParams(layoutParams4);
            String customerName3;
            if (deliveryPackage3.musteriAdi.length() > 0) {
                customerName3 = deliveryPackage3.musteriAdi;
            }
            else {
                customerName3 = "İsimsiz";
            }
            final StringBuilder sb = new StringBuilder();
            sb.append(list6.size() + n8 + 1);
            sb.append(". ");
            sb.append(customerName3);
            sb.append(" - Adisyon ");
            sb.append(deliveryPackage3.adisyonNo);
            sb.append("\n");
            sb.append(deliveryPackage3.adres);
            sb.append("\nGeliş: ");
            sb.append(simpleDateFormat.format(new Date(deliveryPackage3.zaman)));
            sb.append("\n⏳ Bu tur teslim edilince aktif olur");
            final TextView textView11 = new TextView(this);
            textView11.setText(sb.toString());
            textView11.setTextSize(15.0f);
            view3.addView(textView11);
            final LinearLayout container6 = this.container;
            if (container6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("container");
                throw null;
            }
            container6.addView(view3);
            n8 = n9;
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
