// Stand-in for the unavailable gateway SDK (an in-memory emulation): states of a scene run.
package com.gizwits.gizwifisdk.enumration;

public enum GizDeviceSceneStatus {
    GizDeviceSceneStart,
    GizDeviceSceneDone,
    GizDeviceSceneCancel
}
