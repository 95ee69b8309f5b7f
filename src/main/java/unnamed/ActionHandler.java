package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ixnolia.kurye.AyarlarActivity;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.KuryeApp;
import com.ixnolia.kurye.KuryeMesajServisi;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.MesailerActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.PerformansActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.RegisterActivity;

import java.util.ArrayList;
import java.util.Map;

public final class ActionHandler implements ResultCallback3 {
    public final byte id;

    public ActionHandler(ActivityAction2 action2) {
        this.id = (byte) 0;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.id;
        switch (kind) {
            case 0: {
                Void unused = (Void) obj;
                int registerSource = RegisterActivity.SOURCE_FORGOT_PASSWORD;
                return FontComponentRegistrar.unitFactory;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.getAltMenu().show();
                return FontComponentRegistrar.unitFactory;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PerformansActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                return FontComponentRegistrar.unitFactory;
            }
            case 5: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, AyarlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 6: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, ProfilActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, IlanlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 8: {
                String message = (String) obj;
                message.getClass();
                BannerManager.mainHandler.post(new TaskRunnable2(message, (byte) 2));
                return FontComponentRegistrar.unitFactory;
            }
            case 9: {
                String path = (String) obj;
                path.getClass();
                int slashIndex = StringUtils.indexOfChar(path, '/', 0, 6);
                if (slashIndex != -1) {
                    path = path.substring(slashIndex + 1, path.length());
                }
                return StringUtils.orDefault(path, "");
            }
            case 10: {
                int initFlag = FirmalarimActivity.INIT_FLAG;
                return "" + obj;
            }
            case 11:
                return ((Assignment) obj).brand;
            case 12:
                return ((Assignment) obj).address;
            case 13: {
                Pair pair = (Pair) obj;
                pair.getClass();
                return (CharSequence) pair.second;
            }
            case 14: {
                String payType = (String) obj;
                int initFlag = IlanlarActivity.INIT_FLAG;
                payType.getClass();
                int hashCode = payType.hashCode();
                if (hashCode == 3343558) {
                    if (payType.equals("maas")) {
                        return "";
                    }
                    return payType;
                } else if (hashCode == 156822846) {
                    if (payType.equals("paketBasi")) {
                        return "Paket başı";
                    }
                    return payType;
                } else if (hashCode != 1853880301 || !payType.equals("saatlik")) {
                    return payType;
                } else {
                    return "Saatlik";
                }
            }
            case 15: {
                Activity activity = (Activity) obj;
                int requestCode = KuryeApp.BATTERY_OPT_REQUEST_CODE;
                activity.getClass();
                return new Pair("kurye", null);
            }
            case 16: {
                Map map = (Map) obj;
                int requestCode = KuryeApp.BATTERY_OPT_REQUEST_CODE;
                map.getClass();
                Object data = map.get("veri");
                Map dataMap = data instanceof Map ? (Map) data : null;
                if (Intrinsics.areEqual(dataMap != null ? dataMap.get("pencere") : null, "paketAtama")) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            case 17: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 18: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 19: {
                Map map = (Map) obj;
                map.getClass();
                Object message = map.get("mesaj");
                return map.get("") + ": " + (message == null ? "mesai açılamaz" : message);
            }
            case 20: {
                Map map = (Map) obj;
                map.getClass();
                Object program = map.get("program");
                return "" + map.get("") + (program != null ? " (" + program + ")" : "");
            }
            case 21: {
                Map map = (Map) obj;
                map.getClass();
                Object message = map.get("mesaj");
                return map.get("") + ": " + (message == null ? "" : message);
            }
            case 22: {
                AppState appState = AppState.instance;
                String companyId = (String) obj;
                FontComponentRegistrar unit = FontComponentRegistrar.unitFactory;
                if (companyId != null) {
                    ArrayList concat = CollectionUtils.concat(EmptyLists.EMPTY, CharCaseKt.singletonList("firmalar"));
                    new DatabaseRef(CollectionUtils.concat(concat, CharCaseKt.singletonList(companyId)), null).child("merkez").setValue(new RgbEffects((byte) 9));
                }
                return unit;
            }
            case 23: {
                AppState appState = AppState.instance;
                ApiResult apiResult = (ApiResult) obj;
                AppStateActions.cancelPendingCall();
                AppStateActions.announceBreak(appState);
                return FontComponentRegistrar.unitFactory;
            }
            case 24: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, IlanlarActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 25: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketIlanlariActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 26: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MesailerActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 27: {
                MainActivity mainActivity = (MainActivity) obj;
                int requestCode = KuryeMesajServisi.BATTERY_OPT_REQUEST_CODE;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            case 28: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PaketlerimActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
            default: {
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, PerformansActivity.class));
                return FontComponentRegistrar.unitFactory;
            }
        }
    }

    public ActionHandler(byte b) {
        this.id = b;
    }
}
