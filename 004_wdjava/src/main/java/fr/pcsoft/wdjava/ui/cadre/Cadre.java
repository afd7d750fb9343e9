package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.dessin.paint.CachedPaint;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

import javax.swing.border.Border;

/**
 * Interface définissant une bordure WinDev.
 */
public interface Cadre
		extends
			Border, fr.pcsoft.wdjava.ui.border.ReleasableBorder
{
	/**
	 * Cadre à une seule bordure.
	 */
	int STYLE_SIMPLE = 1;

	/**
	 * Cadre à deux bordures.
	 */
	int STYLE_DOUBLE = 2;

	/**
	 * Cadre à trois bordures.
	 */
	int STYLE_TRIPLE = 3;

	/**
	 * Cadre à quatre bordures.
	 */
	int STYLE_QUAD = 4;

	/**
	 * Permet de préciser le style d'un cadre.<BR>
	 * Sa valeur peut être STYLE_SIMPLE, STYLE_DOUBLE, STYLE_TRIPLE ou
	 * STYLE_QUAD.
	 * 
	 * @param style
	 *            Le style du cadre, son épaisseur.
	 */
	public void setStyle(int style);

	/**
	 * Permet de récupérer le style de la bordure.
	 * 
	 * @return L'épaisseur de la bordure.
	 */
	public int getStyle();

	/**
	 * Permet d'indiquer si le cadre doit être affiché avec son ombre.
	 * 
	 * @param vb_afficherOmbre
	 *            <code>true</code> si le cadre doit être affiché avec son ombre.
	 */
	public void setAfficherOmbre(boolean vb_afficherOmbre);

	/**
	 * Permet d'ajouter des marges à une bordure à l'intérieur du cadre.
	 * 
	 * @param vi_marge1
	 *            La première marge.
	 * @param vi_marge2
	 *            La deuxième marge.
	 * @param vi_marge3
	 *            La troisième marge.
	 * @param vi_marge4
	 *            La quatrième marge.
	 */
	public void setMarges(int vi_marge1, int vi_marge2, int vi_marge3,
			int vi_marge4);

	/**
	 * Permet de savoir si cette bordure est animée.
	 * 
	 * @return <code>true</code> si la bordure est animée.
	 * 
	 */
	public boolean estAnime();

	/**
	 * Permet de rafraîchir la bordure.
	 */
	public void rafraichir();

	/**
	 * Permet de savoir si la bordure a un dégradé d'arrière plan.
	 * 
	 * @return <code>true</code> si la bordure a un arrière-plan
	 *         dégradé.
	 */
	public boolean estDegrade();

	/**
	 * Permet de spécifier le degrade du champ.
	 * 
	 * @param vwd_degrade
	 *            Le dégradé d'arrière-plan.
	 */
	public void setDegrade(IWDDegrade vwd_degrade);

	/**
	 * Permet de récupérer le degradé de fond de la bordure.
	 * 
	 * @return Le dégradé de fond à associer à la bordure.
	 */
	public IWDDegrade getDegrade();

	/**
	 * Permet de définir la couleur de fond du cadre.
	 * 
	 * @param vwc_couleurFond
	 *            La couleur de fond associée à la bordure.
	 */
	public void setCouleurFond(CachedPaint vwc_couleurFond);

	/**
	 * Permet de récupérer la couleur de fond du cadre.
	 * 
	 * @return La couleur de fond spécifiée pour le cadre.
	 */
	public CachedPaint getCouleurFond();
}
