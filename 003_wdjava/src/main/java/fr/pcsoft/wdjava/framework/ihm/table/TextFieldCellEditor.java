package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

/**
 * Editeur de cellule pour une chaine.
 * 
 */
public class TextFieldCellEditor extends AbstractCellEditor implements TableCellEditor, CellComponentProvider {

  /**
   * Le composant graphique d'edition.
   */
  private WDChampSaisieSimple simpleField;
  /**
   * Le champ principal.
   */
  private JTextField textField;
  /**
   * La table qui appartient la cellule.
   */
  private WDTable table;
  /**
   * L'ordonnee de la cellule qui a ete editee.
   */
  private int row, savedRow;
  /**
   * L'abscisse de la colonne qui a ete editee.
   */
  private int column, savedColumn;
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
   * Le champ de la colonne.
   */
  private TableColumnField context;
  /**
   * Indique si on modifie le contenu du composant graphique ou si l'edition est en cours.
   */
  private boolean settingText = false;

  /**
   * Standard contructor for default cell String editor.
   *
   */
  public TextFieldCellEditor(final WDTable _table, final TableColumnField _context) {
    table = _table;
    context = _context;
    simpleField = new TableSimpleField(this);
    textField = (JTextField) simpleField.getCompPrincipal();
    textField.getDocument().addDocumentListener(new LineDocumentListener(this));
    textField.setOpaque(true);
    textField.setFocusTraversalKeysEnabled(false);
    textField.addKeyListener(new LineEditorKeyListener(this));
    textField.addFocusListener(new CellFocusListener(this));
  }

  /**
   *
   * @param table
   * @param value
   * @param isSelected
   * @param row
   * @param column
   * @return the component to display
   */
  public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
    boolean compatibilite = TableCell.modeCompatibilite;
    this.column = column;
    this.row = row;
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
    textField.setBackground(background);
    textField.setForeground(foreground);
    if (cellValue != null) {
      simpleField.setValeur(cellValue.getTexte());
      if (compatibilite) {
        settingText = true;
        textField.setText("");
      }
    } else {
      settingText = true;
      textField.setText("");
    }
    textField.setBorder(new EmptyBorder(0, 0, 0, 0));
    // Retour le composant approprie (ici la JTextField)
    return textField;
  }

  /**
   * Retour l'objet TableCell avec ses nouvelles valeurs.
   *
   * @return l'objet TableCell avec ses nouvelles valeurs.
   */
  public Object getCellEditorValue() {
    if (cellValue == null) {
      int h = (int) textField.getPreferredSize().getHeight();
      return new TableCell(table, simpleField.getValeur().getString(), h, row, column);
    } else {
      cellValue.setTexte(simpleField.getValeur().getString());
    }
    return cellValue;
  }

  /**
   * Renvoie le champ de saisie.
   *
   * @return Le champ de saisie.
   */
  public JComponent getComponent() {
    return textField;
  }

  public WDChampSaisieSimple getSimpleField() {
    return simpleField;
  }

  /**
   * Recupere la table associee au composant d'edition.
   *
   * @param tse
   * @return L'objet WDTable correspondant, ou <code>null</code> si aucune table n'est associee.
   */
  static WDTable getTable(final TextFieldCellEditor tse) {
    return tse.table;
  }

  /**
   * Recupere le contexte du simplefield.
   *
   * @param tse
   */
  static TableColumnField getContext(final TextFieldCellEditor tse) {
    return tse.context;
  }

  /**
   * @param tse
   * @return Retourne settingText.
   */
  static boolean isSettingText(final TextFieldCellEditor tse) {
    return tse.settingText;
  }

  /**
   * @param tse
   * @param s0
   * @return Retourne s0.
   */
  static boolean setSettingText(final TextFieldCellEditor tse, final boolean s0) {
    tse.settingText = s0;
    return s0;
  }

  /**
   * Recupere le champ texte.
   *
   * @param tse
   * @return Le champ texte.
   */
  static JTextField getTextField(final TextFieldCellEditor tse) {
    return tse.textField;
  }

  /**
   * @param tse
   * @return Retourne savedColumn.
   */
  static int getSavedColumn(final TextFieldCellEditor tse) {
    return tse.savedColumn;
  }

  /**
   * @param tse
   * @return Retourne savedRow.
   */
  static int getSavedRow(final TextFieldCellEditor tse) {
    return tse.savedRow;
  }

  /**
   * @param tse
   * @param l0
   * @return Retourne l0.
   */
  static int setSavedRow(final TextFieldCellEditor tse, final int l0) {
    tse.savedRow = l0;
    return l0;
  }

  /**
   * @param tse
   * @param c0
   * @return Retourne c0.
   */
  static int setSavedColumn(final TextFieldCellEditor tse, final int c0) {
    tse.savedColumn = c0;
    return c0;
  }
}
