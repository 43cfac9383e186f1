// Stand-in for Crashlytics Answers, which no registry serves and whose analytics service can't be
// had: it records each logged event in memory and sends nothing.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final Answers instance = new Answers();
    private final List<AnswersEvent<?>> events = new ArrayList<>();

    /**
     * The same shared instance comes back even before Fabric.with, unlike the real kit, which is
     * looked up through Fabric.
     */
    public static Answers getInstance() {
        return instance;
    }

    public List<AnswersEvent<?>> getEvents() {
        return events;
    }

    public void logLogin(LoginEvent event) {
        events.add(event);
    }

    public void logSignUp(SignUpEvent event) {
        events.add(event);
    }

    public void logCustom(CustomEvent event) {
        events.add(event);
    }

    public void logContentView(ContentViewEvent event) {
        events.add(event);
    }
}
