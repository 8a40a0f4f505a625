package screen.recorder.videoeditor;

public interface SetupListener {
    public void onSetupFinished(BillingResult result);
}
