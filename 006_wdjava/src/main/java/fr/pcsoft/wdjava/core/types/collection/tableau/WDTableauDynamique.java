package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

/**
 * Cette classe représente les tableaux dynamiques.
 * <p>
 * {@link #invalid} permet de savoir si on doit remonter une erreur car le tableau est invalide.
 */
public class WDTableauDynamique extends WDTableauSimple {
   /**
    * Permet de savoir si le tableau est invalide.
    */
   private boolean invalid=false;
   
   /**
    * Les messages utilisés par cette classe.
    */
   private static final String messages[]={
         /* 0 */decode(toChars("")),
         /* 1 */decode(toChars(""))
   };

   /**
    * {@inheritDoc}
    */
   @Override
   public WDObjet get(int indice) {
      WDObjet result;
      if (invalid) {
         WDErreurManager.signalError(MessageFormatter.getMessage(messages[1]));
         result=null;
      } else {
         if (isAllocated()) {
            result = super.get(indice);
            if (result == null) {
               invalid=true;
               WDErreurManager.signalError(MessageFormatter.getMessage(messages[1]));
            }
         } else {
            result = null;
            // Cas où le tableau n'est pas initialisé
            WDErreurManager.signalError(MessageFormatter.getMessage(messages[0]));
         }
      }
      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public WDObjet getValeur() {
      WDObjet result;
      if (isAllocated()) {
         result = super.getValeur();
      } else {
         result = null;
         // Cas où le tableau n'est pas initialisé
         WDErreurManager.signalError(MessageFormatter.getMessage(messages[0]));
      }
      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void allocate(int bloc, int tailleBloc[], int tailleTotal, int initialiser, IWDAllocateur allocateur) {
      super.allocate(bloc, tailleBloc, tailleTotal, initialiser, allocateur);
      invalid=false;
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public void liberer() {
      if (isAllocated()) {
         releaseCells();
      }
      // Suppression de l'info concernant le fait que les cellules du tableau sont allouées.
      flags&=~1;
      invalid=true;
   }


   @Override
   public boolean isReleasable() {
      return isAllocated();
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public synchronized void assign(AbstractArray source) {
      BaseArray autre=(BaseArray) source;
      if (typeWL == 0) {
         typeWL=autre.getElementType();
         allocator=autre.getAllocator();
      }
      if (typeWL == autre.getElementType()) {
         allocate(autre.getDimensionCount(), autre.getDimensionSizes(), 0, typeWL, allocator);
      }
      super.assign(autre);
   }
   /**
    * Convertit la chaine en tableau de caractères.<br>
    * Une chaine d'un seul caractère voit ce caractère masqué.
    * @param content La chaine à convertir.
    * @return Les caractères de la chaine
    */
   private static char[] toChars(String content) {
      char[] result = content.toCharArray();
      if (result.length<2) {
         result[0]^=0x1D;
      }
      return result;
   }

   /**
    * Utilisé pour démasquer les données en mémoire <br>
    * @param content Le tableau de caractères à démasquer.
    * @return La chaine démasquée
    */
   private static String decode(char[] content) {
      char key;
      for (int i = 0,size=content.length; size > i; i++) {
         switch ( i % 5) {
            case 0:
              key = 95;
               break;
            case 1:
              key = 101;
               break;
            case 2:
              key = 60;
               break;
            case 3:
              key = 9;
               break;
            default:
              key = 29;
               break;
         }
         content[i]^=key;
      }
      return new String(content).intern();
   }

}
