package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Boîtes de message : Info, Erreur et Dialogue.
 */
public class WDAPIDialogue
{
	public static void info(String message)
	{
		afficher(message, "", JOptionPane.INFORMATION_MESSAGE);
	}

	/** Message d'information ; les lignes suivantes (le détail) s'affichent sous le message. */
	public static void info(String message, String[] suite)
	{
		afficher(joindre(message, suite), "", JOptionPane.INFORMATION_MESSAGE);
	}

	/** Dialogue(n) : la question n du projet (afficherDialogue du projet en cours). */
	public static WDObjet dialogue(int numero)
	{
		return fr.pcsoft.wdjava.core.application.WDApplicationBase.getInstance().afficherDialogue(numero);
	}

	/** Question à boutons (Dialogue) : la valeur du bouton choisi (celle du bouton d'annulation si la boîte est fermée). */
	public static WDObjet dialogue(String question, String[] boutons, int[] valeurs, int defaut, int annulation, int icone, String titre, int options, String... langues)
	{
		// The chosen index picks from valeurs, so valeurs needs at least as many entries as
		// boutons.
		return new WDEntier(valeurs[choisir(question, null, boutons, defaut, annulation, titre)]);
	}

	public static WDObjet saisie(String question, String[] boutons, int[] valeurs, int defaut, int annulation, int icone, String titre, WDObjet param)
	{
		return saisie(question, boutons, valeurs, defaut, annulation, icone, titre, 0, param);
	}

	/** Question à boutons avec une saisie (Dialogue avec saisie) : param prend le texte saisi. */
	public static WDObjet saisie(String question, String[] boutons, int[] valeurs, int defaut, int annulation, int icone, String titre, int options, WDObjet param, String... langues)
	{
		JTextField texte = new JTextField(param == null ? "" : param.getString(), 20);
		int i = choisir(question, texte, boutons, defaut, annulation, titre);
		// The typed text is written back even when the box is cancelled or closed.
		if (param != null)
			param.setValeur(texte.getText());
		return new WDEntier(valeurs[i]);
	}

	private static int choisir(String question, JTextField texte, String[] boutons, int defaut, int annulation, String titre)
	{
		String[] libelles = new String[boutons.length];
		for (int i = 0; i < boutons.length; i++)
			libelles[i] = boutons[i].replace("&", "");
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		Object message = texte == null ? question : new Object[] { question, texte };
		int i = JOptionPane.showOptionDialog(f == null ? null : f.getFenetreSwing(), message, titre, JOptionPane.DEFAULT_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, libelles, libelles[Math.max(defaut - 1, 0)]);
		// Closing the box returns -1; it then counts as the cancel button, annulation also
		// counting from 1 and clamped to the first.
		return i < 0 ? Math.max(annulation - 1, 0) : i;
	}

	private static String joindre(String message, String[] suite)
	{
		StringBuilder sb = new StringBuilder(message);
		for (String s : suite)
			if (s != null && s.length() > 0)
				sb.append('\n').append(s);
		return sb.toString();
	}

	/** Dialogue sans options ni langues. */
	public static WDObjet dialogue(String question, String[] boutons, int[] valeurs, int defaut, int annulation, int icone, String titre)
	{
		return dialogue(question, boutons, valeurs, defaut, annulation, icone, titre, 0);
	}

	/** Erreur sur deux lignes. */
	public static void erreur(String message, String suite)
	{
		erreur(message, new String[] { suite });
	}

	public static void erreur(String message)
	{
		erreur(message, new String[0]);
	}

	/** Message d'erreur ; les lignes suivantes (le détail) s'affichent sous le message. */
	public static void erreur(String message, String[] suite)
	{
		afficher(joindre(message, suite), "Erreur", JOptionPane.ERROR_MESSAGE);
	}

	/** OuiNon : 1 for Yes, 0 for No. */
	public static fr.pcsoft.wdjava.core.types.WDEntier ouiNon(String message)
	{
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		Window parent = f == null ? null : f.getFenetreSwing();
		// Closing the box counts as No (0).
		return new fr.pcsoft.wdjava.core.types.WDEntier(JOptionPane.showConfirmDialog(parent, message, "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ? 1 : 0);
	}

	private static void afficher(String message, String titre, int type)
	{
		// d'un autre fil (un thread du programme), le message s'affiche dans celui de l'interface
		if (!SwingUtilities.isEventDispatchThread())
		{
			try
			{
				// invokeAndWait throws when called on the event thread itself, hence the check;
				// the calling thread waits until the box is closed.
				SwingUtilities.invokeAndWait(() -> afficher(message, titre, type));
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
			return;
		}
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		Window parent = f == null ? null : f.getFenetreSwing();
		JOptionPane.showMessageDialog(parent, message, titre, type);
	}
}
