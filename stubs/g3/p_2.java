// Stand-in for the ad SDK's holder of its shared client (p_2.f.b).
package g3;

public class p_2 {
    public static final p_2 f = new p_2();
    public final n_2 b = new n_2();
}
