/*
 * Vehicle screen: loads the user's vehicles from the "kurye_araclarim" server call and offers
 * dialogs to add or edit a vehicle and to log fuel, service or other records for one vehicle.
 * onCreate builds a scrolling vertical page and ends by calling loadVehicles, whose success and
 * failure callbacks handle the result. Both dialogs prefill their fields from a map and pass every
 * field, the option lists and this activity to save listeners, which read the inputs only when
 * "Kaydet" is pressed. The picker launcher and the lazy user id are set up in the constructor,
 * before onCreate runs.
 */
package com.ixnolia.kurye;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.DialogHolder;
import unnamed.Intrinsics;
import unnamed.AraclarimTask;
import unnamed.LazyValue;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.MainExecutor;
import unnamed.MultiClickListener2;
import unnamed.Pair2;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.Task2;
import unnamed.ReceiptScanCallback;
import unnamed.VehicleExpenseSaveListener;
import unnamed.VehicleSaveListener;
import unnamed.VehicleSaveListener2;
import unnamed.VehiclesActivityCallback;

public final class AraclarimActivity extends BaseActivity {
   /** R8 class-init marker that the helpers read. */
   public static final int NONE = 0;
   public ReceiptScanCallback vehicleList;
   /**
    * Assigned in onCreate, so it is null until then.
    */
   public LinearLayout listLayout;
   /**
    * The signed-in user's id (the receipt storage folder), read on first access through the lazy value.
    */
   public final LazyValue userId;
   /**
    * Registered in the constructor with callback variant 2 and a variant-0 result contract.
    */
   public final ResultLauncher pickerLauncher;

   public AraclarimActivity() {
      AraclarimTask initializer = new AraclarimTask(this, (byte)0);
      this.userId = new LazyValue(initializer);
      ResultContract contract = new ResultContract((byte)0);
      this.pickerLauncher = this.registerForResult(new VehiclesActivityCallback(this, (byte)2), contract);
   }

   // Bit 2 of the mask selects an empty default text.
   public static EditText createDefaultEditText(AraclarimActivity activity, String hint, String text, int mask) {
      // Input type 1 is plain text. Every caller here passes mask 4, and 4 & 2 is 0, so the given
      // text is kept. A mask of 2 or 6 would blank it.
      return activity.createEditText(1, hint, (mask & 2) != 0 ? "" : text);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout root = new LinearLayout(this);
      // Orientation 1 stacks the children vertically.
      root.setOrientation(1);
      root.setPadding(40, 40, 40, 40);
      TextView title = new TextView(this);
      title.setText("Araçlarım");
      title.setTextSize(22.0F);
      title.setPadding(0, 0, 0, 8);
      root.addView(title);
      TextView hint = new TextView(this);
      hint.setText("Yakıt, km ve bakım kaydı. Fişin fotoğrafını seçerseniz yapay zekâ okur; km'yi göstergeden yazın.");
      hint.setTextSize(13.0F);
      hint.setPadding(0, 0, 0, 16);
      root.addView(hint);
      Button addBtn = new Button(this);
      addBtn.setText("+ Kendi aracımı ekle");
      // Listener variant 1 handles the add-vehicle click.
      addBtn.setOnClickListener(new MultiClickListener2(this, (byte)1));
      root.addView(addBtn);
      LinearLayout list = new LinearLayout(this);
      list.setOrientation(1);
      this.listLayout = list;
      root.addView(list);
      ScrollView scroll = new ScrollView(this);
      scroll.addView(root);
      this.setContentView(scroll);
      // Loading starts only after listListLayout and the content view are in place.
      this.loadVehicles();
   }

   public final void showVehicleDialog(Map item) {
      LinearLayout form = new LinearLayout(this);
      form.setOrientation(1);
      form.setPadding(48, 24, 48, 0);
      Object plakaValue;
      String plaka;
      // A null item means a new vehicle. A missing or null "plaka" also leaves the field empty.
      if (item == null || (plakaValue = item.get("plaka")) == null || (plaka = plakaValue.toString()) == null) {
         plaka = "";
      }

      EditText etPlaka = this.createEditText(4096, "Plaka (ör. 34ABC123)", plaka);
      Object markaValue;
      String marka;
      if (item == null || (markaValue = item.get("marka")) == null || (marka = markaValue.toString()) == null) {
         marka = "";
      }

      EditText etMarka = createDefaultEditText(this, "Marka", marka, 4);
      Object modelValue;
      String model;
      if (item == null || (modelValue = item.get("model")) == null || (model = modelValue.toString()) == null) {
         model = "";
      }

      EditText etModel = createDefaultEditText(this, "Model", model, 4);
      // Each pair is (stored code, shown label). The spinner shows the labels, and the code is
      // compared with the item's "tur" to pick the starting row.
      List turList = ListFactory.listOf(new Pair2[]{new Pair2("motosiklet", "Motosiklet"), new Pair2("otomobil", "Otomobil"), new Pair2("kamyonet", "Kamyonet / panelvan"), new Pair2("kamyon", "Kamyon"), new Pair2("diger", "Diğer")});
      String bakimKm = "";
      Spinner spTur = new Spinner(this);
      ArrayList turLabels = new ArrayList<>(ListUtils.sizeOrDefault(turList));
      Iterator turLabelIterator = turList.iterator();
      while (turLabelIterator.hasNext()) {
         turLabels.add((String)((Pair2)turLabelIterator.next()).second);
      }
      spTur.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, turLabels));
      Iterator turIterator = turList.iterator();
      int turIndex = 0;

      // Linear search for the first code equal to the item's "tur". For "kamyon" it stops at index
      // 3. With no match, or no item, it ends at -1.
      while(true) {
         if (!turIterator.hasNext()) {
            turIndex = -1;
            break;
         }

         if (Intrinsics.areEqual(((Pair2)turIterator.next()).first, item != null ? item.get("tur") : null)) {
            break;
         }

         turIndex++;
      }

      // An index of -1 falls back to row 0, "Motosiklet".
      spTur.setSelection(turIndex < 0 ? 0 : turIndex);
      List yakitList = ListFactory.listOf(new Pair2[]{new Pair2("benzin", "Benzin"), new Pair2("dizel", "Dizel"), new Pair2("lpg", "LPG"), new Pair2("elektrik", "Elektrik"), new Pair2("hibrit", "Hibrit")});
      Spinner spYakit = new Spinner(this);
      ArrayList yakitLabels = new ArrayList<>(ListUtils.sizeOrDefault(yakitList));
      Iterator yakitLabelIterator = yakitList.iterator();
      while (yakitLabelIterator.hasNext()) {
         yakitLabels.add((String)((Pair2)yakitLabelIterator.next()).second);
      }
      spYakit.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, yakitLabels));
      Iterator yakitIterator = yakitList.iterator();
      int yakitIndex = 0;

      while(true) {
         if (!yakitIterator.hasNext()) {
            yakitIndex = -1;
            break;
         }

         if (Intrinsics.areEqual(((Pair2)yakitIterator.next()).first, item != null ? item.get("yakit") : null)) {
            break;
         }

         yakitIndex++;
      }

      spYakit.setSelection(yakitIndex < 0 ? 0 : yakitIndex);
      // Only a Number is accepted. A string such as "12000" leaves the field empty.
      Object kmValue = item != null ? item.get("km") : null;
      Number kmNumber;
      if (kmValue instanceof Number) {
         kmNumber = (Number)kmValue;
      } else {
         kmNumber = null;
      }

      String km;
      // Conversion through longValue drops any fraction, so 12345.7 is shown as "12345".
      if (kmNumber == null || (km = Long.valueOf(kmNumber.longValue()).toString()) == null) {
         km = "";
      }

      EditText etKm = this.createEditText(2, "Şu anki km", km);
      Object muayeneValue;
      String muayene;
      if (item == null || (muayeneValue = item.get("muayene")) == null || (muayene = muayeneValue.toString()) == null) {
         muayene = "";
      }

      EditText etMuayene = createDefaultEditText(this, "Muayene bitişi (YYYY-AA-GG)", muayene, 4);
      Object sigortaValue;
      String sigorta;
      if (item == null || (sigortaValue = item.get("sigorta")) == null || (sigorta = sigortaValue.toString()) == null) {
         sigorta = "";
      }

      EditText etSigorta = createDefaultEditText(this, "Trafik sigortası bitişi (YYYY-AA-GG)", sigorta, 4);
      Object bakimKmValue = item != null ? item.get("bakimKm") : null;
      Number bakimKmNumber;
      if (bakimKmValue instanceof Number) {
         bakimKmNumber = (Number)bakimKmValue;
      } else {
         bakimKmNumber = null;
      }

      // Unlike km, this uses the number's own toString, so a Double 5000.0 is shown as "5000.0".
      if (bakimKmNumber != null) {
         String bakimKmText = bakimKmNumber.toString();
         if (bakimKmText != null) {
            bakimKm = bakimKmText;
         }
      }

      EditText etBakimKm = this.createEditText(2, "Bakım: her … km", bakimKm);
      // Views are added in this order, which is the order they appear in the form.
      Iterator viewIterator = ListFactory.listOf(new View[]{etPlaka, etMarka, etModel, spTur, spYakit, etKm, etMuayene, etSigorta, etBakimKm}).iterator();

      while(viewIterator.hasNext()) {
         form.addView((View)viewIterator.next());
      }

      // The title shows whether the dialog adds a vehicle (null item) or edits one.
      AlertDialog.Builder builder = (new AlertDialog.Builder(this)).setTitle(item == null ? "Kendi aracım" : "Aracı düzenle");
      ScrollView scroll = new ScrollView(this);
      scroll.addView(form);
      // The save listener gets every input, both option lists with their spinners, and the
      // original item, which is null for a new vehicle. The null negative listener just dismisses
      // the dialog.
      builder.setView(scroll).setPositiveButton("Kaydet", new VehicleSaveListener(etPlaka, etMarka, etModel, turList, spTur, yakitList, spYakit, etKm, etMuayene, etSigorta, etBakimKm, item, this)).setNegativeButton("Vazgeç", null).show();
   }

   /**
    * The "+ Yakıt / kayıt" dialog of one vehicle: kind, station or name, litres, km, amount, date and
    * note. "Fiş seç" lets the server read a receipt photo into the fields; "Kaydet" sends the record.
    */
   public final void showExpenseDialog(Map vehicle) {
      Object idValue = vehicle.get("id");
      // A missing or non-numeric id becomes 0.
      long vehicleId = idValue instanceof Number ? ((Number)idValue).longValue() : 0L;
      LinearLayout form = new LinearLayout(this);
      form.setOrientation(1);
      form.setPadding(48, 24, 48, 0);
      // Each pair is (stored code, shown label); the receipt reader picks a kind by its code.
      List kinds = ListFactory.listOf(new Pair2[]{new Pair2("yakit", "Yakıt"), new Pair2("bakim", "Bakım / servis"), new Pair2("diger", "Diğer")});
      ArrayList kindLabels = new ArrayList<>(ListUtils.sizeOrDefault(kinds));
      for (Object kind : kinds) {
         kindLabels.add(((Pair2)kind).second);
      }
      Spinner spKind = new Spinner(this);
      spKind.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, kindLabels));
      EditText etName = createDefaultEditText(this, "İstasyon / yer", "", 4);
      // 8194 is a number with decimals.
      EditText etLitre = this.createEditText(8194, "Litre", "");
      EditText etKm = this.createEditText(2, "Km (göstergeden)", "");
      EditText etAmount = this.createEditText(8194, "Tutar (₺)", "");
      // The date defaults to today as yyyy-MM-dd. Locale.US keeps the digits and format fixed
      // whatever the device language.
      EditText etDate = createDefaultEditText(this, "Tarih (YYYY-AA-GG)", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()), 4);
      EditText etNote = createDefaultEditText(this, "Not", "", 4);
      // Holds the storage path of a read receipt until the record is saved.
      DialogHolder receipt = new DialogHolder();
      Button scanBtn = new Button(this);
      scanBtn.setText("📷 Fiş seç");
      // The scan listener gets the vehicle id, the receipt holder and the fields it may fill. It
      // also gets the kinds list, so it can map a read kind back to a spinner row.
      scanBtn.setOnClickListener(new VehicleSaveListener2(vehicleId, receipt, scanBtn, etLitre, etKm, etAmount, etDate, etName, spKind, this, kinds));
      Iterator viewIterator = ListFactory.listOf(new View[]{spKind, scanBtn, etName, etLitre, etKm, etAmount, etDate, etNote}).iterator();
      while (viewIterator.hasNext()) {
         form.addView((View)viewIterator.next());
      }
      Object plate = vehicle.get("plaka");
      ScrollView scroll = new ScrollView(this);
      scroll.addView(form);
      // A missing plate gives the generic title "Araç kaydı". The save listener gets the same
      // receipt holder that the scan listener writes to.
      new AlertDialog.Builder(this).setTitle(plate != null ? plate + " · kayıt" : "Araç kaydı").setView(scroll)
            .setPositiveButton("Kaydet", new VehicleExpenseSaveListener(kinds, spKind, etName, etLitre, etAmount, etDate, etNote, receipt, vehicleId, this))
            .setNegativeButton("Vazgeç", null).show();
   }

   /**
    * Creates an EditText with the given hint, text and input type; 2 is the number class.
    */
   public final EditText createEditText(int inputType, String hint, String text) {
      EditText edt = new EditText(this);
      edt.setHint(hint);
      edt.setText(text);
      edt.setInputType(inputType);
      return edt;
   }

   public final void loadVehicles() {
      // The success listener is attached with MainExecutor.INSTANCE. The failure listener is
      // attached without an executor.
      Task2 task = ApiClient.call("kurye_araclarim");
      VehiclesActivityCallback successListener = new VehiclesActivityCallback(this, (byte)3);
      task.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
      task.addOnFailureListener(new VehiclesActivityCallback(this, (byte)4));
   }
}
