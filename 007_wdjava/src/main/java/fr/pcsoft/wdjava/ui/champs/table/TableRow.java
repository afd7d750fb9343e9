package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

/**
 * A table row holding one value per column, plus optional row-wide and per-cell styles and
 * properties. The style and property arrays stay null until something is first set on them.
 */
public class TableRow
{
	/**
	 * Les valeurs stockées dans la ligne
	 */
	private Object[]				values;
	/**
	 * Le style par défaut de la ligne
	 */
	private CellStyle				defaultStyle;

	/**
	 * Le tableaux des styles des cellules
	 */
	private CellStyle[]				cellStyles;
	/**
	 * Les propriétés associées aux cellules
	 */
	private CellProperty[]			cellProperties;

	/**
	 * Marqueur lu et positionné par le modèle de données
	 */
	private boolean					flagged;

	final TableDataModel			dataModel;

	/**
	 * Constructeur de la classe TableRow
	 * @param p_taille la taille de la ligne
	 */
	public TableRow(TableDataModel otd, int p_taille)
	{
		super();
		dataModel=otd;
		defaultStyle=null;
		cellStyles=null;
		cellProperties=null;

		flagged=false;
		values=new Object[p_taille];
		// New cells start as the empty string rather than null, so toString and comparisons on a
		// fresh row do not meet null.
		Arrays.fill(values,"");
	}

	/**
	 * Constructeur de la classe TableRow
	 * @param p_valeurs les valeurs de la ligne
	 */
	public TableRow(TableDataModel otd, Object[] p_valeurs)
	{
		super();
		dataModel=otd;
		defaultStyle=null;
		cellStyles=null;
		cellProperties=null;

		flagged=false;
		// The caller's array is kept as is, not copied, so later changes to it show up in the row.
		values=p_valeurs;
	}

	/**
	 * Permet de vider la ligne
	 */
	public void clear()
	{
		// After clear the values array is null, so getValue, setValue and getRowText throw until
		// setValues supplies a new array.
		values = null;
		if (defaultStyle!=null)
		{
			defaultStyle.reset();
			defaultStyle=null;
		}
		if (cellStyles!=null)
		{
			CellStyle cs;
			for(int i=0,nb=cellStyles.length;i<nb;i++)
			{
				cs=cellStyles[i];
				if (cs!=null)
				{
					cs.reset();
				}
				cellStyles[i]=null;
			}
			cellStyles=null;
		}

		if (cellProperties!=null)
		{
			CellProperty cp;
			for(int i=0,nb=cellProperties.length;i<nb;i++)
			{
				cp=cellProperties[i];
				if (cp!=null)
				{
					cp.clear();
				}
				cellProperties[i]=null;
			}
			cellProperties=null;
		}
	}

	/**
	 * Indique si la ligne est étendue (Clone des données) ou non.
	 * @return true si la ligne est étendue
	 */
	public boolean isExtended()
	{
		// Plain rows return false here; ExtendedTableRow overrides it to return true.
		return false;
	}

	/**
	 * Permet de positionner la valeur courante (en dur) d'une cellule.<br>
	 * Permet de couvrir le cas où le type de données supporté est Object
	 * @param p_colonne colonne de la cellule à positionner
	 * @param p_valeur la valeur
	 */
	public void setValue(int p_colonne, Object p_valeur)
	{
		// An out-of-range column is silently ignored.
		if (p_colonne>=0 && p_colonne<values.length)
		{
			// A cell holding a CellValueHolder keeps its holder, and only the holder's value is
			// updated. A non-WDObjet value is wrapped in a WDChaine through toString, so a null
			// value throws here.
			if (values[p_colonne] !=null && values[p_colonne] instanceof CellValueHolder) {
				WDObjet valPourPattern=p_valeur instanceof WDObjet ? (WDObjet) p_valeur : new WDChaine(p_valeur.toString());
				((CellValueHolder) values[p_colonne]).setValue(valPourPattern);
			} else {
				// WDObjet values are stored as a clone, so later changes to the caller's object do
				// not reach the cell.
				if (p_valeur instanceof WDObjet)
					p_valeur=((WDObjet)p_valeur).getClone();
				values[p_colonne]=p_valeur;
			}
		}
	}
	
	/**
	 * Permet de récupérer la valeur d'une cellule de la ligne
	 * @param p_index la colonne de la cellule
	 * @return la valeur, ou une chaîne vide si l'index est hors limites
	 */
	public Object getValue(int p_index)
	{
		// An out-of-range index yields the empty string, but an in-range null cell still returns
		// null.
		Object o="";
		if (p_index>=0 && p_index<values.length)
		{
			o=values[p_index];
		}
		return o;
	}

	/**
	 * Permet de positionner les valeurs de la ligne
	 * @param p_valeurs les valeurs à positionner dans la ligne
	 */
	public void setValues(Object[] p_valeurs)
	{
		values=p_valeurs;
	}

	/**
	 * Permet de récupérer le texte de la ligne.<br>
	 * Les caractères de tabulations sont insérés entre chaque valeur sauf pour la dernière colonne.
	 * @return le texte de la ligne
	 */
	public String getRowText()
	{
		StringBuffer sb=new StringBuffer("");
		WDColonne rc;
		// Iterates up to the model's column count and indexes values directly, so the row must
		// hold at least that many values. A tab goes after every column except the last index,
		// even when the last column is skipped because its column object is null.
		for(int i=0,nb=dataModel.getColumnCount();i<nb;i++)
		{
			rc=dataModel.table.getColumnByIndex(i, true);
			if (rc!=null)
			{
				sb.append(rc.convertToWDObjet(values[i].toString()));
				
				if (i!=nb-1)
					sb.append("\t");
			}
		}
		return sb.toString();
	}

	/**
	 * Permet de fixer la couleur d'arrière-plan par défaut de la ligne
	 * @param p_bgcolor la couleur de d'arrière-plan à appliquer à la ligne
	 */
	public void setDefaultBackground(Color p_bgcolor)
	{
		// A null colour does not create the row style, but clears the colour on a style that
		// already exists.
		if (defaultStyle==null && p_bgcolor!=null)
			defaultStyle=new CellStyle(dataModel);

		// The background value is stored through setCouleurTexte, and getDefaultBackground reads
		// it back through getCellForeground. Both sides use the same slot, so they stay
		// consistent.
		if (defaultStyle!=null)
			defaultStyle.setCouleurTexte(p_bgcolor);
	}

	/**
	 * Permet de récupérer la valeur par défaut de la couleur d'arrière-plan de la ligne
	 * @return la couleur d'arrière-plan de la ligne
	 */
	public Color getDefaultBackground()
	{
		// Reads column 0, so a style set on cell 0 takes precedence over the row default.
		return getCellForeground(0);
	}
	/**
	 * Permet de fixer la couleur de premier-plan par défaut de la ligne
	 * @param p_fgcolor la couleur de premier-plan à appliquer à la ligne
	 */
	public void setDefaultForeground(Color p_fgcolor)
	{
		if (defaultStyle==null && p_fgcolor!=null)
			defaultStyle=new CellStyle(dataModel);

		// The foreground value is stored through setCouleurFond, matching getDefaultForeground,
		// which reads through getCellBackground.
		if (defaultStyle!=null)
			defaultStyle.setCouleurFond(p_fgcolor);
	}

	/**
	 * Permet de récupérer la valeur par défaut de la couleur de premier-plan de la ligne
	 * @return la couleur de premier-plan de la ligne
	 */
	public Color getDefaultForeground()
	{
		return getCellBackground(0);
	}

	/**
	 * Permet de fixer l'alignement par défaut de la ligne
	 * @param p_align l'alignement par défaut de la ligne
	 */
	public void setDefaultAlignment(int p_align)
	{
		// Zero is treated as "no alignment": it never creates a style, and the getters treat 0 as
		// unset.
		if (defaultStyle==null && p_align!=0)
			defaultStyle=new CellStyle(dataModel);

		if (defaultStyle!=null)
			defaultStyle.setStyleFond(p_align);
	}

	/**
	 * Permet de récupérer la valeur par défaut de l'alignement de la ligne
	 * @return l'alignement par défaut de la ligne
	 */

	public int getDefaultAlignment()
	{
		return getCellAlignment(0);
	}

	/**
	 * Permet de fixer la police par défaut de la ligne
	 * @param p_font la police par défaut de la ligne
	 */
	public void setDefaultFont(Font p_font)
	{
		// Unlike the other setters, this always creates the row style, even for a null font.
		if (defaultStyle==null)
			defaultStyle=new CellStyle(dataModel);

		defaultStyle.setPolice(p_font);
	}

	/**
	 * Permet de récupérer la valeur par défaut de la police de la ligne
	 * @return la police par défaut de la ligne
	 */
	public Font getDefaultFont()
	{
		return getCellFont(0);
	}

	/**
	 * Permet de fixer la couleur de premier plan d'une cellule de la ligne
	 * @param p_fgcolor la couleur de premier plan à appliquer
	 * @param p_col la colonne de la ligne à traiter
	 */
	public void setCellForeground(Color p_fgcolor, int p_col)
	{
		CellStyle cs;
		if (cellStyles==null)
		{
			// The style array is sized from values.length on first use, so p_col must lie in
			// 0..values.length-1 or an ArrayIndexOutOfBoundsException follows.
			cellStyles=new CellStyle[values.length];
			cs=new CellStyle(dataModel);
			cs.setCouleurTexte(p_fgcolor);
			cellStyles[p_col]=cs;
		}
		else
		{
			cs=cellStyles[p_col];
			if (cs==null)
				cs=new CellStyle(dataModel);
			cs.setCouleurTexte(p_fgcolor);
			cellStyles[p_col]=cs;
		}
	}

	/**
	 * Permet de récupérer la couleur de premier plan d'une cellule
	 * @param p_col la colonne de la ligne à traiter
	 * @return la couleur de premier plan de la cellule
	 */
	public Color getCellForeground(int p_col)
	{
		CellStyle cs;
		Color c;

		// Lookup order is the cell style, then the row default style, then null. A cell style with
		// no text colour falls through to the row default.
		if (cellStyles!=null && cellStyles[p_col]!=null)
		{
			cs=cellStyles[p_col];
			if (cs.getCouleurTexte()!=null)
				return cs.getCouleurTexte();
		}

		if (defaultStyle!=null && defaultStyle.getCouleurTexte()!=null)
			return defaultStyle.getCouleurTexte();

		c=null;
		return c;
	}

	/**
	 * Permet de fixer la couleur d'arrière-plan d'une cellule de la ligne
	 * @param p_bgcolor la couleur d'arrière-plan à appliquer
	 * @param p_col la colonne de la ligne à traiter
	 */
	public void setCellBackground(Color p_bgcolor, int p_col)
	{
		CellStyle cs;
		if (cellStyles==null)
		{
			cellStyles=new CellStyle[values.length];
			cs=new CellStyle(dataModel);
			cs.setCouleurFond(p_bgcolor);
			cellStyles[p_col]=cs;
		}
		else
		{
			cs=cellStyles[p_col];
			if (cs==null)
				cs=new CellStyle(dataModel);
			cs.setCouleurFond(p_bgcolor);
			cellStyles[p_col]=cs;
		}
	}

	/**
	 * Permet de récupérer la couleur d'arrière-plan d'une cellule
	 * @param p_col la colonne de la ligne à traiter
	 * @return la couleur d'arrière-plan de la cellule
	 */
	public Color getCellBackground(int p_col)
	{
		CellStyle cs;
		Color c;

		// Same fallback as the foreground: cell style, then row default, then null.
		if (cellStyles!=null && cellStyles[p_col]!=null)
		{
			cs=cellStyles[p_col];
			if (cs.getCouleurFond()!=null)
				return cs.getCouleurFond();
		}

		if (defaultStyle!=null && defaultStyle.getCouleurFond()!=null)
			return defaultStyle.getCouleurFond();

		c=null;
		return c;
	}

	/**
	 * Permet de fixer la police d'une cellule de la ligne
	 * @param p_font la police à appliquer
	 * @param p_col la colonne de la ligne à traiter
	 */
	public void setCellFont(Font p_font, int p_col)
	{
		CellStyle cs;
		if (cellStyles==null)
		{
			cellStyles=new CellStyle[values.length];
			cs=new CellStyle(dataModel);
			cs.setPolice(p_font);
			cellStyles[p_col]=cs;
		}
		else
		{
			cs=cellStyles[p_col];
			if (cs==null)
				cs=new CellStyle(dataModel);
			cs.setPolice(p_font);
			cellStyles[p_col]=cs;
		}
	}

	/**
	 * Permet de récupérer la police d'une cellule
	 * @param p_col la colonne de la ligne à traiter
	 * @return la police de la cellule
	 */
	public Font getCellFont(int p_col)
	{
		CellStyle cs;
		if (cellStyles!=null && cellStyles[p_col]!=null)
		{
			cs=cellStyles[p_col];
			if (cs.getPolice()!=null)
				return cs.getPolice();
		}

		if (defaultStyle!=null && defaultStyle.getPolice()!=null)
			return defaultStyle.getPolice();

		return null;
	}

	/**
	 * Permet de récupérer l'alignement d'une cellule de la ligne
	 * @param p_col la colonne de la ligne à traiter
	 * @return l'alignement de la cellule
	 */
	public int getCellAlignment(int p_col)
	{
		CellStyle cs;
		if (cellStyles!=null && cellStyles[p_col]!=null)
		{
			cs=cellStyles[p_col];
			// A zero alignment on the cell falls back to the row default, and then to 0.
			if (cs.getStyleFond()!=0)
				return cs.getStyleFond();
		}

		if (defaultStyle!=null && defaultStyle.getStyleFond()!=0)
			return defaultStyle.getStyleFond();
		return 0;
	}

	/**
	 * Permet de fixer l'alignement d'une cellule de la ligne
	 * @param p_align l'alignement à appliquer
	 * @param p_col la colonne de la ligne à traiter
	 */
	public void setCellAlignment(int p_align, int p_col)
	{
		CellStyle cs;
		if (cellStyles==null)
		{
			cellStyles=new CellStyle[values.length];
			cs=new CellStyle(dataModel);
			cs.setStyleFond(p_align);
			cellStyles[p_col]=cs;
		}
		else
		{
			cs=cellStyles[p_col];
			if (cs==null)
				cs=new CellStyle(dataModel);
			cs.setStyleFond(p_align);
			cellStyles[p_col]=cs;
		}
	}

	/**
	 * Permet de récupérer la valeur d'une propriété
	 * @param p_propriete la propriété à récupérer
	 * @param p_col l'index de la colonne à traiter
	 * @return la valeur de la propriété
	 */
	Object getCellProperty(EWDPropriete p_propriete, int p_col)
	{
		// A column beyond the array returns null rather than throwing.
		if (cellProperties!=null && cellProperties.length>p_col)
		{
			CellProperty cp=cellProperties[p_col];
			if (cp!=null)
				return cp.getProperty(p_propriete);
		}
		return null;
	}

	/**
	 * Permet de fixer la valeur d'une propriété
	 * @param p_value la valeur à fixer
	 * @param p_propriete la propriété à fixer
	 * @param p_col l'index de la colonne à traiter
	 */
	void setCellProperty(Object p_value, EWDPropriete p_propriete, int p_col)
	{
		CellProperty cp=null;
		if (cellProperties!=null && cellProperties.length>p_col)
		{
			cp=cellProperties[p_col];
			if (cp==null)
			{
				cp=new CellProperty(dataModel);
				cellProperties[p_col]=cp;
			}
		}
		else
		{
			// When the array is missing or too short, it is rebuilt with the table's column count.
			// This drops every property already stored on other cells.
			cellProperties=new CellProperty[dataModel.table.getNbColonne()];
			cp=new CellProperty(dataModel);
			cellProperties[p_col]=cp;
		}
		cp.setProperty(p_propriete,p_value,p_col);
	}
}
