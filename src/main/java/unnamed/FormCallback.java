/*
 * Bundles the arguments for one of two result handlers and runs the chosen one in invoke, selected
 * by kind. With kind 0 it takes a fuel receipt response for AraclarimActivity and fills date,
 * litre, amount, station and spinner fields from its JSON, or shows an error or confirmation on
 * the button. With kind 1 it takes a registration error message for RegisterActivity and either
 * reports it or, for an already-in-use message, hands over to AppHelpers.requestGoogleToken. Each
 * constructor fixes kind and stores its arguments in shared untyped fields, which invoke casts
 * back per branch.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnolia.kurye.AraclarimActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class FormCallback implements ResultCallback3 {
    /**
     * Set to 0 or 1 by the constructor used, so the casts in each invoke branch match the objects
     * that constructor stored.
     */
    public final byte kind;
    public final Object owner;
    public final Serializable payload;
    public final Object field1;
    public final Object field2;
    public final KeyEvent.Callback field3;
    public final Object list;
    public final View view;
    public final Object input;
    public final Object extra;
    public final Button button;

    @Override
    public final Object invoke(Object p1) {
        byte n = this.kind;
        Object p10 = this.extra;
        Object p11 = this.list;
        Object p12 = this.input;
        View p13 = this.view;
        Object p14 = this.field3;
        Object p15 = this.field2;
        Object p16 = this.field1;
        Serializable p17 = this.payload;
        Object p18 = this.owner;
        switch(n) {
            case 0: {
                AraclarimActivity a = (AraclarimActivity)p18;
                DialogHolder c = (DialogHolder)p17;
                TextView bind = (EditText)p16;
                TextView bind2 = (EditText)p15;
                TextView bind3 = (EditText)p14;
                List list = (List)p11;
                TextView bind4 = (EditText)p13;
                EditText editText = (EditText)p12;
                Spinner spinner = (Spinner)p10;
                FuelResponse fuelResponse = (FuelResponse)p1;
                int none2 = AraclarimActivity.NONE;
                Object result = FontComponentRegistrar.unitFactory;
                // When the activity is finishing, no view is touched, and the unit value is still
                // returned.
                if (!a.isFinishing()) {
                    this.button.setEnabled(true);
                    // A null path keeps the value already held in c, so a response without a path
                    // never clears it.
                    String a2 = fuelResponse.path;
                    if (a2 == null) {
                        a2 = (String) c.value;
                    }
                    c.value = a2;
                    final JSONObject b = fuelResponse.json;
                    if (b != null) {
                        // The date is used only when it is exactly ten characters long. Any other
                        // length, including the empty string optString gives for a missing key,
                        // leaves the date field as it was.
                        final String optString = b.optString("tarih");
                        String s = optString;
                        if (optString.length() != 10) {
                            s = null;
                        }
                        if (s != null) {
                            bind4.setText((CharSequence)s);
                        }
                        // isNull is true both for a missing key and for JSON null, so an absent
                        // litre or amount leaves its field unchanged.
                        if (!b.isNull("litre")) {
                            bind.setText(String.valueOf(b.optDouble("litre")));
                        }
                        if (b.has("") && !b.isNull("")) {
                            bind2.setText(String.valueOf(b.optLong("")));
                        }
                        if (!b.isNull("tutar")) {
                            bind3.setText(String.valueOf(b.optDouble("tutar")));
                        }
                        final String optString2 = b.optString("istasyon");
                        String s2 = optString2;
                        // A blank station or the literal text "null" is ignored. A usable station
                        // is written only when the station field is still blank, so text the user
                        // already typed is kept.
                        if (StringUtils.isBlank((CharSequence)optString2) || optString2.equals("null")) {
                            s2 = null;
                        }
                        if (s2 != null) {
                            boolean b2;
                            if (StringUtils.isBlank(editText.getText())) {
                                b2 = true;
                            }
                            else {
                                b2 = false;
                            }
                            if (b2) {
                                editText.setText((CharSequence)s2);
                            }
                        }
                        // Linear search over the Pair2 list. With keys [a, b, c] and a parsed
                        // value of b, the loop stops at a3 = 1; with no match, a3 becomes -1 and
                        // the spinner selection is left alone.
                        final Iterator<Pair2> iterator = list.iterator();
                        int a3 = 0;
                        // Index of the spinner item whose key matches the parsed value, or -1
                        while (true) {
                            if (!iterator.hasNext()) {
                                a3 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(iterator.next().first, b.optString(""))) {
                                break;
                            }
                            ++a3;
                        }
                        Integer selection = null;
                        if (a3 >= 0) {
                            selection = a3;
                        }
                        if (selection != null) {
                            spinner.setSelection(selection.intValue());
                        }
                        this.button.setText((CharSequence)"Fiş okundu ✓ (kontrol edin)");
                        // A parsed JSON body returns here, so the error or confirmation text below
                        // is only shown for responses without JSON.
                        return result;
                    }
                    final String c2 = fuelResponse.error;
                    Button button;
                    String text;
                    // Without JSON, the button shows the response error if there is one, otherwise
                    // the fixed confirmation text.
                    if (c2 == null) {
                        button = this.button;
                        text = "Fiş eklendi";
                    }
                    else {
                        button = this.button;
                        text = c2;
                    }
                    button.setText((CharSequence)text);
                }
                return result;
            }
            default: {
                // Kind 1: the argument is the registration error message, and done in the
                // RegisterState keeps the error from being handled again once it is set.
                RegisterState a5 = (RegisterState)p18;
                String p19 = (String)p17;
                String p20 = (String)p16;
                UiTask p21 = (UiTask)p15;
                RegisterActivity a6 = (RegisterActivity)p14;
                ProgressBar a7 = (ProgressBar)p13;
                DatabaseRef a8 = (DatabaseRef)p12;
                String p22 = (String)p11;
                LinkedHashMap p23 = (LinkedHashMap)p10;
                String message = (String)p1;
                int zero = RegisterActivity.zero;
                Object result = FontComponentRegistrar.unitFactory;
                if (!a5.done) {
                    // Any message containing neither in-use phrase ends the flow here. It sets
                    // done, runs the UiTask, shows a long toast with the message, re-enables the
                    // button and hides the progress bar (8 is View.GONE).
                    if (!StringUtils.contains(message, "already in use", true) && !StringUtils.contains(message, "zaten kullanımda", true)) {
                        a5.done = true;
                        p21.invoke();
                        final RegisterActivity a9 = a6;
                        CacheHelper.showToast(a9, "Kayıt hatası: " + message, 1);
                        this.button.setEnabled(true);
                        final ProgressBar progressBar = a7;
                        progressBar.setVisibility(8);
                    }
                    else {
                        final Button button2 = this.button;
                        final ProgressBar progressBar2 = a7;
                        final UiTask uiTask = p21;
                        final RegisterActivity a10 = a6;
                        // For an in-use message, done stays unset, and the state, activity,
                        // database reference, strings, map, button, progress bar and task are
                        // passed on to a RegistrationTask and a ResultCallback5 given to
                        // requestGoogleToken.
                        AppHelpers.requestGoogleToken(p19, p20, new RegistrationTask(a5, a10, a8, p22, p23, button2, progressBar2, uiTask, (byte)1), new ResultCallback5(a5, uiTask, a10, button2, progressBar2, (byte)4));
                    }
                }
                return result;
            }
        }
    }

    /**
     * Kind 0: field1 to field3 hold the litre, numeric and amount inputs, view holds the date
     * input, input holds the station input, extra holds the spinner and list holds its Pair2
     * items.
     */
    public FormCallback(final AraclarimActivity owner, final Button button, final DialogHolder payload, final EditText field1, final EditText field2, final EditText field3, final List list, final EditText view, final EditText input, final Spinner extra) {
        this.kind = 0;
        this.owner = owner;
        this.button = button;
        this.payload = payload;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.list = list;
        this.view = view;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Kind 1: payload and field1 are the two strings passed to requestGoogleToken, field2 is the
     * UiTask run on error, field3 the activity, view the progress bar and input the database
     * reference.
     */
    public FormCallback(final RegisterState owner, final String payload, final String field1, final UiTask field2, final RegisterActivity field3, final Button button, final ProgressBar view, final DatabaseRef input, final String list, final LinkedHashMap extra) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.button = button;
        this.view = view;
        this.input = input;
        this.list = list;
        this.extra = extra;
    }
}
