/*
 * A combo tied to one column: selecting a row calls appelPCode(33), then tells that column it was
 * modified.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

class ColonneComboSelectionListener
  extends WDComboFichierAccesDirect {
  final ColonneComboFichier colonne;

  ColonneComboSelectionListener(ColonneComboFichier pColonne) {
    super();
    colonne=pColonne;
  }

  public void selectionLigne() {
    appelPCode(33);
    colonne.notifModificationColonne();
  }
}
