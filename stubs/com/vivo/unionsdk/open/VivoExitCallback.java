package com.vivo.unionsdk.open;

/** Stand-in for the game-union SDK's exit dialog callback. */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
