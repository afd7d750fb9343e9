/*
 * Visitor callbacks for walking UI elements: visitConteneur receives an ElementIhm and visitChamp
 * a ChampConteneur, so each kind is handled separately.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ChampVisitor
{
   public void visitConteneur(ElementIhm element);
   public void visitChamp(ChampConteneur champ);
}
