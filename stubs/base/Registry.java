// Stand-in for the ad SDK's registry that ServiceGraph shares among its factories.
package base;

public final class Registry {
}
