package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.automation.SizeCalculator;

/**
 * Cette classe est un membre permettant de cumuler la taille des types des membres d'un objet.
 * 
 */
class MemberSizeSum
extends WDClasse.Membre {
final WDClasse owner;
final int[] size;
MemberSizeSum(WDClasse classe, int[] taille) {
  this.owner = classe;
  this.size = taille;
}
@Override
protected void action() {
if(m_refMembre != null) {
      size[0] += SizeCalculator.sizeOfType(m_refMembre.getTypeVar());
	}
}
}
