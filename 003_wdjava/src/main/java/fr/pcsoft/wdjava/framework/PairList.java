package fr.pcsoft.wdjava.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class PairList
{
   private ArrayList pairs;
   private int       cursor     = -1;
   private boolean   outOfRange = false;
   private boolean   valid      = false;

   /**
    * Constructeur par défaut.
    * 
    */
   public PairList()
   {
      pairs = new ArrayList();
   }

   /**
    * Ajoute une nouvelle ligne dans la paire de listes.
    * 
    * @param key
    * @param value
    */
   public void add(WDObjet key, WDObjet value)
   {
      try
      {
         PairEntry entry = new PairEntry(this, (WDObjet)key.clone(), (WDObjet)value.clone());
         pairs.add(entry);
         if(cursor == -1)
            cursor = 0;
      }
      catch(CloneNotSupportedException ex)
      {
      }
   }

   public void replace(WDObjet key, WDObjet value, int position)
   {
      try
      {
         position--;
         if(position >= 0 && position < pairs.size())
         {
            WDObjet wdKey = (WDObjet)key.clone();
            WDObjet wdValue = (WDObjet)value.clone();
            pairs.remove(position);
            PairEntry entry = new PairEntry(this, wdKey, wdValue);
            pairs.add(position, entry);
         }
      }
      catch(CloneNotSupportedException ex)
      {
      }
   }

   /**
    * Supprime la ligne en position <posLigne> dans la paire de listes.
    * 
    * @param posLigne
    */
   public void remove(int posLigne)
   {
      if(posLigne >= 0 && posLigne < pairs.size())
      {
         pairs.remove(posLigne);
         if(posLigne < 0 || posLigne >= pairs.size())
         {
            outOfRange = true;
            valid = false;
         }
      }
      outOfRange = true;
      valid = false;
   }

   /**
    * Efface tout le contenu.
    */
   public void clear()
   {
      pairs.clear();
   }

   /**
    * Retourne le contenu de la cellule "Clé" pour la ligne courante.
    * 
    * @return
    */
   public WDObjet getCurrent()
   {
      if(cursor >= 0 && cursor < pairs.size())
         return ((PairEntry)pairs.get(cursor)).getKey();
      return null;
   }

   /**
    * Positionne le curseur sur la 1ère ligne et renvoi la valeur de "Contenu".
    * 
    * @return
    */
   public WDObjet first()
   {
      if(!pairs.isEmpty())
      {
         cursor = 0;
         outOfRange = false;
         valid = true;
         return ((PairEntry)pairs.get(cursor)).getValue();
      }
      valid = false;
      outOfRange = true;
      return new WDChaine("");
   }

   /**
    * Positionne le curseur sur la dernière ligne et renvoi le contenu de "Contenu".
    * 
    * @return
    */
   public WDObjet last()
   {
      if(!pairs.isEmpty())
      {
         cursor = pairs.size() - 1;
         outOfRange = false;
         valid = true;
         return ((PairEntry)pairs.get(cursor)).getValue();
      }
      valid = false;
      outOfRange = true;
      return new WDChaine("");
   }

   /**
    * Déplace le curseur sur la ligne suivante et renvoi le contenu de "Contenu".
    * 
    * @return
    */
   public WDObjet next()
   {
      if(!pairs.isEmpty() && cursor + 1 < pairs.size())
      {
         cursor++;
         outOfRange = false;
         valid = true;
         return ((PairEntry)pairs.get(cursor)).getValue();
      }
      outOfRange = true;
      valid = false;
      return new WDChaine("");
   }

   /**
    * Déplace le curseur sur la ligne précédente et retourne le contenu de "Contenu".
    * 
    * @return
    */
   public WDObjet previous()
   {
      if(!pairs.isEmpty() && cursor - 1 >= 0)
      {
         cursor--;
         outOfRange = false;
         valid = true;
         return ((PairEntry)pairs.get(cursor)).getValue();
      }
      outOfRange = true;
      valid = false;
      return new WDChaine("");
   }

   /**
    * Retourne l'indice de position courante.
    * 
    * @return
    */
   public int getPosition()
   {
      return cursor + 1;
   }

   /**
    * Retourne true si la position de la ligne courante est en dehors des limites de la paire de listes.
    * 
    * @return
    */
   public boolean isOutOfRange()
   {
      return outOfRange;
   }

   /**
    * Retourne le nombre de lignes dans la paire de listes.
    * 
    * @return
    */
   public int getCount()
   {
      return pairs.size();
   }

   /**
    * Va à la ligne indiquée et retourne la valeur de "Contenu".
    * 
    * @param position
    * @return
    */
   public WDObjet goTo(int position)
   {
      position--;
      if(position >= 0 && position < pairs.size())
      {
         cursor = position;
         valid = true;
         outOfRange = false;
         return ((PairEntry)pairs.get(position)).getValue();
      }
      valid = false;
      outOfRange = true;
      return new WDChaine("");
   }

   /**
    * Retourne la valeur de "Contenu" de la ligne en position <position> sans modifier la position de la ligne courante.
    * 
    * @param position
    * @return
    */
   public WDObjet peek(int position)
   {
      position--;
      if(position >= 0 && position < pairs.size())
      {
         valid = true;
         outOfRange = false;
         return ((PairEntry)pairs.get(position)).getValue();
      }
      valid = false;
      outOfRange = true;
      return new WDChaine("");
   }

   /**
    * Retourne true si le dernier appel à une fonction retournant une valeur a fonctionné. <br>
    */
   public boolean isValid()
   {
      return valid;
   }

   /**
    * Tri le tableau selon les valeurs de la colonnes des clés
    * 
    * @param ordreCroissant
    */
   public void sort(boolean ordreCroissant)
   {
      PairComparator comparator = new PairComparator(this, ordreCroissant);
      Collections.sort(pairs, comparator);
   }

   /**
    * Recherche la première ligne ou une valeur donnée est égale au contenu de la colonne "Clé" et retourne son contenu s'il s'agit d'une ligne valide. <br>
    */
   public WDObjet find(WDObjet wdObjetToSearch)
   {
      WDObjet result = null;

      valid = false;
      outOfRange = false;

      int idx = 0;
      for(Iterator iter = pairs.iterator(); iter.hasNext();)
      {
         PairEntry entry = (PairEntry)iter.next();

         // Pour les types s'apparentant à des nombres on ne compare pas le
         // type, seulement la valeur
         if(wdObjetToSearch.isNumerique() && entry.getKey().isNumerique())
         {
            if(wdObjetToSearch.opEgal(entry.getKey()))
            {
               result = entry.getValue();
               valid = true;
               cursor = idx;
               break;
            }
         }
         else if(wdObjetToSearch.getNomType().equals(entry.getKey().getNomType()) && wdObjetToSearch.opEgal(entry.getKey()))
         {
            result = entry.getValue();
            valid = true;
            cursor = idx;
            break;
         }

         idx++;
      }

      if(result != null)
         return result;

      outOfRange = true;
      return new WDChaine("");
   }

   /**
    * Recherche une valeur dans la colonne "Contenu" <br>
    * @param wdElementToLook la valeur à rechercher
    * @return la position (à partir de 1) de la première occurence dans le tableau, -1 si la valeur n'a pas été trouvée.
    */
   public int indexOf(WDObjet wdElementToLook)
   {
      int idx;

      int drapeau = WDOperand.drapeau;
      valid = false;
      outOfRange = false;

      idx = 0;

      for(Iterator iter = pairs.iterator(); iter.hasNext();)
      {
         PairEntry entry = (PairEntry)iter.next();

         if(wdElementToLook.getNomType().equals(entry.getValue().getNomType()) && wdElementToLook.opEgal(entry.getValue()))
         {
            valid = true;
            cursor = idx;
            if(drapeau == 0)
               break;
         }
         idx++;
         if(drapeau != 0)
            break;
      }

      if(valid)
         return idx + 1;

      outOfRange = true;
      return -1;
   }
}
