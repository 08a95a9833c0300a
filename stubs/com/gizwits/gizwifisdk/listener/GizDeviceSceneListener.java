// Stand-in for the unavailable gateway SDK (an in-memory emulation): results and run states of one scene.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

public class GizDeviceSceneListener {

    public void didUpdateSceneItems(GizDeviceScene scene, GizWifiErrorCode result, List<GizDeviceSceneItem> sceneItemList) {
    }

    public void didUpdateSceneStatus(GizDeviceScene scene, GizWifiErrorCode result, GizDeviceSceneStatus status) {
    }

    public void didExecuteScene(GizDeviceScene scene, GizWifiErrorCode result, int sn) {
    }

    public void didUpdateSceneInfo(GizDeviceScene scene, GizWifiErrorCode result) {
    }
}
