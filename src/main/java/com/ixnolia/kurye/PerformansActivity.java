/*
 * Shows the courier's performance screen: a bold title and a loading line, then a call to the
 * backend function "kurye_performansim" with an empty JSON request. On success, MultiTaskCallback
 * runs on MainExecutor with the root layout, the loading text and a ResultDispatcher bound to the
 * same root. On failure, a ViewUpdater receives the loading text view.
 */
package com.ixnolia.kurye;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.Task2;
import unnamed.BaseActivity;
import unnamed.MainExecutor;
import unnamed.MultiTaskCallback;
import unnamed.ResultDispatcher;
import unnamed.ViewUpdater;

public final class PerformansActivity extends BaseActivity {

    @Override public final void onCreate(Bundle b) {
        super.onCreate(b);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // These paddings are raw pixels, not dp.
        root.setPadding(32,32,32,32);

        TextView baslik = new TextView(this); baslik.setText("Performansım"); baslik.setTextSize(22); baslik.setTypeface(null, Typeface.BOLD); baslik.setPadding(0,0,0,16);
        root.addView(baslik);

        ScrollView sv = new ScrollView(this); sv.addView(root); setContentView(sv);

        JSONObject req = new JSONObject();
        // The dispatcher is created before the request so the success callback can use it to
        // render results into the same root layout.
        ResultDispatcher gosterici = new ResultDispatcher(root, this, (byte) 12);

        TextView yukleniyor = new TextView(this); yukleniyor.setText("Yükleniyor..."); yukleniyor.setTextSize(12); yukleniyor.setTextColor(-9735552); yukleniyor.setPadding(0,8,0,8);
        root.addView(yukleniyor);

        Task2 istek = ApiClient.call("kurye_performansim", req);
        MultiTaskCallback basarili = new MultiTaskCallback(this, root, yukleniyor, gosterici, (byte) 4);
        // Success is delivered through MainExecutor because the callback changes views.
        istek.addOnSuccessListener(MainExecutor.INSTANCE, basarili);
        istek.addOnFailureListener(new ViewUpdater(this, yukleniyor, (byte) 18));
    }
}
