package fr.pcsoft.wdjava.framework.errors;

import fr.pcsoft.wdjava.framework.exception.DetailedException;

/**
 * Exception portant un message.
 *
 * @see DetailedException
 */
public class MessageException extends DetailedException {

    /**
     * Lève une exception avec le message donné.
     *
     * @param message Message de l'exception.
     */
    public MessageException(String message) {
        super(message);
    }
}
