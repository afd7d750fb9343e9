package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

public class WDAPIDessin
{
	/**
	 * Encadre la chaîne des codes de lien.
	 * @param sNomFic Chaîne à encadrer
	 * @return la chaîne encadrée
	 */
	public static WDChaine gLien(String sNomFic)
	{
		return new WDChaine(IWDConstante.escapeString + sNomFic + IWDConstante.escapeString);
	}
	
	public static WDChaine gLink(String sNomFic)
	{
		return gLien(sNomFic);
	}
	
	/**
	 * Compose une couleur à partir de ses composantes rouge, verte et bleue.
	 * @param nVal1 Composante rouge
	 * @param nVal2 Composante verte
	 * @param nVal3 Composante bleue
	 * @return la couleur composée
	 */
	public static WDEntier rvb(int nVal1, int nVal2, int nVal3)
	{
		return new WDEntier(256 * 256 * nVal1 + 256 * nVal2 + nVal3);
	
	}
	
	public static WDEntier rgb(int nVal1, int nVal2, int nVal3)
	{
		return rvb(nVal1,nVal2,nVal3);
	}

	// 001 : dessin sur un champ image (couleurs RVB du langage : rouge + vert*256 + bleu*65536 ; -1 transparent)
	private static fr.pcsoft.wdjava.framework.ihm.WDImage champDessin;
	private static fr.pcsoft.wdjava.framework.ihm.WDImage champImage(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		fr.pcsoft.wdjava.framework.WDObjet o = cible.isChaine() ? fr.pcsoft.wdjava.framework.indirection.WDIndirection.get(cible.getString(), 4) : cible;
		return o instanceof fr.pcsoft.wdjava.framework.ihm.WDImage ? (fr.pcsoft.wdjava.framework.ihm.WDImage) o : null;
	}
	private static java.awt.Color couleur(int c)
	{
		return new java.awt.Color(c & 0xff, (c >> 8) & 0xff, (c >> 16) & 0xff);
	}
	private static java.awt.Graphics2D graphique()
	{
		if (champDessin == null)
			return null;
		java.awt.Graphics2D g = champDessin.getGraphiqueDessin();
		g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		return g;
	}
	public static void dDebutDessin(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		champDessin = champImage(cible);
		if (champDessin != null)
			champDessin.debutDessin().dispose();
	}
	public static void dFinDessin(fr.pcsoft.wdjava.framework.WDObjet cible)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(cible);
		if (champ != null)
			champ.finDessin();
		if (champDessin == champ)
			champDessin = null;
	}
	public static void dRectangle(int x1, int y1, int x2, int y2, int fond, int bord)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		if (fond != -1) { g.setColor(couleur(fond)); g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		if (bord != -1) { g.setColor(couleur(bord)); g.drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		g.dispose();
	}
	public static void dCercle(int x1, int y1, int x2, int y2, int fond, int bord)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		if (fond != -1) { g.setColor(couleur(fond)); g.fillOval(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		if (bord != -1) { g.setColor(couleur(bord)); g.drawOval(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
		g.dispose();
	}
	/** Texte dont (x, y) est le coin haut gauche. */
	public static void dTexte(int x, int y, String texte, int couleur)
	{
		java.awt.Graphics2D g = graphique();
		if (g == null) return;
		g.setColor(couleur(couleur));
		g.drawString(texte, x, y + g.getFontMetrics().getAscent());
		g.dispose();
	}
	public static void dTexte(int x, int y, String texte) { dTexte(x, y, texte, 0); }
	/** Enregistre le champ image tel qu'il s'affiche (image et dessin) dans un fichier JPEG. */
	public static fr.pcsoft.wdjava.framework.WDBooleen dSauveImageJPEG(fr.pcsoft.wdjava.framework.WDObjet cible, String fichier)
	{
		fr.pcsoft.wdjava.framework.ihm.WDImage champ = champImage(cible);
		try
		{
			return new fr.pcsoft.wdjava.framework.WDBooleen(champ != null && javax.imageio.ImageIO.write(champ.getImageChamp(), "jpg", new java.io.File(fichier)));
		}
		catch (java.io.IOException e)
		{
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
		}
	}
}
