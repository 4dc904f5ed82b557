/*
 * No-argument function whose behavior is set by the kind fixed at construction, with payload cast
 * to whatever that kind expects. invoke sends kinds 0 to 3 through runAction and returns the unit
 * value, kinds 5 and 6 through resolveFile, kind 7 to r0_2.g, kind 8 back to the payload itself,
 * and every other kind into a class-loader branch that collects file system roots from directories
 * and jars. Jar roots come from openZip, which finds the end record, follows an optional zip64
 * locator and indexes central directory entries. Any throwable, checked ones included, leaves
 * invoke unwrapped through rethrow.
 */
package app.preferences;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.r0_2;

import a7.e_2;

import bb.z_2;

import ga.f_2;

import app.support.t0_2;

import app.functions.a_2;
import app.functions.c_2;

import sa.i_2;

import z1.i0_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

import ub.e0_2;
import ub.h0_2;
import ub.o_2;
import ub.r_2;

public final class ZipSourceLoader extends i_2 implements a_2 {
    /**
     * Set once at construction; selects the branch taken in invoke, runAction and resolveFile.
     */
    public final int kind;
    /**
     * Untyped so one class can serve every kind; each branch casts it, so a payload of the wrong
     * type fails with ClassCastException.
     */
    public final Object payload;

    public ZipSourceLoader(Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kinds 0 to 2 cast and null-check the payload, then throw NullPointerException, so they never
     * return normally; kind 3 only null-checks the Scheduler. Any other kind treats the payload as
     * a callback and hands it the shared Scheduler.DEFAULT_OPTIONS.
     */
    public final void runAction() {
        switch(this.kind) {
            case 0:
                NodeBase node = (NodeBase)this.payload;
                node.getClass();
                throw null;
            case 1:
                SessionState state = (SessionState)this.payload;
                state.getClass();
                throw null;
            case 2:
                LayoutNodes layoutNodes = (LayoutNodes)this.payload;
                layoutNodes.getClass();
                throw null;
            case 3:
                Scheduler scheduler = (Scheduler)this.payload;
                scheduler.getClass();
                return;
            case 4:
            default:
                c_2 callback = (c_2)this.payload;
                e_2 defaults = Scheduler.DEFAULT_OPTIONS;
                callback.invoke(defaults);
        }
    }

    @Override
    public final Object invoke() {
        // The try covers every branch so checked exceptions from getResources, toURI and openZip
        // can leave through rethrow without being declared.
        try {
            ga.m_2 unit = ga.m_2.a;
            switch(this.kind) {
                case 0:
                    this.runAction();
                    return unit;
                case 1:
                    this.runAction();
                    return unit;
                case 2:
                    this.runAction();
                    return unit;
                case 3:
                    this.runAction();
                    return unit;
                case 5:
                    return this.resolveFile();
                case 6:
                    return this.resolveFile();
                case 7:
                    return r0_2.g((d1_2)this.payload);
                case 8:
                    return this.payload;
                default: {
                    // Reached by kind 4 and by every kind outside 0 to 3 and 5 to 8.
                    ClassLoader loader = (ClassLoader)this.payload;

                    // class path directories become roots on the system file system
                    ArrayList<URL> directoryUrls = Collections.list(loader.getResources(""));
                    ArrayList fileRoots = new ArrayList<>();
                    for (URL url : directoryUrls) {
                        // Only URLs whose protocol passes the t0_2.e check against file become
                        // roots; the rest are skipped.
                        if (t0_2.e(url.getProtocol(), "file")) {
                            r_2 fileSystem = r_2.SYSTEM;
                            e0_2 path = e_2.w(new File(url.toURI()));
                            fileRoots.add(new f_2(fileSystem, path));
                        }
                    }

                    // jars that carry a manifest are opened as zip file systems
                    ArrayList<URL> manifestUrls = Collections.list(loader.getResources("META-INF/MANIFEST.MF"));
                    ArrayList jarRoots = new ArrayList<>();
                    for (URL url : manifestUrls) {
                        String location = url.toString();
                        // Locations failing the za.m_2.f0 check against jar:file: are skipped, as
                        // are those where no separator is found and T returns -1.
                        if (za.m_2.f0(location, "jar:file:", false)) {
                            int separator = za.m_2.T(location, "!", 6);
                            if (separator != -1) {
                                // substring(4, separator) drops the first four characters, so for
                                // jar:file:/x.jar!/META-INF/MANIFEST.MF with separator at the '!'
                                // the URI is file:/x.jar.
                                URI uri = URI.create(location.substring(4, separator));
                                e0_2 jarPath = e_2.w(new File(uri));
                                ub.r0_2 zipFileSystem = openZip(jarPath, r_2.SYSTEM);
                                // Each opened jar is rooted at vb.b_2.b inside its own zip file
                                // system.
                                jarRoots.add(new f_2(zipFileSystem, vb.b_2.b));
                            }
                        }
                    }
                    // Both lists go to ha.n_2.N, jar roots first, and its result is what invoke
                    // returns.
                    return ha.n_2.N(jarRoots, fileRoots);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 5 produces a file and claims its absolute path; any other kind produces a file from a
     * nested function and checks its name.
     */
    public final File resolveFile() {
        switch(this.kind) {
            case 5: {
                // The file comes from invoking field a of the i0_2 payload.
                File file = (File)((i0_2)this.payload).a.invoke();
                String path = file.getAbsolutePath();
                // Holding the i0_2.k lock makes the check and the add one step, so of two
                // concurrent callers with the same path only one can pass and the other throws.
                synchronized(i0_2.k) {
                    Set activeFiles = i0_2.j;
                    // This method only adds paths, so a repeat call for the same absolute path
                    // throws unless other code has removed it.
                    if (!activeFiles.contains(path)) {
                        t0_2.l(path, "it");
                        activeFiles.add(path);
                        return file;
                    } else {
                        String message = "There are multiple DataStores active for the same file: " + file
                                + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                        throw new IllegalStateException(message);
                    }
                }
            }
            default: {
                // Kind 6 in invoke: the payload is another no-argument function, such as a
                // PreferencesFileProvider, whose result must be a File.
                File file = (File)((a_2)this.payload).invoke();
                t0_2.m(file, "<this>");
                String name = file.getName();
                t0_2.l(name, "name");
                // The file passes only when za.m_2.j0 applied to its name and an empty string
                // matches preferences_pb; otherwise IllegalStateException names the file.
                if (!t0_2.e(za.m_2.j0(name, ""), "preferences_pb")) {
                    String message = "File extension for file: " + file
                            + " does not match required extension for Preferences file: preferences_pb";
                    throw new IllegalStateException(message);
                } else {
                    return file;
                }
            }
        }
    }

    /**
     * Opens zipPath read-only and builds the index a ub.r0_2 zip file system needs: find the end
     * of central directory record, swap in zip64 count and offset when a locator is present, then
     * read each central directory entry. try-with-resources closes the handle on every exit, the
     * IOException ones included.
     */
    private static ub.r0_2 openZip(e0_2 zipPath, r_2 fileSystem) throws IOException {
        try (o_2 handle = fileSystem.openReadOnly(zipPath)) {
            // the end of central directory record is at least 22 bytes long
            long scanOffset = handle.d() - 22;
            // A negative start offset is rejected before any read.
            if (scanOffset < 0L) {
                throw new IOException("not a zip: size=" + handle.d());
            }
            // The scan goes back at most 65536 bytes from the first candidate, clamped at 0: a
            // start of 70000 stops at 4464, and a start of 100 stops at 0.
            long stopOffset = Math.max(scanOffset - 65536L, 0L);
            g.r0_2 record;
            // scan backwards for the end of central directory signature
            while (true) {
                h0_2 source = z_2.e(handle.e(scanOffset));
                try {
                    if (source.E() == 101010256) {
                        // Masking with 0xffff keeps each read non-negative, so a raw -1 becomes
                        // 65535 rather than a negative count.
                        int diskNumber = source.e() & 0xffff;
                        int centralDirectoryDisk = source.e() & 0xffff;
                        long entryCount = source.e() & 0xffff;
                        long totalEntryCount = source.e() & 0xffff;
                        // Only single-disk archives are accepted: both disk numbers must be 0 and
                        // the two entry counts equal.
                        if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                            throw new IOException("unsupported zip: spanned");
                        }
                        source.c(4L);
                        // Masking with 0xffffffffL treats the offset as unsigned 32-bit, so a raw
                        // -1 becomes 4294967295.
                        long centralDirectoryOffset = source.E() & 0xffffffffL;
                        int commentLength = source.e() & 0xffff;
                        record = new g.r0_2(entryCount, centralDirectoryOffset, commentLength);
                        source.k(commentLength);
                        break;
                    }
                } finally {
                    source.close();
                }
                // With no match, step back one byte; going below stopOffset ends the search with
                // an IOException.
                scanOffset--;
                if (scanOffset < stopOffset) {
                    throw new IOException("not a zip: end of central directory signature not found");
                }
            }

            // a zip64 locator, if present, sits right before the end of central directory record
            long locatorOffset = scanOffset - 20;
            // The locator is tried only when it would start after offset 0; with scanOffset at 20
            // or less the 32-bit values stand.
            if (locatorOffset > 0L) {
                try (h0_2 locator = z_2.e(handle.e(locatorOffset))) {
                    if (locator.E() == 117853008) {
                        int centralDirectoryDisk = locator.E();
                        long zip64RecordOffset = locator.M();
                        // The third read must be 1 and the disk field 0, again limiting support to
                        // single-disk archives.
                        if (locator.E() != 1 || centralDirectoryDisk != 0) {
                            throw new IOException("unsupported zip: spanned");
                        }
                        try (h0_2 zip64Source = z_2.e(handle.e(zip64RecordOffset))) {
                            int signature = zip64Source.E();
                            if (signature != 101075792) {
                                // An offset that lands on any other signature fails, with both
                                // values formatted by z_2.i.
                                throw new IOException("bad zip: expected " + z_2.i(101075792)
                                        + " but was " + z_2.i(signature));
                            }
                            zip64Source.c(12L);
                            int diskNumber = zip64Source.E();
                            int zip64CentralDirectoryDisk = zip64Source.E();
                            long entryCount = zip64Source.M();
                            // The entry count must equal the next value read, and both disk fields
                            // must be 0.
                            if (entryCount != zip64Source.M() || diskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                throw new IOException("unsupported zip: spanned");
                            }
                            zip64Source.c(8L);
                            long centralDirectoryOffset = zip64Source.M();
                            // Count and offset now come from the zip64 record, while record.c from
                            // the end record carries over.
                            record = new g.r0_2(entryCount, centralDirectoryOffset, record.c);
                        }
                    }
                }
            }

            // Reads record.a entries in sequence from one source opened at record.b.
            ArrayList entries = new ArrayList<>();
            try (h0_2 source = z_2.e(handle.e(record.b))) {
                long entryCount = record.a;
                for (long index = 0L; index < entryCount; index++) {
                    vb.c_2 entry = z_2.r(source);
                    // Per the message, an entry whose field g is at or past record.b would point
                    // into the central directory, so it is rejected.
                    if (entry.g >= record.b) {
                        throw new IOException("bad zip: local file header offset >= central directory offset");
                    }
                    // Only entries that k9.a_2.j accepts on field a are indexed; the rest are
                    // still read so the source stays aligned for the next entry.
                    if (k9.a_2.j(entry.a)) {
                        entries.add(entry);
                    }
                }
            }
            // z_2.f builds the insertion-ordered index handed to the zip file system along with
            // the path and base file system.
            LinkedHashMap entryIndex = z_2.f(entries);
            return new ub.r0_2(zipPath, fileSystem, entryIndex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
