// Stand-in for the ad SDK's event module that AppComponent hands to some factories.
package events;

public final class EventModule {
}
