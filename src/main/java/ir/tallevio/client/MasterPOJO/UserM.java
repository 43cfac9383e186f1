/*
 * A data object with getters only. The no-argument constructor leaves every field at its default
 * for the JSON reader to fill. Each other constructor sets just the fields one request body
 * carries, and the constructors are told apart by their parameter lists. credit has no setter or
 * constructor argument, so a value other than 0 only comes from a server reply.
 */
package ir.tallevio.client.MasterPOJO;

/**
 * The user as the server sends it, and the bodies of registration, profile and password calls.
 * Fields a constructor leaves null are not sent.
 */
public class UserM {

    private String name;

    private String family;

    private String email;

    private String username;

    private long credit;

    private String password;

    private String confirmPassword;

    private String oldPassword;

    /**
     * Boxed Integer, so it stays null unless the mobile-and-code constructor sets it; an int would
     * default to 0 instead.
     */
    private Integer code;

    public UserM() {
    }

    public UserM(String name, String family, String email) {
        this.name = name;
        this.family = family;
        this.email = email;
    }

    public UserM(String name, String family, String password, String confirmPassword) {
        this.name = name;
        this.family = family;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    /**
     * The mobile number goes into username, and the new password into password, the same field the
     * other constructors use for a password.
     */
    public UserM(String mobile, int code, String newPassword) {
        this.username = mobile;
        this.code = code;
        this.password = newPassword;
    }

    public UserM(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.password = newPassword;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    /**
     * String concatenation turns a null part into the text null, so name "A" with a null family
     * reads "A null".
     */
    public String getFullName() {
        return name + " " + family;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public long getCredit() {
        return credit;
    }
}
