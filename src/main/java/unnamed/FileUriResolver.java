/*
 * Maps a content Uri back to a File. The first path segment names a root registered in roots, and
 * the rest is a path under that root. The result is canonicalized and rejected with a
 * SecurityException if it lands outside its root. Unknown roots and paths that cannot be
 * canonicalized go to DeliveryPackageDialog.throwIllegalArgumentFor.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileUriResolver {
    public final String authority;
    /**
     * Maps root names to root directories. getFileForUri only reads it; nothing shown here fills
     * it.
     */
    public final HashMap roots = new HashMap();

    public FileUriResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The search starts at index 1 to skip the leading slash. For example, "/files/a%20b.txt"
        // decodes to root name "files" and path "a b.txt".
        int pathEnd = encodedPath.indexOf('/', 1);
        String name = Uri.decode(encodedPath.substring(1, pathEnd));
        String path = Uri.decode(encodedPath.substring(pathEnd + 1));
        File root = (File) this.roots.get(name);
        
        if (root != null) {
            File file = new File(root, path);
            try {
                // Canonicalizing resolves ".." segments and links, so a path such as "../x" is
                // checked by where it really lands.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                DeliveryPackageDialog.throwIllegalArgumentFor(file, "Failed to resolve canonical path for ");
                return null;
            }
            String resolvedPath = file.getPath();
            
            String rootPath = root.getPath();
            String normalizedResolved = FileProvider.e(resolvedPath);
            String normalizedRoot = FileProvider.e(rootPath);
            
            // Appending "/" to the root stops a sibling such as "/data/app2" from matching root
            // "/data/app". The root itself is accepted.
            if (!normalizedResolved.equals(normalizedRoot) && !normalizedResolved.startsWith(normalizedRoot + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            
            return file;
        } else {
            DeliveryPackageDialog.throwIllegalArgumentFor(uri, "Unable to find configured root for ");
            return null;
        }
    }
}
