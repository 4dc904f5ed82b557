package app.files.walk;

import app.support.NullChecks;

import java.io.File;

/**
 * Represents a single unit of directory traversal.
 * A walker keeps track of a specific root and provides access to its files one by one.
 */
public abstract class DirectoryWalker {

    public final File root;

    public DirectoryWalker(File root) {
        NullChecks.checkParameterIsNotNull(root, "root");
        this.root = root;  // the file or directory managed by this walker
    }
    /**
     * Returns null once the walker has nothing left; FileTreeIterator then pops it.
     */
    public abstract File next();
}
