/*
 * Callbacks that the cloud game manager uses to report loading progress, state changes, and exit
 * or release requests to its screen.
 */
package com.evsator.zhushou.ui.hmcloud;

import android.os.Bundle;

public interface GameUiListener {
    void onStateProgress(HMCloudGameManager.GAME_UI_STATE uiState, int progress);

    void onStateChanged(HMCloudGameManager.GAME_UI_STATE uiState, Bundle args);

    void onExitRequested();

    void onReleaseRequested();
}
