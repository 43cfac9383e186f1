// Stand-in for Answers' SignUpEvent (see AnswersEvent).
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putSuccess(boolean success) {
        // This is kept among the custom attributes; the real event keeps it apart.
        return putCustomAttribute("success", String.valueOf(success));
    }

    @Override
    public String getName() {
        return "SignUp";
    }
}
