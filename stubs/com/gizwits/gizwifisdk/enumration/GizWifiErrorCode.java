// Stand-in for the unavailable gateway SDK (an in-memory emulation): result codes of the emulated calls.
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiErrorCode {
    GIZ_SDK_SUCCESS,
    /** An argument names no gateway, group, scene or scheduler the emulated cloud keeps. */
    GIZ_SDK_PARAM_INVALID,
    /** unbindDevice with a uid/token that is not the current login. */
    GIZ_SDK_TOKEN_INVALID,
    /** The did is no sub-device of the gateway. */
    GIZ_SDK_DEVICE_DID_INVALID,
    /** write/getDeviceStatus on a device that is not Controlled. */
    GIZ_SDK_DEVICE_NOT_SUBSCRIBED,
    /** setSubscribe on an unbound device without its product secret. */
    GIZ_SDK_DEVICE_NOT_BINDED
}
