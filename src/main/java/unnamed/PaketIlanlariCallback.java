/*
 * Implements several callbacks for the package listings screen in one class, and the kind byte
 * chooses the behaviour. onSuccess renders applications (2), delivered payments (4), the city
 * filter (8), the status strip (9), the cash strip (10), or the open listings for any other kind.
 * onFailure shows an error message chosen per kind. onActivityResult starts a pre-join request for
 * a listing that another screen hands back. parseResponse stores the settings and requests the
 * open listings. Every path reads or writes fields of the one PaketIlanlariActivity, and the
 * default onSuccess branch reads the ayarlar map that parseResponse stores.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixnolia.kurye.PaketIlanlariActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaketIlanlariCallback implements ErrorCallback, ResultListener, SuccessListener, ResponseParser {
   // Selects which of the activity's callbacks this instance serves.
   public final byte kind;
   /**
    * The screen whose fields, lists and strips every branch reads or updates.
    */
   public final PaketIlanlariActivity activity;

   public PaketIlanlariCallback(PaketIlanlariActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   /**
    * Only an OK result code (-1, Activity.RESULT_OK) with an ilanId above 0 goes on. It finds that
    * listing in activity.ilanlar, reads its firma code and asks the server for pre-join info. The
    * outcome is then passed to IlanAcceptCallback or ShiftCallbackHandler.
    */
   @Override
   public void onActivityResult(Object response) {
      try {
         ReturnedResult result = (ReturnedResult) response;
         Intent data = result.intent;
         // -1 is also the default when the extra is missing, so such results fail the > 0 check
         // and are ignored.
         long ilanId = -1L;
         if (data != null) {
            ilanId = data.getLongExtra("ilanId", -1L);
         }
         if (result.code == -1 && ilanId > 0L) {
            PaketIlanlariActivity activity = this.activity;
            Iterable ilanlar = activity.ilanlar;
            if (ilanlar != null) {
               Iterator iterator = ilanlar.iterator();
               String firma;
               Object found;
               Number foundId;
               // Scans until an entry's "id" is a Number whose long value equals ilanId, skipping
               // non-Number ids. Running out leaves found null, and the method ends without a
               // request. For example, ids [5, "7", 7] with ilanId 7 stop at the third entry.
               do {
                  boolean hasNext = iterator.hasNext();
                  firma = null;
                  if (!hasNext) {
                     found = null;
                     break;
                  }
                  found = iterator.next();
                  Object idValue = ((Map) found).get("id");
                  if (idValue instanceof Number) {
                     foundId = (Number) idValue;
                  } else {
                     foundId = null;
                  }
               } while (foundId == null || foundId.longValue() != ilanId);
               Map map = (Map) found;
               if (map != null) {
                  // The matched entry's id is a Number by the loop's exit condition, so idLong
                  // equals ilanId here.
                  Object idValue = map.get("id");
                  Number id;
                  if (idValue instanceof Number) {
                     id = (Number) idValue;
                  } else {
                     id = null;
                  }
                  if (id != null) {
                     long idLong = id.longValue();
                     Object firmaValue = map.get("firma");
                     if (firmaValue instanceof String) {
                        firma = (String) firmaValue;
                     }
                     // Without a String firma code no request is sent.
                     if (firma == null) {
                        return;
                     }
                     JSONObject object = new JSONObject().put("kod", firma).put("tur", "firma");
                     Task2 task = ApiClient.call("katilim_oncesi_bilgi", object);
                     kapiBilgisiAl2 continuation = new kapiBilgisiAl2((byte) 11);
                     MainExecutor executor = MainExecutor.INSTANCE;
                     // The continuation runs on MainExecutor. Success reaches IlanAcceptCallback
                     // through CallbackDispatcher2, and failure reaches ShiftCallbackHandler; both
                     // get the listing's id and map.
                     Task2 next = task.continueWith(executor, continuation);
                     IlanAcceptCallback callback = new IlanAcceptCallback(activity, idLong, map);
                     next.addOnSuccessListener(executor, new CallbackDispatcher2(callback, (byte) 16));
                     next.addOnFailureListener(new ShiftCallbackHandler(activity, idLong, map));
                     return;
                  }
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, including a JSONException from put, is rethrown unchanged through
         // sneakyThrow, so the interface method does not have to declare it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The listing branches (2, 4 and default) first check that the activity is neither finishing
    * nor destroyed. Kinds 8, 9 and 10 update filters and strips without that check.
    */
   @Override
   public void onSuccess(Object result) {
      byte kind = this.kind;
      String bos = "";
      // Stays the shared empty list unless a branch receives a List result, so a non-list result
      // is treated as empty.
      List items = EmptyLists.EMPTY;
      int index = 0;
      String noText = null;
      PaketIlanlariActivity activity = this.activity;
      ArrayList maps;
      switch (kind) {
         // Applications view. Non-Map entries are dropped. The rest split into selected (basvurum
         // and ilanDurumu both "secildi") and pending (basvurum "bekliyor" with ilanDurumu
         // "acik"). Entries that match neither are not shown.
         case 2: {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               Iterable iterable;
               if (result instanceof List) {
                  iterable = (List) result;
               } else {
                  iterable = null;
               }
               List basvurular;
               if (iterable != null) {
                  ArrayList mapList = new ArrayList<>();
                  basvurular = mapList;
                  for (Object element : iterable) {
                     Map map;
                     if (element instanceof Map) {
                        map = (Map) element;
                     } else {
                        map = null;
                     }
                     if (map != null) {
                        mapList.add(map);
                     }
                  }
               } else {
                  basvurular = items;
               }
               // An empty or non-list result shows a message instead of any sections.
               if (basvurular.isEmpty()) {
                  activity.mesajGoster("Hen\u00fcz ba\u015fvurunuz yok.");
               } else {
                  ViewGroup liste = activity.listLayout;
                  if (liste == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("liste");
                     throw null;
                  }
                  // Clears earlier cards so the rebuilt sections replace the old ones instead of
                  // being appended.
                  liste.removeAllViews();
                  ArrayList secilenler = new ArrayList<>();
                  Iterator iterator = basvurular.iterator();
                  while (iterator.hasNext()) {
                     Object element = iterator.next();
                     Map map = (Map) element;
                     if (Intrinsics.areEqual(map.get("basvurum"), "secildi") && Intrinsics.areEqual(map.get("ilanDurumu"), "secildi")) {
                        secilenler.add(element);
                     }
                  }
                  ArrayList bekleyenler = new ArrayList<>();
                  Iterator iterator1 = basvurular.iterator();
                  while (iterator1.hasNext()) {
                     Object element = iterator1.next();
                     Map map = (Map) element;
                     if (Intrinsics.areEqual(map.get("basvurum"), "bekliyor") && Intrinsics.areEqual(map.get("ilanDurumu"), "acik")) {
                        bekleyenler.add(element);
                     }
                  }
                  // The header always carries the selected count, even "(0)". A zero count adds a
                  // faint placeholder note below it.
                  PaketIlanlariActivity.baslikEkle(activity, "\u00dczerimdeki paketler (" + secilenler.size() + ")");
                  if (secilenler.isEmpty()) {
                     ViewGroup liste1 = activity.listLayout;
                     if (liste1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liste");
                        throw null;
                     }
                     TextView view = new TextView(activity);
                     view.setText("\u015eu an \u00fczerinizde ilan paketi yok.");
                     view.setTextSize(12.0F);
                     view.setAlpha(0.7F);
                     view.setPadding(activity.dp(4), 0, activity.dp(4), activity.dp(4));
                     liste1.addView(view);
                  }
                  // Each selected listing becomes a card with its summary, the pickup and drop-off
                  // lines, and one marker each for "alis" and "teslim" in its resimler list.
                  int size = secilenler.size();
                  int position = 0;
                  while (position < size) {
                     Object element = secilenler.get(position);
                     position++;
                     Map map = (Map) element;
                     Object resimlerValue = map.get("resimler");
                     Iterable resimIterable;
                     if (resimlerValue instanceof List) {
                        resimIterable = (List) resimlerValue;
                     } else {
                        resimIterable = null;
                     }
                     List resimler;
                     if (resimIterable != null) {
                        // Image entries are turned into Strings so the contains checks below
                        // compare text. A missing or non-list resimler counts as empty, so both
                        // markers show a dash.
                        ArrayList resimList = new ArrayList<>(ListUtils.sizeOrDefault(resimIterable));
                        resimler = resimList;
                        for (Object resim : resimIterable) {
                           resimList.add(String.valueOf(resim));
                        }
                     } else {
                        resimler = null;
                     }
                     if (resimler == null) {
                        resimler = items;
                     }
                     StringBuilder builder = new StringBuilder(PaketIlanlariActivity.ilanOzeti(map)).append('\n');
                     Object alisValue = map.get("alisAdres");
                     String alisAdres;
                     if (alisValue instanceof String) {
                        alisAdres = (String) alisValue;
                     } else {
                        alisAdres = null;
                     }
                     String alis = alisAdres != null ? "Al\u0131\u015f: ".concat(alisAdres) : null;
                     Object teslimValue = map.get("teslimAdres");
                     String teslimAdres;
                     if (teslimValue instanceof String) {
                        teslimAdres = (String) teslimValue;
                     } else {
                        teslimAdres = null;
                     }
                     // Only the address lines that are Strings are joined, one per line. With
                     // neither address the joined text is empty.
                     StringBuilder builder1 = builder.append(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{alis,
                           teslimAdres != null ? "Var\u0131\u015f: ".concat(teslimAdres) : null}), "\n", null, 62))
                           .append("\nResim: al\u0131\u015f ");
                     // For example, resimler ["alis"] gives a check mark for pickup and a dash for
                     // delivery.
                     boolean alisVar = resimler.contains("alis");
                     String teslimIsareti = "\u2014";
                     StringBuilder builder2 = builder1.append(alisVar ? "\u2713" : "\u2014")
                           .append(" \u00b7 teslim ");
                     if (resimler.contains("teslim")) {
                        teslimIsareti = "\u2713";
                     }
                     // Tapping a selected card runs ActivityActionTask kind 7; the pending cards
                     // below get no click action.
                     PaketIlanlariActivity.kartEkle(activity,
                           TextConcat.build(builder2, teslimIsareti, " \u00b7 dokunun: Paketlerim (resim, \u00f6deme orada)"),
                           new ActivityActionTask(activity, (byte) 7), 2);
                  }
                  // The pending section, header included, appears only when at least one pending
                  // application exists.
                  if (!bekleyenler.isEmpty()) {
                     PaketIlanlariActivity.baslikEkle(activity, "Bekleyen ba\u015fvurular (" + bekleyenler.size() + ")");
                     int bekleyenSayisi = bekleyenler.size();
                     while (index < bekleyenSayisi) {
                        Object element = bekleyenler.get(index);
                        index++;
                        PaketIlanlariActivity.kartEkle(activity,
                              PaketIlanlariActivity.ilanOzeti((Map) element)
                              .concat("\n\u0130\u015fletmenin se\u00e7mesi bekleniyor"), null, 4);
                     }
                  }
               }
            }
            return;
         }
         // Delivered-payments view. Each Map entry becomes a card showing the company, the week
         // label, the package count, the total price and a payment state.
         case 4: {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               Iterable iterable;
               if (result instanceof List) {
                  iterable = (List) result;
               } else {
                  iterable = null;
               }
               if (iterable != null) {
                  maps = new ArrayList<>();
                  items = maps;
                  for (Object element : iterable) {
                     Map map;
                     if (element instanceof Map) {
                        map = (Map) element;
                     } else {
                        map = null;
                     }
                     if (map != null) {
                        maps.add(map);
                     }
                  }
               }
               // An empty or non-list result shows a message instead of cards.
               if (items.isEmpty()) {
                  activity.mesajGoster("Hen\u00fcz teslim etti\u011finiz ilan paketi yok.");
               } else {
                  ViewGroup liste = activity.listLayout;
                  if (liste == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("liste");
                     throw null;
                  }
                  liste.removeAllViews();
                  for (Map map : (List<Map>) items) {
                     String odemeDurumu;
                     // The payment state is chosen in order. If haftalikTutar is missing, the
                     // package was paid at the door. Otherwise a non-null alindi shows the receipt
                     // number, or nothing inside the brackets when faturaNo is missing. Otherwise
                     // odendi chooses between asking to issue the receipt and waiting for weekly
                     // payment. For example, haftalikTutar 100, alindi null and odendi set gives
                     // the confirm-receipt text.
                     if (map.get("haftalikTutar") == null) {
                        odemeDurumu = "kap\u0131da \u00f6dendi";
                     } else if (map.get("alindi") != null) {
                        StringBuilder builder = new StringBuilder("\u00f6deme al\u0131nd\u0131 (fi\u015f ");
                        Object faturaNo = map.get("faturaNo");
                        if (faturaNo == null) {
                           faturaNo = "";
                        }
                        odemeDurumu = builder.append(faturaNo).append(')').toString();
                     } else {
                        odemeDurumu = map.get("odendi") != null
                              ? "\u0130\u015eLETME \u00d6DED\u0130 \u2014 fi\u015fi kesip onaylay\u0131n"
                              : "haftal\u0131k \u00f6deme bekleniyor";
                     }
                     StringBuilder builder = new StringBuilder();
                     Object firmaAdi = map.get("firmaAdi");
                     if (firmaAdi == null) {
                        // A missing firmaAdi falls back to a generic business label.
                        firmaAdi = "\u0130\u015fletme";
                     }
                     StringBuilder builder1 = builder.append(firmaAdi).append(" \u00b7 ")
                           .append(PaketIlanlariActivity.formatWeekLabel(map.get("hafta"))).append('\n');
                     Object paketlerValue = map.get("paketler");
                     List paketler;
                     if (paketlerValue instanceof List) {
                        paketler = (List) paketlerValue;
                     } else {
                        paketler = null;
                     }
                     // The package count is the size of paketler, or 0 when that value is not a
                     // List. Tapping a card runs DispatchTask kind 10 with that record's map.
                     PaketIlanlariActivity.kartEkle(activity,
                           TextConcat.build(builder1.append(paketler != null ? paketler.size() : 0).append(" paket \u00b7 ")
                           .append(PaketIlanlariActivity.formatPrice(map.get("toplam"))), " \u00b7 ", odemeDurumu),
                           new DispatchTask(activity, map, (byte) 10), 2);
                  }
               }
            }
            return;
         }
         // Any non-String result sets the filter to null. Filters are re-applied only on the
         // listings tab and only once listings are loaded.
         case 8: {
            activity.cityFilter = result instanceof String ? (String) result : noText;
            if (Intrinsics.areEqual(activity.activeTab, "ilanlar")) {
               List ilanlar = activity.ilanlar;
               if (ilanlar != null) {
                  activity.applyFilters(ilanlar);
               }
            }
            return;
         }
         // Status strip. The strip is always made visible, aktifKategori becomes the pending
         // category, and updateFilterUi refreshes the controls. acik is true only for
         // Boolean.TRUE, and it picks the strip's text and background; both branches clear the
         // click listener.
         case 9: {
            Map map;
            if (result instanceof Map) {
               map = (Map) result;
            } else {
               map = null;
            }
            boolean acik = map != null ? Intrinsics.areEqual(map.get("acik"), Boolean.TRUE) : false;
            View seritView = activity.durumSeridi;
            if (seritView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
               throw null;
            }
            // 0 is View.VISIBLE.
            seritView.setVisibility(0);
            // The old value is kept so a change can be detected after the new category is stored.
            String oncekiKategori = activity.pendingCategory;
            Object kategori;
            if (map != null) {
               kategori = map.get("aktifKategori");
            } else {
               kategori = null;
            }
            activity.pendingCategory = kategori instanceof String ? (String) kategori : null;
            activity.updateFilterUi();
            // For example, a change from "a" to "b" on the "ilanlar" tab re-applies the filters;
            // the same value, or another tab, does not.
            if (!Intrinsics.areEqual(oncekiKategori, activity.pendingCategory) && Intrinsics.areEqual(activity.activeTab, "ilanlar")) {
               List ilanlar = activity.ilanlar;
               if (ilanlar != null) {
                  activity.applyFilters(ilanlar);
               }
            }
            TextView serit = activity.durumSeridi;
            if (!acik) {
               if (serit == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
                  throw null;
               }
               serit.setText("Paket ilanlar\u0131na firman\u0131z sizi g\u00f6revlendirir.");
               View seritView2 = activity.durumSeridi;
               if (seritView2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
                  throw null;
               }
               seritView2.setBackgroundColor(Color.parseColor("#FEF3C7"));
               View seritView3 = activity.durumSeridi;
               if (seritView3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
                  throw null;
               }
               seritView3.setOnClickListener(null);
            } else {
               if (serit == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
                  throw null;
               }
               serit.setText("Paket ilanlar\u0131 a\u00e7\u0131k: ilanlar ve atanan paketler size d\u00fc\u015fer.");
               View seritView2 = activity.durumSeridi;
               if (seritView2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
                  throw null;
               }
               seritView2.setBackgroundColor(Color.parseColor("#DCFCE7"));
               View seritView3 = activity.durumSeridi;
               if (seritView3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("durumSeridi");
                  throw null;
               }
               seritView3.setOnClickListener(null);
            }
            return;
         }
         // Cash strip. eldeNakit is 0 when it is not a Number, and sinir stays null in that case.
         // kapali picks between a warning that door-payment listings stay hidden until the cash is
         // handed in, and a plain summary.
         case 10: {
            Map map;
            if (result instanceof Map) {
               map = (Map) result;
            } else {
               map = null;
            }
            // A non-Map result hides the strip; otherwise it is shown.
            if (map == null) {
               View seritView = activity.nakitSeridi;
               if (seritView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("nakitSeridi");
                  throw null;
               }
               seritView.setVisibility(View.GONE);
            } else {
               Object eldeNakitValue = map.get("eldeNakit");
               Number eldeNakitNumber;
               if (eldeNakitValue instanceof Number) {
                  eldeNakitNumber = (Number) eldeNakitValue;
               } else {
                  eldeNakitNumber = null;
               }
               double eldeNakit;
               if (eldeNakitNumber != null) {
                  eldeNakit = eldeNakitNumber.doubleValue();
               } else {
                  eldeNakit = 0.0;
               }
               Object sinirValue = map.get("sinir");
               Number sinirNumber;
               if (sinirValue instanceof Number) {
                  sinirNumber = (Number) sinirValue;
               } else {
                  sinirNumber = null;
               }
               Number sinir;
               if (sinirNumber != null) {
                  // sinir is kept as a boxed Number so that a missing limit can stay null.
                  sinir = sinirNumber.doubleValue();
               } else {
                  sinir = null;
               }
               View seritView = activity.nakitSeridi;
               if (seritView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("nakitSeridi");
                  throw null;
               }
               seritView.setVisibility(View.VISIBLE);
               // Only Boolean.TRUE counts as closed; a missing key or any other value gives the
               // plain summary.
               boolean kapali = Intrinsics.areEqual(map.get("kapali"), Boolean.TRUE);
               TextView serit = activity.nakitSeridi;
               if (kapali) {
                  if (serit == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("nakitSeridi");
                     throw null;
                  }
                  serit.setText("Elinizde " + PaketIlanlariActivity.formatPrice(Double.valueOf(eldeNakit))
                        + " nakit var (s\u0131n\u0131r " + PaketIlanlariActivity.formatPrice(sinir)
                        + "): nakit teslim edene kadar kap\u0131da \u00f6demeli ilanlar size g\u00f6r\u00fcnmez; cari (haftal\u0131k) ilanlar a\u00e7\u0131k.");
                  View seritView2 = activity.nakitSeridi;
                  if (seritView2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("nakitSeridi");
                     throw null;
                  }
                  seritView2.setBackgroundColor(Color.parseColor("#FEE2E2"));
               } else {
                  if (serit == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("nakitSeridi");
                     throw null;
                  }
                  // The limit part is added only when sinir is present. For example, eldeNakit
                  // 250, no sinir and posNo 12 give the formatted cash amount followed by " · POS
                  // 12".
                  StringBuilder builder = new StringBuilder("Elde nakit: ")
                        .append(PaketIlanlariActivity.formatPrice(Double.valueOf(eldeNakit)))
                        .append(sinir != null
                        ? " \u00b7 s\u0131n\u0131r "
                        .concat(PaketIlanlariActivity.formatPrice(Double.valueOf(sinir.doubleValue()))) : bos);
                  Object posNo = map.get("posNo");
                  // posNo is appended in its String form; a missing value shows the no-POS note.
                  serit.setText(builder.append(posNo != null ? " \u00b7 POS " + posNo : " \u00b7 POS zimmeti yok")
                        .toString());
                  View seritView2 = activity.nakitSeridi;
                  if (seritView2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("nakitSeridi");
                     throw null;
                  }
                  seritView2.setBackgroundColor(Color.parseColor("#F4F4F5"));
               }
            }
            return;
         }
         // Open listings. The settings in activity.ayarlar set the notification, door-payment and
         // weekly-payment boxes and the radius. The Map entries of the result are then stored as
         // ilanlar and filtered.
         default: {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               Object turlerValue = activity.ayarlar.get("turler");
               Iterable turIterable;
               if (turlerValue instanceof List) {
                  turIterable = (List) turlerValue;
               } else {
                  turIterable = null;
               }
               if (turIterable != null) {
                  ArrayList turler = new ArrayList<>(ListUtils.sizeOrDefault(turIterable));
                  for (Object tur : turIterable) {
                     turler.add(String.valueOf(tur));
                  }
               } else {
                  ListFactory.listOf(new String[]{"yakin", "sehir"});
               }
               Object odemelerValue = activity.ayarlar.get("odemeler");
               Iterable odemeIterable;
               if (odemelerValue instanceof List) {
                  odemeIterable = (List) odemelerValue;
               } else {
                  odemeIterable = null;
               }
               List odemeler;
               if (odemeIterable != null) {
                  ArrayList odemeList = new ArrayList<>(ListUtils.sizeOrDefault(odemeIterable));
                  odemeler = odemeList;
                  for (Object odeme : odemeIterable) {
                     odemeList.add(String.valueOf(odeme));
                  }
               } else {
                  // A missing or non-list odemeler defaults to both kapida and haftalik, so both
                  // payment boxes start checked.
                  odemeler = ListFactory.listOf(new String[]{"kapida", "haftalik"});
               }
               CompoundButton bildirimButton = activity.kBildirim;
               if (bildirimButton == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("kBildirim");
                  throw null;
               }
               // The notification box is checked only when bildirim is exactly Boolean.TRUE.
               bildirimButton.setChecked(Intrinsics.areEqual(activity.ayarlar.get("bildirim"), Boolean.TRUE));
               CompoundButton kapidaButton = activity.kKapida;
               if (kapidaButton == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("kKapida");
                  throw null;
               }
               kapidaButton.setChecked(odemeler.contains("kapida"));
               CompoundButton haftalikButton = activity.kHaftalik;
               if (haftalikButton == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("kHaftalik");
                  throw null;
               }
               haftalikButton.setChecked(odemeler.contains("haftalik"));
               Object maxKmValue = activity.ayarlar.get("maxKm");
               Number maxKm;
               if (maxKmValue instanceof Number) {
                  maxKm = (Number) maxKmValue;
               } else {
                  maxKm = null;
               }
               // The int value of maxKm, or 10 when it is not a Number, goes to coerceIn with
               // bounds 1 and 10. intValue drops the fraction, so 3.7 becomes 3 first.
               activity.radiusKm = CharCaseKt.coerceIn(maxKm != null ? maxKm.intValue() : 10, 1, 10);
               TextView kmView = activity.txtKm;
               if (kmView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("txtKm");
                  throw null;
               }
               kmView.setText(activity.radiusKm + " km");
               Iterable ilanIterable;
               if (result instanceof List) {
                  ilanIterable = (List) result;
               } else {
                  ilanIterable = null;
               }
               if (ilanIterable != null) {
                  maps = new ArrayList<>();
                  items = maps;
                  for (Object element : ilanIterable) {
                     Map map;
                     if (element instanceof Map) {
                        map = (Map) element;
                     } else {
                        map = null;
                     }
                     if (map != null) {
                        maps.add(map);
                     }
                  }
               }
               // A non-list result stores the shared empty list, which replaces any earlier
               // listings.
               activity.ilanlar = items;
               activity.applyFilters(items);
            }
            return;
         }
      }
   }

   /**
    * The settings map from the finished task goes into activity.ayarlar; a failed task or a
    * non-Map result gives an empty map instead. Then the open listings are requested, and the new
    * request task is returned rather than its result.
    */
   @Override
   public Object parseResponse(Task2 task) throws JSONException {
      boolean successful = task.isSuccessful();
      Map map = null;
      if (successful) {
         Object value = task.getResult();
         if (value instanceof Map) {
            map = (Map) value;
         }
      }
      Map ayarlar = map == null ? EmptyMap.INSTANCE : map;
      PaketIlanlariActivity activity = this.activity;
      activity.ayarlar = ayarlar;
      JSONObject object = new JSONObject();
      // lat and lng are sent only when a location is known; otherwise the body has no fields.
      Location konum = activity.location;
      if (konum != null) {
         object.put("lat", konum.getLatitude()).put("lng", konum.getLongitude());
      }
      return ApiClient.call("acik_paket_ilanlari", object);
   }

   /**
    * Kind 0 shows its error in the screen's message area, and kinds 3 and 5 show fixed messages
    * there. Kind 6 and any other kind show Errors.messageOf(e) as a toast.
    */
   @Override
   public void onFailure(Exception e) {
      byte kind = this.kind;
      PaketIlanlariActivity activity = this.activity;
      switch (kind) {
         case 0: {
            String message = e.getMessage();
            // A null message is treated as having no KAYIT marker, so the generic text is shown.
            if (message == null) {
               message = "";
            }
            // A "KAYIT:" message carries the text to show, up to the next quote.
            activity.mesajGoster(StringUtils.contains(message, "KAYIT:", false)
                  ? StringUtils.trim(StringUtils.substringBefore(StringUtils.substringAfter(message, "KAYIT:"), "\"")).toString()
                  : "\u0130lanlar al\u0131namad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.");
            return;
         }
         case 3: {
            activity.mesajGoster("Ba\u015fvurular al\u0131namad\u0131.");
            return;
         }
         case 5: {
            activity.mesajGoster("\u00d6demeler al\u0131namad\u0131.");
            return;
         }
         case 6: {
            CacheHelper.showToast(activity, Errors.messageOf(e), 1);
            return;
         }
         default: {
            CacheHelper.showToast(activity, Errors.messageOf(e), 1);
            return;
         }
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type parameter is not checked, so the original throwable is thrown as it
      // is. The RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
