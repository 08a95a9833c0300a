// Stand-in for the unavailable gateway SDK (an in-memory emulation): kinds of scene items.
package com.gizwits.gizwifisdk.enumration;

public enum GizSceneItemType {
    GizSceneItemDevice,
    GizSceneItemGroup,
    GizSceneItemDelay
}
