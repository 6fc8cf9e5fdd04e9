package net.belvevo.sdk.rewardedad.internal.vast;

/**
 * A VAST error: its code and the message that came with it.
 */
public class ErrorContainer {
    public final Code code;
    public final String message;

    public ErrorContainer(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    public enum Code {
        VAST_ERROR_GENERAL_LINEAR_ERROR
    }
}
