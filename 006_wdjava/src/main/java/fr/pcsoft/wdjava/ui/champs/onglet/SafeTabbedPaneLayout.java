/*
 * Tab layout that runs the standard BasicTabbedPaneUI layout but drops any NullPointerException it
 * throws.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.awt.Container;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

class SafeTabbedPaneLayout extends BasicTabbedPaneUI.TabbedPaneLayout
{
  final OngletTabbedPaneUI tabUi;

  SafeTabbedPaneLayout( OngletTabbedPaneUI tabUi )
  {
    // TabbedPaneLayout is an inner class, so the enclosing UI instance must qualify the super
    // call.
    tabUi.super();
    this.tabUi = tabUi;
  }

  public void layoutContainer( Container parent )
  {
    try
    {
      // When this throws, the tabs keep whatever bounds the layout had set up to that point.
      super.layoutContainer( parent );
    }
    // une NullPointerException pendant la mise en page est ignorée
    catch( NullPointerException c )
    {
        
    }
  }
}
