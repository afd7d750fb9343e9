package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Fenêtre du code généré (GWDF...).
 */
public abstract class WDFenetre extends FenetreChamp
{
	private static int tauxGrisageGFI = 25;

	/** Menu contextuel d'un champ qui n'en a pas. */
	public static fr.pcsoft.wdjava.core.WDObjet mWD_NO_CONTEXT_MENU = null;

	/** Le menu contextuel de la fenêtre s'ouvre sur son fond. */
	public void ajouterMenuContextuel(fr.pcsoft.wdjava.ui.menu.WDMenuContextuel menu)
	{
		getPanel().setComponentPopupMenu(menu.getPopupMenu());
	}

	/** Erreur fatale : la fenêtre attend le paramètre d'indice donné (à partir de 0) et n'en a reçu que nbRecus. */
	protected void erreurPassageParametreFenetre(int nbRecus, int indice)
	{
		fr.pcsoft.wdjava.core.erreur.WDErreurManager.raiseError(getNom().getString() + " : paramètre " + (indice + 1) + " absent (" + nbRecus + " reçu(s))");
	}

	public boolean estOuverteEtAffichee()
	{
		return ouverte && fenetreSwing.isShowing();
	}

	/** La fenêtre Swing (ouverte). */
	public java.awt.Window getFenetre()
	{
		return getFenetreSwing();
	}

	public boolean isApplet()
	{
		return false;
	}

	public void setTailleChamp(int l, int h, boolean b)
	{
		largeur = l;
		hauteur = h;
		if (fenetreSwing != null)
			fenetreSwing.setSize(l, h);
	}

	public void repeindreFenetre()
	{
		if (fenetreSwing != null)
			fenetreSwing.repaint();
	}

	public boolean changerImageFond(String image, int mode)
	{
		setImageFond(image, mode, 0, 0);
		return true;
	}

	/** GFI de toutes les fenêtres du projet. */
	public static boolean setGFIFenProjet(boolean actif, int taux)
	{
		tauxGrisageGFI = taux;
		return actif;
	}

	public static int getTauxGrisageGFI()
	{
		return tauxGrisageGFI;
	}

	/** Change le taux de grisage ; rend l'ancien. */
	public static int setTauxGrisageGFI(int taux)
	{
		int ancien = tauxGrisageGFI;
		tauxGrisageGFI = taux;
		return ancien;
	}
}
