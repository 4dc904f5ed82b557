/*
 * Static file helpers. unzipTo extracts a ZIP archive into a directory and passes each entry name
 * through resolveZipEntry, so no entry is written outside that directory; any failure is rethrown
 * unchecked through sneakyThrow. getParentRelativePath builds a "grandparent/name" label from a
 * path. listFilesInDirectory returns the non-empty subfolders of a directory, newest first,
 * optionally capped at five.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public abstract class AppUtils {
    /**
     * Extracts every entry of the archive file into the directory file2, overwriting existing
     * files of the same name. IOExceptions reach the caller even though none is declared.
     */
    public static void unzipTo(File file, File file2) {
        try {
            if (!file2.exists()) {
                file2.mkdirs();
            }
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(file));
            try {
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        break;
                    }
                    // The entry is resolved before anything is created, so an entry that points
                    // outside file2 aborts the whole extraction with an IOException.
                    File resolveZipEntry = resolveZipEntry(file2, nextEntry);
                    if (nextEntry.isDirectory()) {
                        if (!resolveZipEntry.isDirectory()) {
                            if (!resolveZipEntry.mkdirs()) {
                                throw new IOException("Failed to create directory " + resolveZipEntry);
                            }
                        }
                    } else {
                        File parentFile = resolveZipEntry.getParentFile();
                        // Parent folders are created on demand because an archive need not list
                        // directory entries before the files inside them.
                        if (!parentFile.isDirectory()) {
                            if (!parentFile.mkdirs()) {
                                throw new IOException("Failed to create directory " + parentFile);
                            }
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(resolveZipEntry);
                        try {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                // Copies in 1024-byte chunks until read returns -1 at the end of
                                // the current entry, because ZipInputStream only yields the
                                // current entry's data.
                                int read = zipInputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // closeFinally closes the stream, and if closing fails it attaches
                                // that error to the original one as suppressed instead of
                                // replacing it.
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    }
                    zipInputStream.closeEntry();
                }
            } catch (Throwable th3) {
                try {
                    throw th3;
                } finally {
                    CloseableKt.closeFinally(zipInputStream, th3);
                }
            }
            CloseableKt.closeFinally(zipInputStream, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts parent/entryName only if its canonical path starts with the canonical parent
     * followed by a separator. For example, parent /data/out with entry "../x" canonicalizes to
     * /data/x and throws. The trailing separator also rejects a sibling such as /data/outside, and
     * it rejects an entry that resolves to /data/out itself.
     */
    public static File resolveZipEntry(File parent, ZipEntry zipEntry) throws IOException {
        File file = new File(parent, zipEntry.getName());
        String canonicalPath = parent.getCanonicalPath();
        String canonicalPath2 = file.getCanonicalPath();
        if (StringsKt.startsWith(canonicalPath2, canonicalPath + File.separator, false)) {
            return file;
        }
        throw new IOException("Entry is outside of the target dir: " + zipEntry.getName());
    }

    // Returns "<grandparent>/<fileName>" for the given path, or an empty string when the path is too shallow.
    public static String getParentRelativePath(Context context, String path, String fileName) {
        File parentFile = new File(path).getParentFile();
        String grandparentName = null;
        String parentName = parentFile != null ? parentFile.getName() : null;
        File sameParent = new File(path).getParentFile();
        if (sameParent != null) {
            File grandparentFile = sameParent.getParentFile();
            if (grandparentFile != null) {
                grandparentName = grandparentFile.getName();
            }
        }
        // Example: "/a/b/c.txt" has parent b and grandparent a, so the result is "a/" + fileName.
        // A bare "c.txt" has no parent and gives "". In "/b/c.txt" the grandparent is the root,
        // whose name is empty, so the result starts with "/".
        return parentName != null && grandparentName != null ? grandparentName + "/" + fileName : "";
    }

    /**
     * A missing path or a plain file yields an empty list.
     */
    public static ArrayList listFilesInDirectory(String str, boolean limitResults) {
        File file = new File(str);
        new ArrayList<>();
        ArrayList arrayList = new ArrayList<>();
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            List emptyList = Collections.emptyList();
            Iterable iterable = (Iterable) (files != null ? Arrays.asList(files) : emptyList);
            ArrayList directories = new ArrayList<>();
            for (Object entry : iterable) {
                directories.add(entry);
            }
            if (directories.size() > 0 && directories.size() >= 0) {
                // Newest first: the creation folders are named by their save time.
                Collections.sort(directories, (Comparator<File>) (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File file2 : (ArrayList<File>) directories) {
                    // listFiles returns null for a plain file, so plain files count as empty and
                    // are skipped; only directories with at least one child are collected.
                    File[] children = new File(file2.getAbsolutePath()).listFiles();
                    List childList;
                    if (children != null) {
                        childList = Arrays.asList(children);
                    } else {
                        childList = emptyList;
                    }
                    Log.e("FilesInDirectory", "getFilesInDirectory: " + childList.size());
                    if (!childList.isEmpty()) {
                        if (limitResults) {
                            // The size check runs before the add, so sizes 0 through 4 pass and at
                            // most five folders are returned.
                            if (arrayList.size() <= 4) {
                                arrayList.add(file2);
                            }
                            continue;
                        }
                        arrayList.add(file2);
                    }
                }
            }
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
