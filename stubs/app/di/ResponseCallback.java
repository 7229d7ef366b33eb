// Stand-in for the ad SDK's numbered callback; job 4 tidies the response cache's service
// connection, which this host does not have, so running it does nothing.
package app.di;

public class ResponseCallback implements Runnable {
    public ResponseCallback(int job, Object target) {
    }

    @Override
    public void run() {
    }
}
