/*
 * Error subclass that describes a non-fatal error. It carries a raw message, an encoded message
 * decoded on demand, optional detail and extra text, an error code, a retry flag and a return
 * value. getValeurRetour works with the throw count: while the count is positive, each call
 * decrements it and rethrows this same error.
 */
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.io.message.MessageDecoder;

public class WDErreurNonFatale
        extends Error {
    private String m_message = "";
    private String m_detail = null;
    private String m_extra = null;
    private boolean m_retryable = false;
    private WDObjet m_valeurRetour = null;
    private int m_errorCode = 0;

    public int m_nbrDeLeve = 0;

    /**
     * The first argument becomes Error's message; the second is kept for getDecodedMessage.
     */
    public WDErreurNonFatale(String msg, String message) {
        super(msg);
        this.m_message = message;
    }

    public WDErreurNonFatale(String msg, String message, int errCode) {
        super(msg);
        this.m_message = message;
        this.m_errorCode = errCode;
    }

    public WDErreurNonFatale(String msg, String message, String detail) {
        this(msg, message);
        this.m_detail = detail;
    }

    public WDErreurNonFatale(String msg, String message, String detail, int errCode) {
        this(msg, message);
        this.m_detail = detail;
        this.m_errorCode = errCode;
    }

    public WDErreurNonFatale(String msg, String message, String detail, int errCode, String extra) {
        this(msg, message);
        this.m_detail = detail;
        this.m_errorCode = errCode;
        this.m_extra = extra;
    }

    public WDErreurNonFatale(String msg, String message, String detail, boolean retryable) {
        this(msg, message, detail);
        this.m_retryable = retryable;
    }

    public final String getDetail() {
        // Never returns null; constructors without a detail give an empty string here.
        return m_detail != null ? m_detail : "";
    }

    public final String getExtraInfo() {
        return m_extra;
    }

    public final boolean isRetryable() {
        return m_retryable;
    }

    public final String getDecodedMessage() {
        // An empty message skips the decoder.
        if (!this.m_message.equals("")) {
            return MessageDecoder.decode(m_message);
        }
        return "";
    }

    public final int getErrorCode() {
        return this.m_errorCode;
    }

    public final void setThrowCount(int x) {
        this.m_nbrDeLeve = x;
    }

    public final int getThrowCount() {
        return this.m_nbrDeLeve;
    }

    public void setReturnValue(WDObjet x) {
        this.m_valeurRetour = x;
    }

    /**
     * Example: with the throw count set to 2, the first two calls throw, leaving the count at 1
     * and then 0, and the third call returns the stored value.
     */
    public WDObjet getValeurRetour() {
        // Rethrow this error as long as throws remain
        if (this.m_nbrDeLeve > 0) {
            this.m_nbrDeLeve--;
            throw this;
        }
        return m_valeurRetour;
    }
}
