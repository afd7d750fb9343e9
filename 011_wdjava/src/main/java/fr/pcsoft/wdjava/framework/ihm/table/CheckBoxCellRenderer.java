/*
 * Draws a table cell as a single checkbox on an opaque panel, and answers value queries by
 * rendering a cell off-screen and reading back the checkbox state. getValue and getDisplayedValue
 * both call getTableCellRendererComponent with the model value, so colours, visibility and the
 * checked state are recomputed as a side effect. The align methods share one GridBagConstraints
 * and two int fields: the vertical methods read the horizontal setting and the horizontal methods
 * read the vertical one. The anchor therefore always combines both axes, whatever order the
 * methods are called in.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnOptions;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class CheckBoxCellRenderer extends JPanel implements TableCellRenderer, CellEditable {

   private JPanel  setAnchorTop;
   /**
    * The table whose model, colours, selection state and selectable-row limit drive every
    * rendering of this column.
    */
   private WDTable setAnchorMiddle;
   /**
    * A single checkbox reused for every cell, so after a render it holds the state of the last
    * cell drawn; getValue relies on that.
    */
   private JCheckBox checkBox;
   /**
    * Shared, mutable constraints: each align method changes only the anchor and reapplies it to
    * the checkbox.
    */
   private GridBagConstraints constraints;
   private GridBagLayout layout;
   // Alignement vertical : 0 haut, 1 milieu, 2 bas
   private int             setAnchorLeft    = 1;
   // Alignement horizontal : 0 gauche, 1 centre, 2 droite
   private int             horizontalAlign  = 1;
   private ColumnOptions context;

   public CheckBoxCellRenderer(WDTable anchorMiddle,
         ColumnOptions context)
   {
      setAnchorMiddle = anchorMiddle;
      this.context = context;
      setAnchorTop = new JPanel();
      setAnchorTop.setOpaque(false);
      setOpaque(true);

      // The checkbox starts hidden; each render decides per row whether it is shown.
      checkBox = new JCheckBox();
      checkBox.setMargin(new Insets(0, 0, 0, 0));
      checkBox.setOpaque(false);
      checkBox.setVisible(false);

      layout = new GridBagLayout();
      setLayout(layout);

      // One cell at grid (0,0) with weights 1.0 so the cell fills the panel, and fill NONE so the
      // checkbox keeps its own size and the anchor places it; it starts at CENTER, matching the
      // default value 1 of both alignment fields.
      constraints = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0);

      add(checkBox, constraints);
   }

   /**
    * Renders the model value at (ligne, colonne) off-screen, then maps the checkbox state to an
    * integer: 1 when checked, 0 otherwise, including for a null model value.
    */
   public WDObjet getValue(int ligne, int colonne)
   {
      getTableCellRendererComponent(
            setAnchorMiddle.getTable(),
            setAnchorMiddle.getTableModele().getValueAt(ligne, colonne),
            false, false, ligne, colonne);
      if (checkBox.isSelected())
      {
         return new WDEntier(1);
      }
      return new WDEntier(0);
   }

   /**
    * Same off-screen render as getValue, but gives the text X for a checked box and an empty
    * string otherwise.
    */
   public WDObjet getDisplayedValue(int ligne, int colonne)
   {
      getTableCellRendererComponent(
            setAnchorMiddle.getTable(),
            setAnchorMiddle.getTableModele().getValueAt(ligne, colonne),
            false, false, ligne, colonne);
      if (checkBox.isSelected())
      {
         return new WDChaine("X");
      }
      return new WDChaine("");

   }

   public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column)
   {
      // Recherche la couleur de texte et de fond à utilisée pour l'affichage de la cellule
      Color couleurRGB = setAnchorMiddle.getCouleurRGB(context,row);
      Color couleurFondRGB = setAnchorMiddle.getCouleurFondRGB(context,row);

      // The checkbox is hidden from the last selectable row index onward, unless that row is the
      // one being edited; rows before that index always show it.
      if (row >= setAnchorMiddle.getIndiceMaxLigneSelectionnable() &&
            row != setAnchorMiddle.getLigneEditee())
         checkBox.setVisible(false);
      else
         checkBox.setVisible(true);

      // On gère aussi l'appartenance aux lignes sélectionnées
      if (isSelected && !setAnchorMiddle.getLigneEnEdition()
            && row <= setAnchorMiddle.getIndiceMaxLigneSelectionnable()
            && setAnchorMiddle.afficherBandeauSelection())
      {
         // Selection colours are used only when the row is selected, no row is in edit mode, the
         // row is within the selectable range and the table shows a selection band; otherwise the
         // per-row colours looked up above apply.
         setBackground(setAnchorMiddle.getCouleurFondSelection());
         checkBox.setForeground(setAnchorMiddle.getCouleurSelection());
      } else
      {
         setBackground(couleurFondRGB);
         checkBox.setForeground(couleurRGB);
      }

      setAnchorTop.setBorder(new EmptyBorder(0, 0, 0, 0));
      if (value != null)
      {
         // A non-null value is turned into text and read as a boolean through WDChaine; null
         // unchecks the box, so the state of the previous cell is never carried over.
         checkBox.setSelected(new WDChaine(value.toString()).getBoolean());
      } else
      {
         checkBox.setSelected(false);
      }

      // Returns the panel itself, so one component instance serves every cell of the column.
      return this;
   }

   // Alignement de la cellule
   public void alignTop()
   {
      // Keeps the current horizontal setting: 0 gives NORTHWEST, 2 gives NORTHEAST, and any other
      // value gives NORTH.
      switch (horizontalAlign)
      {
      case 0:
         constraints.anchor = GridBagConstraints.NORTHWEST;
         break;
      case 2:
         constraints.anchor = GridBagConstraints.NORTHEAST;
         break;
      default:
         constraints.anchor = GridBagConstraints.NORTH;
      }
      layout.setConstraints(checkBox, constraints);
      // Records the vertical choice so that later horizontal calls keep the top edge.
      setAnchorLeft = 0;
   }

   public void alignMiddle()
   {
      switch (horizontalAlign)
      {
      case 0:
         constraints.anchor = GridBagConstraints.WEST;
         break;
      case 2:
         constraints.anchor = GridBagConstraints.EAST;
         break;
      default:
         constraints.anchor = GridBagConstraints.CENTER;
      }
      layout.setConstraints(checkBox, constraints);
      setAnchorLeft = 1;
   }

   public void alignBottom()
   {
      switch (horizontalAlign)
      {
      case 0:
         constraints.anchor = GridBagConstraints.SOUTHWEST;
         break;
      case 2:
         constraints.anchor = GridBagConstraints.SOUTHEAST;
         break;
      default:
         constraints.anchor = GridBagConstraints.SOUTH;
      }
      layout.setConstraints(checkBox, constraints);
      setAnchorLeft = 2;
   }

   public void alignRight()
   {
      // Keeps the current vertical setting: 0 gives NORTHEAST, 2 gives SOUTHEAST, and any other
      // value gives EAST. For example, alignBottom followed by alignRight ends at SOUTHEAST.
      switch (setAnchorLeft)
      {
      case 0:
         constraints.anchor = GridBagConstraints.NORTHEAST;
         break;
      case 2:
         constraints.anchor = GridBagConstraints.SOUTHEAST;
         break;
      default:
         constraints.anchor = GridBagConstraints.EAST;
      }
      layout.setConstraints(checkBox, constraints);
      horizontalAlign = 2;
   }

   public void alignCenter()
   {
      switch (setAnchorLeft)
      {
      case 0:
         constraints.anchor = GridBagConstraints.NORTH;
         break;
      case 2:
         constraints.anchor = GridBagConstraints.SOUTH;
         break;
      default:
         constraints.anchor = GridBagConstraints.CENTER;
      }
      layout.setConstraints(checkBox, constraints);
      horizontalAlign = 1;
   }

   public void alignLeft()
   {
      switch (setAnchorLeft)
      {
      case 0:
         constraints.anchor = GridBagConstraints.NORTHWEST;
         break;
      case 2:
         constraints.anchor = GridBagConstraints.SOUTHWEST;
         break;
      default:
         constraints.anchor = GridBagConstraints.WEST;
      }
      layout.setConstraints(checkBox, constraints);
      horizontalAlign = 0;
   }
}
