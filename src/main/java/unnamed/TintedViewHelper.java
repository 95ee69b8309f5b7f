package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.kurye.MainActivity;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Each constructor gives these untyped fields a different role: view tint state (View
 * constructor), a proxy route list (b2 constructor) or a translation collector (MainActivity
 * constructor). Each method only works with the fields of its matching constructor.
 */
public final class TintedViewHelper implements EventListener2 {
    public final Object view;

    public final Object tintManager;

    public Object internalTint;

    public Object backgroundTint;

    public Object pending;

    public int resId;

    public TintedViewHelper(b2 view, qz tintManager, qn0 textLoader) {
        this.view = view;
        this.tintManager = tintManager;
        // Both tint fields start as EmptyLists.c. internalTint is replaced by the proxy list
        // below.
        backgroundTint = internalTint = EmptyLists.EMPTY;
        pending = new ArrayList();


        URI targetUri = view.h.g();
        String host = targetUri.getHost();

        // Hedef için vekil sunucu yoksa doğrudan bağlantı kullanılır
        List proxiesList;
        // A target URI without a host gets a single NO_PROXY entry, and the selector is never
        // asked.
        if (host == null) {
            proxiesList = ListFactory.listOf(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> selected = view.g.select(targetUri);
            // A null or empty selector result also falls back to NO_PROXY, so the list never ends
            // up empty.
            proxiesList = selected != null && !selected.isEmpty()
                    ? CollectionUtils.toList(selected)
                    : ListFactory.listOf(new Proxy[]{Proxy.NO_PROXY});
        }

        this.internalTint = proxiesList;

        // resId is compared with the proxy list size in d(), which stays true while resId is below
        // the size or pending is non-empty.
        this.resId = 0;
    }

    public TintedViewHelper(View view) {
        // -1 means no tint resource id is set. f() restores this state.
        this.resId = -1;
        this.view = view;
        this.tintManager = q4.a();
    }


    public TintedViewHelper(MainActivity mainActivity, String[] strArr, int i, String fallback, ep0 counter, TextView textView) {
        this.view = mainActivity;
        this.tintManager = strArr;
        this.resId = i;
        this.internalTint = fallback;
        this.backgroundTint = counter;
        this.pending = textView;
    }

    /**
     * Tints the background only when there is one. If internalTint is set, a tint read from the
     * view through q21 takes priority. Otherwise backgroundTint wins over internalTint. The lb
     * scratch object in pending is reused across calls.
     */
    public void a() {
        View view = (View) this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if ((lb) this.internalTint != null) {
                lb cached = (lb) this.pending;
                lb info = cached;
                if (cached == null) {
                    info = new lb(0);
                    this.pending = info;
                }
                // The scratch object is reset on every call so values from an earlier call never
                // carry over.
                info.c = null; // colorStateList
                info.b = false;
                info.d = null; //  tintMode
                info.a = false;
                WeakHashMap weakHashMap = x21.a;
                ColorStateList b = q21.c(view);
                if (b != null) {
                    info.b = true; // has Tint
                    info.c = b;
                }
                PorterDuff.Mode d = q21.d(view);
                if (d != null) {
                    info.a = true;   // has tintMode
                    info.d = d;
                }
                if (info.b || info.a) {
                    int[] stateSet = view.getDrawableState();
                    PorterDuff.Mode mode = q4.b;
                    pq0.h(background, info, stateSet);
                    return;
                }
            }

            lb backgroundInfo = (lb) this.backgroundTint;
            if (backgroundInfo != null) {
                int[] stateSet = view.getDrawableState();
                PorterDuff.Mode mode = q4.b;
                pq0.h(background, backgroundInfo, stateSet);
                return;
            }

            lb internalInfo = (lb) this.internalTint;
            if (internalInfo != null) {
                int[] stateSet = view.getDrawableState();
                PorterDuff.Mode mode = q4.b;
                pq0.h(background, internalInfo, stateSet);
            }
        }

    }

    public ColorStateList b() {
        ColorStateList colorStateList;
        lb info = (lb) this.backgroundTint;
        if (info != null) {
            colorStateList = (ColorStateList) info.c;
        } else {
            colorStateList = null;
        }
        return colorStateList;
    }

    public PorterDuff.Mode c() {
        PorterDuff.Mode mode = null;
        lb info = (lb) this.backgroundTint;
        if (info != null) {
            mode = (PorterDuff.Mode) info.d;
        }
        return mode;
    }


    /**
     * Only valid after the proxy-list constructor. It needs internalTint to be a List and pending
     * an ArrayList.
     */
    public boolean d() {
        return this.resId < ((List)
                this.internalTint)
                .size() || (!((ArrayList) this.pending).isEmpty());
    }

    /**
     * Reads attribute 0 as a tint resource id and resolves it, then passes attributes 1 and 2 to
     * q21. mj.n() sits in finally so it runs even when a lookup throws.
     */
    public void e(AttributeSet set, int i) {
        View view = (View) this.view;

        int[] style = fn0.z;
        Context context = view.getContext();
        AsyncTaskFactory mj = AsyncTaskFactory.g(context, set, style, i);

        TypedArray array = (TypedArray) mj.e;
        WeakHashMap weakHashMap = x21.a;
        u21.b((View) this.view, ((View) this.view).getContext(), fn0.z, set, ((TypedArray) mj.e), i, 0);
        try {
            if (array.hasValue(0)) {
                this.resId = array.getResourceId(0, -1);
                q4 value = (q4) this.tintManager;
                Context context2 = view.getContext();
                int i2 = this.resId;
                ColorStateList colorStateList;
                // Lookups are synchronized on the manager itself, the same as in g().
                synchronized (value) {
                    colorStateList = value.a.f(context2, i2);
                }
                if (colorStateList != null) {
                    h(colorStateList);
                }
            }
            if (array.hasValue(1)) {
                q21.i(view, mj.c(1));
            }
            if (array.hasValue(2)) {
                q21.j(view, fp.b(array.getInt(2, -1), null));
            }
        } finally {
            mj.n();
        }
    }

    public void f() {
        this.resId = -1;
        h((ColorStateList) null);
        a();
    }

    public void g(int resId) {
        this.resId = resId;
        q4 manager = (q4) this.tintManager;
        Context context = null;
        ColorStateList colorStateList = null;
        // With no manager the list stays null, so h() clears the internal tint.
        if (manager != null) {
            context = ((View) this.view).getContext();
            synchronized (manager) {
                colorStateList = manager.a.f(context, resId);
            }
        }
        h(colorStateList);
        a();
    }

    /**
     * A null list drops internalTint entirely, and a() then only uses backgroundTint. When called
     * from f() or g(), a() runs twice.
     */
    public void h(ColorStateList colorStateList) {
        if (colorStateList != null) {
            lb info = (lb) this.internalTint;
            if (info == null) {
                info = new lb(0);
                this.internalTint = info;
            }
            info.c = colorStateList;
            info.b = true;
        } else {
            this.internalTint = null;
        }
        a();
    }

    /**
     * The list and the mode setters share one lazily created background lb.
     */
    public void i(ColorStateList colorStateList) {
        lb info = (lb) this.backgroundTint;
        if (info == null) {
            info = new lb(0);
            this.backgroundTint = info;
        }
        info.c = colorStateList;
        info.b = true;
        a();
    }

    public void j(PorterDuff.Mode mode) {
        lb info = (lb) this.backgroundTint;
        if (info == null) {
            info = new lb(0);
            this.backgroundTint = info;
        }
        info.d = mode;
        info.a = true;
        a();
    }

    /**
     * A failed lookup still uses up one slot of the shared counter but never shows the text.
     */
    @Override
    public void onEvent(Event km) {
        ((ep0) this.backgroundTint).c--;
    }

    @Override
    public void onDataChange(JsonNode task) {
        ep0 counter = (ep0) this.backgroundTint;
        TextView textView = (TextView) this.pending;
        String[] translations = (String[]) this.tintManager;
        MainActivity mainActivity = (MainActivity) this.view;
        // Results that arrive once the activity is finishing or destroyed are dropped and do not
        // count down.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            int i = this.resId;
            String str = (String) task.e(String.class);
            if (str == null) {
                // A missing value falls back to the fallback text passed to the constructor.
                str = (String) this.internalTint;
            }
            // resId is the slot this callback fills, so every callback needs its own index into
            // the same array.
            translations[i] = str;
            // Tüm sonuçlar geldiğinde metin birleştirilip gösterilir
            int remaining = counter.c - 1;
            counter.c = remaining;
            if (remaining == 0) {
                textView.setText(CollectionUtils.joinToString(ListFactory.listOf(translations), "\n", new MainActionHandler((byte) 5), 30));
                textView.setVisibility(0);
            }
        }
    }
}
