package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

/**
 * Editeur de cellule pour un objet de type String.
 * Edition dans un TextPane multiligne.
 */
public class MultiLineCellEditor extends AbstractCellEditor implements TableCellEditor, CellComponentProvider {

  /**
   * Le composant graphique d'edition.
   */
  private WDChampSaisieMultiLigne multiLineField;
  /**
   * Le champ principal correspondant.
   */
  private JTextPane textPane;
  /**
   * La table qui appartient la cellule.
   */
  private WDTable table;
  /**
   * La hauteur maximale.
   */
  private int maxHeight;
  /**
   * L'ordonnee de la cellule qui a ete editee.
   */
  private int row;
  /**
   * L'abscisse de la colonne qui a ete editee.
   */
  private int column, savedColumn, savedRow;
  /**
   * La couleur de fond.
   */
  private Color background;
  /**
   * La couleur de la police.
   */
  private Color foreground;
  /**
   * L'objet TableCell.
   */
  private TableCell cellValue;
  /**
   * Compteur interne.
   */
  private int unusedCount = 0;
  /**
   * Le champ de la colonne.
   */
  private TableColumnField context;

  /**
   * Constructeur standard. Crée un objet WDChampSaisieMultiLigne et le configure.
   *
   * @param _table L'objet qui représente la table.
   */
  public MultiLineCellEditor(final WDTable _table, final TableColumnField _context) {
    table = _table;
    context = _context;
    multiLineField = new TableMultiLineField(this);
    textPane = (JTextPane) multiLineField.getCompPrincipal();
    maxHeight = table.getTable().getRowHeight(table.getTable().getSelectedRow());
    textPane.setFocusTraversalKeysEnabled(false);
    textPane.addComponentListener(new RowResizeListener(this));
    textPane.getDocument().addDocumentListener(new MemoDocumentListener(this));
    textPane.addKeyListener(new MemoKeyListener(this));
    textPane.addFocusListener(new RowEditorFocusListener(this));
  }

  /**
   * Fixe la valeur, les couleurs et l'etat du composant.
   *
   * @return L'objet du composant affiche.
   */
  public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
    boolean compatibilite = TableCell.modeCompatibilite;
    cellValue = (TableCell) value;
    if (cellValue != null) {
      // Donnees chargees
      foreground = cellValue.getCouleurRGB(row);
      if (foreground == null) {
        foreground = this.table.getCouleurRGB(context, row);
      }
      background = cellValue.getCouleurFondRGB(row);
      if (background == null) {
        background = this.table.getCouleurFondRGB(context, row);
        if (compatibilite) {
          foreground = this.table.getCouleurRGB(context, row);
          background = this.table.getCouleurFondRGB(context, row);
        }
      }
    } // Nouvelle ligne
    else {
      foreground = this.table.getCouleurRGB(context, row);
      background = this.table.getCouleurFondRGB(context, row);
    }
    this.column = column;
    this.row = row;
    textPane.setBackground(background);
    textPane.setForeground(foreground);
    if (cellValue != null) {
      textPane.setText(cellValue.getTexte());
      if (compatibilite) {
        textPane.setText("");
      }
    } else {
      textPane.setText("");
    }
    multiLineField.getCompConteneur().setBorder(new EmptyBorder(0, 0, 0, 0));
    return multiLineField.getCompConteneur();
  }

  /**
   * Modifie le TableCell correspondant et le renvoie.
   * <br><br>
   * Si la cellule ne possede aucun objet TableCell associe, en cree un nouveau.
   *
   * @return l'objet TableCell modifie.
   */
  public Object getCellEditorValue() {
    int val = getPreferredHeight();
    if (val > maxHeight) {
      val = maxHeight;
    }
    if (cellValue == null) {
      return new TableCell(table, textPane.getText(), val, row, column, false);
    } else {
      cellValue.setTexte(textPane.getText());
      cellValue.setHauteur(val);
    }
    return cellValue;
  }

  /**
   * Renvoie la hauteur preferee du contenu.
   *
   * @return La hauteur preferee.
   */
  public int getPreferredHeight() {
    int h = (int) textPane.getPreferredSize().getHeight();
    return h;
  }

  /**
   * Renvoie le champ multiligne.
   *
   * @return Le champ de saisie de texte multiligne
   */
  public JComponent getComponent() {
    return textPane;
  }

  /**
   * Renvoie le nombre de lignes occupees.
   *
   * @return Le nombre de lignes occupees.
   */
  public int getRowsNeeded() {
    int h = getPreferredHeight();
    int ch = (int) Math.ceil((double) h / table.getTable().getRowHeight());
    return ch;
  }

  /**
   * Renvoi le champ memo multiligne.
   */
  public WDChampSaisieMultiLigne getMultiLineField() {
    return multiLineField;
  }

  /**
   * Recupere la table associee au composant d'edition.
   *
   * @param mce
   * @return L'objet WDTable correspondant, ou <code>null</code> si aucune table n'est associee.
   */
  static WDTable getTable(final MultiLineCellEditor mce) {
    return mce.table;
  }

  /**
   * Renvoie le contexte du memo.
   *
   * @param mce
   */
  static TableColumnField getContext(final MultiLineCellEditor mce) {
    return mce.context;
  }

  /**
   * @param mce
   * @param m0
   * @return Retourne m0.
   */
  static int setMaxHeight(final MultiLineCellEditor mce, final int m0) {
    mce.maxHeight = m0;
    return m0;
  }

  /**
   * Recupere le champ texte.
   *
   * @param mce
   * @return Le champ texte.
   */
  static JTextPane getTextPane(final MultiLineCellEditor mce) {
    return mce.textPane;
  }

  /**
   * @param mce
   * @param c0
   * @return Retourne c0.
   */
  static int setSavedColumn(final MultiLineCellEditor mce, final int c0) {
    mce.savedColumn = c0;
    return c0;
  }

  /**
   * @param mce
   * @param l0
   * @return Retourne l0.
   */
  static int setSavedRow(final MultiLineCellEditor mce, final int l0) {
    mce.savedRow = l0;
    return l0;
  }

  /**
   * @param mce
   * @return Retourne savedRow.
   */
  static int getSavedRow(final MultiLineCellEditor mce) {
    return mce.savedRow;
  }

  /**
   * @param mce
   * @return Retourne savedColumn.
   */
  static int getSavedColumn(final MultiLineCellEditor mce) {
    return mce.savedColumn;
  }

  static int getColonneSelectionnee(final MultiLineCellEditor mce) { return mce.column; }
  static int setColonneSelectionnee(final MultiLineCellEditor mce, final int c0) { return mce.column = c0; }
  static int getLigneSelectionnee(final MultiLineCellEditor mce) { return mce.row; }
  static int setLigneSelectionnee(final MultiLineCellEditor mce, final int l0) { return mce.row = l0; }
  static int setHauteurLigne(final MultiLineCellEditor mce, final int h0) { return mce.maxHeight = h0; }
}
