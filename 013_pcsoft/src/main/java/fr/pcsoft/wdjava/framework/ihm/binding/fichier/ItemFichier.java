package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ZoneItem;

/**
 * Item d'une zone répétée liée à un fichier.
 */
public class ItemFichier extends ZoneItem {

	private int	indice				= -1;
	private String valeurMemorisee 	= null;
	private final ZoneRepeteeBase zoneRepeteeBase;

	/**
	 * Constructeur.
	 * @param zoneRepeteeBase La zone répétée propriétaire de l'item
	 * @param valAffichee WDObjet[] les valeurs affichées
	 * @param valMemorisee Object la valeur mémorisée (peut être null)
	 */
	public ItemFichier(final ZoneRepeteeBase zoneRepeteeBase, final WDObjet[] valAffichee, final Object valMemorisee) {
		super(zoneRepeteeBase,valAffichee);
		this.zoneRepeteeBase = zoneRepeteeBase;
		if (valMemorisee != null) {
			valeurMemorisee= valMemorisee.toString();
		}
	}

	/**
	 * Methode permettant de memoriser l'indice de l'item.
	 * @param nbr indice de l'item (en 0 based)
	 */
	public void setIndice(final int nbr) {
		indice= nbr;
	}
	/**
	 * Retourne l'indice de l'item.
	 * @return L'indice de l'item (s'il y en a un de défini).
	 */
	public int getIndice() {
		return indice;
	}

	@Override
	public boolean isItemFichier() {
		return true;
	}

	/**
	 * Retourne la valeur mémorisée de la ligne.
	 * @return WDChaine La valeur mémorisée de la ligne.
	 */
	public WDChaine getValeurMemorisee() {
		if( valeurMemorisee == null ) {
			return new WDChaine(this.zoneRepeteeBase.getValeurItem(this));
		}
		return new WDChaine(valeurMemorisee);
	}


}
