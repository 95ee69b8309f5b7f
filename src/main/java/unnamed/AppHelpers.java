/*
 * Gathers independent static helpers: view builders that turn dp sizes into pixels with the
 * display density, two sign-in flows that hand work to executors and report back through
 * callbacks, and small utilities for bounds checks, text, color luminance and ad preferences. The
 * helpers keep no state of their own. Besides their arguments they read only singletons such as
 * the session manager, the I/O executor and the main executor. Subclasses must implement the two
 * abstract callbacks, one taking a failure and one taking a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.GirisActivity;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AppHelpers {

   /**
    * Builds a bold, non-uppercased 17sp button with opaque white text (-1 is 0xFFFFFFFF) on a fill
    * of the given color. The corner radius is 14dp in pixels, for example 42px at density 3.
    */
   public static Button createButton(Activity activity, String text, int color) {
      Button button = new Button(activity);
      button.setText(text);
      button.setAllCaps(false);
      button.setTextSize(17.0F);
      button.setTypeface(button.getTypeface(), 1);
      button.setTextColor(-1);
      float density = activity.getResources().getDisplayMetrics().density;
      GradientDrawable background = new GradientDrawable();
      background.setCornerRadius(14.0F * density);
      background.setColor(color);
      button.setBackground(background);
      // Clearing the state-list animator removes the platform's default press elevation animation,
      // so the flat drawable gets no shadow.
      button.setStateListAnimator(null);
      return button;
   }

   /**
    * Throws ArrayIndexOutOfBoundsException naming all three values unless offset and byteCount are
    * non-negative and the range from offset fits inside size.
    */
   public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
      // The OR is negative if either value has its sign bit set. Comparing size - offset with
      // byteCount avoids the overflow that offset + byteCount could hit. Example: size 10, offset
      // 4, byteCount 7 gives 6 < 7, so it throws.
      if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
         StringBuilder message = new StringBuilder();
         message.append("size=");
         message.append(size);
         message.append(" offset=");
         message.append(offset);
         message.append(" byteCount=");
         message.append(byteCount);
         throw new ArrayIndexOutOfBoundsException(message.toString());
      }
   }

   /**
    * The getClass calls throw NullPointerException on a null argument. Example: table user and
    * type UPDATE give room_table_modification_trigger_user_UPDATE wrapped in backticks.
    */
   public static String roomTriggerName(String tableName, String triggerType) {
      tableName.getClass();
      triggerType.getClass();
      StringBuilder name = new StringBuilder();
      name.append("`room_table_modification_trigger_");
      name.append(tableName);
      name.append("_");
      name.append(triggerType);
      name.append("`");
      return name.toString();
   }

   public static void requestGoogleToken(String login, String password, Task onSuccess, ResultCallback3 callback) {
      login.getClass();
      // An empty password means no credential call is made. Success is reported at once only if
      // the current session already holds an account; otherwise the callback gets an error
      // message.
      if (password.equals("")) {
         UserSession session = SessionManager.INSTANCE.currentUser();
         if ((session != null ? session.account : null) != null) {
            onSuccess.invoke();
         } else {
            callback.invoke("Google oturumu bulunamadı, yeniden deneyin");
         }
         return;
      }
      CredentialsCall credentials = new CredentialsCall(login, password, (byte) 0);
      TaskSource source = new TaskSource();
      // Runs the credential call on the shared I/O executor together with the task source. The
      // listeners below attach to that source's task: success is dispatched on the main executor
      // to onSuccess, and failure goes to callback.
      RemoteQueryClient.ioExecutor.execute(new DispatchRunnable(source, credentials, (byte) 19));
      ActionDispatcher dispatcher = new ActionDispatcher(onSuccess, (byte) 4);
      ViewHolderRef successListener = new ViewHolderRef(dispatcher, (byte) 4);
      MainExecutor executor = MainExecutor.INSTANCE;
      Task2 task = source.task;
      task.addOnSuccessListener(executor, successListener);
      task.addOnFailureListener(new ListenerAdapter(callback, (byte) 3));
   }

   /**
    * Shows the count only when there are at least two children. Zero or one child gives empty
    * text; three children give "3".
    */
   public static final void updateChildCountLabel(LinearLayout layout, TextView label) {
      int childCount = layout.getChildCount();
      String text;
      if (childCount <= 1) {
         text = "";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(childCount);
         builder.append("");
         text = builder.toString();
      }

      label.setText(text);
   }

   /**
    * Requests the single given option from a credential provider and reports through
    * resultCallback, which carries callback, tag and dispatcher. Results are delivered on the
    * activity's main executor.
    */
   public static void getCredentialAsync(GirisActivity activity, CredentialOption option, String tag, ResultDispatcher dispatcher, ResultCallback3 callback) {
      ArrayList optionList = new ArrayList<>();
      optionList.add(option);
      List options = CollectionUtils.toList(optionList);
      CredentialRequest request = new CredentialRequest(options);
      CancellationSignal cancellationSignal = new CancellationSignal();
      Executor mainExecutor = activity.getMainExecutor();
      mainExecutor.getClass();
      ActivityRef resultCallback = new ActivityRef(callback, tag, dispatcher, (byte) 7);
      DismissHelper helper = new DismissHelper(activity);
      CredentialProvider provider;
      // identity check of the request against the clear-restore request type
      if ((Object) request != "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
         for (CredentialOption ignored : (List<CredentialOption>) options) {
         }

         // On API 34 and above, the platform provider is used when it is available on the device;
         // otherwise the helper's default provider is used. Older APIs use the default directly.
         int sdkInt = Build.VERSION.SDK_INT;
         provider = null;
         if (sdkInt >= 34) {
            PlatformProvider platformProvider = new PlatformProvider((GirisActivity) helper.context);
            if (platformProvider.isAvailableOnDevice()) {
               provider = platformProvider;
            }

            if (provider == null) {
               provider = helper.defaultProvider();
            }
         } else if (sdkInt <= 33) {
            provider = helper.defaultProvider();
         }
      } else {
         provider = helper.defaultProvider();
      }

      // With no provider, the error goes to the same result callback and no request is sent.
      if (provider == null) {
         resultCallback.deliverError(new MissingProviderException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", (byte) 1));
         return;
      }
      provider.onGetCredential(activity, request, cancellationSignal, mainExecutor, resultCallback);
   }

   /**
    * Returns an immutable one-element list, so calling add or set on it throws
    * UnsupportedOperationException.
    */
   public static List wrapSingleton(Object value) {
      List list = Collections.singletonList(value);
      list.getClass();
      return list;
   }

   /**
    * Writes to the private "reklam" preferences. "acik" is stored as true only when the map holds
    * Boolean.TRUE, but the other flags are stored as true unless their value is exactly
    * Boolean.FALSE. So a missing "otomatik" saves true, while a missing "acik" saves false.
    */
   public static void saveAdSettings(Context context, Map settings) {
      SharedPreferences.Editor editor = context.getSharedPreferences("reklam", 0).edit()
            .putBoolean("acik", Intrinsics.areEqual(settings.get("acik"), Boolean.TRUE));
      Object automatic = settings.get("otomatik");
      Boolean disabled = Boolean.FALSE;
      SharedPreferences.Editor updated = editor.putBoolean("otomatik", !Intrinsics.areEqual(automatic, disabled))
            .putBoolean("", !Intrinsics.areEqual(settings.get(""), disabled))
            .putBoolean("yogunKapat", !Intrinsics.areEqual(settings.get("yogunKapat"), disabled));
      // "bugun" is stored as the value's text, or "0" when the key is absent. apply() updates
      // memory at once and writes to disk asynchronously.
      Object today = settings.get("bugun");
      String todayValue;
      if (today == null || (todayValue = today.toString()) == null) {
         todayValue = "0";
      }

      updated.putString("bugun", todayValue).apply();
   }

   /**
    * Weights the linearized red, green and blue channels by 0.2126, 0.7152 and 0.0722 and ignores
    * alpha. White gives 1.0 and black gives 0.0.
    */
   public static double relativeLuminance(int color) {
      double red = linearizeChannel(Color.red(color)) * 0.2126;
      double redGreen = linearizeChannel(Color.green(color)) * 0.7152 + red;
      return linearizeChannel(Color.blue(color)) * 0.0722 + redGreen;
   }

   /**
    * Maps a 0-255 channel to linear light with the sRGB curve. Small values scale linearly, for
    * example 10 gives 0.0392/12.92 ≈ 0.0030. Larger values use the 2.4 power, so 255 gives 1.0.
    */
   public static final double linearizeChannel(int channel) {
      double normalized = channel / 255.0;
      if (normalized <= 0.03928) {
         return normalized / 12.92;
      }
      return Math.pow((normalized + 0.055) / 1.055, 2.4);
   }

   /**
    * Copies chunks of up to 8192 chars until read returns -1 at end of stream. The reader is left
    * open for the caller.
    */
   public static final String readAll(Reader reader) throws IOException {
      StringWriter writer = new StringWriter();
      char[] buffer = new char[8192];
      int read = reader.read(buffer);

      while (read >= 0) {
         writer.write(buffer, 0, read);
         read = reader.read(buffer);
      }

      String text = writer.toString();
      return text;
   }

   /**
    * Builds a bold white 14sp chip. A 999px corner radius is larger than half of a usual chip
    * height, so the ends are fully rounded. Padding is 10dp by 4dp (20px by 8px at density 2),
    * with a 6dp end margin in wrap-content LinearLayout params, which a LinearLayout parent reads.
    */
   public static TextView createChip(Activity activity, String text, int color) {
      float density = activity.getResources().getDisplayMetrics().density;
      TextView chip = new TextView(activity);
      chip.setText(text);
      chip.setTextColor(-1);
      chip.setTextSize(14.0F);
      chip.setTypeface(chip.getTypeface(), 1);
      int horizontalPadding = (int) (density * 10.0F);
      int verticalPadding = (int) (density * 4.0F);
      chip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      GradientDrawable background = new GradientDrawable();
      background.setCornerRadius(999.0F);
      background.setColor(color);
      chip.setBackground(background);
      ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
      params.setMarginEnd((int) (density * 6.0F));
      chip.setLayoutParams(params);
      return chip;
   }

   /**
    * Shows "label: value" at 17sp with only a 6dp top padding, for example "Speed: 40".
    */
   public static TextView createLabelView(Activity activity, String label, String value) {
      TextView view = new TextView(activity);
      view.setText(new StringBuilder(label).append(": ").append(value).toString());
      view.setTextColor(-1710101);
      view.setTextSize(17.0F);
      int topPadding = (int) (activity.getResources().getDisplayMetrics().density * 6.0F);
      view.setPadding(0, topPadding, 0, 0);
      return view;
   }

   /**
    * Adds one to values 0 through 13. The value 14 and any other value, negatives included, wrap
    * to 0, so repeated calls cycle through 0 to 14.
    */
   public static int nextIndex(int index) {
      switch(index) {
      case 0:
         return 1;
      case 1:
         return 2;
      case 2:
         return 3;
      case 3:
         return 4;
      case 4:
         return 5;
      case 5:
         return 6;
      case 6:
         return 7;
      case 7:
         return 8;
      case 8:
         return 9;
      case 9:
         return 10;
      case 10:
         return 11;
      case 11:
         return 12;
      case 12:
         return 13;
      case 13:
         return 14;
      default:
         return 0;
      }
   }

   public static String lenientFormat(String template, Object... args) {
      // Each argument is replaced in the caller's own array by its string form before any
      // formatting, so a bad argument never makes the method throw.
      for (int i = 0; i < args.length; i++) {
         Object arg = args[i];
         String text;
         if (arg == null) {
            text = "null";
         } else {
            try {
               text = arg.toString();
            } catch (Exception e) {
               String objectId = StringConcat.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
               Logger.getLogger("com.google.common.base.Strings")
                     .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                           "Exception during lenientFormat for ".concat(objectId), e);
               text = "<" + objectId + " threw " + e.getClass().getName() + ">";
            }
         }

         args[i] = text;
      }

      // The capacity guesses 16 chars per argument on top of the template length.
      StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
      int templateStart = 0;
      int argIndex = 0;

      while (argIndex < args.length) {
         int placeholder = template.indexOf("", templateStart);
         if (placeholder == -1) {
            break;
         }

         builder.append(template, templateStart, placeholder);
         builder.append(args[argIndex]);
         argIndex++;
         templateStart = placeholder + 2;
      }

      builder.append(template, templateStart, template.length());
      // Arguments left without a placeholder are appended in brackets. For example, with b and c
      // left over, the output ends with " [b, c]".
      if (argIndex < args.length) {
         builder.append(" [");
         builder.append(args[argIndex]);
         for (int rest = argIndex + 1; rest < args.length; rest++) {
            builder.append(", ");
            builder.append(args[rest]);
         }
         builder.append(']');
      }

      return builder.toString();
   }

   public abstract void onFailure(Throwable error);

   public abstract void onResult(AppTaskHelper result);
}
