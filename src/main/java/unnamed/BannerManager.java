/*
 * Shows short keyed status texts in one banner TextView that cycles through them, and can also
 * speak them aloud. showMessage, showBanner and showThrottled build the text and post work to
 * mainHandler. enqueue stores entries in the ordered map messages, re-sorts it when a key is new,
 * and decides whether to jump to that key. currentIndex is a position in the key order of
 * messages, and currentKey wraps it into range. refresh fades out or directly shows the current
 * entry, and scheduleRotation posts rotateTask at an interval set by the speed preference that
 * loadSettings reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.kurye.KuryeApp;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BannerManager {

    /**
     * Interval in ms for normal ticker speed; FADE_OUT is the matching fade-out length used by
     * refresh.
     */
    private static final long SEGMENT_MEDIUM =  7000L;
    private static final long FADE_OUT       =   900L;

    /**
     * Shorter interval and fade used when fastTicker is set, which happens when the "seritHizi"
     * preference equals "hizli".
     */
    private static final long SEGMENT_FAST   =  4500L;
    private static final long FADE_FAST      =   600L;

    public static boolean fastTicker;
    public static boolean active;

    /**
     * Set when the speed preference is "kapali"; it stops scheduleRotation from posting and blocks
     * non-forced jumps in enqueue.
     */
    public static boolean tickerDisabled;

    public static volatile String lastText;
    public static volatile KuryeApp app;
    public static TextView bannerView;
    public static MainActivity mainActivity;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a fade-out runs; refresh returns early during it and only records a oneTimeHide
     * request in hideAfterAnimation.
     */
    public static boolean animating;
    public static boolean paused;
    public static boolean hideAfterAnimation;
    public static long lastRefreshAt;
    public static long lastRotateAt;

    /**
     * Insertion-ordered, so key order defines what currentIndex points at; after any removal or
     * re-sort the index must be looked up again by key.
     */
    public static final LinkedHashMap<String, BannerEntry> messages = new LinkedHashMap<>();
    public static int currentIndex;

    public static final List<BannerItem> bannerItems = ListFactory.listOf(new BannerItem[]{
        new BannerItem("durumMesai", R.id.txtMesaiDurumAna, new BannerTapAction((byte) 1)),
        new BannerItem("durumSira", R.id.txtSiraMesaji, null),
        new BannerItem("", R.id.txtFirmaliBilgi, null)
    });

    public static final PeriodicTask hideTask = new PeriodicTask((byte) 2);
    public static final PeriodicTask scrollTask = new PeriodicTask((byte) 0);
    public static final ServiceTask pendingTask = new ServiceTask((byte) 5);

    // Bits of flags pick defaults: 4 speaks the text, 8 skips forcing it on screen,
    // 0x10 drops the key and 0x20 drops the tap action.
    public static void showMessage(String durumTitle, String message, String key,
                                   ResultCallback3 action, int flags) {
        boolean speakAlert = (flags & 4) != 0;
        boolean showNow = (flags & 8) == 0;
        if ((flags & 0x10) != 0) {
            key = null;
        }
        if ((flags & 0x20) != 0) {
            action = null;
        }
        // Title and message are trimmed and blanks dropped before joining with ": "; if both are
        // blank the result is empty and the method returns before speaking or posting.
        Iterable<String> parts = (Iterable<String>) ListFactory.listOf(new String[]{durumTitle, message});
        ArrayList<String> trimmed = new ArrayList<>(ListUtils.sizeOrDefault(parts));
        for (String s : parts) trimmed.add(StringUtils.trim(s).toString());
        ArrayList<String> valid = new ArrayList<>();
        for (String s : trimmed) if (s.length() > 0) valid.add(s);
        String text = CollectionUtils.joinToString(valid, ": ", null, 62);

        if (text.length() == 0) return;
        Context context = app;
        // Speech needs flag 4, a non-null app, the "bildirimSesli" preference (default true) and
        // an output device whose type is in Speech.headsetTypes; the untrimmed non-blank parts are
        // joined with ". " and spoken once, then the loop stops.
        if (context != null && speakAlert) {
            TextToSpeech tts = Speech.tts;
            boolean vibrateEnabled = context.getSharedPreferences("ayarlar",
                    Context.MODE_PRIVATE).getBoolean("bildirimSesli", true);
            if (vibrateEnabled) {
                Object service = context.getSystemService(Context.AUDIO_SERVICE);
                AudioManager audioManager = service instanceof AudioManager ? (AudioManager) service : null;
                if (audioManager != null) {
                    AudioDeviceInfo[] devices = audioManager.getDevices(
                            AudioManager.GET_DEVICES_OUTPUTS);
                    for (AudioDeviceInfo d : devices) {
                        if (Speech.headsetTypes.contains(d.getType())) {
                            ArrayList<String> spoken = new ArrayList<>();
                            for (String s : (Iterable<String>) ListFactory.listOf(new String[]{durumTitle, message})) {
                                if (!StringUtils.isBlank(s)) spoken.add(s);
                            }
                            Speech.speak(context, CollectionUtils.joinToString(spoken, ". ", null, 62));
                            break;
                        }
                    }
                }
            }
        }

        mainHandler.post(new DeferredTask(action, text, key, showNow));
    }

    /**
     * delayMs goes to the TaskRunnable3 itself; the runnable is posted at once.
     */
    public static void postBanner(final long delayMs, final ResultCallback3 action,
                                  final String key, final String text) {
        TaskRunnable3 tr = new TaskRunnable3(delayMs, action, key, text);
        mainHandler.post(tr);
    }

    public static void showBanner(final String key, final String text,
                                  final ResultCallback3 action, final int flags) {
        // Only bit 8 is read here, and it drops the action: showThrottled passes 12 and loses any
        // action, while showScore passes 4 and keeps its action.
        postBanner(0L, (flags & 8) != 0 ? null : action, key, text);
    }

    public static void enqueue(ResultCallback3 action, String key, String text, boolean force) {
        // Both flags and previousKey are read before put, so the shown key can be found again
        // after a re-sort.
        boolean showNew = force || !messages.containsKey(key);
        String previousKey = currentKey();
        boolean existed = messages.containsKey(key);

        // put on an existing key keeps its position in a LinkedHashMap, so only a new key needs
        // the re-sort below.
        messages.put(key, new BannerEntry(text, action));

        if (!existed) {
            ArrayList<Pair2> pairs = new ArrayList<>(ListUtils.sizeOrDefault(messages.entrySet()));
            for (Map.Entry<String, BannerEntry> entry : messages.entrySet()) {
                pairs.add(new Pair2(entry.getKey(), entry.getValue()));
            }
            Iterable<Pair2> sorted = (Iterable<Pair2>) CollectionUtils.sortedWith(
                pairs,
                new SortComparator((byte) 1)
            );
            // Clearing and re-inserting in SortComparator order is how the map's iteration order
            // is changed.
            messages.clear();
            for (Pair2 p : sorted) {
                messages.put((String) p.first, (BannerEntry) p.second);
            }
        }

        // Jumps to the key if it is new or forced and a view exists, and either force is set or
        // the key has priority 0 with the ticker on and more than 3000 ms of uptime since
        // lastShownAt; for example, 2000 ms after lastShownAt a new "durum" key does not jump.
        // After a jump, rotation waits 10000 ms.
        if (showNew && bannerView != null && (force || priorityOf(key) == 0 && !tickerDisabled
                && SystemClock.uptimeMillis() - lastShownAt > 3000L)) {
            currentIndex = new ArrayList<>(messages.keySet()).indexOf(key);
            refresh(true, true);
            scheduleRotation(10000L);
            return;
        }
        // Without a jump the previously shown key stays on screen at its post-sort position.
        if (previousKey != null) {
            currentIndex = new ArrayList<>(messages.keySet()).indexOf(previousKey);
        }
        // Redraws without a fade only when nothing was showing or the updated key is the one on
        // screen, so its new text appears.
        if (previousKey == null || previousKey.equals(key)) {
            refresh(false, false);
        }

        // A pending rotation is left alone, so new messages do not restart a running interval.
        if (!mainHandler.hasCallbacks(rotateTask)) {
            scheduleNext();
        }
    }

    // Moves the ticker by delta and drops the message that was showing, unless it must stay.
    public static void rotateBy(int delta) {
        // Example: keys [a,b,c], index 0, delta 1 shows b, removes a to give [b,c], then moves the
        // index to 0 so it still points at b.
        if (messages.size() >= 2) {
            String key = currentKey();
            currentIndex += delta;
            refresh(true, true);
            if (key != null && !key.equals("bildirim") && !key.equals("uyariMesaiSonu")) {
                String nextKey = currentKey();
                messages.remove(key);
                Runnable pending = scheduledRunnables.remove(key);
                if (pending != null) {
                    mainHandler.removeCallbacks(pending);
                }
                if (nextKey != null && !nextKey.equals(key)) {
                    currentIndex = new ArrayList<>(messages.keySet()).indexOf(nextKey);
                }
            }
        }
    }

    public static final PeriodicTask rotateTask = new PeriodicTask((byte) 1);
    public static long startTime;
    // When the shift offers were last asked for (elapsedRealtime, MainActivity.onResume).
    public static long pendingDelay;

    public static void scheduleNext() {
        scheduleRotation(fastTicker ? SEGMENT_FAST : SEGMENT_MEDIUM);
    }

    /**
     * Removing first keeps at most one rotateTask queued; nothing is posted without a view, with
     * fewer than two messages, or when the ticker is off.
     */
    public static void scheduleRotation(long delayMs) {
        mainHandler.removeCallbacks(rotateTask);
        if (bannerView == null || messages.size() <= 1 || tickerDisabled) return;
        mainHandler.postDelayed(rotateTask, delayMs);
    }

    public static String currentKey() {
        if (messages.isEmpty()) return null;
        // floorMod writes back an index in 0..size-1 even after negative deltas: with 3 keys, -1
        // becomes 2 and 4 becomes 1.
        currentIndex = Math.floorMod(currentIndex, messages.size());
        return new ArrayList<>(messages.keySet()).get(currentIndex);
    }

    public static void refresh(boolean fade, boolean oneTimeHide) {
        TextView v = bannerView;
        if (v == null) return;

        if (animating) {
            if (oneTimeHide) hideAfterAnimation = true;
            return;
        }

        // An empty map hides the view with GONE and cancels any running animation.
        String key = currentKey();
        BannerEntry entry = key != null ? messages.get(key) : null;
        if (entry == null) {
            v.animate().cancel();
            v.setVisibility(View.GONE);
            return;
        }
        // A visible view fades to alpha 0 and TextFadeRunnable runs at the end; a hidden view is
        // filled and shown at full alpha at once.
        if (fade && v.getVisibility() == View.VISIBLE) {
            animating = true;
            hideAfterAnimation = oneTimeHide;
            long out = fastTicker ? FADE_FAST : FADE_OUT;
            v.animate().alpha(0f).setDuration(out).withEndAction(new TextFadeRunnable(v, (byte) 1)).start();
        } else {
            showEntry(v, entry);
            v.setAlpha(1f);
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void remove(String durumTitle) {
        // The current key is captured before removal so its new position can be found. A missing
        // key returns without rescheduling. If the removed key was showing, the unchanged index
        // now points at the next key: [a,b,c] showing b, remove b, index 1 gives c.
        String currentKey = currentKey();
        if (messages.remove(durumTitle) == null) return;
        if (Intrinsics.areEqual(currentKey, durumTitle)) {
            refresh(true, true);
        } else {
            if (currentKey != null) {
                currentIndex = new ArrayList<>(messages.keySet()).indexOf(currentKey);
            }
        }
        scheduleNext();
    }

    public static void loadSettings(final android.content.Context ctx) {
        android.content.SharedPreferences prefs = ctx.getSharedPreferences("ayarlar", android.content.Context.MODE_PRIVATE);
        // Any value other than "hizli" or "kapali", including the default "yavas", gives normal
        // speed with the ticker on.
        String hiz = prefs.getString("seritHizi", "yavas");
        fastTicker = Intrinsics.areEqual(hiz, "hizli");
        tickerDisabled = Intrinsics.areEqual(hiz, "kapali");
    }

    public static void showThrottled(String key, String text, long throttleMs) {
        // A repeat of the same text under the same key is skipped inside throttleMs of uptime.
        // With 5000 ms, a repeat after 3000 ms is skipped. Skipped calls keep the old timestamp,
        // while a different text is always shown and restarts the window.
        Pair2 last = lastMessages.get(key);
        long now = SystemClock.uptimeMillis();
        if (last != null && Intrinsics.areEqual(last.first, text)
                && (now - ((Number) last.second).longValue()) < throttleMs) {
            return;
        }
        lastMessages.put(key, new Pair2(text, now));
        showBanner(key, text, null, 12);
    }

    public static final HashMap pendingCache = new HashMap<>();

    public static final HashMap<String, Pair2> lastMessages = new HashMap<>();

    public static void showScore(int score, final MainActivity m) {
        // The banner text is the formatted score plus " / 10", under key "puan"; the menu view, if
        // present, gets the bare score on a rounded background in the primary color.
        String display = Utils.formatScore(score) + " / 10";
        showBanner("puan", display, new BannerTapAction((byte) 2), 4);
        TextView t = (TextView) m.findViewById(R.id.txtMenuPuan);
        if (t != null) {
            t.setText(Utils.formatScore(score));
            android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
            bg.setCornerRadius(40f);
            bg.setColor(ThemeHelper.getPrimaryColor(m));
            t.setBackground(bg);
            t.setVisibility(View.VISIBLE);
            t.setOnClickListener(new MenuClickListener(m, (byte) 2));
        }
    }

    public static final HashMap<String, Runnable> scheduledRunnables = new HashMap<>();

    public static void scheduleHide(String durumTitle) {
        TaskRunnable2 task = new TaskRunnable2(durumTitle, (byte) 1);
        mainHandler.post(task);
    }

    public static int priorityOf(String durumTitle) {
        // Priority 0 for "bildirim", "uyariMesaiSonu" and keys starting with "durum", 2 for
        // "hava", 1 for all others; enqueue and showEntry only test for 0.
        if (!durumTitle.equals("bildirim") && !StringUtils.startsWith(durumTitle, "durum", false) && !durumTitle.equals("uyariMesaiSonu")) {
            if (durumTitle.equals("hava")) return 2;
            return 1;
        }
        return 0;
    }

    public static void showEntry(final TextView v, final BannerEntry entry) {
        String key = null;
        // Finds the entry's key by identity with a linear scan; key stays null if the entry is not
        // in the map.
        for (java.util.Map.Entry<String, BannerEntry> e : messages.entrySet()) {
            if (e.getValue() == entry) { key = e.getKey(); break; }
        }
        String display = entry.text;
        if (entry.action != null && key != null && priorityOf(key) == 0) {
            display = display + "";
        }
        v.setText(display);
        applyTextColor(v);
        v.setClickable(true);
        // Posting to the view defers TextFadeRunnable until after the text and color changes are
        // handled.
        v.post(new TextFadeRunnable(v, (byte) 0));
    }

    public static void applyTextColor(final TextView v) {
        android.content.Context ctx = v.getContext();
        // Neon themes get white text with a glow in the theme hue, saturation clamped to 0.2–0.85
        // and full brightness.
        if (ThemeHelper.isNeon(ctx)) {
            float[] hsv = new float[3];
            Color.colorToHSV(ThemeHelper.getCurrentTheme(v.getContext()).color, hsv);
            int vivid = Color.HSVToColor(new float[]{
                hsv[0], CharCaseKt.coerceIn(hsv[1], 0.2f, 0.85f), 1f
            });
            v.setTextColor(Color.WHITE);
            v.setShadowLayer(18f, 0f, 0f, vivid);
        } else {
            int base = ThemeHelper.getPrimaryColor(v.getContext());
            int r = Color.red(base), g = Color.green(base), b = Color.blue(base);
            // Each channel moves 20% toward 255: red 100 becomes 100 + (int)(155 * 0.2) = 131.
            r += (int) ((255 - r) * 0.2f);
            g += (int) ((255 - g) * 0.2f);
            b += (int) ((255 - b) * 0.2f);
            v.setTextColor(Color.rgb(r, g, b));
        }
    }

    /**
     * Uptime in ms that enqueue compares against its 3000 ms window.
     */
    public static long lastShownAt;

    /**
     * Marks a TextView that already has its layout listener.
     */
    public static final int TAG_KEY = -84340521;

    // Keeps the text vertically centred around 42% of the content height.
    public static void applyTopPadding(final TextView tv) {
        android.text.Layout layout = tv.getLayout();
        if (layout == null) return;
        int textHeight = layout.getHeight();
        View content = tv.getRootView().findViewById(android.R.id.content);
        if (content == null || tv.getHeight() <= 0 || content.getHeight() <= 0) return;

        int[] viewLoc = new int[2];
        tv.getLocationInWindow(viewLoc);
        int[] contentLoc = new int[2];
        content.getLocationInWindow(contentLoc);

        // Target line is 42% down the content view in window coordinates. Example: content top 0,
        // height 1000 gives 420; three 50 px lines cap to 100, half 50; view top 200 gives 170,
        // then clamped to 0..height minus bottom padding minus text height.
        float ovalCenterY = contentLoc[1] + content.getHeight() * 0.42f;
        int targetTopRelative = (int) (ovalCenterY - Math.min(textHeight, tv.getLineHeight() * 2) / 2f - viewLoc[1]);

        int minTop = 0;
        int maxTop = Math.max(minTop, tv.getHeight() - tv.getPaddingBottom() - textHeight);
        int clampedTop = CharCaseKt.coerceIn(targetTopRelative, minTop, maxTop);

        // setPadding requests a new layout, so it is only called when the value changes.
        if (clampedTop != tv.getPaddingTop()) {
            tv.setPadding(tv.getPaddingLeft(), clampedTop, tv.getPaddingRight(), tv.getPaddingBottom());
        }

        // The tag makes sure the layout listener is added only once per view.
        if (tv.getTag(TAG_KEY) == null) {
            tv.setTag(TAG_KEY, Boolean.TRUE);
            tv.addOnLayoutChangeListener(new PaddingLayoutListener());
        }
    }

}
