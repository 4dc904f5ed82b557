package app.files.walk;

import app.support.NullChecks;

import java.io.File;

/**
 * A specific walker that traverses directories top-down.
 * It returns the directory itself first, and then its children.
 *
 * It extends DirectoryWalker to manage one level of directory traversal.
 */
public final class TopDownWalker extends DirectoryWalkerBase {

    // A temporary array of all child files in this directory
    public File[] children;

    // The index of the next child to be returned from the children[] array
    public int childIndex;

    // Tracks whether the directory itself has already been returned
    public boolean selfReturned;

    public final FileTreeIterator walker;
    public TopDownWalker(FileTreeIterator walker, File rootDir) {
        super(rootDir);

        NullChecks.checkParameterIsNotNull(rootDir, "rootDir");
        this.walker = walker;
    }

    @Override
    public File next() {

        File top = this.root;

        // If the root directory has not yet been returned
        if (!this.selfReturned) {
            // The root is returned on the first call, before its contents are listed.
            this.selfReturned = true;
            return top;
        } else {
            File[] files = this.children;

            // If we already have children listed
            if (files != null) {
                int i = this.childIndex;
                File[] listed = this.children;
                NullChecks.checkNotNull(listed);
                if (i < listed.length) {
                    // Return the next child file from the array
                    File[] current = this.children;
                    NullChecks.checkNotNull(current);

                    return current[this.childIndex++];
                }

                // All children have been visited
                return null;
            } else {
                // List all files and directories inside the current directory
                this.children = top.listFiles();
                // Listing is delayed until the second call. If it fails, children stays null, so a
                // later call lists again.
                File[] listedChildren = this.children;

                // If listing fails or directory is empty, there is nothing more to return
                if (listedChildren == null) {
                    return null;
                } else {
                    NullChecks.checkNotNull(listedChildren);

                    // For an empty directory childIndex stays 0, and later calls return null
                    // through the listed branch.
                    if (listedChildren.length == 0) {
                        // This directory has no children
                        return null;
                    }
                }
            }

            // Return the next child
            File[] newChildren = this.children;
            // Reached only with a freshly listed, non-empty array, so this returns entry 0.
            NullChecks.checkNotNull(newChildren);
            return newChildren[this.childIndex++];
        }
    }
}
