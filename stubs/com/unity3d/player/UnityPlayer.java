// Stand-in for the Unity engine, which is not rebuilt here: a plain view where the game would render.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF1B5E20);
    }
}
