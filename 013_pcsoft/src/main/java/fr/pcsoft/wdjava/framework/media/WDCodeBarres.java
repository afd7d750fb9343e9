package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.framework.poo.WDDino;

/**
 * Le type avancé CodeBarres que rend cbCapture : le type du code lu (le code que BarcodeScanner donne au format
 * que l'application de lecture rend) et son contenu ; vide quand rien n'a été lu.
 */
public class WDCodeBarres extends WDDino
{
	/** Le type du code lu et son contenu. */
	private final int type;
	private final String contenu;

	public WDCodeBarres()
	{
		// This is the empty code: type 0 and empty content.
		this(0, "");
	}

	public WDCodeBarres(int type, String contenu)
	{
		this.type = type;
		// A null content is stored as empty, so getString never returns null.
		this.contenu = contenu != null ? contenu : "";
	}

	@Override
	public String getNomType()
	{
		return "CodeBarres";
	}

	@Override
	public String[] getTabProprieteDINO()
	{
		// No DINO property is exposed.
		return new String[0];
	}

	/** Le contenu lu. */
	@Override
	public String getString()
	{
		return contenu;
	}
}
