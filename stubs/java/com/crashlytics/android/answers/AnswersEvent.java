// Stand-in for Crashlytics Answers' event types, which no registry serves: an event keeps its
// name and attributes; Answers records it and sends nothing.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    final Map<String, String> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        // Every pair is kept, with none of the real event's limits on attribute count and length.
        attributes.put(key, value);
        return (T) this;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public abstract String getName();
}
