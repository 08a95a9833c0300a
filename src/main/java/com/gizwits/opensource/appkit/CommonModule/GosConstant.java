package com.gizwits.opensource.appkit.CommonModule;

/**
 * Constants shared by the screens.
 */
public class GosConstant {

    /** The colour temperatures (K) a light's ring offers, from cold to warm. */
    public static int[] tems = {6500, 5700, 5000, 4500, 4000, 3500, 3000, 2700};
}
