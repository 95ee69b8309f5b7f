package unnamed;

import android.view.View;

import com.ixnolia.kurye.KimlikTamamlaActivity;

public final class ImagePickClickListener implements View.OnClickListener {

    public final byte mode;
    public final KimlikTamamlaActivity activity;

    public ImagePickClickListener(KimlikTamamlaActivity activity, byte mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode & 0xFF) {
            case 0:
                activity.idPickerLauncher.launch("image/*");
                break;
            default:
                activity.licensePickerLauncher.launch("image/*");
                break;
        }
    }
}
