// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which cannot be used here:
// the real SDK contacts its servers. This plain stand-in serves no ad.
package com.facebook.ads;

/** Any ad object handed to a listener. */
public interface Ad {
}
