package fr.pcsoft.wdjava.framework.ihm.plaf;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class ThemedComboBoxUI extends BasicComboBoxUI {

  private BasicArrowButton arrowButton = null;

  public ThemedComboBoxUI() {
    super();

    // Démarrez avec les couleurs par défaut pour la flèche combobox.
    this.arrowButton = new BasicArrowButton(SwingConstants.SOUTH);
  }

  public void setArrowColors(Color background, Color darkShadow,
      Color colorMain, Color color, int style, int thickness, int separatorWidth) {
    this.arrowButton = new ThemedArrowButton(SwingConstants.SOUTH, background,
        WDAPIJava.darkenColor(WDAPIJava.darkenColor(colorMain)), darkShadow, colorMain, color, style,
        thickness, separatorWidth);
  }

  protected JButton createArrowButton() {
    return this.arrowButton;
  }

  /**
   * Créer la fenêtre contextuelle menu d'options.
   * 
   * @return L'instance de popup.
   */
  protected ComboPopup createPopup() {
    ThemedComboPopup popup = new ThemedComboPopup(this.comboBox);
    popup.getAccessibleContext().setAccessibleParent(this.comboBox);
    return popup;
  }

  /**
   * Renvoie la fenêtre contextuelle utilisée par cet ui.
   * 
   * @return La fenêtre contextuelle.
   */
  public ThemedComboPopup getPopup() {
    return (ThemedComboPopup) this.popup;
  }

  /**
   * Retourne un point d'accès à la liste déroulante.
   * 
   * @return La liste.
   */
  public JList getList2() {
    ThemedComboPopup popup = getPopup();
    return popup.getList();
  }

  /**
   * Retourne le panneau de défilement de la liste déroulante.
   * 
   * @return Le panneau de défilement.
   */
  public JScrollPane getScrollPane() {
    ThemedComboPopup popup = getPopup();
    return popup.getScrollPane();
  }
}
