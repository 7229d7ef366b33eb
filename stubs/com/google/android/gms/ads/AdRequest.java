// Stand-in for the ad SDK's AdRequest and its Builder; a plain request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
