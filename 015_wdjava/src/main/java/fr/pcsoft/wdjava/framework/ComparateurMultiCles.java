package fr.pcsoft.wdjava.framework;

import java.util.Comparator;

class ComparateurMultiCles implements Comparator {
	private final int[] ordres;
	private int indexCourant=0;
	
	/**
	 * Constructeur
	 *
	 * @param ordres les colonnes à comparer, négatives pour un ordre décroissant.
	 */
	public ComparateurMultiCles(int[] ordres) {
		super();
		this.ordres=ordres;
	}

	/**
	 * Compare l'ordre de deux clés
	 *
	 * @return un int 0 si égalité, 1 si une clé est plus grande que l'autre, -1 si elle est plus petite.
	 */
	public int compare(Object o1, Object o2) {		
		int indexClefACalculer = ordres[indexCourant];
		boolean ordreCroissant = indexClefACalculer >=0;
		int index = Math.abs(indexClefACalculer);
		
		return comparerCles(o1, o2, index,ordreCroissant); 
	}
	
	public int comparerCles(Object o1, Object o2, int col, boolean croissant){
		WDTableauBase tableau1 = (WDTableauBase) o1;
		WDTableauBase tableau2 = (WDTableauBase) o2;
		
		if(tableau1.get(col).opEgal(tableau2.get(col))) {
			if(indexCourant<(ordres.length-1)){
				indexCourant++;
				int indexClefACalculer = ordres[indexCourant];
				boolean ordreCroissant = indexClefACalculer >=0;
				int index = Math.abs(indexClefACalculer);
				return comparerCles(o1, o2, index,ordreCroissant);
			} else {
				indexCourant = 0;
				return 0;
			}
		}
		indexCourant = 0;

		// Puis l'autre
		if(tableau1.get(col).opSup(tableau2.get(col))) {
			if(croissant){
				return 1;
			}else {
				return -1;
			}
		}else {
			if(croissant){
				return -1;
			}else {
				return 1;
			}
		}
	}


}
