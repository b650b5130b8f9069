package pl.obsalix.rodo;

/**
 * Receives the consent SDK's callbacks: the traffic events it reports (channel class, channel id,
 * screen id), and the board's dismissal, setting and consent changes and closing.
 */
public interface TrafficListener {
    void onConsentDismissed();

    void onSettingsChanged(int i);

    void onTrafficAction(String channelClass, String channelId, String screenId);

    void onConsentChanged(int i);

    void onRodoClosed();
}
