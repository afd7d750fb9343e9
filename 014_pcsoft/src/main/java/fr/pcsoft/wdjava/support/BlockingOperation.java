/*
 * Runs a subclass's work through onExecute and then waits for that work to call notifyFinished, or
 * for durationMs to pass. The wait strategy is fixed per instance when it is built: a monitor wait
 * on lock, or a message loop pump that can show a wait dialog. The worker reports back through
 * setResult, setException and notifyFinished. Once the wait ends, executeWithWait rethrows a
 * stored exception first, then raises a timeout error when flag bit 2 is set and finished is still
 * false.
 */
package fr.pcsoft.wdjava.support;

import android.os.Message;

import fr.pcsoft.wdandroid.mail.MessageLoop;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.exception.WDExceptionFour;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.display.WaitDialog;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class BlockingOperation {
    /**
     * Flag bit for executeWithWait: push a wait dialog message while the message loop runs; the
     * monitor path ignores it.
     */
    public static final int OPTION_AFFICHE_SABLIER = 1;
    /**
     * Flag bit for executeWithWait: throw WDExceptionFour when the wait ends without
     * notifyFinished having set finished.
     */
    public static final int OPTION_EXCEPTION_TIMEOUT = 2;
    /**
     * Chooses the strategy that executeWithWait and notifyFinished both use; they must agree, so
     * it is read once per instance.
     */
    private boolean useSimpleWait = ViewLayoutHelper.isOffUiThread();
    /**
     * Monitor for the wait/notifyAll path; null when the message loop path is used.
     */
    private final Object lock = !useSimpleWait ? new Object() : null;
    /**
     * Stays -1 until executeWithWait takes a fresh id on the message loop path; notifyFinished
     * posts a Message with this id.
     */
    private int messageId = -1;
    private boolean finished = false;
    private Exception exception = null;
    private Object result = null;
    private static String errorKey = unscramble(toScrambledChars(""));

    protected abstract void onExecute();

    /**
     * A negative durationMs is clamped to 0, so -5 becomes 0; with Object.wait, 0 means wait until
     * notified with no time limit.
     */
    public final void executeWithWait(int flags, String message, int durationMs) throws Exception {
        if (durationMs < 0) {
            durationMs = 0;
        }
        onExecute();
        // Either blocks on the lock or runs a message loop until notified or timed out
        if (!this.useSimpleWait) {
            try {
                synchronized (this.lock) {
                    // An InterruptedException ends the wait silently, and control goes on to the
                    // exception and timeout checks below.
                    this.lock.wait(durationMs);
                }
            } catch (InterruptedException e) {
            }
        } else {
            // A new id on each call keeps this operation's completion message apart from other
            // messages.
            this.messageId = MessageLoop.nextMessageId();
            boolean afficheSablier = (flags & 1) == 1;
            if (afficheSablier) {
                // An empty message falls back to the title from WDFenetre.getTitreSuivant, or
                // stays empty when that is null.
                if (message.equals("")) {
                    String titreSuivant = WDFenetre.getTitreSuivant();
                    if (titreSuivant != null) {
                        message = titreSuivant;
                    } else {
                        message = "";
                    }
                }
                WaitDialog.getInstance().pushMessage(message, false);
            }
            // The loop is given the time limit and the id that notifyFinished posts.
            MessageLoop.processMessages(durationMs, this.messageId);
            if (afficheSablier) {
                // Pops the message pushed above, so pushes and pops stay paired.
                WaitDialog.getInstance().popMessage();
            }
        }
        // A stored failure wins over the timeout check. For example, flags 3 asks for both the
        // dialog and the timeout exception.
        if (this.exception != null) {
            throw this.exception;
        }
        if (!this.finished && (flags & 2) == 2) {
            throw new WDExceptionFour(WDMSG.getFormattedMessage(errorKey));
        }
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Wakes the waiter through the strategy this instance uses, then marks the work finished.
     */
    public void notifyFinished() {
        if (!this.useSimpleWait) {
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
            if (StringUtils.flag != 0) {
                Message.obtain(MessageLoop.getHandler(), this.messageId).sendToTarget();
            }
        } else {
            Message.obtain(MessageLoop.getHandler(), this.messageId).sendToTarget();
        }
        this.finished = true;
    }

    /**
     * Call this before notifyFinished, so the exception is already stored when executeWithWait
     * resumes and rethrows it.
     */
    protected void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * The value is read back with getResult once executeWithWait has returned.
     */
    public final void setResult(Object resultat) {
        this.result = resultat;
    }

    public final Object getResult() {
        return this.result;
    }

    /**
     * Turns the string into a char array, and XORs element 0 with 0x4b only when the array holds
     * exactly one char.
     */
    private static char[] toScrambledChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length > 0 && chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 0x4b);
        }
        return chars;
    }

    /**
     * XORs each char in place with one of five masks picked by index % 5, then returns the
     * interned String. For example, index 7 uses the same mask as index 2.
     */
    private static String unscramble(char[] temp) {
        int mask;
        int length = temp.length;
        char[] buffer = temp;
        int index = 0;
        while (length > index) {
            char[] target = buffer;
            int position = index;
            char c = target[position];
            switch (index % 5) {
                case 0:
                    mask = 77;
                    break;
                case 1:
                    mask = 14;
                    break;
                case 2:
                    mask = 110;
                    break;
                case 3:
                    mask = 97;
                    break;
                default:
                    mask = 75;
                    break;
            }
            target[position] = (char) (c ^ mask);
            index++;
            length = buffer.length;
        }
        return new String(buffer).intern();
    }
}
