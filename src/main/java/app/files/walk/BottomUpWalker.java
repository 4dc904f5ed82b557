package app.files.walk;

import app.support.NullChecks;

import java.io.File;

/**
 * A specific walker that traverses directories depth-first — children first, then parent.
 *
 * It inherits from DirectoryWalker so it can be managed uniformly by FileTreeIterator.
 * Unlike TopDownWalker, it returns children before the parent directory itself.
 */
public final class BottomUpWalker extends DirectoryWalkerBase {

    // Array of all child files in this directory (listed on the first next() call)
    public File[] children;

    // The index of the next child to be returned from the children[] array
    public int childIndex;

    // True once the parent directory itself has been returned
    public boolean selfReturned;

    // Tracks whether listing the directory contents has already failed (to avoid repeated attempts)
    public boolean listingFailed;

    public final FileTreeIterator walker;

    public BottomUpWalker(FileTreeIterator walker, File rootDir) {
        super(rootDir);
        NullChecks.checkParameterIsNotNull(rootDir, "rootDir");
        this.walker = walker;
    }

    @Override
    public File next() {
        File top = root;

        File[] files = this.children;

        // listFiles returns null for a non-directory or on an I/O error. The flag stops repeated
        // listing, and the walker then yields only its root.
        if (!this.listingFailed && files == null) {
            files = top.listFiles();

            this.children = files;

            if (files == null) {
                this.listingFailed = true;
            }
        }

        File[] filesArr = this.children;
        // All listed entries come before the root, so the directory itself is returned last.
        if (filesArr != null && this.childIndex < filesArr.length) {
            File[] childArray = this.children;
            NullChecks.checkNotNull(childArray);
            return childArray[this.childIndex++];
        } else if (!this.selfReturned) {
            this.selfReturned = true;
            return top;
        } else {
            // After the root has been returned, every further call returns null.
            return null;
        }
    }
}
