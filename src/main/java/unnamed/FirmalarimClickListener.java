package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;

public final class FirmalarimClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select fixed branches, and any other value falls to the add-firm dialog in the
     * default branch.
     */
    public final byte switching_field;
    public final FirmalarimActivity activity;

    public FirmalarimClickListener(FirmalarimActivity firmalarimActivity, byte b) {
        this.switching_field = b;
        this.activity = firmalarimActivity;
    }

    @Override
    public final void onClick(View view) {
        FirmalarimActivity firmalarimActivity = this.activity;
        switch (this.switching_field) {
            case 0:
                firmalarimActivity.pendingKey = null;
                firmalarimActivity.launcher.launch("*/*");
                return;
            case 1: {
                AlertDialogBuilder builder = new AlertDialogBuilder(firmalarimActivity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Destek kurye (kendi adınıza)";
                params.message = "Destek kaydı 1 görev sayılır ve bu ayki 3 görev seçiminden birini kullanır. Gittiğiniz her firmaya fatura kesersiniz. Açılsın mı?";
                builder.setPositiveButton("", new SupportDialogClickListener(firmalarimActivity, (byte) 0));
                // Passing a null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            case 2: {
                EditText editText = new EditText(firmalarimActivity);
                editText.setHint("Firma No");
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits only.
                editText.setInputType(2);
                AlertDialogBuilder builder = new AlertDialogBuilder(firmalarimActivity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "";
                params.message = "Günü ve saatleri firma yazar.";
                params.view = editText;
                // The handler receives the EditText, so it can read the typed number when the
                // positive button is pressed.
                builder.setPositiveButton("", new ClickActionHandler(editText, firmalarimActivity, (byte) 3));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            case 3: {
                AlertDialogBuilder builder = new AlertDialogBuilder(firmalarimActivity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Destek kaydını kapat";
                params.message = "Bekleyen başvurularınız iptal edilir.";
                builder.setPositiveButton("Kapat", new SupportDialogClickListener(firmalarimActivity, (byte) 1));
                builder.setNegativeButton("Vazgeç", null);
                builder.show();
                return;
            }
            case 4: {
                // The same RegisterState is given to the loader's DispatchTask, to the delayed
                // ShowDialogTask and to showRules, so every path shares one state object.
                RegisterState registerState = new RegisterState();
                if (RuleTextLoader.loadLines(firmalarimActivity, "kurye-kurallari.txt", new DispatchTask(firmalarimActivity, registerState, (byte) 3)).isEmpty()) {
                    // rules not available yet; try again after a delay
                    new Handler(firmalarimActivity.getMainLooper()).postDelayed(new ShowDialogTask(registerState, firmalarimActivity, (byte) 0), 4000L);
                    return;
                } else {
                    // When the loader already returns lines, the rules are shown at once and no
                    // delayed retry is posted.
                    FirmalarimActivity.showRules(registerState, firmalarimActivity);
                    return;
                }
            }
            default: {
                // Converts 16 density-independent units to pixels. For example, density 2.0 gives
                // i8 = 32, so the top padding is 16 and the side padding is 32.
                float f2 = firmalarimActivity.getResources().getDisplayMetrics().density;
                int i8 = (int) (16.0f * f2);
                LinearLayout linearLayout = new LinearLayout(firmalarimActivity);
                // Orientation 1 is VERTICAL. The horizontal row below uses 0, and gravity 16 is
                // CENTER_VERTICAL.
                linearLayout.setOrientation(1);
                linearLayout.setPadding(i8, i8 / 2, i8, 0);
                // The holder exists before the dialog so that ClickHandler2 and CallbackDispatcher
                // can reach the dialog once value is assigned after show().
                DialogHolder dialogHolder = new DialogHolder();
                EditText editText2 = new EditText(firmalarimActivity);
                editText2.setHint("Firma No");
                editText2.setInputType(2);
                LinearLayout linearLayout2 = new LinearLayout(firmalarimActivity);
                linearLayout2.setOrientation(0);
                linearLayout2.setGravity(16);
                // Width 0 with weight 1.0 and WRAP_CONTENT (-2) height makes the field take the
                // row width left over beside the button.
                linearLayout2.addView(editText2, new LinearLayout.LayoutParams(0, -2, 1.0f));
                Button button = new Button(firmalarimActivity);
                button.setText("Ekle");
                button.setOnClickListener(new ClickHandler2(editText2, firmalarimActivity, dialogHolder, (byte) 0));
                linearLayout2.addView(button);
                linearLayout.addView(linearLayout2);
                LinearLayout linearLayout3 = new LinearLayout(firmalarimActivity);
                linearLayout3.setOrientation(1);
                TextView textView = new TextView(firmalarimActivity);
                textView.setText("");
                textView.setTextSize(14.0f);
                // Style 1 is Typeface.BOLD, applied on top of the current typeface.
                textView.setTypeface(textView.getTypeface(), 1);
                textView.setPadding(0, i8, 0, i8 / 4);
                linearLayout.addView(textView);
                // linearLayout3 is the container that the success and failure callbacks of the
                // first request update later.
                linearLayout.addView(linearLayout3);
                TextView textView2 = new TextView(firmalarimActivity);
                textView2.setText("");
                textView2.setTextColor(-7829368);
                linearLayout3.addView(textView2);
                TextView textView3 = new TextView(firmalarimActivity);
                // The quota line starts with the activity's current quotaText and is refreshed
                // below only when quotaInfo is empty.
                textView3.setText(firmalarimActivity.quotaText());
                textView3.setTextSize(12.0f);
                textView3.setTextColor(-10066330);
                textView3.setPadding(0, i8, 0, 0);
                linearLayout.addView(textView3);
                AlertDialogBuilder builder = new AlertDialogBuilder(firmalarimActivity);
                AlertDialogParams params = (AlertDialogParams) builder.params;
                params.title = "Firma ekle";
                ScrollView scrollView = new ScrollView(firmalarimActivity);
                scrollView.addView(linearLayout);
                params.view = scrollView;
                builder.setNegativeButton("Kapat", null);
                // The dialog is stored before the request is made, so the success callback finds
                // the holder already set.
                dialogHolder.value = builder.show();
                Task2 s = ApiClient.call("kurye_sehir_aracilari");
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(firmalarimActivity, linearLayout3, dialogHolder, (byte) 3);
                // Success is delivered on MainExecutor.INSTANCE, while the failure listener is
                // registered without an executor.
                s.addOnSuccessListener(MainExecutor.INSTANCE, callbackDispatcher);
                s.addOnFailureListener(new ViewUpdater(firmalarimActivity, linearLayout3, (byte) 5));
                // When quotaInfo already has content, no second request is made and textView3
                // keeps the text set earlier.
                if (firmalarimActivity.quotaInfo.isEmpty()) {
                    ApiClient.call("kurye_gorevlerim").addOnSuccessListener(new ViewUpdater(firmalarimActivity, textView3, (byte) 6));
                    return;
                }
                return;
            }
        }
    }
}
