/*
 * Runs the standard Swing tab layout but absorbs any NullPointerException it raises.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import java.awt.Container;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

class OngletLayout extends BasicTabbedPaneUI.TabbedPaneLayout
{
  final OngletPaneUI owner;
  
  OngletLayout(OngletPaneUI owner)
  {
    // TabbedPaneLayout is an inner class, so it must be bound to this UI instance.
    owner.super();
    this.owner= owner;
  }
  
  @Override
  public void layoutContainer(Container p_parent)
  {
    try
    {
      /* recompute the layout */
      super.layoutContainer(p_parent);
    }
    catch(NullPointerException ne)
    {
      // exception ignorée
    }
  }
}
