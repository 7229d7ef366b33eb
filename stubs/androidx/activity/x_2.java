// Stand-in for the object x_2 that AppComponent makes and hands to its session store factory; it
// carries nothing.
package androidx.activity;

public class x_2 {
    public x_2(Object owner) {
    }
}
