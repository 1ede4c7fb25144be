// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): it serves no ad.
package com.facebook.ads;

/** Why an ad was not served. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
