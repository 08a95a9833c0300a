package com.gizwits.centerControl.scene;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Carries a scene action's data map through an Intent.
 */
public class SerializableMap implements Serializable {

    private ConcurrentHashMap<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(ConcurrentHashMap<String, Object> map) {
        this.map = map;
    }
}
