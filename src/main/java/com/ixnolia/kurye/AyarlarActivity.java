/*
 * Settings menu that stacks a column of buttons with a centred version line below them. Each
 * button gets a SettingsClickListener built with this activity and a byte code, and that code
 * picks the action. The version text comes from the package manager. Any error while reading it is
 * wrapped in a Failure, and the label is then left empty.
 */
package com.ixnolia.kurye;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.Failure;
import unnamed.SettingsClickListener;

public final class AyarlarActivity extends BaseActivity {
   public static final int NO_FLAGS = 0;
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout layout = new LinearLayout(this);
      // Orientation 1 stacks the buttons vertically.
      layout.setOrientation(1);
      layout.setPadding(48, 48, 48, 48);
      Button companiesButton = new Button(this);
      companiesButton.setText("Firmalarım");
      // The byte codes do not follow screen order: companies is 0, battery 1, logout 2, and the
      // rest run from 3 to 10 down the list.
      companiesButton.setOnClickListener(new SettingsClickListener(this, (byte)0));
      layout.addView(companiesButton);
      Button profileButton = new Button(this);
      profileButton.setText("Profil");
      profileButton.setOnClickListener(new SettingsClickListener(this, (byte)3));
      layout.addView(profileButton);
      Button vehiclesButton = new Button(this);
      vehiclesButton.setText("Araçlarım (yakıt, km, bakım)");
      vehiclesButton.setOnClickListener(new SettingsClickListener(this, (byte)4));
      layout.addView(vehiclesButton);
      Button themeButton = new Button(this);
      themeButton.setText("Renk Teması");
      themeButton.setOnClickListener(new SettingsClickListener(this, (byte)5));
      layout.addView(themeButton);
      Button notificationsButton = new Button(this);
      notificationsButton.setText("Bildirimler");
      notificationsButton.setOnClickListener(new SettingsClickListener(this, (byte)6));
      layout.addView(notificationsButton);
      Button shiftAlarmButton = new Button(this);
      shiftAlarmButton.setText("Mesai alarmı");
      shiftAlarmButton.setOnClickListener(new SettingsClickListener(this, (byte)7));
      layout.addView(shiftAlarmButton);
      Button extraIncomeButton = new Button(this);
      extraIncomeButton.setText("\ud83d\udcb0 Ek kazanç (reklam, anket, kısa işler)");
      extraIncomeButton.setOnClickListener(new SettingsClickListener(this, (byte)8));
      layout.addView(extraIncomeButton);
      Button locationButton = new Button(this);
      locationButton.setText("Konum Hassasiyeti");
      locationButton.setOnClickListener(new SettingsClickListener(this, (byte)9));
      layout.addView(locationButton);
      Button micButton = new Button(this);
      micButton.setText("Mikrofon Eğit");
      micButton.setOnClickListener(new SettingsClickListener(this, (byte)10));
      layout.addView(micButton);
      Button batteryButton = new Button(this);
      batteryButton.setText("Pil Optimizasyonu");
      batteryButton.setOnClickListener(new SettingsClickListener(this, (byte)1));
      layout.addView(batteryButton);
      Button logoutButton = new Button(this);
      logoutButton.setText("Çıkış Yap");
      logoutButton.setOnClickListener(new SettingsClickListener(this, (byte)2));
      layout.addView(logoutButton);
      TextView ver = new TextView(this);
      Object version;
      // Any Throwable, such as the package manager not finding this package, is caught and wrapped
      // in a Failure instead of crashing the screen.
      try {
         version = "Sürüm " + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
      } catch (Throwable e) {
         version = new Failure(e);
      }

      // A Failure gives an empty label; otherwise the "Sürüm …" string is shown.
      ver.setText((String)(version instanceof Failure ? "" : version));
      ver.setTextSize(12.0F);
      ver.setTextColor(-6511697);
      // Gravity 17 centres the text.
      ver.setGravity(17);
      ver.setPadding(0, 16, 0, 16);
      layout.addView(ver);
      this.setContentView(layout);
   }
}
