package fr.pcsoft.wdjava.ui.champs.table;

import java.util.Comparator;

/**
 * Compares TableRows on a list of sort columns. Each entry is a 1-based column number, negative
 * for descending order. For example, {2, -1} sorts column index 1 ascending, then column index 0
 * descending.
 */
public class RowComparator implements Comparator
{
	/**
	 * Les colonnes à trier
	 */
	private int[]					sortColumns;
	/**
	 * Le niveau de tri courant (index dans les colonnes à trier)
	 */
	private int						sortLevel;
	/**
	 * Le numéro de la colonne de tri
	 */
	private int						sortColumn;

	/**
	 * Indique si l'ordre de tri est ascendant ou descendants
	 */
	boolean						ascending;
	/**
	 * Indique si le tri de la colonne est effectuée sur un champs numérique ou non
	 */
	boolean						numeric;

	final TableDataModel			dataModel;

	/**
	 * Constructeur de la classe RowComparator
	 * @param p_sortColumns la définition des colonnes et des ordres de tri
	 */
	public RowComparator(TableDataModel otd, int[] p_sortColumns)
	{
		super();
		dataModel=otd;
		sortColumns =null;
		sortLevel =0;
		sortColumn =0;
		ascending =true;
		numeric =false;
		sortColumns=p_sortColumns;
		sortLevel=0;
		// p_sortColumns must hold at least one entry, and none may be 0: 0 would map to column -1.
		sortColumn=sortColumns[sortLevel];
		ascending=sortColumn>=0;
		sortColumn=Math.abs(sortColumn)-1;
		numeric=dataModel.table.getColumnByIndex(sortColumn, true).isColonneNumerique();
	}

	/**
	 * Constructeur de la classe RowComparator
	 * @param p_sortColumn la colonne de tri
	 */
	public RowComparator(TableDataModel dm,int p_sortColumn)
	{
		this(dm,new int[] { p_sortColumn});
	}

	/**
	 * Permet de récupérer la données correspondant à la ligne et à la colonne renseignées
	 * @param ro l'objet décrivant la ligne
	 * @param co la colonne de la donnée à récupérer
	 * @return la valeur en question (l'objet)
	 */
	protected Object getValueAt(Object ro, int co)
	{
		return ((TableRow)ro).getValue(co);
	}

	public int compare(Object p_ob1, Object p_ob2)
	{
		Object o1=getValueAt(p_ob1,sortColumn);
		Object o2=getValueAt(p_ob2,sortColumn);

		int c=0;

		if (o1==null && o2==null)
			return 0;
		// Null cells sort after everything else in both directions, because this check runs before
		// the direction is applied.
		if (o1==null) // null est placé après tout le reste
			return 1;
		if (o2==null)
			return -1;

		if (ascending)
		{
			if (numeric)
				c=dataModel.compareNumeric(o1.toString(), o2.toString());
			else
				c=o1.toString().compareToIgnoreCase(o2.toString());
		}
		else
		{
			if (numeric)
				c=dataModel.compareNumeric(o2.toString(),o1.toString());
			else
				c=o2.toString().compareToIgnoreCase(o1.toString());
		}

		
		// On a tie, the comparator temporarily moves to the next level and recurses, then restores
		// its fields. Because this mutates shared state, one instance must not be used by several
		// threads at once.
		if (c==0 && sortLevel<sortColumns.length-1)
		{
			boolean ba=ascending;
			int     bl=sortLevel;
			int     bc=sortColumn;
			boolean bn=numeric;

			sortLevel++;
			sortColumn=sortColumns[sortLevel];
			ascending=sortColumn>=0;
			sortColumn=Math.abs(sortColumn)-1;
			numeric=dataModel.table.getColumnByIndex(sortColumn, true).isColonneNumerique();
			c=compare(p_ob1, p_ob2);
			
			ascending=ba;
			sortLevel=bl;
			sortColumn=bc;
			numeric=bn;
		}

		return c;
	}
}
