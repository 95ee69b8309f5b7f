/*
 * Click handler for a GirisActivity whose mode picks the action. Mode 0 opens SirketCihaziActivity
 * and mode 1 opens RegisterActivity. Any other value builds a dialog with a phone-number field,
 * whose Gönder button passes that field and the context to ClickActionHandler mode 4.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.RegisterActivity;
import com.ixnolia.kurye.SirketCihaziActivity;

public final class ClickActionListener implements View.OnClickListener {
   public final byte mode;
   public final GirisActivity activity;

   public ClickActionListener(GirisActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.activity;
      switch(this.mode) {
      case 0: {
         int flag = GirisActivity.DEFAULT_FLAG;
         context.startActivity(new Intent(context, SirketCihaziActivity.class));
         break;
      }
      case 1: {
         int flag = GirisActivity.DEFAULT_FLAG;
         context.startActivity(new Intent(context, RegisterActivity.class));
         break;
      }
      default: {
         int flag = GirisActivity.DEFAULT_FLAG;
         TextView phoneInput = new EditText(context);
         phoneInput.setHint("Kayıtlı telefon numaranız");
         // Input type 3 is InputType.TYPE_CLASS_PHONE, which brings up a phone-number keypad.
         phoneInput.setInputType(3);
         AlertDialogBuilder builder = new AlertDialogBuilder(context);
         AlertDialogParams params = (AlertDialogParams)builder.params;
         params.title = "Şifremi Unuttum";
         params.message = "Kayıtlı telefon numaranızı girin, e-postanıza şifre sıfırlama linki gönderelim.";
         params.view = phoneInput;
         // The handler gets the field itself, not its text, because the field is still empty when
         // the dialog is built.
         builder.setPositiveButton("Gönder", new ClickActionHandler(phoneInput, context, (byte)4));
         // A null listener means this button does nothing beyond closing the dialog.
         builder.setNegativeButton("Vazgeç", null);
         builder.show();
      }
      }

   }
}
