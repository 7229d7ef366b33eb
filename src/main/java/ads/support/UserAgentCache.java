/*
 * Mutable holder with a static instance slot and a user-agent string.
 */
package ads.support;

public final class UserAgentCache {
    public static UserAgentCache instance;
    public String userAgent;
}
