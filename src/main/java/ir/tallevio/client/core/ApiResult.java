/*
 * Holds a numeric result code with a payload of type T, which may be null.
 */
package ir.tallevio.client.core;

public class ApiResult<T> {
    private int code;
    private T data = null;

    public ApiResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
