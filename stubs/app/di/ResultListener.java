// Stand-in for the ad SDK's listener told of a result.
package app.di;

public interface ResultListener {
    void onResult(Object result);
}
