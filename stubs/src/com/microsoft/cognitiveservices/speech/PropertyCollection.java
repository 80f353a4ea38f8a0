// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// named string properties of a config or result ("" when unset).
package com.microsoft.cognitiveservices.speech;

import java.util.concurrent.ConcurrentHashMap;

public class PropertyCollection {
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String getProperty(PropertyId id) {
        return getProperty(id.name());
    }

    public String getProperty(String name) {
        return values.getOrDefault(name, "");
    }

    public void setProperty(PropertyId id, String value) {
        setProperty(id.name(), value);
    }

    public void setProperty(String name, String value) {
        values.put(name, value);
    }
}
