// Stand-in for Answers' ContentViewEvent (see AnswersEvent).
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {

    public ContentViewEvent putContentName(String contentName) {
        // This is kept among the custom attributes; the real event keeps it apart.
        return putCustomAttribute("contentName", contentName);
    }

    @Override
    public String getName() {
        return "ContentView";
    }
}
