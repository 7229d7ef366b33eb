// Stand-in for the ad SDK's host context that ServiceGraph's host bindings are made from.
package host;

public final class HostContext {
}
