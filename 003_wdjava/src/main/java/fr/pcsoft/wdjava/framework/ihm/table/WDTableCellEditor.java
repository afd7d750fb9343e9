/*
 * Provides a Swing cell editor that shows an editable combo inside a panel. Swing first calls
 * getTableCellEditorComponent, which stores the row, column and cell and loads their text and
 * colours into the combo. It then calls getCellEditorValue, which writes the combo's value back
 * into that cell or builds a new one. Key and focus listeners are attached only when
 * ajouterEcouteurs is called. Package-level static accessors expose private fields to
 * ComboEditorCombo and the listener classes, which all receive this editor.
 */
package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

public class WDTableCellEditor extends AbstractCellEditor implements TableCellEditor, CellComponentProvider {
   private WDCombo combo;
   private JComboBox comboBox;
   private WDTable table;
   private JPanel panel;
   private boolean estActif = true;
   private GridBagConstraints contraintes;
   private GridBagLayout layout;
   /**
    * Set by getTableCellEditorComponent and reused by getCellEditorValue when a new cell must be
    * built.
    */
   private int ligne;
   /**
    * Written and read only through the static accessors at the end of the class.
    */
   private int ligneSelectionnee;
   private int colonne;
   private int colonneSelectionnee;
   private Color couleurFond;
   private Color couleur;
   /**
    * Null when the model slot being edited holds no cell yet.
    */
   private TableCell cellule; // Cellule en cours d'edition
   private int indice = 0;
   private TableColumnField gestionnaire;
   private boolean editing = false;
   
   
   public WDTableCellEditor(WDTable table, TableColumnField gestionnaire) {
      super();
      boolean estModeCompatibilite = TableCell.modeCompatibilite;
      this.table = table;
      this.gestionnaire = gestionnaire;
      // Creation du combo
      combo = new ComboEditorCombo(this);
      // The combo is built with this editor as owner so its notifications reach the column
      // handler.
      combo.activerEcouteurSelection();
      comboBox = combo.getCombo();
      comboBox.setOpaque(false);
      // Editable mode gives the combo a text editor component, which the JTextField casts and the
      // listener setup rely on.
      comboBox.setEditable(true); // Parametre mis systematiquement a "true"
      // Creation du panel sur lequel on affichera le combo
      panel = new JPanel();
      panel.setOpaque(true);
      layout = new GridBagLayout();
      panel.setLayout(layout);
      // Column 0, row 0, remaining width, horizontal fill anchored west, so the combo stretches
      // across the panel's width.
      contraintes = new GridBagConstraints(0, 0, 0, 2, 2, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0);
      panel.add(comboBox, contraintes);
      // Suppression des bordures du combo et de son editeur
      comboBox.setBorder(new EmptyBorder(0, 0, 0, 0));
      ((JTextField) comboBox.getEditor().getEditorComponent()).setBorder(new EmptyBorder(0, 0, 0, 0));
      // Desactivation des touches de parcours du focus
      comboBox.getEditor().getEditorComponent().setFocusTraversalKeysEnabled(false);
      // Tab traversal is disabled on both parts so Tab keys reach TabKeyListener instead of moving
      // focus.
      comboBox.setFocusTraversalKeysEnabled(false);
      // Hauteur du combo : hauteur de ligne de la table moins 1 pixel
      comboBox.setPreferredSize(new Dimension(100, this.table.getTable().getRowHeight() - 1));
      // Ajout d'un ecouteur de souris sur le panel
      panel.addMouseListener(new GridMouseListener(this));
      if (estModeCompatibilite) { WDObjet.basculeCompatibilite = ! WDObjet.basculeCompatibilite; }
   }
   
   // Accesseur de l'editeur (ici le panel)
   public Component getTableCellEditorComponent(JTable appelant, Object cell, boolean isSelected, int rowIndex, int colIndex) {
      // Colours fall back from the cell's own values to the table's colours for this column
      // handler and row.
      boolean estModeCompatibilite = TableCell.modeCompatibilite;
      colonne = colIndex;
      ligne = rowIndex;
      cellule = (TableCell) cell;
      if (cellule != null) {
         couleur = cellule.getCouleurRGB (ligne);
         if (couleur == null) {
            couleur = table.getCouleurRGB (gestionnaire, ligne);
         }
         couleurFond = cellule.getCouleurFondRGB (ligne);
         if (couleurFond == null) {
            couleurFond = table.getCouleurFondRGB (gestionnaire, ligne);
            if (estModeCompatibilite) {
               couleur = table.getCouleurRGB (gestionnaire, ligne);
               couleurFond = table.getCouleurFondRGB (gestionnaire, ligne);
            }
         }
      } else {
         couleur = table.getCouleurRGB(gestionnaire, ligne);
         couleurFond = table.getCouleurFondRGB (gestionnaire, ligne);
      }
      // Panel, combo and text editor all get the same colours so the whole cell area matches.
      panel.setBackground(couleurFond);
      comboBox.getEditor().getEditorComponent().setBackground(couleurFond);
      comboBox.setBackground(couleurFond);
      comboBox.setForeground(couleur);
      comboBox.getEditor().getEditorComponent().setForeground(couleur);
      // Both flags stay set only while the value is loaded, marking that change as programmatic,
      // and are cleared before returning.
      combo.setSelectionParProgrammation(true);
      combo.setModifParProgrammation(true);
      if (cell != null) {
         combo.setValeur (((TableCell) cell).getTexte());
         if (estModeCompatibilite) {
            comboBox.setSelectedIndex(-1); // Suppression de la selection
         }
      } else {
         // Suppression de la selection
         comboBox.setSelectedIndex(-1);
      }
      combo.setSelectionParProgrammation(false);
      combo.setModifParProgrammation(false);
      // The panel is returned rather than the combo, so its background fills the cell.
      return panel;
   }
   
   /**
    * This depends on getTableCellEditorComponent having set ligne, colonne and cellule. An
    * existing cell is updated in place through setTexte, which can resize multiline rows and
    * repaints. A missing cell is created with the table's current default row height.
    */
   public Object getCellEditorValue() {
      if (cellule == null) {
         return new TableCell(this.table, combo.getValeur().toString(), this.table.getTable().getRowHeight(),
            ligne, colonne);
      } else {
         cellule.setTexte(combo.getValeur().toString());
         return cellule;
      }
   }
   
   // Affichage de la liste deroulante
   public void afficherListe() {
      comboBox.showPopup();
   }
   
   // Masquage de la liste deroulante
   public void masquerListe() {
      comboBox.hidePopup();
   }
   
   // Accesseur du composant "combo"
   public JComponent getComponent() {
      // Unlike the editor component, this returns the bare combo, not the panel.
      return comboBox;
   }
   
   // Accesseur du champ combo WinDev
   public WDCombo getChampCombo() {
      return combo;
   }
   
   /**
    * A code of 2 right-aligns and 1 centres; any other value left-aligns. The same code is passed
    * to the combo.
    */
   public void setAlignementHorizontal(int alignement) {
      boolean estModeCompatibilite = TableCell.modeCompatibilite;
      switch (alignement) {
         case 2:
            ((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
            combo.setCadrageHorizontal(alignement);
            break;
         case 1:
            ((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.CENTER);
            combo.setCadrageHorizontal(alignement);
            if (estModeCompatibilite) {
               ((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
               combo.setCadrageHorizontal(alignement);
            }
            break;
         default:
            ((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.LEFT);
            combo.setCadrageHorizontal(alignement);
            if (estModeCompatibilite) {
               ((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.CENTER);
               combo.setCadrageHorizontal(alignement);
               ((JTextField) comboBox.getEditor().getEditorComponent()).setHorizontalAlignment(JTextField.RIGHT);
               combo.setCadrageHorizontal(alignement);
            }
            break;
      }
   }
   
   // Ecouteur de touche de tabulation
   public void ajouterEcouteurs() {
       boolean estModeCompatibilite = TableCell.modeCompatibilite;

      // One key listener and one focus listener are shared. Each call adds another pair, so
      // calling twice duplicates them.
      TabKeyListener touche = new TabKeyListener(this);
      if (comboBox.isEditable()) {
         // In editable mode, keystrokes go to the text editor component, so the listener is placed
         // there.
         comboBox.getEditor().getEditorComponent().addKeyListener(touche);
         if (estModeCompatibilite) {
        	 comboBox.addKeyListener(touche);
         }
      } else {
    	  comboBox.addKeyListener(touche);
      }
      
      // Ecouteur de perte de focus
      TableFocusListener focus = new TableFocusListener(this);
      if (comboBox.isEditable()) {
         comboBox.getEditor().getEditorComponent().addFocusListener(focus);
         if (!estModeCompatibilite) {
        	 return;
         }
      }
      comboBox.addFocusListener(focus);
   }
   
   /**
    * Package-level static accessors let ComboEditorCombo and the listeners reach private fields.
    * The setters return the value they store.
    */
   static TableColumnField getGestionnaire (WDTableCellEditor wdTableCellEditor) {
      return wdTableCellEditor.gestionnaire;
   }

   static int setLigneSelectionnee (WDTableCellEditor wdTableCellEditor, int ligneSelectionnee) {
      wdTableCellEditor.ligneSelectionnee = ligneSelectionnee;
      return ligneSelectionnee;
   }

   static int setColonneSelectionnee (WDTableCellEditor wdTableCellEditor, int colonneSelectionnee) {
      wdTableCellEditor.colonneSelectionnee = colonneSelectionnee;
      return colonneSelectionnee;
   }

   static int getColonneSelectionnee (WDTableCellEditor wdTableCellEditor) {
      return wdTableCellEditor.colonneSelectionnee;
   }

   static WDTable getTableWD (WDTableCellEditor wdTableCellEditor) {
      return wdTableCellEditor.table;
   }
   
   static JComboBox getComboBox (WDTableCellEditor wdTableCellEditor) {
      return wdTableCellEditor.comboBox;
   }

   static int getLigneSelectionnee (WDTableCellEditor wdTableCellEditor) {
      return wdTableCellEditor.ligneSelectionnee;
   }
}
