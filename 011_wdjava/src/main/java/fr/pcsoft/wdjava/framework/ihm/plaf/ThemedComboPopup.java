package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.Color;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * La partie déroulante d'un combobox personnalisé.
 */
public class ThemedComboPopup extends BasicComboPopup {

  /**
   * Initialiser une nouvelle instance de ComboPopup.
   * 
   * @param combo
   *          Le combobox pour cette fenêtre contextuelle.
   */
  public ThemedComboPopup(JComboBox combo) {
    super(combo);
  }

  /**
   * Applique une interface utilisateur à la scrollbar dans la liste.
   * 
   * @param style
   *          Le style de bordure de pouce
   * @param colorTrack
   *          La couleur de la piste de défilement
   * @param colorScrollBar
   *          La couleur de la barre de défilement
   * @param colorBase
   *          La couleur de base
   * @param colorBorder
   *          La couleur de la bordure.
   */
  public void applyScrollBarUi(int style, Color colorTrack,
      Color colorScrollBar, Color colorBase, Color colorBorder, int thickness,
      int separator) {

    if (this.scroller != null) {
      // Définir la couleur d'arrière-plan du panneau de défilement.
      this.scroller.setOpaque(true);
      this.scroller.setBackground(colorScrollBar);

      // Choisir l'interface utilisateur de la scrollbar selon le look & feel du projet.
      int laf = WDAppelContexte.getContexte().getProjetEnCours().getLAF();

      if (laf == 2) {
        ThemedScrollBarUI scrollBarUi = new ThemedScrollBarUI(style,
            colorTrack, colorScrollBar, colorBase, colorBorder, thickness,
            separator);
        this.scroller.getVerticalScrollBar().setUI(scrollBarUi);
      } else {
        CustomScrollBarUI scrollBarUi = new CustomScrollBarUI(style, colorTrack,
            colorScrollBar, colorBase, colorBorder, thickness, separator);
        this.scroller.getVerticalScrollBar().setUI(scrollBarUi);
      }
    }
  }

  /**
   * Retourne le panneau de défilement de la liste.
   */
  public JScrollPane getScrollPane() {
    return this.scroller;
  }
}
