// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): it serves no ad.
package com.facebook.ads;

/** Banner sizes; only the 50 dp banner is used. */
public enum AdSize {
    BANNER_HEIGHT_50
}
