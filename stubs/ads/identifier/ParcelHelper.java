// Stand-in for the ad SDK's parcel helper whose static value the advertising-id proxy reads.
package ads.identifier;

public class ParcelHelper {
    public static int value;
}
