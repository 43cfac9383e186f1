// Stand-in for Answers' LoginEvent (see AnswersEvent).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putSuccess(boolean success) {
        // This is kept among the custom attributes; the real event keeps it apart.
        return putCustomAttribute("success", String.valueOf(success));
    }

    @Override
    public String getName() {
        return "Login";
    }
}
