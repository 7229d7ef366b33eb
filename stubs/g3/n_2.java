// Stand-in for the ad SDK's client handle that ad loader builders are made from.
package g3;

public class n_2 {
}
