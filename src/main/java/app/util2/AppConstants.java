/*
 * Public constants for the project page address and the feedback email address used by
 * FeedbackHelper.
 */
package app.util2;

public class AppConstants {
    public static final String PROJECT_URL = "http://translate.example/collaboration/project/1";
    public static final String CONTACT_EMAIL = "feedback@mail.example";

    private ClassFormatError getFormatError() {
        return null;
    }
}
