// Backend stand-in (see MilaServer): a non-success answer. MilaServer writes it as the envelope
// {status, message, data}; the app's ErrorResponseInterceptor turns any status other than "00" into an IoException.
package server;

public class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    public final String status;
    public final Object data;

    public ApiError(String status, String message) {
        this(status, message, null);
    }

    public ApiError(String status, String message, Object data) {
        super(message);
        this.status = status;
        this.data = data;
    }
}
