/*
 * A two-level string cache: an LruMap in memory in front of one file per key under an optional
 * directory. read checks memory first, then the file, and copies a file hit into memory. write
 * updates memory, then writes the file, and trims the directory on every 50th successful file
 * write. Every memoryCache access is synchronized on the map itself, and directory is volatile so
 * it can be set from another thread; while it is null the cache works in memory only.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class DiskCache {
    public volatile File directory;
    public int writeCount;

    /**
     * Guarded by its own monitor in read and write.
     */
    public final LruMap memoryCache = new LruMap(16, 0.75f, true);

    /**
     * Derives the on-disk file name from the SHA-1 digest of the key's UTF-8 bytes, so any key
     * maps to a fixed-form name; it throws if SHA-1 is unavailable.
     */
    public static String hashKey(String key) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        byte[] bytes = key.getBytes(Encodings.UTF_8);
        bytes.getClass();
        byte[] digest = messageDigest.digest(bytes);
        digest.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int i = 0;
        for (byte b : digest) {
            i++;
            if (i > 1) {
                sb.append((CharSequence) "");
            }
            sb.append((CharSequence) String.format("", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /**
     * Keeps at most 400 entries in the directory. When there are more, a copy of the listing is
     * sorted with SortComparator kind 9 and the first length − 400 files are deleted; for example,
     * 430 files removes the first 30 in that order. A null listing does nothing.
     */
    public final void trimCache(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null && listFiles.length > 400) {
            SortComparator sortComparator = new SortComparator((byte) 9);
            Object[] objArr = listFiles;
            if (listFiles.length != 0) {
                objArr = Arrays.copyOf(listFiles, listFiles.length);
                if (objArr.length > 1) {
                    Arrays.sort(objArr, sortComparator);
                }
            }
            List asList = Arrays.asList(objArr);
            asList.getClass();
            Iterator it = CollectionUtils.take(asList, listFiles.length - 400).iterator();
            while (it.hasNext()) {
                ((File) it.next()).delete();
            }
        }
    }

    /**
     * Returns null when the key is in neither level or no directory is set. A failed file read is
     * caught into a Failure and treated as a miss.
     */
    public final String read(String str) throws IOException, NoSuchAlgorithmException {
        String str2;
        synchronized (this.memoryCache) {
            str2 = (String) this.memoryCache.get(str);
        }
        if (str2 != null) {
            return str2;
        }
        // Read once into a local because directory is volatile and may change meanwhile.
        File file2 = this.directory;
        if (file2 != null) {
            File file = new File(file2, hashKey(str));
            Object result;
            try {
                result = file.exists() ? ApiClient.readText(file) : null;
            } catch (Throwable th) {
                result = new Failure(th);
            }
            String str3 = (String) (result instanceof Failure ? null : result);
            if (str3 != null) {
                synchronized (this.memoryCache) {
                    this.memoryCache.put(str, str3);
                }
                return str3;
            }
        }
        return null;
    }

    /**
     * Skips all disk work when memory already holds an equal value. Any I/O failure is ignored,
     * leaving the value in memory only.
     */
    public final void write(String str, String str2) {
        str2.getClass();
        synchronized (this.memoryCache) {
            if (Intrinsics.areEqual(this.memoryCache.get(str), str2)) {
                return;
            }
            this.memoryCache.put(str, str2);
        }
        File file = this.directory;
        if (file != null) {
            try {
                file.mkdirs();
                ApiClient.writeText(new File(file, hashKey(str)), str2);
                int i = this.writeCount + 1;
                this.writeCount = i;
                // Trimming runs after writes 50, 100, 150 and so on, rather than after every
                // write; a write that throws is not counted.
                if (i % 50 == 0) {
                    trimCache(file);
                }
            } catch (Throwable unused) {
            }
        }
    }
}
