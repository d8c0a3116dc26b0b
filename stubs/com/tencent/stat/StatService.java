/* Stand-in for Tencent MTA's StatService (analytics, not rebuilt): it sends nothing anywhere; it keeps the
   custom events it is given in a static list that a caller can read. */
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class StatService {
    /** One tracked custom event: its id and a copy of the properties sent with it. */
    public static final class Event {
        public final String id;
        public final Properties properties;

        Event(String id, Properties properties) {
            this.id = id;
            this.properties = properties;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    public static boolean startStatService(Context context, String appKey, String sdkVersion) {
        return true;
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Properties copy = new Properties();
        if (properties != null) {
            copy.putAll(properties);
        }
        EVENTS.add(new Event(eventId, copy));
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getEvents() {
        return EVENTS;
    }
}
