/*
 * Applies one error-handling policy, chosen by type, to a non-fatal error. The policy either
 * rethrows it, calls a named procedure, shows an error window and ends the application, shows it
 * and requests focus, or sets a return value before rethrowing. handleError relies on switch
 * fall-through: the procedure case can continue into display-and-terminate, which can continue
 * into display-and-focus. Whether control falls through or returns is decided by a snapshot of
 * WDContexte.modeUnique taken on entry. The ActionEntry supplies the name for the default return
 * value.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.dialog.DialogBase;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.FocusRequestError;
import fr.pcsoft.wdjava.framework.exception.WDErreurNonFatale;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

import java.lang.reflect.InvocationTargetException;

class FatalErrorHandler implements ErrorHandler {
    private final int type;
    private final Object data;
    /**
     * Read only by the return-value policies, which use its name when data is null.
     */
    private final ActionEntry entry;
    private final WDContexte contexte;


    FatalErrorHandler(final WDContexte contexte, final int type, final Object data, final ActionEntry entry) {
        this.contexte = contexte;
        this.type = type;
        this.data = data;
        this.entry = entry;
    }

    public int getType() {
        return type;
    }

    @Override
    public void handleError(final WDErreurNonFatale e) {
        // Snapshot of the shared counter. Every fall-through and early return below tests this
        // copy, not the live field.
        final int modeUnique = WDContexte.modeUnique;
        switch (type) {
            case 0 : // rien. Laisser se propager l'exception
                throw e;

            case 1 : // procédure
            {
                // The data is turned into a procedure name. A name that resolves to nothing makes
                // the handler swallow the error.
                final WDCallback procedure = WDCallback.chercherProcedure(data.toString(),0);
                if (procedure == null) {
                    return;
                }
                Object reponse = null;
                try {
                    reponse = procedure.executerProcedureCallback(new WDObjet[] {},
                            false);
                }
                catch (final IllegalArgumentException e1) {
                    fr.pcsoft.wdjava.Journal.logException(encodedStrings[0] + data, e1);
                }
                catch (final NoSuchMethodException e1) {
                    fr.pcsoft.wdjava.Journal.logException(encodedStrings[0] + data, e1);
                }
                catch (final IllegalAccessException e1) {
                    fr.pcsoft.wdjava.Journal.logException(encodedStrings[0] + data, e1);
                }
                catch (final InvocationTargetException e1) {
                    // Reflection failures are logged and swallowed, except that a WDException
                    // raised inside the procedure is rethrown unchanged.
                    fr.pcsoft.wdjava.Journal.logException(encodedStrings[0]
                            + data,
                            e1);
                    final Throwable cause = e1.getTargetException();
                    if (cause instanceof WDException) {
                        throw (WDException) cause;
                    } // if
                }
                // Only a numeric answer can steer the outcome; any other answer, including none,
                // ends handling silently.
                if (reponse != null && reponse instanceof WDObjet && ((WDObjet) reponse).isNumerique()) {
					switch (((WDObjet) reponse).getInt()) {
						// When modeUnique is 0: -2147483647 does nothing, -2147483644 ends the
						// application and then returns, and other numbers return. -2147483645
						// always throws FocusRequestError. When modeUnique is non-zero, the first
						// two codes also terminate and throw, and any code that does not throw
						// falls into case 2.
						case -2147483647:
							if (modeUnique != 0) {
								WDProjet.getInstance().terminerApplication();
								throw new FocusRequestError(null);
							}
							break;
						case -2147483645:
						    throw new FocusRequestError(null);
						case -2147483644:
							WDProjet.getInstance().terminerApplication();
							if (modeUnique != 0) {
								throw new FocusRequestError(null);
							}
							break;
						default:
							break;
					}
					if (modeUnique == 0) {
						return;
					}
				}
                else {
                    return;
                }
            }
            // poursuite avec l'affichage de l'erreur

            case 2 : // affichage de l'erreur puis fin de l'application
                try {
                    // The window class is loaded by name and opened with the project name, code 4
                    // and the message. Any failure while loading or opening falls back to a plain
                    // message dialog.
                    final WDAbstractFenetre ihm = ((WDAbstractFenetre) Class.forName(encodedStrings[1]).newInstance());
                    ihm.ouvre(1,
                            new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
                                    new WDEntier(4),
                                    new WDChaine(e.getMessage()) });
                }
                catch (final Exception e2) {
                    DialogBase.getInstance().afficherMessage(1, e.getMessage(), new String[] {}, 0);
                }
                WDProjet.getInstance().terminerApplication();
                // With modeUnique non-zero, control continues after termination into the
                // display-and-focus branch below.
                if (modeUnique == 0) {
					return;
				}
            case 3 :
            case 4 : // affichage de l'erreur
                try {
                    final WDAbstractFenetre ihm = ((WDAbstractFenetre) Class.forName(encodedStrings[1]).newInstance());
                    ihm.ouvre(1,
                            new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()),
                                    new WDEntier(2),
                                    new WDChaine(e.getMessage()) });
                }
                catch (final Exception e2) {
                    DialogBase.getInstance().afficherMessage(1, e.getMessage(), new String[] {}, 0);
                }
                // Handling ends by requesting focus instead of propagating the original error.
                throw new FocusRequestError(null);
            case 5 :
                // Data of any other type makes the handler swallow the error. With null data the
                // return value defaults to a WDVoid named after the entry, but a non-zero
                // modeUnique replaces it with the null data.
                if ((data == null || data instanceof WDObjet)) {
                    if (data == null) {
                        e.setValeurRetour(new WDVoid(entry.name));
						if (modeUnique != 0) {
							e.setValeurRetour((WDObjet) data);
						}
                    }
                    else {
                        e.setValeurRetour((WDObjet) data);
                    } // if
                    throw e;
                }
                else {
                    return;
                }
            case 6 : // affichage de l'erreur puis propagation
                // This makes the same return-value choice as case 5, then displays the error with
                // code 1 before rethrowing.
                if ((data == null || data instanceof WDObjet)) {
                    if (data == null) {
                        e.setValeurRetour(new WDVoid(entry.name));
						if (modeUnique != 0) {
							e.setValeurRetour((WDObjet) data);
						}
                    }
                    else {
                        e.setValeurRetour((WDObjet) data);
                    } // if
                }
                else {
                    return;
                }
                try {
                    final WDAbstractFenetre ihm =
                            ((WDAbstractFenetre) Class.forName(encodedStrings[1]).newInstance());
                    ihm.ouvre(1, new WDObjet[] { new WDChaine(WDProjet.getInstance().getNom()), new WDEntier(1),
                            new WDChaine(e.getMessage()) });
                }
                catch (final Exception e2) {
                    DialogBase.getInstance().afficherMessage(1, e.getMessage(), new String[] {}, 0);
                } // try/catch
					throw e;
            // Unknown types swallow the error.
            default :
        }

    }
	/**
	 * Each char is XORed with a key chosen by its position modulo 5, so index 5 reuses the key of
	 * index 0.
	 */
	private static String decode( char[] chars ) {
		for (int iIndice = 0, iMax = chars.length;iIndice < iMax; iIndice++) {
			chars[iIndice] = (char) (chars[iIndice] ^ switch ( iIndice % 5) {
			case 0 -> 73;
			case 1 -> 27;
			case 2 -> 97;
			case 3 -> 118;
			default -> 21;
			});
		}
		return new String( chars ).intern();
	}

	private static char[] xorChars( String texte ) {
		final char[] result = texte.toCharArray();
		if (result.length < 2)
			result[0] ^= 21;
		return result;
	}

	private static String[] encodedStrings = new String[] {
	        decode(xorChars("")),
	        decode(xorChars("")) };
}
