/*
 * Callback contract for entering and leaving baby mode, implemented by listeners.
 */
package com.player.alena.youtubeforbaby;

public interface Baby {

    void onStartBabyMode();
    void onStopBabyMode();
}
