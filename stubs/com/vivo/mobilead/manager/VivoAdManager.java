// Stand-in for vivo's ad SDK, which is not rebuilt here: keeps the media id that its ads need.
package com.vivo.mobilead.manager;

import android.content.Context;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId) {
        this.mediaId = mediaId;
    }

    /** Whether an ad can be served: only once a non-empty media id was set. */
    public boolean hasMediaId() {
        return mediaId != null && !mediaId.isEmpty();
    }
}
