// Stand-in for FirebaseMessaging (shrunk names): records topic subscriptions locally, no server.
package com.google.firebase.messaging;

import c.c.a.b.g.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public static a_2 a() {
        return INSTANCE;
    }

    public Task<Void> a(String topic) {
        topics.add(topic);
        return new Task<>();
    }

    public Task<Void> b(String topic) {
        topics.remove(topic);
        return new Task<>();
    }

    public Set<String> getTopics() {
        return Collections.unmodifiableSet(topics);
    }
}
