// Stand-in for the ad SDK's mediation adapter creator; this host has no adapters.
package ads.client;

public class AdapterCreator {
}
