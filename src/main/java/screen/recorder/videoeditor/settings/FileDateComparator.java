package screen.recorder.videoeditor.settings;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator {

    final HomeFragment host;

    FileDateComparator(HomeFragment homefragment) {
        host = homefragment;
    }

    public int compareFiles(File file, File file1) {
        // newest first
        return Long.compare(file1.lastModified(), file.lastModified());
    }

    @Override
    public int compare(Object x0, Object x1) {
        return compareFiles((File) x0, (File) x1);
    }

}
