// Stand-in for the NELO2 SDK's registry: the shared queue of events waiting to be sent and the
// client of each logger instance.
package com.navercorp.nelo2.android;

import java.util.ArrayDeque;

import nelo.NeloClient;

final class NeloRegistry {
    private static final EventQueue queue = new EventQueue();

    static EventQueue getEventSender() {
        return queue;
    }

    static NeloClient getSenderFor(String instanceName) {
        return NeloLog.getSenderFor(instanceName);
    }

    static final class EventQueue {
        private final ArrayDeque<NeloEvent> events = new ArrayDeque<>();

        synchronized void enqueue(NeloEvent event) {
            events.add(event);
        }

        synchronized NeloEvent dequeue() {
            return events.poll();
        }

        synchronized int size() {
            return events.size();
        }
    }
}
