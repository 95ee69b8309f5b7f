/*
 * Combines two result callbacks in one class, and the constructor that runs sets kind to pick
 * between them. Kind 0 applies a suggested ordering to the packages screen. Any other kind opens
 * an options dialog for a job category on the profile screen. The activity and extra fields hold
 * different types for each kind, and invoke casts them back to match.
 */
package unnamed;

import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.ProfilActivity;

import java.util.ArrayList;
import java.util.List;

public final class PaketCallback implements ResultCallback3 {
   /**
    * 0 from the packages-screen constructor, 1 from the profile constructor; invoke treats every
    * value other than 0 like 1.
    */
   public final byte kind;
   public final Object activity;
   public final boolean flag;
   /**
    * The package List for kind 0, or the ProfilActivity for kind 1.
    */
   public final Object extra;

   public PaketCallback(PaketlerimActivity activity, boolean flag, List extra) {
      this.kind = 0;
      this.activity = activity;
      this.flag = flag;
      this.extra = extra;
   }

   public PaketCallback(boolean flag, JobCategory category, ProfilActivity profil) {
      this.kind = 1;
      this.flag = flag;
      this.activity = category;
      this.extra = profil;
   }

   @Override
   public final Object invoke(Object result) {
      byte kind = this.kind;
      Object extra = this.extra;
      Object activity = this.activity;
      boolean flag = this.flag;
      switch (kind) {
         case 0: {
            PaketlerimActivity paketlerim = (PaketlerimActivity) activity;
            List paketler = (List) extra;
            List sira = (List) result;
            FontComponentRegistrar unit = FontComponentRegistrar.unitFactory;
            // Nothing is done once the activity is finishing, but the unit value is still
            // returned.
            if (!paketlerim.isFinishing()) {
               // A null ordering means none is ready yet. The toast appears only when flag is
               // false, and the list is refreshed in either case.
               if (sira == null) {
                  if (!flag) {
                     CacheHelper.showToast(paketlerim,
                           "\u00d6nerilen s\u0131ra hen\u00fcz haz\u0131r de\u011fil, biraz sonra tekrar deneyin",
                           0);
                  }
                  paketlerim.refreshPackets(false);
               } else {
                  // The ordering is applied on a new thread, with the activity, ordering, package
                  // list and flag passed along.
                  new Thread(new BackgroundTask(paketlerim, sira, paketler, flag)).start();
               }
            }
            return unit;
         }
         default: {
            JobCategory category = (JobCategory) activity;
            ProfilActivity profil = (ProfilActivity) extra;
            FontComponentRegistrar unit = FontComponentRegistrar.unitFactory;
            // Each option appears only under its own condition, and nonNullList drops the nulls.
            // For example, flag true with type "kurye" gives an empty list, so no dialog is shown.
            ArrayList options = ArrayUtils.nonNullList(new String[]{!flag ? "Bu i\u015f t\u00fcr\u00fcne ge\u00e7" : null,
                  !category.type.equals("kurye") ? "Kald\u0131r" : null});
            if (!options.isEmpty()) {
               AlertDialogBuilder builder = new AlertDialogBuilder(profil);
               String title = category.name;
               ((AlertDialogParams) builder.params).title = title;
               builder.setItems((CharSequence[]) options.toArray(new String[0]),
                     new ActionClickListener2(options, profil, category, (byte) 9));
               builder.show();
            }
            return unit;
         }
      }
   }
}
