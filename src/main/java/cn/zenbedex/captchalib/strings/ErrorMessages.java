package cn.zenbedex.captchalib.strings;

/**
 * The message handed on with an error code. The SDK's own texts are hidden, so the code itself
 * is the message.
 */
public class ErrorMessages {

    public static String getMessage(int code) {
        return String.valueOf(code);
    }
}
