package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

/**
 * Comparateurs de deux clés.
 *
 */
class ComparateurColonne implements Comparator {
	private boolean ordreCroissant=true;
	private int colonne=0;
	
	/**
	 * Constructeur
	 *
	 * @param colonne la colonne utilisé
	 * @param ordreCroissant le type d'ordre.
	 */
	public ComparateurColonne(int colonne, boolean ordreCroissant) {
		super();
		this.colonne=colonne;
		this.ordreCroissant=ordreCroissant;
	}

	/**
	 * Compare l'ordre de deux clés
	 *
	 * @return un int 0 si égalité, 1 si une clé est plus grande que l'autre, -1 si elle est plus petite.
	 */
	public int compare(Object o1, Object o2) {
		WDTableauBase ta1 = (WDTableauBase) o1;
		WDTableauBase ta2 = (WDTableauBase) o2;
		
		if(ta1.get(colonne).opEgal(ta2.get(colonne))){
			return 0;
		}else 
		// Puis l'autre
		if(ta1.get(colonne).opSup(ta2.get(colonne))){
			if(ordreCroissant){
				return 1;
			}else {
				return -1;
			}
		}else {
			if(ordreCroissant){
				return -1;
			}else {
				return 1;
			}
		}
	}
}
