// Stand-in for AndroidX's back-dispatcher object y that AppComponent hands to a lifecycle factory.
package androidx.activity;

public final class y {
}
