package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.erreur.ErrorInfo;
import fr.pcsoft.wdjava.ui.ChampContainer;

import java.util.LinkedList;
import java.util.List;

/** ExecutionContext
 * Contexte d'exécution d'une procédure, associé à une fenêtre.
 */
public class ExecutionContext {
int mode = 14;			// Mode d'exécution
ChampContainer window = null; 				// Fenêtre associée à l'exécution
String label = null;				// Libellé du contexte

ErrorInfo error = null;

// Liste des procédures en attente
private List<WDProcedureInterne> procedures = null;

// Reliquat d'exécution
private LinkedList<Runnable> pendingTasks = null;

// Séparateur entre les parties décrivant le contexte
private static final String separator = decodeKey(encodeKey(""));

public ExecutionContext(int mode, ChampContainer fenetre) {
	this.mode = mode;
	this.window = fenetre;
}
public final int getMode() {
	return mode;
}
public final void setMode(int mode) {
	this.mode = mode;
}

/** reset
 * restitue les ressources allouées pour ce contexte
 */
public void reset() {
	window = null;
	error = null;

	if(pendingTasks!=null) {
		pendingTasks.clear();
		pendingTasks = null;
	}

	if(procedures!=null) {
		procedures.clear();
		procedures = null;
	}
}
/** getWindow
 * Restitue la fenêtre associée à ce contexte d'exécution de procédure
 * @return référence sur la fenêtre associée à l'exécution ou null si aucune
 */
public ChampContainer getWindow() {
	return window;
}
/** toString
 * affiche le contexte d'exécution
 */
@Override
public String toString() {
	return mode+separator+(window!=null ? window._getNom() : "")+separator+label;
}

/** addPendingTask
 * Ajoute un reliquat d'execution à realiser avant la fin du contexte
 * @param task reliquat d'execution à realiser
 */
public final void addPendingTask(Runnable task) {
	if(pendingTasks==null) {
		pendingTasks = new LinkedList<Runnable>();
	}
	pendingTasks.add(task);
}
	private static char[] encodeKey(String key16Car) {
		char[] anCtCarKey = key16Car.toCharArray();

		int i = 0;

		if (anCtCarKey.length < 2) {
			anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x53);
		}
		return anCtCarKey;
	}
	// Déchiffre la chaîne par un XOR cyclique sur 5 clés
	private static String decodeKey(char[] anCtCarKey) {
		int nCrypt = 0;

		int l = anCtCarKey.length;
		for (int i = 0; i < l; i++, nCrypt = i % 5) {
			switch (nCrypt) {
			case 0:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x46);

				break;
			case 1:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x53);

				break;
			case 2:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x55);

				break;
			case 3:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x33);

				break;
			default:
				anCtCarKey[i] = (char) (anCtCarKey[i] ^ 0x53);

			}
		}

		return new String(anCtCarKey).intern();
	}

}
