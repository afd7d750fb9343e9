package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.a.ObjetFactory;
import fr.pcsoft.wdjava.framework.a.VariableAccessor;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Entree de tableau associatif.<br>
 * Les différents type d'entrée sont décrits par les classes filles.
 * 
 */
abstract class AbstractAssociativeEntry extends VariableAccessor
{
   protected WDObjet objet       = null;
   protected int     position    = 0;
   final WDTableauAssociatif table;

   /**
    * Construit une entrée ayant pour clé un objet. 
    * (Copie faite s'il s'agit du même type que la clé, sinon conversion dans le type de la clé)
    * @param objet
    *           Objet servant de clé.
    * @param pos
    *           Position du premier élément.
    */
   public AbstractAssociativeEntry(WDTableauAssociatif table, WDObjet objet, int pos)
   {
      this.table = table;
      this.objet = objet;
      if(objet.getValeur().getTypeVar() == WDTableauAssociatif.lireTypeCle(table))
      {
         this.objet = objet.getClone();
         if(WDObjetBase.copieParValeur)
         {
            this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
            this.objet.setValeur(objet);
         }
      }
      else
      {
         this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
         this.objet.setValeur(objet);
      }
      position = pos;
   }

   /**
    * Construit une entrée ayant pour clé un entier.
    * 
    * @param objet
    *           Objet servant de clé.
    * @param pos
    *           Position du premier élément.
    */
   public AbstractAssociativeEntry(WDTableauAssociatif table, int objet, int pos)
   {
      this.table = table;
      this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
      this.objet.setValeur(objet);
      position = pos;
   }

   /**
    * Construit une entrée ayant pour clé un long.
    * 
    * @param objet
    *           Objet servant de clé.
    * @param pos
    *           Position du premier élément.
    */
   public AbstractAssociativeEntry(WDTableauAssociatif table, long objet, int pos)
   {
      this.table = table;
      this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
      this.objet.setValeur(objet);
      position = pos;
   }

   /**
    * Construit une entrée ayant pour clé un double.
    * 
    * @param objet
    *           Objet servant de clé.
    * @param pos
    *           Position du premier élément.
    */
   public AbstractAssociativeEntry(WDTableauAssociatif table, double objet, int pos)
   {
      this.table = table;
      this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
      this.objet.setValeur(objet);
      position = pos;
   }

   /**
    * Construit une entrée ayant pour clé un booleen.
    * 
    * @param objet
    *           Objet servant de clé.
    * @param pos
    *           Position du premier élément.
    */
   public AbstractAssociativeEntry(WDTableauAssociatif table, boolean objet, int pos)
   {
      this.table = table;
      this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
      this.objet.setValeur(objet);
      position = pos;
   }

   /**
    * Construit une entrée ayant pour clé une chaine.
    * 
    * @param objet
    *           Objet servant de clé.
    * @param pos
    *           Position du premier élément.
    */
   public AbstractAssociativeEntry(WDTableauAssociatif table, String objet, int pos)
   {
      this.table = table;
      this.objet = ObjetFactory.createByType(WDTableauAssociatif.lireTypeCle(table));
      this.objet.setValeur(objet);
      position = pos;
   }

   @Override
   public void release()
   {
      if (objet != null)
      {
         objet = null;
      }
   }

   /**
    * Retourne une instance d'objet cible (Contenu du tableau associatif).
    * 
    * @return objet cible du bon type.
    */
   protected abstract WDObjet getTargetObjet();

   @Override
   public void setValeur(boolean objet)
   {
      getTargetObjet().setValeur(objet);
   }

   @Override
   public void setValeur(double objet)
   {
      getTargetObjet().setValeur(objet);   
   }

   @Override
   public void setValeur(int objet)
   {
      getTargetObjet().setValeur(objet);   
   }

   @Override
   public void setValeur(long objet)
   {
      getTargetObjet().setValeur(objet);   
   }

   @Override
   public void setValeur(String objet)
   {
      getTargetObjet().setValeur(objet);
   }

   @Override
   public void setValeur(WDObjet objet)
   {
      getTargetObjet().setValeur(objet);
   }

   @Override
   public void razVariable()
   {
      // Non utilisé pour un tableau associatif   
   }
   @Override
   public WDObjetBase opInc()
   {
      return getTargetObjet().opInc();
   }

   @Override
   public WDObjetBase opDec()
   {
      return getTargetObjet().opDec();
   }

   @Override
   public WDObjetBase opMoinsUnaire()
   {
      return getTargetObjet().opMoinsUnaire();
   }

   private static String messageKey = xorDecode(toXorChars(""));

   @Override
   public String getMessageMauvaisePropriete(String nomPropriete)
   {
      return WDMSG.formatMessage2(messageKey, nomPropriete, table.getNomType());
   }

   @Override
   public int getTypeVar()
   {
      return WDTableauAssociatif.lireTypeElement(table);
   }

   @Override
   public String getNomType()
   {
      return DatabaseNames.getNomType(WDTableauAssociatif.lireTypeElement(table));
   }

   @Override
   public WDBooleen getVide()
   {
      return new WDBooleen(isAbsent());
   }

   /**
    * Permet de tester si l'entrée a bien était ajoutée au tableau ou non.
    * @return Indicateur, "true" cela veut dire que l'entrée n'existe pas encore dans le tableau.
    */
   protected abstract boolean isAbsent();

   @Override
   public WDEntier getOccurrence() {
     return new WDEntier(computeOccurrence());
   }

   /**
    * Permet de calculer l'occurence de la clé dans le tableau associatif.
    * @return Nombre d'occurrences.
    */
   protected abstract int computeOccurrence();
   

   private static char[] toXorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] ^= 0x39;
      }
      return chars;
   }

   private static String xorDecode(char[] chars)
   {
      for (int i = 0, n = chars.length; i < n; i++)
      {
         char k;
         switch (i % 5)
         {
            case 0: k = 0x63; break;
            case 1: k = 0x27; break;
            case 2: k = 0x78; break;
            case 3: k = 0x2e; break;
            default: k = 0x39;
         }
         chars[i] ^= k;
      }
      return new String(chars).intern();
   }

}
