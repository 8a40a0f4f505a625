/*
 * Orders files newest first by comparing the second file's lastModified against the first's; for
 * example, times 5 and 9 sort as 9, 5.
 */
package screen.recorder.videoeditor.settings;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator<File> {

    final HomeFragment fragment;

    FileDateComparator(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public int compare(File file, File file1) {
        // newest first
        return Long.compare(file1.lastModified(), file.lastModified());
    }

}
