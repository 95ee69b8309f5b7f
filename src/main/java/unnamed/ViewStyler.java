/*
 * Restyles Android view trees for the app's light, primary-color, gradient, neon and refresh looks
 * by swapping backgrounds, tints, text colors, shadows and spans. The apply methods pick out icon
 * buttons (via isIconButton), the containerDurumKarti view, Buttons with an InsetDrawable
 * background and white text, or header TextViews, and generally walk down into ViewGroup children.
 * Int-keyed view tags mark views already handled, so repeated passes over the same tree skip them.
 * Styled TextViews are recorded per Activity in weak collections. The contrast decisions rely on
 * relativeLuminance and linearizeChannel.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixnolia.kurye.R;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ViewStyler {
    /**
     * applyNeonEffect is the only instance method here, so calling it needs an instance such as
     * this one.
     */
    public static final ViewStyler INSTANCE = new ViewStyler();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps each Activity to the set of TextViews styled for it. Both the map keys and the set
     * entries are weak, so an entry goes away once its activity or view is garbage-collected.
     */
    public static final WeakHashMap activityViews = new WeakHashMap();
    public static final PeriodicTask styleTask = new PeriodicTask((byte) 4);
    public static Activity currentActivity;
    public static boolean isActive;
    public static String pendingTag;
    public static final int checkedTagKey = 74272383;
    /**
     * Tag key marking a view styled by applyButtonBackground or applyPrimaryTheme. Both use this
     * same value, so a view marked by one is skipped by both.
     */
    public static final int styledTagKey = 2020878553;
    /**
     * Tag key marking a Button that already received a text shadow, either here in
     * applyButtonShadow or in applyGradientBackground.
     */
    public static final int shadowTagKey = -1555346943;
    /**
     * Tag key that makes applyRefreshTheme restyle each icon button only once.
     */
    public static final int refreshTagKey = 149003257;

    /**
     * Gives matching views a light look once, using the styledTagKey value as a done marker. It
     * still recurses into children even when the view itself was already marked, so new children
     * added later are picked up on the next pass.
     */
    public static void applyPrimaryTheme(View view, Activity activity, float scale) {
        int themeSelect = 2020878553;
        Object tag = view.getTag(themeSelect);
        if (tag == null) {
            int[] themeColors = ThemeHelper.getThemeColors(activity);
            // The last entry of the theme color array is used as the primary text color for light
            // buttons.
            int primary = ArrayUtils.last(themeColors);
            // Icon buttons get a white oval with a primary-colored ring of 1.5 × scale px, for
            // example 3 px at scale 2, and their image is tinted with the same primary color.
            if (isIconButton(view)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(-1);
                drawable.setStroke((int)(1.5f * scale), ThemeHelper.getPrimaryColor(activity));
                view.setBackground(drawable);
                view.setBackgroundTintList(null);
                boolean tintEnabled = ImageTintSupport.enabled;
                view.setTag(1537281356, true);
                ((ImageView) view).setImageTintList(ColorStateList.valueOf(ThemeHelper.getPrimaryColor(activity)));
                view.setTag(themeSelect, true);
            } else if (view.getId() == R.id.containerDurumKarti) {
                view.setBackground(activity.getDrawable(R.drawable.sira_karti_acik));
                view.setTag(themeSelect, true);
            } else if (view instanceof Button) {
                Button button = (Button) view;
                // Only Buttons whose background is an InsetDrawable and whose default text color
                // is white are changed. Any other Button gets no marker, so a later pass checks it
                // again.
                if (button.getBackground() instanceof InsetDrawable && button.getTextColors().getDefaultColor() == -1) {
                    button.setBackground(activity.getDrawable(R.drawable.acik_dugme));
                    int textColor = primary;
                    float[] hsv = new float[3];
                    Color.colorToHSV(textColor, hsv);
                    // Darken the text until it reaches a 4.5:1 contrast ratio against the light button background
                    while (true) {
                        double textLuminance = relativeLuminance(textColor);
                        // Each loop pass compares the current text color with the fixed color
                        // -1710101 using the contrast ratio (lighter + 0.05) / (darker + 0.05).
                        double backgroundLuminance = relativeLuminance(-1710101);
                        // The loop stops once the ratio reaches 4.5 or brightness falls to about
                        // 0.05. Starting from brightness 1.0, it therefore takes at most about 19
                        // darkening steps of 0.05.
                        if (!((Math.max(textLuminance, backgroundLuminance) + 0.05d)
                                / (Math.min(textLuminance, backgroundLuminance) + 0.05d) < 4.5d)
                                || !(hsv[2] > 0.05f)) {
                            break;
                        }
                        hsv[2] = hsv[2] - 0.05f;
                        textColor = Color.HSVToColor(hsv);
                    }
                    button.setTextColor(textColor);
                    // A zero radius and transparent color remove any text shadow, for example one
                    // set earlier by applyButtonShadow.
                    button.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                    view.setTag(themeSelect, true);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int s = 0; s < count; s++) {
                View childAt = viewGroup.getChildAt(s);
                applyPrimaryTheme(childAt, activity, scale);
            }
        }
    }

    public static void attachShowListener(Activity activity, Dialog dialog) {
        // A show listener is attached only when themes are supported and the neon mode is on. The
        // theme string and the display density are computed now and captured for use when the
        // dialog appears.
        if (ThemeHelper.supportsThemes(activity) && ThemeHelper.isNeon(activity)) {
            String themeInfo = RgbEffects.applyThemeColors(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            dialog.setOnShowListener(new OnShowThemeListener(dialog, activity, themeInfo, density));
        }
    }

    /**
     * Unlike the other walkers, it sets no marker on icon buttons and does not recurse below them.
     */
    public static void applyGradientBackground(View view, String themeKey, float scale) {
        if (isIconButton(view)) {
            // For a laid-out view, the radius is half the shorter side; for example, 96×80 px
            // gives 40.
            float radius = view.getWidth() > 0 ? Math.min(view.getWidth(), view.getHeight()) / 2.0f : (float) (view.getId() == R.id.btnSes ? 26 : 24) * scale;
            // The border is installed only once the view has a non-zero width, so a pass before
            // layout leaves icon buttons unchanged. The instanceof check keeps later passes from
            // replacing it again.
            if (!(view.getBackground() instanceof RgbBorderDrawable) && view.getWidth() > 0) {
                view.setBackground(new RgbBorderDrawable(themeKey, radius, 0.0f));
                view.setBackgroundTintList(null);
                return;
            }
            return;
        }
        if (!(view instanceof Button)) {
            int i = 0;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                while (i < count) {
                    View childAt = viewGroup.getChildAt(i);
                    applyGradientBackground(childAt, themeKey, scale);
                    i++;
                }
                return;
            }
            return;
        }
        Button button = (Button) view;
        // Replacing the InsetDrawable is what stops a second pass from restyling the button,
        // because this check then fails. The shadow tag also makes applyButtonShadow skip it.
        if ((button.getBackground() instanceof InsetDrawable) && button.getTextColors().getDefaultColor() == -1) {
            // The corner radius is 12 × scale and the second size argument is 3 × scale; at scale
            // 2 these are 24 and 6.
            button.setBackground(new RgbBorderDrawable(themeKey, 12.0f * scale, 3.0f * scale));
            button.setShadowLayer(2.5f * scale, 0.0f, 0.75f * scale, -1291845632);
            button.setTag(shadowTagKey, true);
        }
    }

    /**
     * Applies the dark neon look to one view and, for plain containers, to its descendants.
     * Buttons, EditTexts, icon buttons, header TextViews and txtMenuPuan are handled here, and the
     * walk does not continue below them.
     */
    public final void applyNeonEffect(View v, Activity activity, String themeKey, float scale) {
        // Any view tagged "neonDokunma" is skipped together with its whole subtree.
        if (!Intrinsics.areEqual(v.getTag(), "neonDokunma")) {
            if (isIconButton(v)) {
                // The ElevatedShadowDrawable check makes this idempotent. enableClipping lets the
                // glow draw outside the button's bounds in its parent and grandparent.
                if (!(v.getBackground() instanceof ElevatedShadowDrawable)) {
                    v.setBackground(new ElevatedShadowDrawable(activity, themeKey, 21.0f * scale, 0.0f, 8));
                    enableClipping(v);
                    v.setBackgroundTintList(null);
                    ((ImageView) v).setImageTintList(ColorStateList.valueOf(ErrorClassifier.colorFor(activity, themeKey)));
                }
            } else if (!(v instanceof EditText)) {
                if (v instanceof Button) {
                    Button button = (Button) v;
                    // A Button with a plain ColorDrawable background keeps it. Other Buttons get
                    // the glowing background, white text and a neon text shadow, with elevation
                    // and the state animator removed so they do not cast a second shadow.
                    if (!(button.getBackground() instanceof ElevatedShadowDrawable) && !(button.getBackground() instanceof ColorDrawable)) {
                        button.setBackground(new ElevatedShadowDrawable(activity, themeKey, 12.0f * scale, 3.0f * scale, 16));
                        enableClipping(v);
                        button.setBackgroundTintList(null);
                        button.setStateListAnimator(null);
                        button.setElevation(0.0f);
                        button.setTextColor(-1);
                        button.setShadowLayer(10.0f, 0.0f, 0.0f, ErrorClassifier.colorFor(activity, themeKey));
                        trackTextView(activity, (TextView) v);
                    }
                } else {
                    // The containerDurumKarti view gets a glowing card background. It then falls
                    // through to the TextView and recursion steps below, so its children are still
                    // styled.
                    if (v.getId() == R.id.containerDurumKarti) {
                        if (!(v.getBackground() instanceof ElevatedShadowDrawable)) {
                            v.setBackground(new ElevatedShadowDrawable(activity, themeKey, 16.0f * scale, 3.0f * scale, 16));
                            enableClipping(v);
                        }
                    } else {
                        Drawable background = v.getBackground();
                        if (background instanceof ColorDrawable) {
                            int color = ((ColorDrawable) background).getColor();
                            // A plain background counts as near-white only when red, green and
                            // blue are all above 235. It is then replaced with opaque black (the
                            // value of Color.BLACK).
                            if (Color.red(color) > 235 && Color.green(color) > 235 && Color.blue(color) > 235) {
                                v.setBackground(new ColorDrawable(-16777216));
                            }
                        } else if (background instanceof GradientDrawable) {
                            ColorStateList color2 = ((GradientDrawable) background).getColor();
                            if (color2 != null) {
                                int color3 = color2.getDefaultColor();
                                if (Color.red(color3) > 235 && Color.green(color3) > 235 && Color.blue(color3) > 235) {
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    GradientDrawable gradientDrawable2 = (GradientDrawable) background;
                                    float radius = 16.0f * scale;
                                    float cornerRadius;
                                    try {
                                        // The original corner radius is kept. If reading it
                                        // throws, the radius falls back to 16 × scale.
                                        cornerRadius = gradientDrawable2.getCornerRadius();
                                    } catch (Throwable e) {
                                        cornerRadius = radius;
                                    }
                                    gradientDrawable.setCornerRadius(cornerRadius);
                                    gradientDrawable.setColor(-16777216);
                                    float[] hsv = new float[3];
                                    ThemeColor currentTheme = ThemeHelper.getCurrentTheme(activity);
                                    int themeBaseColor = currentTheme.color;
                                    Color.colorToHSV(themeBaseColor, hsv);
                                    // The stroke uses the theme's base hue with saturation clamped
                                    // to 0.2–0.85 and full brightness. For example, a saturation
                                    // of 0.95 becomes 0.85, and 0.1 becomes 0.2.
                                    hsv[1] = CharCaseKt.coerceIn(hsv[1], 0.2f, 0.85f);
                                    hsv[2] = 1.0f;
                                    // Masking with 0xFFFFFF keeps only the RGB bits, and OR-ing
                                    // 1711276032 (0x66000000) sets the alpha byte to 102 of 255.
                                    // This gives a partly transparent outline of 1 × scale px.
                                    gradientDrawable.setStroke((int) (1.0f * scale), Color.HSVToColor(hsv) & 16777215 | 1711276032);
                                    v.setBackground(gradientDrawable);
                                }
                            }
                        }
                    }
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        // A TextView counts as a header when it is txtMenuAdSoyad, sits directly
                        // in a Toolbar, or has a parent tagged "ustBaslik". The same test appears
                        // in resetTextStyle, so keep the two in step.
                        boolean isHeader = true;
                        if (textView.getId() != R.id.txtMenuAdSoyad && !(v.getParent() instanceof Toolbar)) {
                            ViewParent parent = v.getParent();
                            View view = parent instanceof View ? (View) parent : null;
                            if (!Intrinsics.areEqual(view != null ? view.getTag() : null, "ustBaslik")) {
                                isHeader = false;
                            }
                        }
                        if (isHeader) {
                            int neonColor = ErrorClassifier.colorFor(activity, themeKey);
                            textView.setTextColor(-1);
                            textView.setShadowLayer(16.0f, 0.0f, 0.0f, neonColor);
                            // txtMenuAdSoyad outside a Toolbar or "ustBaslik" parent only gets
                            // white text with a glow, then is tracked and left. The branch below
                            // is reserved for title headers.
                            if (!(v.getParent() instanceof Toolbar)) {
                                ViewParent parent2 = v.getParent();
                                View view2 = parent2 instanceof View ? (View) parent2 : null;
                                if (!Intrinsics.areEqual(view2 != null ? view2.getTag() : null, "ustBaslik")) {
                                    trackTextView(activity, textView);
                                    return;
                                }
                            }
                            // The size check compares pixels against scaledDensity × 28, so a
                            // title already at 28sp is not reset. Views tagged "ustBaslikKucuk"
                            // keep their own size.
                            if (!Intrinsics.areEqual(textView.getTag(), "ustBaslikKucuk") && textView.getTextSize() != activity.getResources().getDisplayMetrics().scaledDensity * 28.0f) {
                                textView.setTextSize(2, 28.0f);
                            }
                            // The final argument 16 does not have bit 8 set, so the spans carry
                            // the hasAlpha value given here: true unless the neon table mode is
                            // on.
                            applyLetterSpans(this, textView, neonColor, 12.0f * scale, !ThemeHelper.isNeonTable(activity), 16);
                            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD));
                            textView.getPaint().setFakeBoldText(true);
                            trackTextView(activity, textView);
                            return;
                        }
                    }
                    // The coloring of txtMenuPuan runs once. It is guarded by a tag keyed by the
                    // view's own id.
                    if (v.getId() == R.id.txtMenuPuan && v.getTag(R.id.txtMenuPuan) == null) {
                        v.setTag(R.id.txtMenuPuan, Boolean.TRUE);
                        int pointsColor = ErrorClassifier.colorFor(activity, themeKey);
                        TextView textView3 = (TextView) v;
                        textView3.setTextColor(pointsColor);
                        textView3.setShadowLayer(10.0f, 0.0f, 0.0f, pointsColor);
                        trackTextView(activity, textView3);
                    }
                    if (v.getId() == R.id.txtMenuPuan) {
                        // If the badge already has a black GradientDrawable, the method returns
                        // here. Otherwise it builds a black pill with a 40 px radius and a neon
                        // ring of 1.5 × scale px.
                        if (v.getBackground() instanceof GradientDrawable) {
                            Drawable background2 = v.getBackground();
                            ColorStateList color4 = ((GradientDrawable) background2).getColor();
                            if (color4 != null && color4.getDefaultColor() == -16777216) {
                                return;
                            }
                        }
                        GradientDrawable gradientDrawable3 = new GradientDrawable();
                        gradientDrawable3.setCornerRadius(40.0f);
                        gradientDrawable3.setColor(-16777216);
                        gradientDrawable3.setStroke((int) (1.5f * scale), ErrorClassifier.colorFor(activity, themeKey));
                        v.setBackground(gradientDrawable3);
                    } else {
                        if (v instanceof TextView) {
                            TextView textView2 = (TextView) v;
                            int currentTextColor = textView2.getCurrentTextColor();
                            // Perceived brightness; dark text is lightened for the dark neon background
                            if ((Color.red(currentTextColor) * 0.299d) + (Color.green(currentTextColor) * 0.587d) + (Color.blue(currentTextColor) * 0.114d) < 100.0d) {
                                textView2.setTextColor(-1710101);
                            }
                        }
                        if (v instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) v;
                            int count = viewGroup.getChildCount();
                            for (int s = 0; s < count; s++) {
                                View childAt = viewGroup.getChildAt(s);
                                applyNeonEffect(childAt, activity, themeKey, scale);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only for ImageViews with one of the ids btnYenile, btnSes or btnMenu, or with
     * the tag "yenileDugmesi". Callers rely on this before casting the view to ImageView.
     */
    public static boolean isIconButton(View view) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            if (imageView.getId() == R.id.btnYenile || imageView.getId() == R.id.btnSes || imageView.getId() == R.id.btnMenu || Intrinsics.areEqual(imageView.getTag(), "yenileDugmesi")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The per-activity set is created on first use. Adding the same TextView twice leaves one
     * entry, and the set does not keep views alive.
     */
    public static void trackTextView(Activity activity, TextView tv) {
        Set set = (Set) activityViews.get(activity);
        if (set == null) {
            set = Collections.newSetFromMap(new WeakHashMap());
            activityViews.put(activity, set);
        }
        set.add(tv);
    }

    /**
     * Weights the linearized red, green and blue by 0.2126, 0.7152 and 0.0722, giving 0 for black
     * and 1 for white. With the callers' +0.05 terms, white against black yields 1.05 / 0.05 = 21,
     * the largest possible ratio.
     */
    public static double relativeLuminance(int color) {
        double luminance = linearizeChannel(Color.red(color)) * 0.2126d;
        double luminance2 = linearizeChannel(Color.green(color)) * 0.7152d + luminance;
        return linearizeChannel(Color.blue(color)) * 0.0722d + luminance2;
    }

    public static final double linearizeChannel(int i) {
        // Scales the channel to 0–1 and undoes the sRGB curve. Values up to 0.03928 are divided by
        // 12.92. For example, 128 gives 0.502, then ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        double d = i / 255.0d;
        return d <= 0.03928d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
    }

    /**
     * Undoes the header styling from applyNeonEffect, using the same header test, and then walks
     * all children.
     */
    public static void resetTextStyle(View view) {
        View view2;
        if (view instanceof TextView) {
            boolean isHeader = true;
            if (((TextView) view).getId() != R.id.txtMenuAdSoyad && !(view.getParent() instanceof Toolbar)) {
                ViewParent parent = view.getParent();
                if (parent instanceof View) {
                    view2 = (View) parent;
                } else {
                    view2 = null;
                }
                if (!Intrinsics.areEqual(view2 != null ? view2.getTag() : null, "ustBaslik")) {
                    isHeader = false;
                }
            }
            if (isHeader) {
                TextView textView = (TextView) view;
                CharSequence text = textView.getText();
                // If any ColorSpan is present, the text is replaced by its plain string. This
                // drops every span on it, not only the ColorSpans.
                if (text instanceof Spanned) {
                    Spanned spanned = (Spanned) text;
                    Object[] spans = spanned.getSpans(0, spanned.length(), ColorSpan.class);
                    if (spans.length != 0) {
                        textView.setText(text.toString());
                    }
                }
                textView.setLetterSpacing(0.0f);
                textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                textView.getPaint().setFakeBoldText(false);
                TypedValue typedValue = new TypedValue();
                boolean whiteTitle = view.getParent() instanceof Toolbar;
                if (!whiteTitle) {
                    ViewParent parent2 = view.getParent();
                    View view3 = parent2 instanceof View ? (View) parent2 : null;
                    if (Intrinsics.areEqual(view3 != null ? view3.getTag() : null, "ustBaslik")) {
                        whiteTitle = true;
                    }
                }
                // Toolbar and "ustBaslik" titles go back to white at 28sp, unless tagged
                // "ustBaslikKucuk". Other headers take colorPrimaryDark from the theme and keep
                // their current color if the attribute does not resolve.
                if (whiteTitle) {
                    textView.setTextColor(-1);
                    if (!Intrinsics.areEqual(textView.getTag(), "ustBaslikKucuk")) {
                        textView.setTextSize(2, 28.0f);
                    }
                } else if (textView.getContext().getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, typedValue, true)) {
                    // The attribute may point to a color resource or hold a literal color. A
                    // resourceId of 0 means the color sits in data.
                    if (typedValue.resourceId != 0) {
                        textView.setTextColor(textView.getContext().getColor(typedValue.resourceId));
                    } else {
                        textView.setTextColor(typedValue.data);
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                resetTextStyle(childAt);
            }
        }
    }

    /**
     * Solid primary-color counterpart of applyPrimaryTheme. It shares the same marker tag, and it
     * recurses into children whether or not the view itself was marked.
     */
    public static void applyButtonBackground(View view, Activity activity, float scale) {
        if (view.getTag(styledTagKey) == null) {
            int primary = ThemeHelper.getPrimaryColor(activity);
            if (isIconButton(view)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(primary);
                view.setBackground(drawable);
                view.setTag(styledTagKey, true);
            } else if (view.getId() == R.id.containerDurumKarti) {
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(16.0f * scale);
                drawable2.setColor(primary);
                view.setBackground(drawable2);
                view.setTag(styledTagKey, true);
            } else if (view instanceof Button) {
                Button button = (Button) view;
                if ((button.getBackground() instanceof InsetDrawable) && button.getTextColors().getDefaultColor() == -1) {
                    StateListDrawable stateList = new StateListDrawable();
                    GradientDrawable disabled = new GradientDrawable();
                    disabled.setCornerRadius(12.0f * scale);
                    disabled.setColor(-3025445);
                    // -16842910 is the negated state_enabled attribute, meaning the disabled
                    // state. It must be added before the empty catch-all state set, because a
                    // StateListDrawable uses the first state that matches.
                    stateList.addState(new int[]{-16842910}, disabled);
                    GradientDrawable enabled = new GradientDrawable();
                    enabled.setCornerRadius(12.0f * scale);
                    enabled.setColor(primary);
                    stateList.addState(new int[0], enabled);
                    // Wrapping the states in an InsetDrawable adds 3 × scale px above and below (6
                    // px at scale 2). The background also stays an InsetDrawable, so
                    // applyButtonShadow still treats this as a light-text button.
                    int vertical = (int) (3.0f * scale);
                    button.setBackground(new InsetDrawable(stateList, 0, vertical, 0, vertical));
                    view.setTag(styledTagKey, true);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                applyButtonBackground(childAt, activity, scale);
            }
        }
    }

    /**
     * Gives white-text Buttons a shadow once, marked with shadowTagKey. An InsetDrawable
     * background always gets the shadow, and any other kind of background except ColorDrawable
     * never does.
     */
    public static void applyButtonShadow(View view, float scale) {
        if (view instanceof Button) {
            if (view.getTag(shadowTagKey) == null) {
                Button button = (Button) view;
                if (button.getTextColors().getDefaultColor() == -1) {
                    Drawable background = button.getBackground();
                    if (!(background instanceof InsetDrawable)) {
                        if (!(background instanceof ColorDrawable)) {
                            return;
                        }
                        // For example, a gray 128 background has luminance ≈ 0.216, so the ratio
                        // is 1.05 / 0.266 ≈ 3.95. That is under 4.5, so it gets a shadow; black
                        // gives 21, so it does not.
                        int color = ((ColorDrawable) background).getColor();
                        double whiteLuminance = relativeLuminance(-1);
                        double colorLuminance = relativeLuminance(color);
                        // Only plain backgrounds with too little contrast against white text get a shadow
                        if (!((Math.max(whiteLuminance, colorLuminance) + 0.05d) / (Math.min(whiteLuminance, colorLuminance) + 0.05d) < 4.5d)) {
                            return;
                        }
                    }
                    button.setShadowLayer(2.5f * scale, 0.0f, 0.75f * scale, -1946157056);
                    view.setTag(shadowTagKey, true);
                    return;
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int s = 0; s < count; s++) {
                View childAt = viewGroup.getChildAt(s);
                applyButtonShadow(childAt, scale);
            }
        }
    }

    /**
     * Turns off child and padding clipping on the parent and grandparent only, so a background or
     * glow drawn outside the view is not cut off. The walk stops early if a parent is not a
     * ViewGroup.
     */
    public static void enableClipping(View view) {
        ViewParent rc;
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        for (int i = 0; i < 2; i++) {
            if (viewGroup != null) {
                viewGroup.setClipChildren(false);
                viewGroup.setClipToPadding(false);
            }
            if (viewGroup != null) {
                rc = viewGroup.getParent();
            } else {
                rc = null;
            }
            if (rc instanceof ViewGroup) {
                viewGroup = (ViewGroup) rc;
            } else {
                viewGroup = null;
            }
        }
    }

    /**
     * Styles a header's text with a glow span. It is called with a bit mask in alphaAdj, like a
     * default-argument bridge.
     */
    public static void applyLetterSpans(ViewStyler viewStyler, TextView view, int color, float radius, boolean hasAlpha, int alphaAdj) {
        // Bit 8 of the mask means the flag argument takes its default value
        if ((alphaAdj & 8) != 0) {
            hasAlpha = false;
        }
        CharSequence text = view.getText();
        if (text != null) {
            // A shadow of the given radius with a transparent color is set only when the current
            // radius or color differs, so repeated calls leave the view untouched.
            if (view.getShadowRadius() != radius || view.getShadowColor() != 0) {
                view.setShadowLayer(radius, 0.0f, 0.0f, 0);
            }
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.setClipChildren(false);
                viewGroup.setClipToPadding(false);
            }
            // 0.06 is letter spacing in ems, reset to 0 by resetTextStyle.
            if (view.getLetterSpacing() != 0.06f) {
                view.setLetterSpacing(0.06f);
            }
            Spanned spannable;
            if (text instanceof Spanned) {
                spannable = (Spanned) text;
            } else {
                spannable = null;
            }
            ColorSpan existingSpan = null;
            if (spannable != null) {
                ColorSpan[] spans = spannable.getSpans(0, text.length(), ColorSpan.class);
                // Only the first ColorSpan is inspected. An existing span whose flag already
                // matches is kept, even if its color or radius differ from this call.
                if (spans != null && spans.length != 0) {
                    existingSpan = spans[0];
                }
            }
            // Empty text is never spanned. Rebuilding from toString() drops any other spans, and
            // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly the current text.
            if (text.length() != 0 && (existingSpan == null || existingSpan.flag != hasAlpha)) {
                SpannableString spannable2 = new SpannableString(text.toString());
                spannable2.setSpan(new ColorSpan(color, radius, hasAlpha), 0, spannable2.length(), 33);
                view.setText(spannable2);
            }
        }
    }

    public static void applyRefreshTheme(View view, Activity activity) {
        // Each icon button is switched once, guarded by refreshTagKey, to the yenile_tema
        // background with a white image tint. It also gets the same 1537281356 tag that
        // applyPrimaryTheme sets, and the walk continues through all children.
        if (isIconButton(view) && view.getTag(refreshTagKey) == null) {
            view.setTag(refreshTagKey, true);
            view.setBackground(activity.getDrawable(R.drawable.yenile_tema));
            view.setBackgroundTintList(null);
            boolean tintEnabled = ImageTintSupport.enabled;
            view.setTag(1537281356, true);
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(-1));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int s = 0; s < count; s++) {
                View childAt = viewGroup.getChildAt(s);
                applyRefreshTheme(childAt, activity);
            }
        }
    }
}
