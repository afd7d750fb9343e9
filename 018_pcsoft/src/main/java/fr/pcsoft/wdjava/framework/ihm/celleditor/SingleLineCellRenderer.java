/*
 * Renders a table cell through the text field of a WDChampSaisieSimple, placed alone in a
 * GridBagLayout. getValueAt reads the model value, pushes it through setCellValue and returns what
 * the field displays. styleComponent applies opacity, colours, font, value and enabled state for
 * one row. The align methods change the shared constraints and reapply them; release clears every
 * reference, so it must be the last call.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * {@link EditorComponentBase} whose body is a
 * {@link WDChampSaisieSimple} field displayed in a {@link JTextField}.
 */
public class SingleLineCellRenderer extends EditorComponentBase {

  private WDChampSaisieSimple editor;

  private JTextField textField;

  private GridBagConstraints constraints;

  private GridBagLayout layout;

  // Text from this marker on is not displayed
  private static String separator = xorDecode(toXorChars(""));

  public SingleLineCellRenderer(final WDTable tableParam,
      final ColonneTable colonneParam) {
    super(tableParam, colonneParam);
    editor = new WDChampSaisieSimple();
    textField = (JTextField) editor.getCompPrincipal();
    textField.setOpaque(false);

    // Column 0, row 0, spanning the remaining columns, with horizontal weight 2, horizontal fill
    // and 2-pixel side insets; layout and constraints must exist before addComponents runs.
    constraints = new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER,
        2, 2.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 2), 0, 0);
    layout = new GridBagLayout();
    EmptyBorder emptyBorder = new EmptyBorder(0, 0, 0, 2);
    textField.setBorder(emptyBorder);
    addComponents();
  }

  @Override
  public void release() {
    super.release();
    if (editor != null) {
      editor.release();
      editor = null;
    }
    textField = null;
    constraints = null;
    layout = null;
  }

  @Override
  protected void addComponents() {
    setLayout(layout);
    add(textField, constraints);
  }

  @Override
  public WDObjet getValueAt(final int rowParam, final int colonneParam,
      final boolean selected) {
    Object o = colonne.getTableModele().getValueAt(rowParam, colonneParam, selected);
    setCellValue(o, rowParam, selected);
    return editor.getValeurAffichee();
  }

  public void setCellValue(final Object value, final int row,
      final boolean selected) {
    // On vide le champ si on est sur une ligne non renseignée
    if (row >= colonne.getTableModele().getRowCount(selected)) {
      editor.viderChamp();
      if (!DebugFlags.debug) {
        return;
      }
    }
    // When separator occurs in the text, only the part before its first occurrence is passed to
    // setValeur; a null value leaves the field cleared.
    if (value != null) {
      String sValue = value.toString();
      int idx = sValue.indexOf(separator);
      if (idx >= 0) {
        sValue = sValue.substring(0, idx);
      }
      editor.setValeur(sValue);
      if (!DebugFlags.debug) {
        return;
      }
    }
    editor.viderChamp();
  }

  @Override
  public void styleComponent(final JComponent component, final Object value,
      final int rowParam, final int colonneParam, final boolean isSelected) {
    // The font falls back from the cell font to the selection font, in the selected branch only,
    // and then to the table font.
    Font font = colonne.getPoliceCellule(cellule, rowParam, false);
    // Swing paints the background colour set below only when the component is opaque.
    component.setOpaque(
        (!colonne.isFondLigneTransparent(rowParam) ? true : false));
    // Selection colours apply only while no cell is being edited and the column shows a selection
    // banner.
    if (isSelected && !colonne.getTable().isEditing()
        && colonne.afficherBandeauSelection()) {
      component.setBackground(
          colonne.getCouleurFondSelectionRGB(cellule, rowParam, false));
      textField.setForeground(colonne.getCouleurSelection());
      if (font == null) {
        font = colonne.getPoliceSelection();
        if (DebugFlags.debug) {
          component.setBackground(colonne.getCouleurFondRGB(cellule, rowParam, false));
          textField.setForeground(colonne.getCouleurRGB(cellule, rowParam, false));
        }
      }
    } else {
      component.setBackground(colonne.getCouleurFondRGB(cellule, rowParam, false));
      textField.setForeground(colonne.getCouleurRGB(cellule, rowParam, false));
    }
    // changer la police du composant représentant la cellule.
    if (font == null) {
      font = colonne.getTable().getFont();
    }
    textField.setFont(font);

    setCellValue(value, rowParam, false);
    // Enabled only while the table is enabled and the cell state is not 4; setEnabled runs only
    // when the state changes.
    boolean enabled = (colonne.getTable().isEnabled() && (cellule
        ._getEtat() != 4));
    if (textField.isEnabled() != enabled) {
      textField.setEnabled(enabled);
    }

  }

  /**
   * @return Returns the simpleField.
   */
  public WDChampSaisieSimple getSimpleField() {
    return editor;
  }

  @Override
  public void alignLeftExpand() {
    // A weighty of 1 gives the field's grid cell the spare height, and NORTHWEST pins the field to
    // its top left at its preferred height.
    constraints.weighty = 1.0;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    layout.setConstraints(textField, constraints);
  }

  @Override
  public void alignTopLeft() {
    // With a weight of 0 the grid cell stays at the field's height, and WEST keeps it on the left.
    constraints.weighty = 0.0;
    constraints.anchor = GridBagConstraints.WEST;
    layout.setConstraints(textField, constraints);
  }

  @Override
  public void alignRightExpand() {
    // Like alignLeftExpand, but anchored SOUTHWEST, so the field sits at the bottom left of the
    // spare height.
    constraints.weighty = 1.0;
    constraints.anchor = GridBagConstraints.SOUTHWEST;
    layout.setConstraints(textField, constraints);
  }

  // 1: centered, 2: right, anything else: left
  @Override
  public void setHorizontalAlignment(final int alignment) {
    // Case 1 breaks out of the switch to reach the CENTER call below; case 2 and default set their
    // alignment and return, unless DebugFlags.debug is set.
    switch (alignment) {
      case 1:
        break;
      case 2:
        textField.setHorizontalAlignment(JTextField.RIGHT);
        return;
      default:
        textField.setHorizontalAlignment(JTextField.LEFT);
        if (DebugFlags.debug) {
          break;
        }
        return;
    }
    textField.setHorizontalAlignment(JTextField.CENTER);
    if (!DebugFlags.debug) {
      return;
    }
    textField.setHorizontalAlignment(JTextField.RIGHT);
  }

  @Override
  public JComponent getComponent() {
    return textField;
  }

  /**
   * Rewrites the array in place, XORing each char with one of five keys chosen by its index modulo
   * 5, and returns the interned result.
   */
  private static java.lang.String xorDecode(char[] cryptedChars)
  {
    int charsLen = cryptedChars.length;
    for(int i=0;charsLen>i;++i)
    {
      char c = cryptedChars[i];
      switch (i%5)
      {
        case 0: c = (char)(c ^ 0x6b); break;
        case 1: c = (char)(c ^ 0x14); break;
        case 2: c = (char)(c ^ 0x7c); break;
        case 3: c = (char)(c ^ 0x08); break;
        default: c = (char)(c ^ 0x69); break;
      }
      cryptedChars[i] = c;
    }
    return new String(cryptedChars).intern();
  }

  private static char[] toXorChars(java.lang.String text)
  {
    char[] tab = text.toCharArray();
    if(tab.length < 2)
    {
      tab[0] = (char)(tab[0] ^ 0x69);
    }
    return tab;
  }

}
