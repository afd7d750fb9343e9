package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.EmptyBorder;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * {@link EditorComponentBase} whose body is a
 * {@link WDChampSaisieMultiLigne} field displayed in a {@link JTextPane}.
 * The row height follows the text while the cell is not being edited.
 */
public class MultiLineCellRenderer extends EditorComponentBase {

  private MutableAttributeSet attributes = new SimpleAttributeSet();

  private JTextPane textPane;

  private WDChampSaisieMultiLigne multiLineField;

  private GridBagConstraints constraints;

  private GridBagLayout layout;

  boolean rendering = false;

  public MultiLineCellRenderer(final WDTable tableParam,
      final ColonneTable colonneParam) {
    super(tableParam, colonneParam);
    multiLineField = new WDChampSaisieMultiLigne();
    textPane = (JTextPane) multiLineField.getCompPrincipal();

    textPane.setMargin(new Insets(0, 0, 0, 0));
    textPane.setOpaque(false);

    layout = new GridBagLayout();
    setBorder(new EmptyBorder(0, 0, 0, 2));
    constraints = new GridBagConstraints(0, 0, GridBagConstraints.REMAINDER,
        2, 2.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 2), 0, 0);
    addComponents();
  }

  @Override
  public void release() {
    super.release();
    textPane = null;
    attributes = null;
    if (multiLineField != null) {
      multiLineField.release();
      multiLineField = null;
    }

    constraints = null;
    layout = null;
  }

  @Override
  protected void addComponents() {
    setLayout(layout);
    add(textPane, constraints);
  }

  @Override
  public WDObjet getValueAt(final int rowParam, final int colonneParam,
      final boolean select) {
    Object value = colonne.getTableModele().getValueAt(rowParam, colonneParam,
        select);
    setCellValue(value, rowParam, select);
    return multiLineField.getValeurAffichee();
  }

  public void setCellValue(final Object value, final int rowParam,
      final boolean selected) {
    if (value != null) {
      textPane.setText(value.toString());
      if (!DebugFlags.debug) {
        return;
      }
    }
    multiLineField.viderChamp();
  }

  /**
   * Returns the renderer component of the cell without adjusting the row
   * height while it is being built.
   *
   * @param tableParam Swing table of the cell.
   * @param value Value to be injected into the cell.
   * @param isSelected If "true", the cell is selected.
   * @param hasFocus If "true", the cell has the focus.
   * @param rowParam Line of the cell.
   * @param colonneParam Column of the cell.
   * @return The renderer component.
   */
  @Override
  public Component getRendererComponent(final JTable tableParam,
      final Object value, final boolean isSelected, final boolean hasFocus,
      final int rowParam, final int colonneParam) {
    rendering = true;
    Component comp = getTableCellRendererComponent(tableParam, value,
        isSelected, hasFocus, rowParam, colonneParam);
    rendering = false;
    return comp;
  }

  /**
   * Applies the colours, font and enabled state of the cell to the component
   * and fills in its value.
   * 
   * @param component Component in which to inject the cell value.
   * @param value Value to be injected into the cell.
   * @param rowParam Line of the cell.
   * @param colonneParam Column of the cell.
   * @param isSelected If "true", the cell is selected.
   */
  @Override
  public void styleComponent(final JComponent component, final Object value,
      final int rowParam, final int colonneParam, final boolean isSelected) {
    Font font = colonne.getPoliceCellule(cellule, rowParam, false);
    component.setOpaque(
        (!colonne.isFondLigneTransparent(rowParam) ? true : false));
    if (!rendering && !colonne.isColonneEditee(colonneParam, false)
        && (colonne.getTable().getEditingRow() != rowParam)) {
      colonne.ajusterHauteurLigne(rowParam);
    }

    do {
      if (isSelected && !colonne.getTable().isEditing()
          && colonne.afficherBandeauSelection()) {
        component.setBackground(
            colonne.getCouleurFondSelectionRGB(cellule, rowParam, false));
        component.setForeground(colonne.getCouleurSelection());
        textPane.setForeground(colonne.getCouleurSelection());
        StyledDocument doc = textPane.getStyledDocument();
        StyleConstants.setForeground(attributes, colonne.getCouleurSelection());
        doc.setParagraphAttributes(0, doc.getLength(), attributes, false);
        if (font == null) {
          font = colonne.getPoliceSelection();
        }
        if (!DebugFlags.debug) {
          break;
        }
      }
      Color oColor = colonne.getCouleurRGB(cellule, rowParam, false);
      component.setBackground(colonne.getCouleurFondRGB(cellule, rowParam,
          false));
      component.setForeground(oColor);
      textPane.setForeground(oColor);
      StyledDocument doc = textPane.getStyledDocument();
      StyleConstants.setForeground(attributes, oColor);
      doc.setParagraphAttributes(0, doc.getLength(), attributes, false);

    } while (false);

    if (font == null) {
      font = colonne.getTable().getFont();
    }
    textPane.setFont(font);

    setCellValue(value, rowParam, false);
    boolean enabled = (colonne.getTable().isEnabled() && (cellule
        ._getEtat() != 4));
    if (textPane.isEnabled() != enabled) {
      textPane.setEnabled(enabled);
    }
  }

  /**
   * @return Returns the multi-line field.
   */
  public WDChampSaisieMultiLigne getMultiLineField() {
    return multiLineField;
  }

  public void alignLeftExpand() {
    constraints.weighty = 1.0;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    layout.setConstraints(textPane, constraints);
  }

  public void alignTopLeft() {
    constraints.weighty = 0.0;
    constraints.anchor = GridBagConstraints.WEST;
    layout.setConstraints(textPane, constraints);
  }

  public void alignRightExpand() {
    constraints.weighty = 1.0;
    constraints.anchor = GridBagConstraints.SOUTHWEST;
    layout.setConstraints(textPane, constraints);
  }

  @Override
  public JComponent getComponent() {
    return textPane;
  }

  @Override
  public double getPreferredHeight() {
    return Math.max(textPane.getPreferredSize().getHeight(),
        colonne.getTable().getRowHeight());
  }

}
