/*
 * Builds a fresh JLabel for each list row. Its alignment follows the combo's horizontal alignment,
 * and its colors and font come from the ElementListeCombo when set, otherwise from the combo. It
 * also resets the list's selection colors on every call.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ElementListeCombo;
import fr.pcsoft.wdjava.ui.h.FontStyles;
import fr.pcsoft.wdjava.ui.j.CouleurWD;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Gestion de l'affichage de la zone, au niveau visuel, pour les valeurs d'une
 * combo box.
 */
public class RendererCombo extends BasicComboBoxRenderer {
   private WDCombo combo;

   /**
    * Constructeur de la classe gérant l'affichage de la zone déroulante de la
    * combo.
    * @param combo Le champ combo (de type {@link WDCombo}) associé à cette
    *           classe.
    */
   public RendererCombo(WDCombo combo) {
      this.combo = combo;
   }

   /**
    * Libération du composant (<i>utilisé notamment pour le garbage collector</i>).
    */
   public void liberer() {
      combo = null;
   }

   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
         boolean cellHasFocus) {
      
      JLabel jl;
      jl = new JLabel();
      jl.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
      // An alignment value of 1 centers the text, 2 right-aligns it, and any other value
      // left-aligns it.
      switch (combo.getCadrageHorizontal().getInt()) {
         case 1:
            jl.setHorizontalAlignment(JLabel.CENTER);
            break;
         case 2:
            jl.setHorizontalAlignment(JLabel.RIGHT);
            break;
         default:
            jl.setHorizontalAlignment(JLabel.LEFT);
            break;
      }
      // A null value returns a label with only the border and alignment set, with no text, colors
      // or size.
      if (value != null) {
         ElementListeCombo lig = ((ElementListeCombo) value);
         String libelleElementProvisoire = lig.getValeurAffichee().getString();
         // An empty display text is replaced by a space so the label still measures the height of
         // a text line.
         if (libelleElementProvisoire.compareTo("") == 0) {
            jl.setText(" ");
         }
         else {
            jl.setText(libelleElementProvisoire);
         }
         jl.setOpaque(true);
         // A selected row uses the combo's selection colors; the element's own font still
         // overrides the combo's selection font.
         if (isSelected) {
            jl.setBackground(combo.getCouleurFondSelection());
            jl.setForeground(combo.getCouleurSelection());
            FontStyles oPoliceElem = lig.getPoliceElement();
            if (oPoliceElem != null) {
               jl.setFont(oPoliceElem);
            }
            else {
               jl.setFont(combo.getPoliceSelection());
            }
         }
         else {
            // An unselected row takes each color and the font from the element when set, otherwise
            // from the combo's main component.
            CouleurWD c = lig.getCouleurTexte();
            if (c != null) {
               jl.setForeground(c);
            }
            else {
               jl.setForeground(combo.getCompPrincipal().getForeground());
            }
            c = lig.getCouleurFondElement();
            if (c != null) {
               jl.setBackground(c);
            }
            else {
               jl.setBackground(combo.getCompPrincipal().getBackground());
            }
            FontStyles oPoliceElem = lig.getPoliceElement();
            if (oPoliceElem != null) {
               jl.setFont(oPoliceElem);
            }
            else {
               jl.setFont(combo.getCompPrincipal().getFont());
            }
         }
         // This changes the JList itself: while a parent repaint is in progress, selected rows are
         // shown with the normal colors.
         if (combo.isRepaintParentEnCours()) {
            list.setSelectionBackground(combo.getCompPrincipal().getBackground());
            list.setSelectionForeground(combo.getCompPrincipal().getForeground());
         }
         else {
            list.setSelectionBackground(combo.getCouleurFondSelection());
            list.setSelectionForeground(combo.getCouleurSelection());
         }
         // A row height of -1 means the element sets none, so the combo's line height is used
         // instead.
         if (lig.getHauteurElement() != -1) {
            jl.setPreferredSize(new Dimension(jl.getWidth(), lig.getHauteurElement()));
         }
         else {
            jl.setPreferredSize(new Dimension(jl.getWidth(), combo.getHauteurLigne().getInt()));
         }
      }
      return jl;
   }
}
