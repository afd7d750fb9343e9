/*
 * Lays out the tab control with the basic tabbed-pane layout, built as an inner instance of the
 * given UI. A NullPointerException thrown during layout is caught and discarded, so
 * layoutContainer returns normally.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.awt.Container;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

class OngletTabLayout extends BasicTabbedPaneUI.TabbedPaneLayout {
   final OngletTabbedPaneUI ui;

   OngletTabLayout(OngletTabbedPaneUI ui) {
      ui.super();
      this.ui = ui;
   }

   public void layoutContainer(Container container) {
      try {
         super.layoutContainer(container);
      } catch (NullPointerException e) {
         ;
      }

   }
}
