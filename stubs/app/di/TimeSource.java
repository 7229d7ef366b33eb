// Stand-in for the ad SDK's clock, the value androidx.lifecycle.e0_2.i provides.
package app.di;

public final class TimeSource {
}
