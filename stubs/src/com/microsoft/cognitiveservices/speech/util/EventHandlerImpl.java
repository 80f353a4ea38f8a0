// Part of the stand-in for the Azure Speech SDK (com.microsoft.cognitiveservices.speech; the served SDK needs native code and Azure's servers):
// the listeners of one event, told in the order they were added.
package com.microsoft.cognitiveservices.speech.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventHandlerImpl<T> {
    private final List<EventHandler<T>> handlers = new CopyOnWriteArrayList<>();

    public void addEventListener(EventHandler<T> handler) {
        handlers.add(handler);
    }

    public void removeEventListener(EventHandler<T> handler) {
        handlers.remove(handler);
    }

    public void fireEvent(Object sender, T e) {
        for (EventHandler<T> h : handlers) h.onEvent(sender, e);
    }
}
