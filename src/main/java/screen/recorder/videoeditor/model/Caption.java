/*
 * Mutable holder for one caption string; text is null until setText.
 */
package screen.recorder.videoeditor.model;

public class Caption {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
