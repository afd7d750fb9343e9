package fr.pcsoft.wdjava.framework.ihm;

/**
 * Elément qui contient des champs fils, retrouvés par leur nom et leur type.
 */
public interface ConteneurFils extends ElementPere
{
   /**
    * Looks up a child field by both its name and its type.
    */
   public ElementIhm getFils(String _nom, int _type);
}
