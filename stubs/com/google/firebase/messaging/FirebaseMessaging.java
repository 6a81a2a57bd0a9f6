// Push stand-in (the push service can't be had): hands out one local push token per process.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import e.f.c.g_2;
import e.f.c.q.a.a_2;
import e.f.c.u.n0;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static n0 b;

    /** The instance-id token source: none here. */
    public a_2 f;
    /** Runs token requests. */
    public final Executor l = Executors.newSingleThreadExecutor();
    private final String token = "local-push-" + UUID.randomUUID();

    public static synchronized FirebaseMessaging getInstance(g_2 app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public String token() {
        return token;
    }
}
