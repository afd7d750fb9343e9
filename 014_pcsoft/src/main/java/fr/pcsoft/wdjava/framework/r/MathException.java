/*
 * Exception type that carries a message string, passed unchanged to WDExceptionBase.
 */
package fr.pcsoft.wdjava.framework.r;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

public class MathException extends WDExceptionBase {
    public MathException(String s) {
        super(s);
    }
}
