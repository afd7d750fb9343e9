package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Texte multiligne non éditable (titres de colonnes sur plusieurs lignes).
 */
public class MultiLineTextField extends SaisieTextPane
{
	/** Style d'affichage : non éditable, transparent, sans bord. */
	public void initStyle()
	{
		setEditable(false);
		setFocusable(false);
		setOpaque(false);
		setBorder(null);
	}
}
