package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

/**
 * Editeur de cellule pour une case a cocher.
 *
 */
public class CheckBoxCellEditor extends AbstractCellEditor implements TableCellEditor, CellComponentProvider {

  /**
   * Panel ou est place le check
   */
  private JPanel panel;
  /**
   * La case a cocher
   */
  private JCheckBox checkBox;
  /**
   * La table a laquelle appartient la cellule
   */
  private WDTable table;
  /**
   * Un flag indiquant si on est en train de modifier le check ou si c'est le framework qui le fait
   */
  private boolean adjusting = false;
  /**
   * Les contraintes du gestionnaire de layout.
   */
  private GridBagConstraints constraints;
  /**
   * Le gestionnaire de layout.
   */
  private GridBagLayout layout;
  /**
   * L'ordonnee de la celule qui est en cours d'edition
   */
  private int row, savedRow;
  /**
   * L'abscisse de la colonne qui est en cours d'edition
   */
  private int column, savedColumn;
  /**
   * La couleur de fond de la cellule
   */
  private Color background;
  /**
   * La couleur de la police
   */
  private Color foreground;
  /**
   * L'object TableCell de la case a cocher
   */
  private TableCell cellValue;
  /**
   * Compteur interne
   */
  private int unusedCount = 0;
  /**
   * Indique si la cellule est en cours d'edition
   */
  private boolean editing = false;
  /**
   * Permet de conserver l'alignement vertical entre deux cellules (0 : haut, 1 : milieu, 2 : bas)
   */
  private int verticalAlign = 1;
  /**
   * Permet de conserver l'alignement horizontal entre deux cellules (0 : gauche, 1 : centre, 2 : droite)
   */
  private int horizontalAlign = 1;
  /**
   * Le champ de la colonne
   */
  private TableColumnField context;

  /**
   * Constructeur standard, fait les reglages de mise en page et ajoute les listeners au check.
   *
   */
  public CheckBoxCellEditor(final WDTable _table, final TableColumnField _context) {
    boolean compatibilite = TableCell.modeCompatibilite;
    table = _table;
    context = _context;
    panel = new JPanel();
    panel.setOpaque(true);
    checkBox = new JCheckBox();
    checkBox.setMargin(new Insets(0, 0, 0, 0));
    checkBox.setOpaque(false);
    layout = new GridBagLayout();
    panel.setLayout(layout);
    constraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0);
    panel.add(checkBox, constraints);
    checkBox.setFocusTraversalKeysEnabled(false);
    checkBox.addItemListener(new RowSelectionListener(this));
    checkBox.addFocusListener(new CellColors(this));
    checkBox.addKeyListener(new GridKeyListener(this));
    panel.addMouseListener(new ClickFocusListener(this));
    if (WDObjet.inversionCompatibilite) {
      TableCell.modeCompatibilite = !compatibilite;
    }
  }

  /**
   * Fixe la valeur et la couleur de fond de la cellule.
   *
   * @return Le panel correspondant au layout.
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
    panel.setBackground(background);
    adjusting = true;
    editing = true;
    if (cellValue != null) {
      checkBox.setSelected(new WDChaine(cellValue.getTexte()).getBoolean());
      if (compatibilite) {
        checkBox.setSelected(false);
      }
    } else {
      checkBox.setSelected(false);
    }
    adjusting = false;
    editing = false;
    checkBox.setBorder(new EmptyBorder(0, 0, 0, 0));
    return panel;
  }

  /**
   * Renvoie la valeur du check sous forme d'une chaine.
   * <br><br>
   * Si aucun objet TableCell n'a encore ete cree, en cree un.
   *
   * @return L'objet TableCell modifie.
   */
  public Object getCellEditorValue() {
    String s = "";
    if (checkBox.isSelected()) {
      s = "1";
      if (TableCell.modeCompatibilite) {
        s = "0";
      }
    } else {
      s = "0";
    }
    if (cellValue == null) {
      int h = (int) checkBox.getPreferredSize().getHeight();
      return new TableCell(table, s, h, checkBox.isSelected(), row, column);
    } else {
      cellValue.setTexte(s);
    }
    return cellValue;
  }

  /**
   * Renvoie la case a cocher.
   *
   * @return La case a coher.
   */
  public JComponent getComponent() {
    return checkBox;
  }

  /**
   * Indique si la cellule est en cours d'edition.
   *
   * @return <code>true</code> si la cellule est en cours d'edition.
   */
  public boolean isEditing() {
    return editing;
  }

  /**
   * Aligne le check en haut de la cellule.
   */
  public void alignTop() {
    boolean compatibilite = TableCell.modeCompatibilite;
    switch (horizontalAlign) {
      case 0:
        constraints.anchor = GridBagConstraints.NORTHWEST;
        layout.setConstraints(checkBox, constraints);
        verticalAlign = 0;
        break;
      case 2:
        constraints.anchor = GridBagConstraints.NORTHEAST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 0;
        } else {
          constraints.anchor = GridBagConstraints.NORTHWEST;
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 0;
        }
        break;

      default:
        constraints.anchor = GridBagConstraints.NORTH;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 0;
        } else {
          constraints.anchor = GridBagConstraints.NORTHWEST;
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 0;
        }
        break;
    }
  }

  /**
   * Aligne le check au milieu de la cellule.
   */
  public void alignMiddle() {
    boolean compatibilite = TableCell.modeCompatibilite;
    switch (horizontalAlign) {
      case 0:
        constraints.anchor = GridBagConstraints.WEST;
        layout.setConstraints(checkBox, constraints);
        verticalAlign = 1;
        break;
      case 2:
        constraints.anchor = GridBagConstraints.EAST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 1;
        } else {
          constraints.anchor = GridBagConstraints.WEST;
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 1;
        }
        break;
      default:
        constraints.anchor = GridBagConstraints.CENTER;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 1;
        } else {
          constraints.anchor = GridBagConstraints.WEST;
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 1;
        }
        break;
    }
  }

  /**
   * Aligne le check en bas de la cellule.
   */
  public void alignBottom() {
    boolean compatibilite = TableCell.modeCompatibilite;
    switch (horizontalAlign) {
      case 0:
        constraints.anchor = GridBagConstraints.SOUTHWEST;
        layout.setConstraints(checkBox, constraints);
        verticalAlign = 2;
        break;
      case 2:
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 2;
        } else {
          constraints.anchor = GridBagConstraints.SOUTHWEST;
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 2;
        }
        break;
      default:
        constraints.anchor = GridBagConstraints.SOUTH;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 2;
        } else {
          constraints.anchor = GridBagConstraints.SOUTHWEST;
          layout.setConstraints(checkBox, constraints);
          verticalAlign = 2;
        }
        break;
    }
  }

  /**
   * Aligne le check a droite de la cellule.
   */
  public void alignRight() {
    boolean compatibilite = TableCell.modeCompatibilite;
    switch (verticalAlign) {
      case 0:
        constraints.anchor = GridBagConstraints.NORTHEAST;
        layout.setConstraints(checkBox, constraints);
        horizontalAlign = 2;
        break;
      case 2:
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 2;
        } else {
          constraints.anchor = GridBagConstraints.NORTHEAST;
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 2;
        }
        break;
      default:
        constraints.anchor = GridBagConstraints.EAST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 2;
        } else {
          constraints.anchor = GridBagConstraints.NORTHEAST;
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 2;
        }
        break;
    }
  }

  /**
   * Aligne le check au centre de la cellule.
   */
  public void alignCenter() {
    boolean compatibilite = TableCell.modeCompatibilite;
    switch (verticalAlign) {
      case 0:
        constraints.anchor = GridBagConstraints.NORTH;
        layout.setConstraints(checkBox, constraints);
        horizontalAlign = 1;
        break;
      case 2:
        constraints.anchor = GridBagConstraints.SOUTH;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 1;
        } else {
          constraints.anchor = GridBagConstraints.NORTH;
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 1;
        }
        break;
      default:
        constraints.anchor = GridBagConstraints.CENTER;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 1;
        } else {
          constraints.anchor = GridBagConstraints.NORTH;
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 1;
        }
        break;
    }
  }

  /**
   * Aligne le check a gauche de la cellule.
   */
  public void alignLeft() {
    boolean compatibilite = TableCell.modeCompatibilite;
    switch (verticalAlign) {
      case 0:
        constraints.anchor = GridBagConstraints.NORTHWEST;
        layout.setConstraints(checkBox, constraints);
        horizontalAlign = 0;
        break;
      case 2:
        constraints.anchor = GridBagConstraints.SOUTHWEST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 0;
        } else {
          constraints.anchor = GridBagConstraints.NORTHWEST;
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 0;

        }
        break;
      default:
        constraints.anchor = GridBagConstraints.WEST;
        if (!compatibilite) {
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 0;
        } else {
          constraints.anchor = GridBagConstraints.NORTHWEST;
          layout.setConstraints(checkBox, constraints);
          horizontalAlign = 0;
        }
        break;
    }
  }

  /**
   * Indique si le check est en cours de modification par le framework.
   *
   * @param cbe
   * @return <code>true</code> si le framework modifie le check.
   */
  public static boolean isAdjusting(final CheckBoxCellEditor cbe) {
    return cbe.adjusting;
  }

  /**
   * Recupere l'objet WDTable auquel appartient le composant.
   *
   * @param cbe
   * @return L'objet WDTable.
   */
  static WDTable getTable(final CheckBoxCellEditor cbe) {
    return cbe.table;
  }

  /**
   * @param cbe
   * @param l0
   * @return Retourne l0.
   */
  static int setSavedRow(final CheckBoxCellEditor cbe, final int l0) {
    cbe.savedRow = l0;
    return l0;
  }

  /**
   * @param cbe
   * @param c0
   * @return Retourne c0.
   */
  static int setSavedColumn(final CheckBoxCellEditor cbe, final int c0) {
    cbe.savedColumn = c0;
    return c0;
  }

  /**
   * @param cbe
   * @return Retourne savedColumn.
   */
  static int getSavedColumn(final CheckBoxCellEditor cbe) {
    return cbe.savedColumn;
  }

  /**
   * @param cbe
   * @return Retourne savedRow.
   */
  static int getSavedRow(final CheckBoxCellEditor cbe) {
    return cbe.savedRow;
  }

  /**
   * @param cbe
   * @return Retourne checkBox.
   */
  static JCheckBox getCheckBox(final CheckBoxCellEditor cbe) {
    return cbe.checkBox;
  }
}
