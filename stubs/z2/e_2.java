// Stand-in for the ad SDK's AdRequest and its builder (e_2.a); a plain request carries nothing.
package z2;

public class e_2 {
    public e_2(a builder) {
    }

    public static class a {
    }
}
