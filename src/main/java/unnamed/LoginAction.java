package unnamed;

import com.ixnolia.kurye.GirisActivity;

public final class LoginAction implements Task {
    public final byte type;
    public final GirisActivity activity;

    public LoginAction(GirisActivity girisActivity, byte b) {
        this.type = b;
        this.activity = girisActivity;
    }

    @Override
    public final Object invoke() {
        byte b = this.type;
        GirisActivity girisActivity = this.activity;
        switch (b) {
            case 0:
                girisActivity.recreate();
                return FontComponentRegistrar.unitFactory;
            case 1:
                CacheHelper.showToast(girisActivity, "Hesabınız kayıtlıysa şifre sıfırlama bağlantısı e-postanıza gönderildi (spam klasörünü de kontrol edin)", 1);
                return FontComponentRegistrar.unitFactory;
            case 2:
                girisActivity.openMainActivity();
                return FontComponentRegistrar.unitFactory;
            default:
                girisActivity.loadApplications("\u0000google");
                return FontComponentRegistrar.unitFactory;
        }
    }
}
