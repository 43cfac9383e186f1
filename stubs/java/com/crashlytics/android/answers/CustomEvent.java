// Stand-in for Answers' CustomEvent (see AnswersEvent).
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String name;

    public CustomEvent(String name) {
        // A null name is kept here; the real CustomEvent throws on it.
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
