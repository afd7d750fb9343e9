/*
 * Editing contract for image lists: add, insert or modify an element from text and a value,
 * optionally at an index. Add and insert return a boolean result.
 */
package fr.pcsoft.wdjava.ui.champs.listeimage;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.liste.ListeBase;

public interface ListeImageEditor extends ListeBase {
   boolean ajouterElement(String texte, WDObjet valeur);

   void modifierElement(String texte, WDObjet valeur);

   void modifierElement(String texte, WDObjet valeur, int indice);

   boolean insererElement(String texte, WDObjet valeur);

   boolean insererElement(String texte, WDObjet valeur, int indice);
}
