/*
 * A WDClasse subclass whose getTypeVar reports 36.
 */
package fr.pcsoft.wdjava.framework.poo;

public class WDStructure extends WDClasse
{
  public WDStructure()
  {
  }// ---

  @Override
  public int getTypeVar()
  {
    return 36;
  }// ---
}
