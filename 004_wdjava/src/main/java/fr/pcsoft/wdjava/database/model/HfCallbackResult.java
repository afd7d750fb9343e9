/*
 * Wraps a WDCallback as an HfResultBase operation: execute runs the callback and maps its return
 * to a code, and release frees it. Integer.MIN_VALUE, Integer.MIN_VALUE + 1 and 0 pass through,
 * and Integer.MIN_VALUE + 4 also deactivates the application. Any other value, or no value, raises
 * an error and yields 0.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * Operation that runs a callback.
 */
final class HfCallbackResult extends HfResultBase {
    /**
     * Owned by this operation; after release it is null, so execute returns 0 without calling
     * anything.
     */
    private WDCallback callback;
    /**
     * Index 2 opens each error; index 0 follows for a rejected code, index 1 for no return value,
     * both filled with the callback name.
     */
    private static final String[] messages = {
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
            decodeString(prepareChars("")),
    };

    /**
     * Default constructor.
     *
     * @param code       code.
     * @param msg        message
     * @param p_callback callback attached.
     */
    public HfCallbackResult(int code, String msg, WDCallback p_callback) {
        super(code, msg);
        callback = p_callback;
    }

    /**
     * Release the operation and its callback.
     */
    @Override
    public void release() {
        super.release();
        if (callback != null) {
            callback.release();
            callback = null;
        }
    }

    /**
     * Call the callback and return its code.
     *
     * @return the code returned by the callback, or 0 if it is not accepted.
     */
    @Override
    public int execute() {
        if (callback != null) {
            final var voException = callback.execute();
            // A null or WDVoid return counts as no value and falls through to the error below.
            if (voException != null && !(voException instanceof WDVoid)) {
                var result = voException.getInt();
                switch (result) {
                    // Example: a return of 5 matches no case, so result becomes 0 and an error is
                    // raised; a return of 0 gives 0 silently.
                    case Integer.MIN_VALUE, (1 + Integer.MIN_VALUE), 0 -> {
                    }
                    // -2147483644 is Integer.MIN_VALUE + 4; it is returned unchanged after
                    // deactivation.
                    case -2147483644 -> Application.getInstance().setActive(false);
                    default -> {
                        result = 0;
                        WDErreurManager.raiseError(new String[]{
                                MessageBuilder.build(messages[2]),
                                MessageBuilder.build(messages[0], callback.getName())
                        });
                    }
                }
                return result;
            }
            WDErreurManager.raiseError(new String[]{
                    MessageBuilder.build(messages[2]),
                    MessageBuilder.build(messages[1], callback.getName())
            });
        }
        return 0;
    }

    private static char[] prepareChars(String src) {
        final var chars = src.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x73;
        }
        return chars;
    }

    private static String decodeString(final char[] chars) {
        char key;
        for (int i = 0, np = chars.length; i < np; i++) {
            key = switch (i % 5) {
                case 0 -> 0x7b;
                case 1 -> 0x31;
                case 2 -> 0x38;
                case 3 -> 0x1b;
                default -> 0x73;
            };
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

}
