package fr.pcsoft.wdjava.api.WDOBJ;

import java.util.Iterator;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.dialog.AbstractMessageBox;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Les fonctions de fenêtre du runtime Android que ses actions prédéfinies appellent : Info, OuiNon (les boîtes de
 * message d'AbstractMessageBox, dans les formes de 001) et RAZ.
 */
public class WDAPIFenetre_Commun
{
	/** OuiNon : la question posée ; 1 pour Oui, 0 pour Non. */
	public static WDEntier ouiNon(String message)
	{
		// The matching finExecFoncWL sits in the finally block, so the function context is always
		// closed, even when the message box throws.
		WDContexte contexte = ContextRegistry.callFunction("OuiNon");
		try
		{
			// The box's answer becomes the return value: 1 for Yes, 0 for No.
			return new WDEntier(AbstractMessageBox.getInstance().showMessage(AbstractMessageBox.DIALOG_OUI_NON, message, null, 1));
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** Info : le message affiché. */
	public static void info(String message)
	{
		// Same pairing as OuiNon: the context opened here is closed in the finally block.
		WDContexte contexte = ContextRegistry.callFunction("Info");
		try
		{
			AbstractMessageBox.getInstance().showMessage(AbstractMessageBox.DIALOG_INFO, message, null, 0);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	/** RAZ : les champs de la fenêtre en cours reprennent leur valeur initiale. */
	public static void raz()
	{
		WDContexte contexte = ContextRegistry.callFunction("RAZ");
		try
		{
			WDAbstractFenetre fenetre = contexte.getFenetreEnCours();
			// With no current window, RAZ does nothing and raises no error.
			if (fenetre != null)
				for (Iterator it = fenetre.getLstFils(); it.hasNext();)
					((ElementIhm) it.next()).razVariable();
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
}
