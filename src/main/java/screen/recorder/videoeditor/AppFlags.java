package screen.recorder.videoeditor;

public class AppFlags {
    // true once the Pro version is bought (kept in the "premium" preference)
    public static boolean premium = false;
}
