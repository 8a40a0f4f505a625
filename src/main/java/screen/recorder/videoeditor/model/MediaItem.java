/*
 * Record of one listed output file: its kind, path, display name, thumbnail bitmap and a
 * preformatted size label. Each field is set once in the constructor and only read afterwards.
 */
package screen.recorder.videoeditor.model;

import android.graphics.Bitmap;

public class MediaItem {

    private String size;

    private MediaType kind;

    private String name;

    private String path;

    private Bitmap thumbnail;

    /**
     * Path comes before name, and size is a display string such as "(2.00K)", not a number.
     */
    public MediaItem(MediaType kind, String path, String name, Bitmap thumbnail, String size) {
        super();
        this.kind = kind;
        this.path = path;
        this.name = name;
        this.thumbnail = thumbnail;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public MediaType getKind() {
        return kind;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

}
