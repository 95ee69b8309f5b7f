/*
 * Accepts only files whose name starts with "adisyon_".
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ReceiptFileFilter implements FileFilter {
    @Override
    public final boolean accept(File v) {
        return StringUtils.startsWith(v.getName(), "adisyon_", false);
    }
}
