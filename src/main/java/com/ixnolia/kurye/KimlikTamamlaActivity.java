/*
 * Collects a courier's national ID number and photos of the ID card and driving licence on a
 * screen built entirely in code. The two picker launchers are registered in the constructor,
 * before onCreate runs; each pick callback and button uses discriminator 0 for the ID image and 1
 * for the licence. A picked image is previewed at once by setPickedImage and compressed on a
 * separate thread. When a session user exists, onCreate also reads kullanicilar/<uid>/sabit into a
 * DataCallback.
 */
package com.ixnolia.kurye;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ResultLauncher;
import unnamed.DataCallback;
import unnamed.ActionClickListener;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.EmptyLists;
import unnamed.ImagePickClickListener;
import unnamed.CharCaseKt;
import unnamed.DatabaseRef;
import unnamed.ResultContract;
import unnamed.PickerResultCallback;
import unnamed.SessionManager;
import unnamed.UserSession;
import unnamed.ApiClient;

public final class KimlikTamamlaActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int $r8$clinit = 0;

    /**
     * Public view fields are assigned in onCreate and are null before it runs, so nothing may
     * touch them earlier.
     */
    public EditText edtTcNo;
    public ImageView imgKimlik;
    public ImageView imgEhliyet;
    public TextView statusText;
    public String kimlikBase64;
    public String ehliyetBase64;

    /**
     * Final fields set in the constructor; the idPickerLauncher pairs with PickerResultCallback 0,
     * the licensePickerLauncher with 1.
     */
    public final ResultLauncher idPickerLauncher;
    public final ResultLauncher licensePickerLauncher;

    public KimlikTamamlaActivity() {
        super();
        // Each launcher gets its own ResultContract instance even though both are built with the
        // same argument.
        ResultContract contract = new ResultContract((byte) 0);
        this.idPickerLauncher = registerForResult(new PickerResultCallback(this, (byte) 0), contract);
        ResultContract contract2 = new ResultContract((byte) 0);
        this.licensePickerLauncher = registerForResult(new PickerResultCallback(this, (byte) 1), contract2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        // Orientation 1 is LinearLayout.VERTICAL, so the fields stack top to bottom inside the
        // scroll view.
        linearLayout.setOrientation(1);
        // The padding is in raw pixels, not dp, so its visual size varies with screen density.
        int paddingValue = 48;
        linearLayout.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        scrollView.addView(linearLayout);

        TextView txtBaslik = new TextView(this);
        txtBaslik.setText("Kimlik Bilgilerini Tamamla");
        txtBaslik.setTextSize(20.0f);
        txtBaslik.setPadding(0, 0, 0, 16);
        linearLayout.addView(txtBaslik);

        TextView txtBilgi = new TextView(this);
        txtBilgi.setText("Bu bilgiler bazı işlemler (firmaya kayıt olmak vb.) için gerekebilir. TC kimlik numaranız ve kimlik/ehliyet görseliniz sadece sizin ve yetkili yöneticilerin görebileceği şekilde saklanır.");
        txtBilgi.setTextSize(12.0f);
        txtBilgi.setTextColor(-7829368);
        txtBilgi.setPadding(0, 0, 0, 24);
        linearLayout.addView(txtBilgi);

        edtTcNo = new EditText(this);
        edtTcNo.setHint("TC Kimlik No");
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up the numeric keyboard.
        edtTcNo.setInputType(2);
        linearLayout.addView(edtTcNo);

        TextView txtKimlikBaslik = new TextView(this);
        txtKimlikBaslik.setText("Kimlik Görseli");
        txtKimlikBaslik.setPadding(0, 24, 0, 8);
        linearLayout.addView(txtKimlikBaslik);

        imgKimlik = new ImageView(this);
        // Width -1 is MATCH_PARENT; the height is a fixed 300 pixels, and CENTER_CROP fills it
        // whatever the image's proportions.
        imgKimlik.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, 300));
        imgKimlik.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgKimlik.setBackgroundColor(-1118482);
        linearLayout.addView(imgKimlik);

        Button btnKimlikSec = new Button(this);
        btnKimlikSec.setText("Kimlik Görseli Seç");
        btnKimlikSec.setOnClickListener(new ImagePickClickListener(this, (byte) 0));
        linearLayout.addView(btnKimlikSec);

        TextView txtEhliyetBaslik = new TextView(this);
        txtEhliyetBaslik.setText("Ehliyet Görseli");
        txtEhliyetBaslik.setPadding(0, 24, 0, 8);
        linearLayout.addView(txtEhliyetBaslik);

        imgEhliyet = new ImageView(this);
        imgEhliyet.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, 300));
        imgEhliyet.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgEhliyet.setBackgroundColor(-1118482);
        linearLayout.addView(imgEhliyet);

        Button btnEhliyetSec = new Button(this);
        btnEhliyetSec.setText("Ehliyet Görseli Seç");
        btnEhliyetSec.setOnClickListener(new ImagePickClickListener(this, (byte) 1));
        linearLayout.addView(btnEhliyetSec);

        statusText = new TextView(this);
        statusText.setPadding(0, 16, 0, 16);
        linearLayout.addView(statusText);

        Button btnKaydet = new Button(this);
        btnKaydet.setText("Kaydet");
        // The save button passes itself to its listener, together with discriminator 2.
        btnKaydet.setOnClickListener(new ActionClickListener(this, btnKaydet, (byte) 2));
        linearLayout.addView(btnKaydet);

        // The tree is built fully before being set as the content view, so the fields are in place
        // when the data read below reports back.
        setContentView(scrollView);

        // With no current user, no stored data is requested and the fields stay empty.
        UserSession oturum = SessionManager.INSTANCE.currentUser();
        if (oturum != null) {
            String uid = oturum.uid;
            ArrayList kullanicilarRef = CharCaseKt.pathSegments("kullanicilar");
            ArrayList path = CollectionUtils.plus(EmptyLists.EMPTY, kullanicilarRef);
            ArrayList userPath = CollectionUtils.plus(path, CharCaseKt.pathSegments(uid));
            DatabaseRef userRef = new DatabaseRef(userPath, null);
            userRef.child("sabit").get(new DataCallback(this, (byte) 11));
        }
    }

    /**
     * isKimlik chooses the preview (true is the ID card, false is the licence) and travels with
     * the URI into the background task.
     */
    public final void setPickedImage(Uri uri, boolean isKimlik) {
        if (isKimlik) {
            imgKimlik.setImageURI(uri);
        } else {
            imgEhliyet.setImageURI(uri);
        }

        statusText.setText("Görsel sıkıştırılıyor...");
        statusText.setTextColor(-7829368);

        BackgroundTask thread = new BackgroundTask(this, uri, isKimlik, (byte) 0);
        // Compression runs on a plain new Thread, so each pick starts its own thread and the UI
        // stays responsive.
        new Thread(thread).start();
    }
}
