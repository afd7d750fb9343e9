package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDEntier;

import java.util.ArrayList;

/**
 * Groupe de champs : un nom et la liste des champs (ou options de menu) qui en font partie.
 */
public class WDGroupe extends ElementIhm
{
   /**
    * Raw list holding the group's members in insertion order; it never holds duplicates.
    */
   private ArrayList lstChamps = new ArrayList();

   public WDGroupe()
   {
   }

   public WDGroupe(String _nom)
   {
      setNom(_nom);
   }

   public boolean isGroupe()
   {
      return true;
   }

   /**
    * Duplicates are detected with equals, so adding a field that is already a member changes
    * nothing; each add scans the whole list.
    */
   public void ajouterChamp(ElementIhm _champ)
   {
      if (!lstChamps.contains(_champ)) lstChamps.add(_champ);
   }

   /**
    * Returns the live list, so changes made by the caller alter the group itself.
    */
   public ArrayList getLstChamps()
   {
      return lstChamps;
   }

   // Occurrence : le nombre de champs du groupe
   public WDEntier getOccurrence()
   {
      // A new WDEntier is built on every call, so it does not follow later additions.
      return new WDEntier(lstChamps.size());
   }

   /**
    * A group has no component of its own, so taking focus does nothing.
    */
   public void prendreFocus()
   {
   }

   // 015 : groupe déclaré dans une fenêtre, sans elle
   public void init(String _nom)
   {
      setNom(_nom);
   }

   // 011 : groupe déclaré dans une fenêtre
   public void init(String _nom, WDFenetre _fenetre)
   {
      setNom(_nom);
      setFenetre(_fenetre);
   }

   // 009 : l'état (actif, grisé...) donné au groupe passe à chacun de ses champs
   public void setEtat(int _etat)
   {
      // Only ChampAbstrait members receive the state and other members are skipped; the group
      // keeps no state of its own.
      for (int i = 0; i < lstChamps.size(); i++)
         if (lstChamps.get(i) instanceof ChampAbstrait) ((ChampAbstrait) lstChamps.get(i)).setEtat(_etat);
   }
}
