/*
 * Row object exposed to the scripting layer and to the IWDTableRow API. It holds the table and a
 * zero-based model index. Content, colours, fonts and styles are read from and written to the
 * row's LineModel in the table model, and every change is followed by a repaint of that row.
 * Hierarchical tables route expansion state and node images to the tree node at the same model
 * index. The IWDTableRow adapter methods call the WD property methods and swallow WDException,
 * returning neutral defaults.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.ext.ui.IWDTableRow;
import fr.pcsoft.wdjava.framework.OperationResult;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.ObjetWDBase;
import fr.pcsoft.wdjava.framework.ihm.WDColonneConteneur;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.hierarchy.HierarchyNode;
import fr.pcsoft.wdjava.framework.ihm.hierarchy.TableTreeModel;
import fr.pcsoft.wdjava.framework.ihm.graphics.ColorUtil;
import fr.pcsoft.wdjava.framework.ihm.graphics.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.style.color.CouleurWD;
import fr.pcsoft.wdjava.framework.ihm.style.font.FontProvider;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.tree.TreePath;

public class TableRow extends ObjetWDBase implements IWDTableRow {
	protected WDTable table;
	/**
	 * Zero-based model index. The constructor converts the 1-based index it receives, so row 3 is
	 * stored as 2, and +1 is added back for selection calls, names and error messages.
	 */
	protected int rowIndex = 1;
	
   public TableRow(WDTable tbl, int index) {
		table = tbl;
		rowIndex = index - 1;
	}

	@Override
   public void setValeur(WDObjet valeurAAffecter) {
		String valeur = "";
		if (valeurAAffecter != null)
			valeur = valeurAAffecter.getString();
		// The line is looked up again from the table model on every call, so the value follows
		// whatever line is currently at this index.
		LineModel lt = table.getTableModele().getLigne(rowIndex);
		lt.setContenu(table.construitLigne(valeur));
		table.getTableModele().fireTableRowsUpdated(rowIndex, rowIndex);
	}

	@Override
   public WDObjet getValeur() {
		// Commits an in-progress cell edit on this row before reading, so the returned content is
		// up to date.
		if (table.isLigneEditee(rowIndex, true)) {
			table.majCelluleEnEdition();
		}
		LineModel lt = table.getTableModele().getLigne(rowIndex);
		return new WDChaine(lt.getContenu());
	}

	@Override
   public OperationResult getValeurAffichee() {
		StringBuffer buf = new StringBuffer();

		// Builds one string from the displayed value of each column 1..n, separated by tabs; for 3
		// columns this gives "a\tb\tc".
		for (int i = 0; i < table.getNbColonne(); i++) {
			if (i > 0)
				buf.append("\t");

			buf.append(get(i + 1).getValeurAffichee());
	            if (DebugFlags.enabled) break;

		}
		return new WDChaine(buf.toString());
	}

	@Override
   public String getNomType() {
		return WDMSG.getFormattedMessageC(messages[6]);
	}

	/**
	 * Type and state are not supported at row level: these setters and getters report a
	 * property-call error, and the getters return null.
	 */
	@Override
   public void setType(int valeur) {
		erreurAppelPropriete(WDMSG.getBundleMessage(messages[0]));
	}

	@Override
   public WDEntier getType() {
		erreurAppelPropriete(WDMSG.getBundleMessage(messages[0]));
		return null;
	}

	@Override
   public void setEtat(int valeur) {
		erreurAppelPropriete(WDMSG.getBundleMessage(messages[4]));
	}

	@Override
   public WDEntier getEtat() {
		erreurAppelPropriete(WDMSG.getBundleMessage(messages[4]));
		return null;
	}

	@Override
   public String _getNom() {
		// The name is the table name followed directly by the 1-based row number; for example,
		// table T at rowIndex 0 gives "T1".
		return new StringBuffer().append(table.getNom()).append("").append(
				rowIndex + 1).append("").toString();
	}

	public LineModel _getLigneTable() {
		return table.getTableModele().getLigne(rowIndex);
	}

	@Override
   public void setCouleur(int couleur) {
		CouleurWD backgroundColor = null;
		// -1 clears the row's own colour so that the table's alternating colours apply again; any
		// other value is converted from the WD colour format.
		if (couleur != -1) {
			backgroundColor = ColorUtil.fromWDColor(couleur);
		}
		applyForeground(backgroundColor);
	}

   private void applyForeground(final Color aBackgroundColor) {
		LineModel lt = _getLigneTable();
		lt.setCouleur(aBackgroundColor);
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDEntier getCouleur() {
		return new WDEntier(ColorUtil.toWDColor(
				getRowForeground().getRGB()));
	}

   private Color getRowForeground() {
		LineModel lt = _getLigneTable();
		Color backgroundColor = lt.getCouleur();
		// Without a row colour, the table's even or odd colour is chosen by the zero-based index,
		// so the first displayed row (index 0) uses the even colour and rowIndex 3 uses the odd
		// one.
		if (backgroundColor == null)
		{
			if (rowIndex % 2 == 0)
			{
				backgroundColor = table.getCouleurLignePaire();
				if (!DebugFlags.enabled)
					return backgroundColor;
			}
			backgroundColor = table.getCouleurLigneImpaire();
		}
		return backgroundColor;
	}
	
	@Override
   public void setCouleurFond(int couleur) {
		CouleurWD backgroundColor = null;
		// As for the text colour, -1 resets the background so the alternating table background
		// colours are used.
		if (couleur != -1) {
			backgroundColor = ColorUtil.fromWDColor(couleur);
		}
		applyBackground(backgroundColor);
	}

   private void applyBackground(final Color aBackgroundColor) {
		LineModel lt = _getLigneTable();
		lt.setCouleurFond(aBackgroundColor);
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDEntier getCouleurFond() {
		return new WDEntier(ColorUtil.toWDColor(
				getRowBackground().getRGB()));
	}
	
   private Color getRowBackground() {
		LineModel lt = _getLigneTable();
		// A row background set on the line takes precedence; otherwise even and odd indexes choose
		// between the table's two background colours.
		Color backgroundColor = lt.getCouleurFond();
		if (backgroundColor == null)
		{
			if (rowIndex % 2 == 0)
			{
				backgroundColor = table.getCouleurFondLignePaire();
				if (!DebugFlags.enabled)
					return backgroundColor;
			}
			backgroundColor = table.getCouleurFondLigneImpaire();
		}
		return backgroundColor;
	}

	@Override
   public void setStyleFond(int style) {
		LineModel lt = _getLigneTable();
		lt.setStyleFond(style);
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDEntier getStyleFond() {
		LineModel lt = _getLigneTable();
		return new WDEntier(lt.getStyleFond());
	}

	@Override
   public void setPoliceGras(boolean gras) {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		// The style is rebuilt from the requested bold state while keeping the current italic
		// flag; for example, bold on an italic font gives BOLD|ITALIC.
		int style = Font.PLAIN;
		if (gras)
			style = Font.BOLD;
		if (font.isItalic())
			style |= Font.ITALIC;

		lt.setPolice(font.deriveFont(style));
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDBooleen getPoliceGras() {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		return new WDBooleen(font.isBold());
	}

	@Override
   public void setPoliceItalique(boolean italique) {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		// Keeps the current bold flag and sets or clears italic only.
		int style = Font.PLAIN;
		if (font.isBold())
			style = Font.BOLD;
		if (italique)
			style |= Font.ITALIC;

		lt.setPolice(font.deriveFont(style));
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDBooleen getPoliceItalique() {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		return new WDBooleen(font.isItalic());
	}

	@Override
   public void setPoliceSoulignee(boolean soulignee) {
		LineModel lt = _getLigneTable();
		// Underline and strikethrough are font attributes rather than style bits, so FontProvider
		// derives them from the effective row font.
		Font font = FontProvider.deriveUnderline(getRowFont(lt), soulignee);
		lt.setPolice(font);
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDBooleen getPoliceSoulignee() {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		return new WDBooleen(FontProvider.isUnderline(font));
	}

	@Override
   public void setPoliceBarree(boolean barree) {
		LineModel lt = _getLigneTable();
		Font font = FontProvider.deriveStrikethrough(getRowFont(lt), barree);
		lt.setPolice(font);
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDBooleen getPoliceBarree() {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		return new WDBooleen(FontProvider.isStrikethrough(font));
	}

	@Override
   public void setPoliceNom(String nom) {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		// A font built this way keeps only name, style and size, so underline or strikethrough
		// attributes set earlier are not carried over.
		font = new Font(nom, font.getStyle(), font.getSize());
		lt.setPolice(font);
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDChaine getPoliceNom() {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		return new WDChaine(font.getName());
	}

	@Override
   public void setPoliceTaille(int taille) {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		// Converts the WD size to a font point size before deriving; getPoliceTaille applies the
		// reverse conversion to the integer point size.
		lt.setPolice(font.deriveFont((float) ConvertisseurTaille
				.versTaillePolice((double) taille)));
		table.repeindreLigne(rowIndex);
	}

	@Override
   public WDEntier getPoliceTaille() {
		LineModel lt = _getLigneTable();
		Font font = getRowFont(lt);
		return new WDEntier(ConvertisseurTaille.depuisTaillePolice(font
				.getSize()));
	}

   // Police propre à la ligne, sinon celle de la table
   private Font getRowFont(final LineModel aParamLineModel) {
		if (aParamLineModel.getPolice() != null) {
			return aParamLineModel.getPolice();
		}
		return table.getTable().getFont();
	}


   @Override
	public void setHauteur(int hauteur) {
		// Heights below 1 are ignored. Unlike LineTableRow, rowIndex is passed directly as the
		// table row, without subtracting a first index.
		if (hauteur < 1)
			return;
		table.getTable().setRowHeight(rowIndex,hauteur);
	}

	@Override
   public WDEntier getHauteur() {
		return new WDEntier(table.getTable().getRowHeight(rowIndex));
	}

	@Override
   public void setSelectionnee(boolean selectionnee) {
		try {
			if (selectionnee) {
				// Selection calls take the 1-based row number. A WDException from either call is
				// reported rather than propagated.
				table.ajouterSelection(new int[] { rowIndex + 1 });
				if (!DebugFlags.enabled)
					return;
			}
			table.supprimerSelection(new int[] { rowIndex + 1 });
		} catch (WDException e) {
			WDAPIJava.reportError(e.getMessage());
		}
	}

	@Override
   public WDBooleen getSelectionnee() {
		return new WDBooleen(table.isLigneSelectionnee(rowIndex,
            true));
	}

	@Override
   public void setImageDeroulee(String nomImage) {
		// In a hierarchical table, the image is stored on the tree node at this model index. The
		// row is repainted at its view index, which can differ from the model index when nodes are
		// collapsed. If there is no node, nothing changes.
		if (table.isTableHierarchique()) {
			TableTreeModel tb = (TableTreeModel) ((WDTableHierarchique) table)
					.getTableModele();
			HierarchyNode nd = tb.getNodeAt(rowIndex,true);
			if (nd != null) {
				nd.setExpandedImage(nomImage);
				table.repeindreLigne(((WDTableHierarchique) table)
						.convertirIndiceModeleVersVue(rowIndex));
			}
			if (!DebugFlags.enabled)
				return;
		}
		super.setImageDeroulee(nomImage);
	}

	@Override
   public WDChaine getImageDeroulee() {
		if (table.isTableHierarchique()) {
			TableTreeModel tb = (TableTreeModel) ((WDTableHierarchique) table)
					.getTableModele();
			HierarchyNode nd = tb.getNodeAt(rowIndex,true);
			if (nd != null)
				return nd.getExpandedImageName();
			// A hierarchical table with no node at this index reports an empty image name instead
			// of falling back to the base property.
			return new WDChaine("");
		}
		return super.getImageDeroulee();
	}

	@Override
   public void setImageEnroulee(String nomImage) {
		if (table.isTableHierarchique()) {
			TableTreeModel tb = (TableTreeModel) ((WDTableHierarchique) table)
					.getTableModele();
			HierarchyNode nd = tb.getNodeAt(rowIndex,true);
			if (nd != null) {
				nd.setCollapsedImage(nomImage);
				table.repeindreLigne(((WDTableHierarchique) table)
						.convertirIndiceModeleVersVue(rowIndex));
			}
			if (!DebugFlags.enabled)
				return;
		}
		super.setImageEnroulee(nomImage);
	}

	@Override
   public WDChaine getImageEnroulee() {
		if (table.isTableHierarchique()) {
			TableTreeModel tb = (TableTreeModel) ((WDTableHierarchique) table)
					.getTableModele();
			HierarchyNode nd = tb.getNodeAt(rowIndex,true);
			if (nd != null)
				return nd.getCollapsedImageName();
			return new WDChaine("");
		}
		return super.getImageEnroulee();
	}

	@Override
   public void setEnroule(boolean enroule) {
		boolean enabled = DebugFlags.enabled;
		if (table.isTableHierarchique()) {
			TableTreeModel tb = (TableTreeModel) ((WDTableHierarchique) table)
					.getTableModele();
			HierarchyNode nd = tb.getNodeAt(rowIndex,true);
			// True collapses the node's tree path and false expands it; the labelled block lets
			// the collapse branch skip the expand.
			toggle: {
				if (nd != null) {
					if (enroule) {
						((WDTableHierarchique) table).getArbre().collapsePath(new TreePath(nd.getPath()));
						if (!enabled)
							break toggle;
					}
					((WDTableHierarchique) table).getArbre().expandPath(new TreePath(nd.getPath()));
				}
			}
			if (!enabled)
				return;
		}
		super.setEnroule(enroule);
	}

	@Override
   public WDBooleen getEnroule() {
		// Hierarchical tables answer from the tree node at this model index, and a missing node
		// yields false.
		if (table.isTableHierarchique()) {
			TableTreeModel tb = (TableTreeModel) ((WDTableHierarchique) table)
					.getTableModele();
			HierarchyNode nd = tb.getNodeAt(rowIndex,true);
			if (nd != null)
				return new WDBooleen(nd.isExpanded());
			return new WDBooleen(false);
		}
		return super.getEnroule();
	}

	@Override
   public WDObjet get(int columnIndex) {
		WDObjet cel = null;
		// Valid columns run from 1 to the column count. Any other index reports an error naming
		// the table, the 1-based row and the column bounds, then returns null. A valid index
		// returns a PlainTableCell built from the zero-based row and the 1-based column.
		if (columnIndex < 1 || columnIndex > table.getTable().getColumnCount()) {
			WDAPIJava.reportError(new StringBuffer().append(
					WDMSG.getMessageWithArg(messages[2],
							table.getNom().getString())).append("")
					.append(rowIndex + 1).append(messages[1])
					.append(
							WDMSG.getMessageWithFourArgs(messages[3],
                                new StringBuffer().append("").append(columnIndex).toString(),
                                getNom().getString(), "",
                                String.valueOf(table.getTable().getColumnCount())))
                        .toString());
		} else
			cel = new PlainTableCell(table, rowIndex, columnIndex);

		return cel;
	}

	@Override
   public WDObjet getElement(String nomElement) {
		Iterator it = table.getLstFils();
		ColonneTable col = null;
                // Columns are scanned in order. A case-insensitive name match returns that
                // column's cell at its creation index + 1. The first container column reached ends
                // the search by handing the name lookup to the container for this row.
                while (it.hasNext()) {
			col = (ColonneTable) it.next();
			if (col._getNom().equalsIgnoreCase(nomElement))
				return get(col.getIndiceCreation() + 1);
			if (col.isColonneConteneur())
				return ((WDColonneConteneur) col).getValeurChampColonne(
						nomElement, rowIndex);
                        if (DebugFlags.enabled) break;

		}
		return super.getElement(nomElement);
	}

	@Override
   public void prendreFocus() throws WDException {
		// Rows cannot take focus; the call only raises an error carrying the row name and type
		// name.
		ErrorReporter.raiseError(WDMSG.getMessageWithTwoArgs(messages[5],
				getNom().getString(), getNomType()));
	}

	/**
	 * The IWDTableRow adapters below call the WD property methods and drop WDException, yielding
	 * 0, false or "" instead.
	 */
	@Override
   public void setRowHeight(int h) {
		try {
			setHauteur(h);
		} catch (WDException e) {
		}
	}

	@Override
   public int getRowHeight() {
		int h = 0;
		try {
			h = getHauteur().getInt();
		} catch (WDException e) {
		}
		return h;
	}

	
	@Override
   public boolean isSelected() {
		boolean b = false;
		try {
			 b = getSelectionnee().getBoolean();
		} catch (WDException e) {
		}
		return b;
	}
	
   @Override
	public void setSelected(boolean aParamBoolean) {
		try {
			setSelectionnee(aParamBoolean);
		} catch (WDException e) {
		}
	}
	
   @Override
   public String getValue() {
      String value = "";
      try {
         value = getValeur().getString();
      } catch (WDException e) {
      }
      return value;
   }

   @Override
   public void setValue(String aParamString) {
      try {
         setValeur(aParamString);
      } catch (WDException e) {
      }
   }

	@Override
   public IWDTableCell getCell(int index) {
		// A cell that does not implement IWDTableCell yields null. A WDException from get is
		// rethrown as IllegalArgumentException whose message includes the index, the row name and
		// the table occurrence + 1.
		try
		{
			return (IWDTableCell)get(index);
		}
		catch(ClassCastException e)
		{
			return null;
		}
		catch(WDException e)
		{
			throw new IllegalArgumentException( WDMSG.getMessageWithFourArgs(messages[3],
                "" + index,
                this.getNom().getString(),
                "",
                "" + (table.getOccurrence().getInt() + 1)));
		}
	}

   @Override
   public Color getBackground() {
      return getRowBackground();
   }

   @Override
   public Color getForeground() {
      return getRowForeground();
   }

   /**
    * Passing null clears the row's own colour, so the alternating table colours apply again; the
    * same holds for setForeground.
    */
   @Override
   public void setBackground(Color aParamColor) {
      applyBackground(aParamColor);
   }

   @Override
   public void setForeground(Color aParamColor) {
      applyForeground(aParamColor);
   }

   // Textes des messages, décodés au chargement de la classe
   private static String[] messages=
   {
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor("")),
      decodeChars(toCharArrayXor(""))
   };

   private static char[] toCharArrayXor(final String aParamString){
      char[] arrayC=aParamString.toCharArray();
      if(arrayC.length<2){
         arrayC[0] ^= 86;
      }
      return arrayC;
   }

   private static String decodeChars(final char[] aParamArrayOfChar){
      for (int ii = 0, nn = aParamArrayOfChar.length; ii < nn; ++ii) {
         aParamArrayOfChar[ii] ^= (ii % 5) == 2 ? 10 : (ii % 5) == 3 ? 37 : (ii % 5) == 1 ? 85 : (ii % 5) == 0 ? 65 : 86;
      }
      return new String(aParamArrayOfChar).intern();
   }
}
