package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

/**
 * Ecouteur des scrolling dans la table.<br>
 * <br>
 * Permet de mettre à jour les lignes affichées lors du scrolling.
 *
 */
class TableScrollListener implements AdjustmentListener {
   /**
    * Précédent premier indice affiché.
    */
   private int lastIndex;

   /**
    * Table associée.
    */
   private final WDTableFichier table;
   /**
    * Message d'erreur codé.
    */
   private static String title;

   /**
    * Constructeur.
    * @param _table table à  suivre.
    */
   TableScrollListener( final WDTableFichier _table) {
      table = _table;
      lastIndex = 0;
   }

   /* (non-Javadoc)
    * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
    */
   // realise une translation de la barre de scrolling
   public void adjustmentValueChanged( final AdjustmentEvent _e) {
      WDTableFichier.setDefilementEnCours( table, true);
      if ( WDTableFichier.getFichier( table) != null && WDTableFichier.getNbEnregistrements( table) > 0) {
         if ( ! WDTableFichier.estDefilementContinu( table) && table.defilementTable.getVerticalScrollBar().getValueIsAdjusting()) {
            return;
         }
         try {

            final int headerY = table.getFirstIndex();
            if ( WDTableFichier.estChargementActif( table)) {
               WDTableFichier.deplacerLignes( table, (JScrollBar) _e.getSource(), headerY, lastIndex);
               WDTableFichier.setPremierIndice( table, headerY);
            }
            lastIndex = headerY;

         }catch ( final ArrayIndexOutOfBoundsException e) {
            WDTableFichier.recharger( table, WDTableFichier.getPositionCourante( table), true);
         } catch (final WDException e) {
            WDAPIJava.afficherErreur( WDMSG.formatMessage( title, table.getNom().getString(), e.getMessage()));
         }

      }
      WDTableFichier.setDefilementEnCours( table, false);
   }

   /*
    * Initialisation du message d'erreur.
    */
   static {
      title = xorDecode( toXorChars( ""));
   }

   /**
    * Méthode de décodage dynamique d'une chaîne de caractères.
    * @param encodes Liste de caractères à décoder.
    * @return La chaîne décodée.
    */
   private static String xorDecode( char[] encodes) {

      for (int j =  0,len = encodes.length; j <  len; j++) {
         switch (j % 5) {
            case 0 : encodes[j] = (char) (encodes[j] ^ 'c'); break;
            case 1 : encodes[j] = (char) (encodes[j] ^ '%'); break;
            case 2 : encodes[j] = (char) (encodes[j] ^ 0x7); break;
            case 3 : encodes[j] = (char) (encodes[j] ^ 0x15); break;
            default: encodes[j] = (char) (encodes[j] ^ '+'); break;
         }
      }
      return new String( encodes).intern();
   }

   /**
    * Convertit la chaîne codée en liste de caractères pour {@link #xorDecode(char[])}.
    * @param _decodes Chaîne codée.
    * @return La liste de caractères.
    */
   private static char[] toXorChars( final String _decodes) {
      final char[] c_Encodes = _decodes.toCharArray();
      if ((c_Encodes).length < 2) {
         c_Encodes[0] = (char) (c_Encodes[0] ^ '+');
      }
      return c_Encodes;
   }

}
