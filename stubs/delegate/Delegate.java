// Stand-in for the ad SDK's delegate type that app.di.StateSource hands out.
package delegate;

public interface Delegate {
}
