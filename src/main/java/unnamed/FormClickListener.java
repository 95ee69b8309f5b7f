/*
 * Handles clicks for several screens, choosing behaviour from an action byte and reusing four
 * untyped fields whose meaning depends on that action. Action 0 asks the user to confirm joining a
 * company, 1 starts a nonce-based credential sign-in, 2 and 3 open multi-select dialogs for
 * districts and neighbourhoods, and any other value exports a drawn signature. Each branch casts
 * the fields to the types its constructor stored, so a mismatched field throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.IlanlarActivity;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.UUID;

import org.json.JSONObject;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; the two typed constructors fix it at 0 and 2, while the general
     * constructor accepts any value.
     */
    public final byte action;
    public final Object target;
    public final Object payload;
    public final Object source;
    /**
     * Inside onClick the View parameter shadows this field, so the branches read it as this.view.
     */
    public final Object view;

    public FormClickListener(FirmalarimActivity firmalarimActivity, String companyName, DialogHolder dialogHolder, String companyKey) {
        this.action = 0;
        this.target = firmalarimActivity;
        this.payload = companyName;
        this.source = dialogHolder;
        this.view = companyKey;
    }

    public FormClickListener(DialogHolder dialogHolder, IlanlarActivity ilanlarActivity, LinkedHashSet linkedHashSet, Button button) {
        this.action = 2;
        this.source = dialogHolder;
        this.target = ilanlarActivity;
        this.payload = linkedHashSet;
        this.view = button;
    }

    /**
     * Argument order matters: activity lands in payload, viewObject in view and sourceObject in
     * source, which is how action 1, action 3 and the default branch read them.
     */
    public FormClickListener(Object targetObject, Activity activity, Object viewObject, Object sourceObject, byte action) {
        this.action = action;
        this.target = targetObject;
        this.payload = activity;
        this.view = viewObject;
        this.source = sourceObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.target;
                    String companyName = (String) this.payload;
                    DialogHolder dialogHolder = (DialogHolder) this.source;
                    String companyKey = (String) this.view;
                    int companyFlag = FirmalarimActivity.CLINIT_MARKER;
                    // The title is the company name and the message appends a question to it; the
                    // positive button passes holder, activity, key and name to a
                    // DialogClickHandler of kind 1, and the null negative listener just closes the
                    // dialog.
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(firmalarimActivity);
                    AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                    alertParams.title = companyName;
                    alertParams.message = companyName.concat(" firmas\u0131na kat\u0131lmak istiyor musunuz?");
                    alertDialogBuilder.setPositiveButton("Evet", new DialogClickHandler(dialogHolder, firmalarimActivity, companyKey, companyName, (byte) 1));
                    alertDialogBuilder.setNegativeButton("Hay\u0131r", null);
                    alertDialogBuilder.show();
                    return;
                case 1:
                    View loginButton = (View) this.target;
                    GirisActivity girisActivity = (GirisActivity) this.payload;
                    LoginResultListener loginResultListener = (LoginResultListener) this.view;
                    LoginResultListener secondResultListener = (LoginResultListener) this.source;
                    // Disabling the button stops repeated taps from starting a second sign-in;
                    // this method never re-enables it.
                    loginButton.setEnabled(false);
                    // Both dispatchers wrap the same button: kind 2 gets the listener from view
                    // and kind 3 the one from source.
                    ResultDispatcher errorDispatcher = new ResultDispatcher(loginButton, loginResultListener, (byte) 2);
                    ResultDispatcher successDispatcher = new ResultDispatcher(loginButton, secondResultListener, (byte) 3);
                    String nonce = UUID.randomUUID().toString();
                    // SHA-256 of the nonce as lowercase hex
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = nonce.getBytes(Encodings.UTF_8);
                    byte[] digest = instance.digest(bytes);
                    StringBuilder sb = new StringBuilder("");
                    int length = digest.length;
                    int count = 0;
                    for (int index = 0; index < length; index++) {
                        byte b = digest[index];
                        count++;
                        if (count > 1) {
                            sb.append("");
                        }
                        // %02x prints a Byte as its unsigned value in two digits, so -1 becomes ff
                        // and 10 becomes 0a; 32 digest bytes give 64 characters.
                        sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                    }
                    sb.append("");
                    String hashedNonce = sb.toString();
                    // The request carries only the hash, while ResultCallback5 receives the hash,
                    // the raw nonce and both dispatchers.
                    AppHelpers.getCredentialAsync(girisActivity, new NonceRequest(hashedNonce), nonce, errorDispatcher,
                            new ResultCallback5(girisActivity, hashedNonce, nonce, errorDispatcher, successDispatcher));
                    return;
                case 2:
                    DialogHolder provinceHolder = (DialogHolder) this.source;
                    IlanlarActivity ilanlarActivity = (IlanlarActivity) this.target;
                    LinkedHashSet selectedDistricts = (LinkedHashSet) this.payload;
                    Button button = (Button) this.view;
                    int districtFlag = IlanlarActivity.NO_FLAG;
                    // With an empty province value the click does nothing.
                    if (((CharSequence) provinceHolder.value).length() == 0) {
                        return;
                    }
                    JSONObject districtData = LocationData.cachedJson;
                    // The dialog edits selectedDistricts, and the DispatchTask of kind 6 receives
                    // that same set with the button.
                    ilanlarActivity.showMultiSelectDialog("\u0130l\u00e7e Se\u00e7 (\u00e7oklu)", LocationData.getDistricts(ilanlarActivity, (String) provinceHolder.value), selectedDistricts, new DispatchTask(button, selectedDistricts, (byte) 6));
                    return;
                case 3:
                    LinkedHashSet<String> chosenDistricts = (LinkedHashSet<String>) this.target;
                    IlanlarActivity listingsActivity = (IlanlarActivity) this.payload;
                    LinkedHashSet selectedNeighborhoods = (LinkedHashSet) this.view;
                    DialogHolder cityHolder = (DialogHolder) this.source;
                    int neighborhoodFlag = IlanlarActivity.NO_FLAG;
                    if (!chosenDistricts.isEmpty()) {
                        ArrayList arrayList = new ArrayList();
                        for (String district : chosenDistricts) {
                            JSONObject neighborhoodData = LocationData.cachedJson;
                            // Neighbourhoods of every chosen district are gathered, then a
                            // LinkedHashSet drops repeats in first-seen order; districts giving
                            // [A, B] and [B, C] list A, B, C.
                            ListUtils.addAll(arrayList, LocationData.getNeighborhoods(listingsActivity, (String) cityHolder.value, district));
                        }
                        listingsActivity.showMultiSelectDialog("Mahalle Se\u00e7 (\u00e7oklu)", CollectionUtils.toList(new LinkedHashSet(arrayList)), selectedNeighborhoods, new ActivityAction2((byte) 4));
                        return;
                    }
                    return;
                default:
                    SignaturePadView signatureView = (SignaturePadView) this.target;
                    Activity activity = (Activity) this.payload;
                    AppAlertDialog dialog = (AppAlertDialog) this.view;
                    PhotoUploadCallback photoUploadCallback = (PhotoUploadCallback) this.source;
                    String signature = null;
                    // Render the signature on white, at most 800 px wide, as Base64 PNG
                    if (!signatureView.empty && signatureView.getWidth() > 0 && signatureView.getHeight() > 0) {
                        Bitmap signatureBitmap = Bitmap.createBitmap(signatureView.getWidth(), signatureView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(signatureBitmap);
                        // -1 is opaque white in ARGB, so the PNG has no transparent background.
                        canvas.drawColor(-1);
                        canvas.drawPath(signatureView.path, signatureView.paint);
                        // A 1600 px wide view gives factor 0.5, so the bitmap becomes 800 px wide
                        // at half height; views 800 px or narrower keep factor 1 and are not
                        // rescaled.
                        float min = Math.min(1.0f, 800.0f / signatureView.getWidth());
                        if (min < 1.0f) {
                            signatureBitmap = Bitmap.createScaledBitmap(signatureBitmap, (int) (signatureView.getWidth() * min), (int) (signatureView.getHeight() * min), true);
                        }
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        // Flag 2 is Base64.NO_WRAP, giving a single unbroken line; PNG ignores the
                        // quality of 100.
                        signature = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                    }
                    // An empty pad, or one with no laid-out size, leaves signature null and only
                    // shows a toast; otherwise the dialog is dismissed before the callback
                    // receives the text.
                    if (signature == null) {
                        CacheHelper.showToast(activity, "\u00d6nce imza at\u0131lmal\u0131", 0);
                        return;
                    } else {
                        dialog.dismiss();
                        photoUploadCallback.invoke(signature);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Needed because MessageDigest.getInstance throws a checked exception that onClick
            // cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
