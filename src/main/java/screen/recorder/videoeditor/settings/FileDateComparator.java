package screen.recorder.videoeditor.settings;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator {

    final HomeFragment host;

    FileDateComparator(HomeFragment homefragment) {
        host = homefragment;
    }

    public int compareFiles(File file, File file1) {
        long l = file.lastModified() > file1.lastModified() ? file.lastModified() : file1
                .lastModified();
        return (int) l;
    }

    @Override
    public int compare(Object x0, Object x1) {
        return compareFiles((File) x0, (File) x1);
    }

}
