package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class FontComponentRegistrar implements Transformer, ComponentProcessor {
    public static final FontComponentRegistrar executorFactory = new FontComponentRegistrar((byte) 2);
    public static final FontComponentRegistrar defaultFactory = new FontComponentRegistrar((byte) 5);
    public static final FontComponentRegistrar typefaceFactory = new FontComponentRegistrar((byte) 1);
    public static final FontComponentRegistrar legacyFactory = new FontComponentRegistrar((byte) 4);
    public static final FontComponentRegistrar unitFactory = new FontComponentRegistrar((byte) 3);

    public final byte kind;

    public FontComponentRegistrar(byte b) {
        this.kind = b;
    }

    public static Typeface createTypeface(Context context, List fontEntries, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily primaryFamily = createFontFamily((FontEntry[]) fontEntries.get(0), contentResolver);
            if (primaryFamily == null) {
                return null;
            }

            Typeface.CustomFallbackBuilder customFallbackBuilder = new Typeface.CustomFallbackBuilder(primaryFamily);
            for (int i = 1; i < fontEntries.size(); i++) {
                FontFamily fontFamily = createFontFamily((FontEntry[]) fontEntries.get(i), contentResolver);
                if (fontFamily != null) {
                    customFallbackBuilder.addCustomFallback(fontFamily);
                }
            }
            Typeface build = customFallbackBuilder
                    .setStyle(findBestFont(primaryFamily, style).getStyle())
                    .build();
            return build;
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            return null;
        }
    }

    public static Font findBestFont(FontFamily fontFamily, int style) {
        FontStyle fontStyle = new FontStyle(
                (style & 1) != 0 ? 700 : 400,
                (style & 2) != 0 ? 1 : 0);
        Font bestFont = fontFamily.getFont(0);
        int bestScore = styleDistance(fontStyle, bestFont.getStyle());
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font candidate = fontFamily.getFont(i);
            int score = styleDistance(fontStyle, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    public static FontFamily createFontFamily(FontEntry[] entries, ContentResolver contentResolver) {
        FontFamily.Builder builder = null;
        int length = entries.length;
        for (int i = 0; i < length; i++) {
            FontEntry fontEntry = entries[i];
            try {
                ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(fontEntry.uri, "", null);
                if (parcelFileDescriptor == null) {
                    continue;
                }
                try {
                    Font fontBuild = new Font.Builder(parcelFileDescriptor).setWeight(fontEntry.weight).setSlant(fontEntry.italic ? 1 : 0).setTtcIndex(fontEntry.ttcIndex).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(fontBuild);
                    } else {
                        builder.addFont(fontBuild);
                    }
                } catch (Throwable e) {
                    try {
                        parcelFileDescriptor.close();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                parcelFileDescriptor.close();
            } catch (IOException e) {
                Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            }
        }
        if (builder == null) {
            return null;
        }
        return builder.build();
    }

    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100
                + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final List processComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String str = component.name;
            if (str != null) {
                ViewUpdater viewUpdater = new ViewUpdater(str, component, (byte) 1);
                boolean z = component.alwaysEager;
                boolean z2 = component.deferred;
                component = new ComponentSpec(str, component.type, component.instantiation, z ? 1 : 0, z2 ? 1 : 0, viewUpdater, component.factory);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final Object transform(ComponentLookup componentLookup) {
        switch (this.kind) {
            case 2:
                Object obj = componentLookup.get(new ClassKey(ExecutorType.class, Executor.class));
                return new CloseableExecutor((Executor) obj);
            case 4:
                return new ResultFactory();
            default:
                Backend backend = (Backend) componentLookup.get(Backend.class);
                return new ByteBackedValue((byte) 1);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }
}
