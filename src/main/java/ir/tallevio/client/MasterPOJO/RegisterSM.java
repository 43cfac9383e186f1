/*
 * Request body whose mobile is serialized under the username key, with each constructor filling a
 * different subset. Only the mobile-and-code constructor sets type, to 2. Otherwise code and type
 * stay 0 and password stays null.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class RegisterSM {

    @SerializedName("username")
    private String mobile;

    private int code;

    private int type;

    private String password;

    public RegisterSM(String mobile) {
        this.mobile = mobile;
    }

    public RegisterSM(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public RegisterSM(String mobile, int code) {
        this.mobile = mobile;
        this.code = code;
        type = 2;
    }
}
