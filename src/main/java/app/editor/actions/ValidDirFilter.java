/*
 * Filters entries of a fixed folder by a marker file inside each entry. Modes 0 and 1 accept
 * entries that contain "deleted". Any other mode accepts directories that contain "valid".
 */
package app.editor.actions;

import java.io.File;
import java.io.FilenameFilter;

public final class ValidDirFilter implements FilenameFilter {
    
    public final int mode;
    /**
     * Folder path used to build each entry's path; the name parameter of accept is the entry
     * itself.
     */
    public final String name;

    public ValidDirFilter(String name,int mode) {
        this.mode = mode;
        this.name = name;

    }

    @Override
    public final boolean accept(File current, String name) {
        switch (mode){
            case  0:
                return new File(this.name + File.separator + name, "deleted").exists();
            case  1:
                return new File(this.name + File.separator + name, "deleted").exists();
            default:
                // current.isDirectory() is checked before the marker-file lookup.
                return current.isDirectory() && new File(this.name + File.separator + name, "valid").exists();
        }

    }
}
