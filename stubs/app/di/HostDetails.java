// Stand-in for the ad SDK's host details that hosting.HostInfo.details() gives.
package app.di;

public final class HostDetails {
}
