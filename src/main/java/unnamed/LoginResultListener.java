package unnamed;

import com.ixnolia.kurye.GirisActivity;

public final class LoginResultListener implements ResultCallback3 {
   public final byte kind;
   public final GirisActivity activity;

   public LoginResultListener(GirisActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      GirisActivity activity = this.activity;
      String message = (String) result;
      switch (this.kind) {
         case 0:
            CacheHelper.showToast(activity, "Telefon/e-posta veya şifre hatalı", 0);
            return FontComponentRegistrar.unitFactory;
         case 1:
            CacheHelper.showToast(activity, "Giriş hatası: ".concat(message), 1);
            return FontComponentRegistrar.unitFactory;
         case 2:
            CacheHelper.showToast(activity, "Hata: ".concat(message), 1);
            return FontComponentRegistrar.unitFactory;
         case 3:
            CacheHelper.showToast(activity, "Giriş hatası: ".concat(message), 1);
            return FontComponentRegistrar.unitFactory;
         case 4:
            activity.loadApplications("\u0000google");
            return FontComponentRegistrar.unitFactory;
         default:
            CacheHelper.showToast(activity, message, 1);
            return FontComponentRegistrar.unitFactory;
      }
   }
}
