// Stands in for Umeng analytics' MobclickAgent (plain stand-in: events are kept in EVENTS).
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<Map<String, String>> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Map<String, String> event = new HashMap<>(map);
        event.put("event_id", eventId);
        EVENTS.add(event);
    }
}
