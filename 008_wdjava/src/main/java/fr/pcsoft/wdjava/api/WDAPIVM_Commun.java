package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Fonctions de la machine virtuelle communes aux plateformes : Multitache, ErreurInfo,
 * FinProgramme.
 */
public class WDAPIVM_Commun
{
	/**
	 * Multitache : attend le délai (en centièmes de seconde ; négatif : en traitant les événements
	 * de l'interface pendant l'attente). Le code d'une fenêtre fermée pendant l'attente s'arrête.
	 */
	/** Numéros des traitements d'un champ : modification, clic, sélection d'une ligne. */
	public static final int TRT_MODIFICATION = 17, TRT_CLIC = 18, TRT_SELECTION = 33;

	/** Code de l'erreur d'ExecuteTraitement sur un élément qui n'est pas un champ (un nom). */
	public static final int ERR_TRAITEMENT_INEXISTANT = 1027;

	/** ExecuteTraitement : lance le traitement de ce numéro du champ (clic, modification, sélection), le champ étant MoiMême. */
	public static void executeTraitement(fr.pcsoft.wdjava.core.WDObjet champ, int traitement)
	{
		// Only the click, modification and row-selection numbers are dispatched. Any other number
		// on a field goes to raiseError. A value that is not a field throws with
		// ERR_TRAITEMENT_INEXISTANT.
		if (champ instanceof fr.pcsoft.wdjava.ui.champs.ChampBase && (traitement == TRT_CLIC || traitement == TRT_MODIFICATION || traitement == TRT_SELECTION))
		{
			fr.pcsoft.wdjava.ui.champs.ChampBase c = (fr.pcsoft.wdjava.ui.champs.ChampBase) champ;
			c.traiter(traitement == TRT_CLIC ? c::clicSurBoutonGauche : traitement == TRT_MODIFICATION ? c::modification : c::selectionLigne);
		}
		else if (!(champ instanceof fr.pcsoft.wdjava.ui.champs.ChampBase))
			throw new fr.pcsoft.wdjava.core.erreur.WDErreurManager.WDErreurException("ExecuteTraitement: " + champ.getString(), ERR_TRAITEMENT_INEXISTANT);
		else
			fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError("ExecuteTraitement: process " + traitement + " of " + champ.getNomType());
	}

	public static void multitache(int delai)
	{
		// Converts hundredths of a second to milliseconds and drops the sign, so -50 and 50 both
		// wait 500 ms.
		int ms = Math.abs(delai) * 10;
		// On the event dispatch thread a sleep would freeze the interface. Whatever the sign, a
		// secondary loop keeps dispatching events until a one-shot timer exits it.
		if (SwingUtilities.isEventDispatchThread())
		{
			EventQueue file = Toolkit.getDefaultToolkit().getSystemEventQueue();
			SecondaryLoop boucle = file.createSecondaryLoop();
			// A zero delay still leaves the loop through the timer, after at least 1 ms.
			Timer t = new Timer(Math.max(ms, 1), e -> boucle.exit());
			t.setRepeats(false);
			t.start();
			// Blocks here while events are dispatched, and returns once the timer calls exit.
			boucle.enter();
			t.stop();
			// Runs after the wait so that code whose window was closed during it stops.
			FenetreChamp.verifierExecution();
		}
		else if (ms > 0)
		{
			try
			{
				Thread.sleep(ms);
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt flag so callers still see it; the wait just ends early.
				Thread.currentThread().interrupt();
			}
		}
	}

	/** ErreurInfo : le message de la dernière erreur. */
	public static WDChaine erreurInfo()
	{
		return new WDChaine(WDContexte.getDerniereErreur());
	}

	/** ErreurInfo avec une option d'information ; toutes donnent ici le message complet. */
	public static WDChaine erreurInfo(int option)
	{
		return erreurInfo();
	}

	/** ExceptionInfo : le code de l'erreur en cours (les autres informations : son message). */
	public static fr.pcsoft.wdjava.core.WDObjet exceptionInfo(int information)
	{
		if (information == 0)
			return new fr.pcsoft.wdjava.core.types.WDEntier(fr.pcsoft.wdjava.core.erreur.WDException.getDernierCode());
		return erreurInfo();
	}

	/** FinProgramme : termine l'application. */
	public static void finProgramme()
	{
		WDProjet.getInstance().terminerApplication();
	}
}
