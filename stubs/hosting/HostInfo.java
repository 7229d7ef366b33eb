// Stand-in for the ad SDK's host info AppComponent reads: the descriptor, spec and label it was
// given, and its details.
package hosting;

import app.di.HostDetails;

public final class HostInfo {
    public final Object descriptor;
    public final Object spec;
    public final Object label;

    public HostInfo(Object descriptor, Object spec, Object label) {
        this.descriptor = descriptor;
        this.spec = spec;
        this.label = label;
    }

    public HostDetails details() {
        return new HostDetails();
    }
}
