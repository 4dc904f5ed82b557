package app.files.walk;

import androidx.fragment.app.v_2;

import app.support.NullChecks;

import collections.CoroutineState;

import markers.MappedMarker;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A generic Iterator implementation that traverses a file system hierarchy.
 * It doesn't manually use recursion, but instead maintains its own stack of walkers
 * to simulate the call stack behavior of a recursive traversal.
 */
public final class FileTreeIterator implements Iterator, MappedMarker {

    public final FileTree config;
    public final ArrayDeque<DirectoryWalker> pending;
    public CoroutineState state;

    // The next file to be returned in the iteration.
    public Object nextFile;

    public FileTreeIterator(FileTree config) {
        this.config = config;
        this.state = CoroutineState.NotReady;

        // Stack to manage nested directory traversal
        this.pending = new ArrayDeque();

        // A root that is neither a directory nor a file, such as a missing path, makes the
        // iterator empty from the start.
        if (config.root.isDirectory()) {
            File rootDir = config.root;
            this.pending.push(this.newWalker(rootDir));
        } else if (config.root.isFile()) {
            File rootFile = config.root;
            this.pending.push(
                    (DirectoryWalker) (new SingleFileWalker(rootFile)));
        } else {
            this.state = CoroutineState.Done;
        }
    }

    /**
     * The walker is chosen by the ordinal of WalkDirection, so reordering its constants changes
     * the traversal order.
     */
    public DirectoryWalkerBase newWalker(File dir) {
        //Creates a walker based on the traversal direction set of FileTree config.
        int index = this.config.direction.ordinal();
        DirectoryWalkerBase walker;

        switch(index) {
            case 0:
                walker = new TopDownWalker(this, dir);
                break;

            case 1:
                walker = new BottomUpWalker(this, dir);
                break;

            default:
                // Any direction beyond the two handled ordinals throws.
                throw new v_2(0);
        }
        return walker;
    }

    /**
     * Dispatch is by state ordinal: 0 means a file is waiting and 2 means finished. Repeated
     * hasNext calls do not advance.
     */
    public boolean computeNext() {
        // Already in a failed state? Then we can't continue.
        if (this.state == CoroutineState.Failed) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            switch(this.state.ordinal()) {
                case 0:
                    // A file is already waiting to be returned
                    return true;
                case 2:
                    // Iteration has finished
                    return false;
                default:
                    // The state stays Failed while walking, so if a walker throws, every later
                    // call throws IllegalArgumentException.
                    this.state = CoroutineState.Failed;

                // Walk the tree by asking the top walker for its next file
                while (true) {
                    // Peek at the current top walker in the stack
                    final DirectoryWalker topWalker =
                            this.pending.peek(); // Look at the top directory walker (but don't remove)

                    if (topWalker != null) {
                        // A result is emitted when it is the walker's own root, a non-directory,
                        // or when the stack has reached maxDepth. Otherwise a child walker is
                        // pushed and emits the directory itself. With maxDepth 1, subdirectories
                        // are returned but never entered.
                        File next = topWalker.next();
                        // If walker has no more files, remove it and move to the parent walker (pop)
                        if (next == null) {
                            this.pending.pop();
                        } else {
                            // The walker's own root, a plain file or a directory at the depth limit is returned
                            if (NullChecks.areEqual(next, topWalker.root) || !next.isDirectory()
                                    || this.pending.size() >= this.config.maxDepth) {
                                // Got a valid file to process
                                this.nextFile = next;
                                this.state = CoroutineState.Ready;

                                return this.state == CoroutineState.Ready;
                            }

                            // Descend into the subdirectory with a new walker
                            this.pending.push(this.newWalker(next));

                            // At this point, we've pushed a new walker but haven't returned a file yet.
                            // The loop continues.
                        }
                    } else {
                        // No walkers left: the iteration is finished
                        this.state = CoroutineState.Done;

                        // Always false here; the stack is empty and the state is Done.
                        return this.state == CoroutineState.Ready;
                    }
                }
            }
        }
    }

    public Object takeNext() {
        if (!this.computeNext()) {
            throw new NoSuchElementException();
        } else {
            // Resetting to NotReady makes the next hasNext walk on to a new file.
            this.state = CoroutineState.NotReady;
            return this.nextFile;
        }
    }

    /**
     * The iterator is read-only; remove always throws.
     */
    public void rejectWrite() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean hasNext() {
        return this.computeNext();
    }

    @Override
    public Object next() {
        return this.takeNext();
    }

    @Override
    public void remove() {
        this.rejectWrite();
    }
}
