/*
 * Applies request outcomes to screens. Each instance is made with an owner (usually the screen), a
 * view or payload, and a kind. It is then registered as a task's success or failure listener, or
 * as a map marker's click listener. onSuccess and onFailure switch on kind, and each branch casts
 * owner and view to the types its caller passed, so a mismatched pairing fails with a
 * ClassCastException. Branches that touch views first check whether the screen is closing.
 * compareOrRender and reloadRatings serve the profile screen directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Updates a view with a request's outcome, chosen by kind. Kind 5 (failure): the intermediary list
 * of the add-firm dialog shows the error. Kind 6 (success of kurye_gorevlerim): stores the quota
 * info and shows the quota line. Kind 10 (success of ilan_bildir): marks the report link as sent.
 * Profile kinds: 4 business details saved, 11 job type chosen, 19 the job-type card
 * (compareOrRender), 20 profile saved, 21 rating removed, 24 a request sent (toast).
 * Packages screen: 9 listing applications read (photo stages stored, list refreshed).
 * Listings screen: 16 the drop pin of the selected listing (marker click: open its detail), 17 a
 * runAction call succeeded (toast + refresh).
 */
public final class ViewUpdater implements SuccessListener, ErrorCallback, org.osmdroid.views.overlay.Marker.OnMarkerClickListener {
    public final byte kind;
    public final Object owner;
    public final Object view;

    public ViewUpdater(Object owner, Object view, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 9: {
                // Packages screen, success of paket_ilani_basvurularim: the listing photos the
                // server has ("resimler": the stages sent) count as taken, then the list refreshes.
                android.content.SharedPreferences photos = ((Activity) this.view).getSharedPreferences("ilan_resimleri", 0);
                android.content.SharedPreferences.Editor editor = photos.edit();
                if (result instanceof List) {
                    for (Object item : (List) result) {
                        // A non-map item or a non-numeric id skips that item; the Map cast on the
                        // next line runs only when id came from a map.
                        Object id = item instanceof Map ? ((Map) item).get("id") : null;
                        Object stages = id instanceof Number ? ((Map) item).get("resimler") : null;
                        if (stages instanceof List) {
                            for (Object stage : (List) stages) {
                                editor.putBoolean(stage + "_" + ((Number) id).longValue(), true);
                            }
                        }
                    }
                }
                // One apply after the loop writes all the flags together; the owner task then runs
                // even when the reply was not a list.
                editor.apply();
                ((Task) this.owner).invoke();
                return;
            }
            case 6: {
                FirmalarimActivity activity = (FirmalarimActivity) this.owner;
                if (result instanceof Map) {
                    // A non-map reply keeps the earlier quotaInfo, yet the line below is still
                    // rewritten from it.
                    activity.quotaInfo = (Map) result;
                }
                ((TextView) this.view).setText(activity.quotaText());
                return;
            }
            case 10: {
                TextView reportView = (TextView) this.view;
                reportView.setText("\u2713 \u0130lan bildirildi, te\u015fekk\u00fcrler");
                // Removing the listener and disabling the view prevent a second report of the same
                // listing.
                reportView.setOnClickListener(null);
                reportView.setEnabled(false);
                CacheHelper.showToast((Activity) this.owner, "Bildiriminiz al\u0131nd\u0131", 0);
                return;
            }
            case 4: {
                // Profile: the business details were saved; the callback redraws the profile.
                CacheHelper.showToast((Activity) this.owner, "Kaydedildi", 0);
                ((ActionRunnable) this.view).run();
                return;
            }
            case 11: {
                // Profile: the chosen job type is now the active one; the main screen opens anew
                // in it (with one workplace, straight into its worker screen).
                Activity activity = (Activity) this.owner;
                JobCategory category = (JobCategory) this.view;
                // The new type is stored before the main screen starts, so that screen reads it
                // when it is created.
                JobCatalog.setActiveType(activity, category.type);
                CacheHelper.showToast(activity, "\u0130\u015f t\u00fcr\u00fc: " + category.name, 0);
                // The extra isTuruAcilis marks this start for MainActivity.
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra("isTuruAcilis", true).addFlags(268468224));
                return;
            }
            case 20: {
                // Profile saved: the reply is the stored profile; the optional task runs on it.
                ProfilActivity activity = (ProfilActivity) this.owner;
                CacheHelper.showToast(activity, "Kaydedildi", 0);
                if (result instanceof Map) {
                    // The reply becomes the profile and is cached before the finishing check, so a
                    // closing screen still leaves the saved profile in the cache.
                    activity.profile = new JSONObject((Map) result);
                    KuryeHelpers.cacheProfile(activity, activity.profile);
                }
                // The optional task runs before the finishing check, so it runs even when the
                // screen is closing.
                if (this.view != null) {
                    ((DispatchTask) this.view).invoke();
                }
                if (activity.isFinishing()) {
                    return;
                }
                // A map reply is drawn directly; any other reply makes loadProfile fetch the
                // profile again.
                if (result instanceof Map) {
                    activity.renderProfile();
                } else {
                    activity.loadProfile();
                }
                return;
            }
            case 21: {
                // Profile: a firm rating was removed; the ratings are read again.
                ProfilActivity activity = (ProfilActivity) this.owner;
                // In this kind the view field holds the message text to show.
                CacheHelper.showToast(activity, (String) this.view, 0);
                reloadRatings(activity);
                return;
            }
            case 24:
                CacheHelper.showToast((Activity) this.owner, (String) this.view, 1);
                return;
            case 17: {
                // Listings screen (runAction): the call went through; its message shows and the
                // current tab is read again.
                com.ixnolia.kurye.PaketIlanlariActivity activity = (com.ixnolia.kurye.PaketIlanlariActivity) this.owner;
                // Both finishing and destroyed are checked, so a reply that arrives after the
                // screen has gone does nothing.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                CacheHelper.showToast(activity, (String) this.view, 1);
                activity.refreshData();
                return;
            }
            default:
                return;
        }
    }

    /** Listings map, kind 16: the selected listing's drop pin opens that listing's detail. */
    @Override
    public final boolean onMarkerClick(org.osmdroid.views.overlay.Marker marker, org.osmdroid.views.MapView mapView) {
        ((com.ixnolia.kurye.PaketIlanlariActivity) this.owner).openDetail((Map) this.view);
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /** Profile (kind 19): draws the courier's job types and the "add" row into the job card. */
    public final void compareOrRender(List types, List catalog) {
        ProfilActivity activity = (ProfilActivity) this.owner;
        LinearLayout card = (LinearLayout) this.view;
        // Returns before touching the card when the screen is closing.
        if (activity.isFinishing()) {
            return;
        }
        // The card is cleared first, so a redraw replaces rows instead of adding copies.
        card.removeAllViews();
        String active = JobCatalog.getActiveType(activity);
        // With no types, the message is shown and the add row below is still appended.
        if (types.isEmpty()) {
            card.addView(activity.createMessageView("Hen\u00fcz i\u015f t\u00fcr\u00fc eklenmemi\u015f."));
        }
        for (Object item : types) {
            JobCategory category = (JobCategory) item;
            // Activity is decided by the stored active type code, not by list order; when none
            // matches, every row offers "Geç / kaldır".
            boolean isActive = category.type.equals(active);
            // An empty description is passed as null, so that row gets no subtitle.
            activity.addRow(card, category.name, isActive ? "\u2713 \u015eu anki i\u015f t\u00fcr\u00fcn\u00fcz" : "Ge\u00e7 / kald\u0131r",
                    category.description.length() == 0 ? null : category.description, new PaketCallback(isActive, category, activity));
        }
        // The add row always comes last; ActionHandler kind 12 receives both the courier's types
        // and the full catalog.
        activity.addRow(card, "\u0130\u015f t\u00fcr\u00fc ekle", "+ Ekle", null, new ActionHandler(activity, types, catalog, (byte) 12));
    }

    /** Reads the courier's firm ratings again into the profile's rating box. */
    public static void reloadRatings(ProfilActivity activity) {
        // An empty JSON body, since the call takes no arguments.
        Task2 call = ApiClient.call("kurye_degerlendirmelerim", new JSONObject());
        // Success is delivered on MainExecutor, so ProfileCallbacks kind 0 can touch views; the
        // failure listener is added without an executor.
        call.addOnSuccessListener(MainExecutor.INSTANCE, new ProfileCallbacks(activity, (byte) 0));
        call.addOnFailureListener(new ProfileCallbacks(activity, (byte) 1));
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 18: {
                // PerformansActivity: the "Yükleniyor..." placeholder shows why nothing came.
                Activity activity = (Activity) this.owner;
                // Only the finishing check here, unlike kind 5, which also checks destroyed.
                if (!activity.isFinishing()) {
                    ((TextView) this.view).setText("Performans bilgisi alınamadı: " + Errors.messageOf(e));
                }
                return;
            }
            case 5: {
                Activity activity = (Activity) this.owner;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                ViewGroup container = (ViewGroup) this.view;
                // Whatever the list held, whether loading text or earlier rows, is replaced by a
                // single error line.
                container.removeAllViews();
                TextView errorView = new TextView(activity);
                errorView.setText("Arac\u0131 firmalar y\u00fcklenemedi: " + Errors.messageOf(e));
                errorView.setTextColor(-7829368);
                container.addView(errorView);
                return;
            }
            case 12: {
                // Identity screen: the save failed; the button works again and the status says why.
                com.ixnolia.kurye.KimlikTamamlaActivity kimlik = (com.ixnolia.kurye.KimlikTamamlaActivity) this.owner;
                ((android.widget.Button) this.view).setEnabled(true);
                // The button is enabled again so the save can be retried, and the status line
                // shows the error text.
                kimlik.statusText.setText("Kaydedilemedi: " + Errors.messageOf(e));
                kimlik.statusText.setTextColor(0xFFC62828);
                return;
            }
            default:
                return;
        }
    }
}
