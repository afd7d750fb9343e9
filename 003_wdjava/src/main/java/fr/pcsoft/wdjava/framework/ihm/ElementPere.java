package fr.pcsoft.wdjava.framework.ihm;

public interface ElementPere
{
   public ElementIhm getFilsDirect(String _nom);
   public ElementIhm getFils(String _nom);
   public ElementIhm getFils(String _prefixe, int _indice);
}
