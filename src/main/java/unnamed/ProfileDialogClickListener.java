/*
 * Handles button clicks for two profile dialogs chosen by the type byte: type 0 sends an ApiClient
 * request with success and failure callbacks on the activity, and any other type handles the photo
 * choice.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixnolia.kurye.ProfilActivity;

import java.util.List;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {
   public final byte type;
   public final ProfilActivity activity;

   public ProfileDialogClickListener(ProfilActivity activity, byte type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      byte type = this.type;
      ProfilActivity activity = this.activity;
      if (type != 0) {
         // Button 0 sets the pending image kind before launching the picker for any image type;
         // other buttons save the photo record at once.
         if (which == 0) {
            activity.pendingImageKind = "foto";
            activity.imagePicker.launch("image/*");
         } else {
            List items = ProfilActivity.ITEMS;
            activity.saveImageRecord("foto");
         }
      } else {
         List items = ProfilActivity.ITEMS;
         Task2 task = ApiClient.call("hesabimi_sil");
         ProfileCallbacks callbacks = new ProfileCallbacks(activity, (byte) 8);
         task.addOnSuccessListener(MainExecutor.INSTANCE, callbacks);
         task.addOnFailureListener(new ProfileCallbacks(activity, (byte) 9));
      }

   }
}
