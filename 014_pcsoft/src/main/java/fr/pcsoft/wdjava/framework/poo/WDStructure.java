package fr.pcsoft.wdjava.framework.poo;

public class WDStructure extends WDClasse
{
   @Override
   public int getTypeVar() {
      return 36;
   }

}
