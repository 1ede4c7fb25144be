// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): it serves no ad.
package com.facebook.ads;

/** Handed to onError when no ad is served. */
public class AdError {
}
