/*
 * Process-wide static token type and token, both empty strings until assigned.
 */
package ir.tallevio.client.session;

public class AppSession {
    public static String currentTokenType = "";
    public static String currentToken = "";
}
