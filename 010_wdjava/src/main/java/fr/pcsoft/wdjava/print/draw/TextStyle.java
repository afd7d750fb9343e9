package fr.pcsoft.wdjava.print.draw;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedString;

import fr.pcsoft.wdjava.progress.TextStyleSource;
import fr.pcsoft.wdjava.ui.couleur.CouleurWD;
import fr.pcsoft.wdjava.ui.font.FontStyles;

/**
 * Classe représentant le style que sera appliquée à un texte lors de son
 * impression sur les différentes page de la tache en court d'impression.
 * <p>
 * Ceci permet de configurer l'apparence (police, taille, style, style...) d'un
 * texte. Un texte peut avoir une seule apparence. Et le contenu d'un cette
 * classe correspond à une et une seule apparence d'un texte.
 * <p>
 */
public class TextStyle implements TextStyleSource {

	/**
	 * L'identifiant unique dans la tache en court d'impression de cette instance.
	 */
	private int sequence;
	/**
	 * La police de cette apparence à appliquer.
	 */
	private Font font;
	/**
	 * La couleur de cette apparence à appliquer.
	 */
	private CouleurWD color = CouleurWD.getDefault();

	/**
	 * Constructeur de la classe.
	 * 
	 * @param p_oFont
	 *            La police de cette apparence.
	 */
	TextStyle(Font p_oFont) {
		font = p_oFont;
	}

	/**
	 * Méthode permettant de relacher les resources associées à cette apparence.
	 */
	@Override
	public void release() {
		font = null;
		color = null;
	}

	/**
	 * Méthode permettant d'initialiser l'identifiant de cette instance dans les
	 * autres instances impression de la tache en court d'impression du même type.
	 * 
	 * @param p_iSequence
	 *            L'identifiant de cette instance.
	 */
	public void setSequence(int p_iSequence) {
		sequence = p_iSequence;
	}

	/**
	 * Méthode permettant de récupérer l'identifiant de cette instance dans les
	 * autres instances impression de la tache en court d'impression du même type.
	 * 
	 * @return Le numero séquentiel de cette instance.
	 * @see #setSequence(int)
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * Méthode permettant de configurer la couleur de cette apparence de texte
	 * associé à une étiquette de texte d'une page d'une tache en court d'impression.
	 * 
	 * @param p_oColor
	 *            La couleur de l'apparence de ce texte.
	 */
	public void setColor(CouleurWD p_oColor) {
		color = p_oColor;
	}

	/**
	 * Méthode permettant de récupérer la couleur de cette apparence de texte associé
	 * à une étiquette de texte d'une page d'une tache en court d'impression.
	 * 
	 * @return La couleur à utiliser pour cette apparence de texte.
	 */
	public CouleurWD getColor() {
		return color;
	}

	/**
	 * Méthode permettant de récupérer la police, ses caractéristiques, associées à
	 * cette apparence de texte.
	 * 
	 * @return La police de cette apparence de texte.
	 */
	public Font getFont() {
		return font;
	}
	
	/**
	 * Méthode permettant de récupérer une chaine de caractère dont les
	 * caractéristiques de texte (apparence à appliquer) ont été positionnées à
	 * partir de l'apparence de cette instance.
	 * 
	 * @param p_sText
	 *            l'intitule de la chaine de caractère en entrée.
	 * @return la chaine de caractère sous la forme d'une chaine dont les
	 *         caractéristiques ont été positionnées.
	 */
	public AttributedString createAttributedString(String p_sText) {
		AttributedString oAttributedString = new AttributedString(p_sText);
		oAttributedString.addAttribute(TextAttribute.FONT, font);
		oAttributedString.addAttribute(TextAttribute.FOREGROUND, color);
		if (FontStyles.isUnderline(font))
			oAttributedString.addAttribute(TextAttribute.UNDERLINE,	TextAttribute.UNDERLINE_ON);
		if (FontStyles.isStrikethrough(font))
			oAttributedString.addAttribute(TextAttribute.STRIKETHROUGH, new Boolean(true));
		return oAttributedString;
	}
}
