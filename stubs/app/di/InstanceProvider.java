// Stand-in for the ad SDK's provider interface (DependencyProvider extends it): get() gives the bound value.
package app.di;

public interface InstanceProvider {
    Object get();
}
