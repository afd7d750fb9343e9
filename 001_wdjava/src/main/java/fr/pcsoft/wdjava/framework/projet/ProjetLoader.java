/*
 * Initialises a project when run, then either shows it as an applet or opens it with the given
 * parameter, and closes it when no window is left open. Exceptions from this sequence are sorted.
 * Framework and abort errors propagate, focus requests are honoured, and anything else is
 * displayed with its stack trace.
 */
package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.framework.exception.AbortError;
import fr.pcsoft.wdjava.framework.exception.FocusRequestError;
import fr.pcsoft.wdjava.framework.exception.SilentError;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

class ProjetLoader implements Runnable {
    private final WDProjet projet;
    private final String parametre;

    ProjetLoader(final WDProjet projet, final String parametre) {
        this.projet = projet;
        this.parametre = parametre;
    }

    @Override
    public void run() {
        // Snapshot of the shared counter. When it is 0, each successful display step returns
        // immediately.
        final int modeUnique = WDContexte.modeUnique;
        try {
			boolean chargementOk = true; // Par défaut, tout a été chargé
			try {
				projet.initProjet();
			}
			catch (final SilentError e) {
			  chargementOk = false; // Ne pas démarrer l'appli
			}
			// The project is marked loaded even after a silent initialisation failure, though
			// nothing is then displayed or closed.
			projet.setCharge(true);
			if (chargementOk) {
			if (parametre != null) {
			    // With modeUnique non-zero, the applet path continues into ouvre(2, parametre) as
			    // well.
			    if (WDProjet.getAppletProjet(projet) != null) {
				projet.afficherApplet(WDProjet.getAppletProjet(this.projet), parametre);
				if (modeUnique == 0) {
					return;
				}
		            }
		            projet.ouvre(2, parametre);
				if (modeUnique == 0) {
					return;
				}
		        } // if
		        // Reached with a null parameter, or after display when modeUnique is non-zero. A
		        // loaded project with no open window is closed.
		        if (WDFenetre.getNbFenetreOuverte() == 0 && projet.estCharge()) {
		            projet.fermerProjet();
		        }
		    } // if
		}
        catch (final WDException e) {
            throw e;
        } // catch
        catch (final AbortError e) {
            throw e;
        } // catch
        catch (final FocusRequestError e) {
            e.requestFocus();
        }
        catch (final Throwable th) {
            // The class name is shown only when the throwable has no message; otherwise a prefix
            // plus the message replaces it.
            String clName = th.getClass().getName();
			if ( th.getMessage()!= null)
				clName = encodedString + th.getMessage();
            fr.pcsoft.wdjava.api.WDJava.WDAPIJava.afficherErreur(clName,
					th.getStackTrace());
        } // catch
    } // run
	private static String decode( char[] chars ) {
		for (int iIndice = 0, iMax = chars.length;iIndice < iMax; iIndice++) {
			chars[iIndice] = (char) (chars[iIndice] ^ switch ( iIndice % 5) {
			case 0 -> 65;
			case 1 -> 49;
			case 2 -> 41;
			case 3 -> 58;
			default -> 56;
			});
		}
		return new String( chars ).intern();
	}

	private static char[] xorChars( String texte ) {
		final char[] result = texte.toCharArray();
		if (result.length < 2)
			result[0] ^= 56;
		return result;
	}

	private static String encodedString = decode(xorChars(""));
}
