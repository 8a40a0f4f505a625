/*
 * The two kinds of listed file: HomeFragment uses VIDEO for .mp4 and IMAGE for .png.
 */
package screen.recorder.videoeditor.model;

public enum MediaType {
    VIDEO, IMAGE
}
