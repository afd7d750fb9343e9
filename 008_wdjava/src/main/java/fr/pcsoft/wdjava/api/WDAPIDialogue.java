package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * Boîtes de message : Info et Erreur.
 */
public class WDAPIDialogue
{
	public static void info(String message)
	{
		afficher(message, "", JOptionPane.INFORMATION_MESSAGE);
	}

	public static void erreur(String message)
	{
		erreur(message, new String[0]);
	}

	/** Message d'erreur ; les lignes suivantes (le détail) s'affichent sous le message. */
	public static void erreur(String message, String[] suite)
	{
		StringBuilder sb = new StringBuilder(message);
		for (String s : suite)
			if (s != null && s.length() > 0)
				sb.append('\n').append(s);
		afficher(sb.toString(), "Erreur", JOptionPane.ERROR_MESSAGE);
	}

	private static void afficher(String message, String titre, int type)
	{
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		Window parent = f == null ? null : f.getFenetreSwing();
		JOptionPane.showMessageDialog(parent, message, titre, type);
	}
}
