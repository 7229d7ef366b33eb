// Stand-in for the ad SDK's holder of its shared client (AdClientHolder.instance.client).
package ads.client;

public class AdClientHolder {
    public static final AdClientHolder instance = new AdClientHolder();
    public final AdClient client = new AdClient();
}
