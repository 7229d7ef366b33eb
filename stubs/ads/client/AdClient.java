// Stand-in for the ad SDK's client handle that ad loader builders are made from.
package ads.client;

public class AdClient {
}
