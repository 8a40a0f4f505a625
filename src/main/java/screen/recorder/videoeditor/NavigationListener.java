package screen.recorder.videoeditor;

public interface NavigationListener {
    public void onInventoryReady(BillingResult result, Inventory inventory);
}
