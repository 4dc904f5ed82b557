package app.files.walk;

import sequences.Sequence;

import java.io.File;
import java.util.Iterator;

/**
 * Represents a file tree structure starting from the specified root file or directory.
 *
 * root: The file or directory to start traversing from.
 *
 * direction: The traversal order used when walking the tree:
 *        - TopDownWalker: visit a directory before its children.
 *        - BottomUpWalker: visit children before the parent directory.
 *
 * maxDepth: The maximum depth of nested walkers allowed when iterating the tree.
 *        Note: MAX_VALUE essentially means "no depth limit".
 */
public final class FileTree implements Sequence {
    public final File root;
    public final WalkDirection direction;
    public final int maxDepth;

    // Constructor with default traversal behavior (BottomUpWalker, unlimited depth)
    public FileTree(File root) {
        // By default a directory is yielded only after its entries, the order needed to delete
        // non-empty directories.
        WalkDirection defaultDirection = WalkDirection.BOTTOM_UP;
        this.root = root;
        this.direction = defaultDirection;

        // Integer.MAX_VALUE means unlimited depth
        this.maxDepth = Integer.MAX_VALUE;
    }


    @Override
    public Iterator iterator() {
        // Each call starts a separate walk that lists directories lazily, so it reflects the file
        // system at iteration time.
        return new FileTreeIterator(this);
    }
}
