// Stand-in for the unavailable gateway SDK (an in-memory emulation): the common base of schedulers;
// the emulated gateway keeps only GizDeviceSchedulerGateway ones.
package com.gizwits.gizwifisdk.api;

public abstract class GizDeviceSchedulerSuper {

    GizDeviceSchedulerSuper() {
    }
}
