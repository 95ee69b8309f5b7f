/*
 * Loads a drawable for a given time from the app's assets. The asset source comes from the loader
 * settings and picks both the asset path and how the opened stream is decoded.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class AssetDrawableLoader extends BaseDrawableLoader {
    public final AssetManager assetManager;
    public final LoaderSettings settings;

    public AssetDrawableLoader(LoaderSettings settings, AssetManager assetManager) {
        super(settings);
        this.settings = settings;
        this.assetManager = assetManager;
    }

    @Override
    public final Drawable load(long time) throws LoadException {
        AssetPathSource assetPathSource = (AssetPathSource) this.settings.settingsProvider.get();
        if (assetPathSource != null) {
            try {
                BitmapAssetSource bitmapSource = (BitmapAssetSource) assetPathSource;
                // The asset path depends on the time passed in. A missing or unreadable asset
                // yields null, while a decoding failure is rethrown wrapped in a LoadException.
                return bitmapSource.decode(this.assetManager.open(bitmapSource.pathFor(time)));
            } catch (IOException ignored) {
                return null;
            } catch (DecodeException e) {
                throw new LoadException(e);
            }
        }
        return null;
    }
}
