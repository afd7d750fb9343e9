/*
 * Visitor that applies one fixed state to every field it visits and leaves containers unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm;

class TabStateSetter implements ChampVisitor {
   final WDOnglet onglet;
   final int state;

   TabStateSetter(WDOnglet owner, int state) {
      this.onglet = owner;
      this.state = state;
   }

   public void visitConteneur(ElementIhm container) {
   }

   public void visitChamp(ChampConteneur field) {
      field.setEtat(state);
   }
}
