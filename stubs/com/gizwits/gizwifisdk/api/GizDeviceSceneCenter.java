// Stand-in for the unavailable gateway SDK (an in-memory emulation): the scenes the emulated gateway
// keeps. Scene ids are "1", "2", ...; results go to the one static listener.
package com.gizwits.gizwifisdk.api;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneCenterListener;

import java.util.ArrayList;
import java.util.List;

public class GizDeviceSceneCenter {

    private static GizDeviceSceneCenterListener listener;
    private static int lastId;

    static void reset() {
        listener = null;
        lastId = 0;
    }

    public static void setListener(GizDeviceSceneCenterListener sceneCenterListener) {
        listener = sceneCenterListener;
    }

    /** The gateway's live scene list; null for a device that is no gateway. */
    public static List<GizDeviceScene> getSceneListGateway(GizWifiDevice sceneOwner) {
        return sceneOwner instanceof GizWifiCentralControlDevice
                ? ((GizWifiCentralControlDevice) sceneOwner).scenes : null;
    }

    public static void updateScenes(GizWifiDevice sceneOwner) {
        report(sceneOwner, sceneOwner instanceof GizWifiCentralControlDevice
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
    }

    public static void addScene(GizWifiDevice sceneOwner, String sceneName, List<GizDeviceSceneItem> sceneItemList) {
        if (!(sceneOwner instanceof GizWifiCentralControlDevice)) {
            report(sceneOwner, GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
            return;
        }
        List<GizDeviceSceneItem> items = new ArrayList<>();
        if (sceneItemList != null) {
            items.addAll(sceneItemList);
        }
        ((GizWifiCentralControlDevice) sceneOwner).scenes.add(
                new GizDeviceScene(String.valueOf(++lastId), sceneName, items));
        report(sceneOwner, GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    public static void removeScene(GizWifiDevice sceneOwner, GizDeviceScene scene) {
        List<GizDeviceScene> scenes = getSceneListGateway(sceneOwner);
        report(sceneOwner, scenes != null && scenes.remove(scene)
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
    }

    private static void report(final GizWifiDevice sceneOwner, final GizWifiErrorCode result) {
        List<GizDeviceScene> scenes = getSceneListGateway(sceneOwner);
        final List<GizDeviceScene> list = scenes == null ? null : new ArrayList<>(scenes);
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateScenes(sceneOwner, result, list);
            }
        });
    }
}
