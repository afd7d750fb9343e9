package fr.pcsoft.wdjava.ui.champs.table;

import java.util.Comparator;

public class RowComparator implements Comparator {
	final BaseTableModel outer;
	/**
	 * Array des Colonnes sur lesquelles s'appui le comparateur
	 */
	private int[] columnIndexes = null;
	  /// Niveau actuel du comparateur
	  private int sortLevel = 0;
	
	/**
	 * Indice de la Colonne courante
	 */
	  private int currentColumn=0;
	  
	  boolean ascending = true;
	  
	  /**
	   * Indique si la colonne courante est numérique
	   */
	  boolean numericColumn = false;
	  
	  
	  
	/**
	 * Constructeur par defaut 
	 * 
	 * @param cs
	 *          un tableau  d'entier definissant les indices des colonnes 
	 *          destinées à servir de critére de tri colonnaires
	 *          (indice + 1, négatif pour un tri décroissant)
	 */
	public RowComparator(BaseTableModel outer,int[] cs) {
	    this.outer = outer;
	    this.columnIndexes = null;
	    sortLevel = 0;
	    currentColumn=0;
	    ascending = true;
	    numericColumn = false;
		
		this.columnIndexes=cs;
		this.sortLevel = 0;
		this.currentColumn=columnIndexes[sortLevel];
		this.ascending=this.currentColumn >= 0;
		this.currentColumn=Math.abs(this.currentColumn) -1;
		this.numericColumn=((BaseTableModel) outer).table.getColumnByIndex(this.currentColumn,true).isColonneNumerique();
	}
	/**
	 * Constructeur de la classe RowComparator 
	 * @param c1
	 *          la colonne constituant le critére de tri colonnaire 
	 */
	public RowComparator(BaseTableModel outer,int c1)
	{
		 this(outer,new int[]{c1});
	}
	
	/**
	 * Methode retournant la valeur à comparé de la cellule sur la table cible.
	 * Ici elle retourne la ième valeur de la ligne n. 
	 * Si l'on veut comparer une valeur issue d'une cellule affiché de la table, il suffit de redéfinir la méthode getValue
	 * de maniére à ce que la comparaison s'opere non plus sur la valeur de la ligne mais sur la valeur de la cellule
	 * @param n
	 *          la ligne à la quelle la cellule fait référence
	 * @param i
	 *          indice de la colonne à la quelle la cellule fait référence
	 * @return la ième valeur de la ligne n
	 */
	protected Object getValue(Object n,int i)
	{
		return ((TableRow)n).getValue(i);
	}
	
	/**
	 * Methode redéfinie compare 
	 * Methode comparant les deux valeurs locale renvoyées par la méthode getValue
	 * 
	 * @param n1
	 *          La premiére ligne à comparer
	 * @param n2
	 *          La seconde ligne à comparer
	 * @return un entier resultat de la comparaison 
	 */

	public int compare(Object n1,Object n2) {
		int var_compResult = 0;
		
		Object var_val1 = getValue(n1,currentColumn);
		Object var_val2 = getValue(n2,currentColumn);
	//  Les valeurs nulles sont traitées ici car on ne peut pas appeller toString dessus
	    if (var_val1 == null && var_val2 == null)
	    {
	      return 0;
	    }
	    if (var_val1 == null)
	    {
	      return 1;
	    }
	    if (var_val2 == null)
	    {
	      return -1;
	    }
		
		if (ascending) {
		    if(this.numericColumn == true ){
		    	var_compResult = ((BaseTableModel) outer).compareNumeric(var_val1.toString(), var_val2.toString());
		    }else{
		    	var_compResult = var_val1.toString().compareToIgnoreCase (var_val2.toString());
		    }
		} else {
			if(this.numericColumn == true ){
				var_compResult = ((BaseTableModel) outer).compareNumeric(var_val2.toString(), var_val1.toString());
			}else {
				var_compResult = var_val2.toString().compareToIgnoreCase (var_val1.toString());
			}
		    
		}
		// Si egalité et que l'on est pas à la fin on teste le suivant (fonction recursive)
	    if (var_compResult == 0 && sortLevel < columnIndexes.length - 1)
	    {
		      // backup local
	      boolean var_saveCurAscending = ascending;
		      int var_saveCurSortCol = sortLevel;
		      int var_saveCurColInd = currentColumn;
		      boolean var_saveCurColNum = numericColumn;
		      // position sur suivant
		      sortLevel++;
		      currentColumn = columnIndexes[sortLevel];
		      ascending = currentColumn >= 0;
		      currentColumn = Math.abs(currentColumn) - 1;
		      this.numericColumn = ((BaseTableModel) outer).table.getColumnByIndex(this.currentColumn,true).isColonneNumerique();
		      // recursion: renvoie la comparaison sur le suivant
		      var_compResult = compare(n1,n2);
		      // Restore local
		      ascending = var_saveCurAscending;
		      sortLevel = var_saveCurSortCol;
		      currentColumn = var_saveCurColInd;
		      numericColumn = var_saveCurColNum;
		}
		return var_compResult;
	}
}
