package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.kurye.AraclarimActivity;
import com.ixnolia.kurye.Paket;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.RegisterActivity;
import com.ixnolia.kurye.ReklamActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiClickListener2 implements View.OnClickListener {
   public final byte mode;
   public final Object target;

   public MultiClickListener2(Object target, byte mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         ((Task)this.target).invoke();
         break;
      case 1: {
         AraclarimActivity activity = (AraclarimActivity)this.target;
         int none = AraclarimActivity.NONE;
         activity.showVehicleDialog(null);
         break;
      }
      case 3:
         ((Task)this.target).invoke();
         break;
      case 4: {
         SignaturePadView drawing = (SignaturePadView)this.target;
         drawing.path.reset();
         drawing.empty = true;
         drawing.invalidate();
         break;
      }
      case 5:
         ((Dialog)this.target).dismiss();
         break;
      case 6: {
         PaketlerimActivity activity = (PaketlerimActivity)this.target;
         int flag = PaketlerimActivity.DEFAULT_FLAG;
         if(!activity.isRouteStarted()) {
            activity.startRoute();
            break;
         }

         Iterable parcels = activity.parcels;
         ArrayList expired = new ArrayList<>();
         List selected = expired;
         for(Object parcel : parcels) {
            if(CourierTaskManager.isExpired(activity, (Paket)parcel)) {
               expired.add(parcel);
            }
         }

         if(expired.isEmpty()) {
            selected = activity.parcels;
         }

         if(selected.isEmpty()) {
            CacheHelper.showToast(activity, "Rota için paket yok", 0);
            break;
         }

         ArrayList stops = new ArrayList<>();
         for(Paket parcel : (List<Paket>)selected) {
            String pickupKey = parcel.havuzId;
            String saved;
            Pair2 pickup;
            if(pickupKey != null && pickupKey.length() != 0
                  && (saved = activity.getSharedPreferences("alis_adresleri", 0).getString(pickupKey, null)) != null) {
               // Saved pickup entries hold two parts separated by \u0001.
               List parts = StringUtils.split(saved, new String[]{"\u0001"});
               Object first = parts.get(0);
               Object second = 1 < parts.size() ? parts.get(1) : "";
               pickup = new Pair2(first, second);
            } else {
               pickup = null;
            }

            String pickupStop;
            if(pickup != null) {
               String pickupAddress = (String)pickup.first;
               if(pickupAddress != null) {
                  // Already picked up: no pickup stop is needed.
                  if(parcel.teslimAlindi) {
                     pickupAddress = null;
                  }

                  if(pickupAddress != null) {
                     pickupStop = PaketlerimActivity.stripAddressNoise(pickupAddress);
                  } else {
                     pickupStop = null;
                  }
               } else {
                  pickupStop = null;
               }
            } else {
               pickupStop = null;
            }

            ListUtils.addAll(stops, ArrayUtils.nonNullList(new String[]{pickupStop, PaketlerimActivity.stripAddressNoise(parcel.adres)}));
         }

         // The route ends at the last stop and passes the ones before it.
         String destination = Uri.encode((String)CollectionUtils.getOrNull(stops.size() - 1, stops));
         String waypoints = CollectionUtils.joinToString(CollectionUtils.take(stops, Math.max(stops.size() - 1, 0)), "|", new MainActionHandler((byte)9), 30);
         String url;
         if(waypoints.length() == 0) {
            url = "https://www.google.com/maps/dir/?api=1&destination=" + destination;
         } else {
            url = "https://www.google.com/maps/dir/?api=1&destination=" + destination + "&waypoints=" + waypoints;
         }

         activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
         break;
      }
      case 8: {
         ProfilActivity activity = (ProfilActivity)this.target;
         List labels = ProfilActivity.documentLabels;
         String[] options;
         if(activity.hasImage("foto")) {
            options = new String[]{"Fotoğraf seç", "Fotoğrafı kaldır"};
         } else {
            options = new String[]{"Fotoğraf seç"};
         }

         AlertDialogBuilder builder = new AlertDialogBuilder(activity);
         ((AlertDialogParams)builder.params).title = "Profil fotoğrafı";
         builder.setItems((CharSequence[])options, new ProfileDialogClickListener(activity, (byte)1));
         builder.show();
         break;
      }
      case 9: {
         Context context = (RegisterActivity)this.target;
         int zero = RegisterActivity.zero;

         try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://courier-helper.example/gizlilik")));
         } catch (Throwable ignored) {
            ;
         }
         break;
      }
      default: {
         ReklamActivity activity = (ReklamActivity)this.target;
         int flag = ReklamActivity.DEFAULT_FLAG;
         Object terms = activity.settings.get("kosullar");
         Map termsMap;
         if(terms instanceof Map) {
            termsMap = (Map)terms;
         } else {
            termsMap = null;
         }

         if(termsMap != null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            AlertDialogParams params = (AlertDialogParams)builder.params;
            Object titleValue = termsMap.get("baslik");
            String title;
            if(titleValue == null || (title = titleValue.toString()) == null) {
               title = "Katılım koşulları";
            }

            params.title = title;
            Object itemsValue = termsMap.get("maddeler");
            List items;
            if(itemsValue instanceof List) {
               items = (List)itemsValue;
            } else {
               items = null;
            }

            params.message = CollectionUtils.joinToString(items == null ? EmptyLists.EMPTY : items, "\n\n", new MainActionHandler((byte)15), 30);
            builder.setPositiveButton("Kapat", null);
            builder.show();
         }
      }
      }
   }
}
