package com.kwad.components.ad.splashscreen.monitor;

import android.util.SparseArray;

import java.util.ArrayList;

import flc.ast.bean.ChatDialogue;

/**
 * Small helpers the app's code reaches under this name: filling an ad event, a reward log line,
 * and closing one chat dialogue while starting the next.
 */
public final class d {
    private d() {
    }

    /** Puts the event code under keyA and its value type under keyB. */
    public static void n(int code, SparseArray<Object> data, int keyA, int keyB, Class<?> type) {
        data.put(keyA, code);
        data.put(keyB, type);
    }

    /** Joins a log prefix and a value. */
    public static String u(String prefix, Object value) {
        return prefix + value;
    }

    /** Adds the finished dialogue to the group and returns a new, empty one. */
    public static ChatDialogue h(ArrayList<ChatDialogue> group, ChatDialogue finished) {
        group.add(finished);
        return new ChatDialogue();
    }
}
