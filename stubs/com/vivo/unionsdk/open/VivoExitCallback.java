// Stand-in for vivo's union SDK, which is not rebuilt here.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
