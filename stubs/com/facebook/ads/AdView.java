// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a banner that never loads an
// ad, so it stays hidden in its container and takes no room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    /** No ad is served on these machines, so nothing is requested or shown. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
