/*
 * List whose entries each pair a text with an image object. Entries can be added at the end, or
 * inserted and modified either at a given position or without one.
 */
package fr.pcsoft.wdjava.ui.champs.listeimage;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.liste.ListeInfoLocator;

public interface ImageListe extends ListeInfoLocator
{
  boolean ajouterElement(String texte,WDObjet image);
  boolean insererElement(String texte,WDObjet imageListe,int position);
  void modifierElement(String texte,WDObjet imageListe,int position);
  void modifierElement(String texte,WDObjet imageListe);
  boolean insererElement(String texte,WDObjet imageListe);
}
