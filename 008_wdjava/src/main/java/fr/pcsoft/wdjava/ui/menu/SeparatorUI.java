/*
 * Plain BasicSeparatorUI subclass; the constructor's boolean argument is ignored.
 */
package fr.pcsoft.wdjava.ui.menu;

import javax.swing.plaf.basic.BasicSeparatorUI;

public class SeparatorUI extends BasicSeparatorUI
{
   public SeparatorUI(boolean diPourWL)
   {
   }
}
