package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.lang.reflect.Modifier;

import javax.swing.JComponent;

/**
 * Fonctions diverses : Message, Bip, EcranPremier, TexteLargeur, TexteHauteur.
 */
public class WDAPIDivers
{
	/** RAZ : les champs de la fenêtre en cours reprennent leur valeur initiale. */
	public static void raz()
	{
		FenetreChamp.getFenetreEnCours().raz(false);
	}

	/** RAZ d'un groupe de champs. */
	public static void raz(fr.pcsoft.wdjava.ui.champs.WDGroupe groupe, boolean toutSaufFichier)
	{
		groupe.raz(toutSaufFichier);
	}

	/** Message : le texte de la barre de message de la fenêtre en cours. */
	/** Message sans texte : la barre de message est vidée. */
	public static void message()
	{
		// An empty text clears the message bar.
		message("");
	}

	public static void message(String texte)
	{
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		// With no current window, nothing happens.
		if (f != null)
			f.setMessageBarre(texte);
	}

	/** Sablier : the wait cursor on the current window (true), then the normal one again (false). */
	public static void sablier(boolean actif)
	{
		FenetreChamp f = FenetreChamp.getFenetreEnCours();
		// Nothing happens when there is no current window or it has no Swing window yet.
		if (f != null && f.getFenetreSwing() != null)
			f.getFenetreSwing().setCursor(java.awt.Cursor.getPredefinedCursor(actif ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
	}

	public static void bip()
	{
		Toolkit.getDefaultToolkit().beep();
	}

	/** EcranPremier : le champ prendra le focus. */
	public static void ecranPremier(ChampBase champ)
	{
		champ.prendreFocus();
	}

	/** RepriseSaisie : le champ prend le focus et le traitement en cours s'arrête là. */
	public static void repriseSaisie(ChampBase champ)
	{
		// The focus is asked for before the throw, since nothing after the throw runs in the
		// current processing.
		champ.prendreFocus();
		throw new fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp.FinTraitement();
	}

	/** ChampClone : une copie du champ (son code de création rejoué) sous un autre nom, à sa place dans sa fenêtre. */
	public static WDChaine champClone(WDObjet nomChamp, String nouveauNom)
	{
		ChampBase source = WDIndirection.get(nomChamp.getString(), 4);
		FenetreChamp f = source.getFenetreMere();
		Class<?> c = source.getClass();
		ChampBase copie;
		try
		{
			// A non-static inner class needs its enclosing window as the constructor argument. A
			// top-level or static class uses the no-argument constructor.
			copie = (ChampBase) (c.getEnclosingClass() != null && !Modifier.isStatic(c.getModifiers())
				? c.getDeclaredConstructor(c.getEnclosingClass()).newInstance(f) : c.getDeclaredConstructor().newInstance());
		}
		catch (ReflectiveOperationException | IllegalArgumentException e)
		{
			// On failure the error is raised and "" is returned.
			WDErreurManager.raiseError(e.toString());
			return new WDChaine("");
		}
		copie.initialiserObjet();
		copie.setNom(nouveauNom);
		copie.setPositionChamp(source._getX(), source._getY(), false);
		f.ajouter(nouveauNom, copie);
		// If the window is already built, the copy's panel goes at index 0, which Swing paints
		// last, so it appears on top.
		if (f.isFenetreCree())
			f.getPanel().add(copie.getPanel(), 0);
		return new WDChaine(nouveauNom);
	}

	/** La largeur en pixels du texte dans la police du champ. */
	public static WDEntier texteLargeur(ChampBase champ, String texte)
	{
		FontMetrics fm = metriques(champ);
		int largeur = 0;
		// -1 keeps trailing empty lines, and both CR LF and LF split lines. The width is that of
		// the widest line.
		for (String ligne : texte.split("\r?\n", -1))
			largeur = Math.max(largeur, fm.stringWidth(ligne));
		return new WDEntier(largeur);
	}

	/** La hauteur en pixels du texte (ses lignes) dans la police du champ. */
	public static WDEntier texteHauteur(ChampBase champ, String texte, int option)
	{
		// Line height × number of lines. "a\nb\n" counts 3 lines.
		return new WDEntier(metriques(champ).getHeight() * texte.split("\r?\n", -1).length);
	}

	private static FontMetrics metriques(ChampBase champ)
	{
		JComponent c = champ.getCompPrincipal();
		// Falls back to Dialog, plain, 12 when the component has no font.
		return c.getFontMetrics(c.getFont() != null ? c.getFont() : new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12));
	}
}
