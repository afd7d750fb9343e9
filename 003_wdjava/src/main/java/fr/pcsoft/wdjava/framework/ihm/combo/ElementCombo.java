/*
 * Holds one entry of a list-type field: a displayed text, an optional stored value and a position.
 * When no stored value is set, the value getters fall back to the displayed text. getString and
 * toString both return the displayed text, so ComparateurElementCombo sorts entries on what the
 * user sees.
 */
package fr.pcsoft.wdjava.framework.ihm.combo;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AbstractChampListe;

/**
 * Elément d'une combo ou d'une liste : le texte affiché et la valeur mémorisée (gLien).
 */
public class ElementCombo extends WDObjet
{
	private final AbstractChampListe champ;
	private String valeurAffichee;
	/**
	 * Null means no separate stored value; getValeur and getValeurMemorisee then return
	 * valeurAffichee instead.
	 */
	private String valeurMemorisee;
	private int indice;

	public ElementCombo(AbstractChampListe champ, String valeurAffichee, int indice)
	{
		this(champ, valeurAffichee, null, indice);
	}

	public ElementCombo(AbstractChampListe champ, String valeurAffichee, String valeurMemorisee, int indice)
	{
		this.champ = champ;
		this.valeurAffichee = valeurAffichee;
		this.valeurMemorisee = valeurMemorisee;
		this.indice = indice;
	}

	public AbstractChampListe getChamp()
	{
		return champ;
	}

	/**
	 * La valeur mémorisée, à défaut le texte affiché.
	 */
	public WDObjet getValeur()
	{
		// An entry built with the three-argument constructor has a null stored value, so this
		// returns its displayed text wrapped in a new WDChaine.
		return new WDChaine(valeurMemorisee != null ? valeurMemorisee : valeurAffichee);
	}

	public void setValeur(String valeur)
	{
		// Only the displayed text changes; a stored value set earlier stays, and getValeur keeps
		// returning it rather than the new text.
		valeurAffichee = valeur;
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	public WDChaine getValeurAffichee()
	{
		return new WDChaine(valeurAffichee);
	}

	public String getValeurMemorisee()
	{
		return valeurMemorisee != null ? valeurMemorisee : valeurAffichee;
	}

	public void setValeurMemorisee(String valeur)
	{
		valeurMemorisee = valeur;
	}

	public void setPosition(int _indice)
	{
		indice = _indice;
	}

	public void setIndex(int _indice)
	{
		// Same effect as setPosition: both write the one indice field.
		indice = _indice;
	}

	public int getIndice()
	{
		return indice;
	}

	public String getString()
	{
		return valeurAffichee;
	}

	public String toString()
	{
		return valeurAffichee;
	}
}
