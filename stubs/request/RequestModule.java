// Stand-in for the ad SDK's request module that ServiceGraph's request parts are made from.
package request;

public final class RequestModule {
}
