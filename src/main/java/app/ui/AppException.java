/*
 * An unchecked exception that carries a message and the cause behind it.
 */
package app.ui;

public class AppException extends RuntimeException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
