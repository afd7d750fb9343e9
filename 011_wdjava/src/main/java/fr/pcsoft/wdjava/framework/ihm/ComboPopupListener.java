package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ComboItemPackage.ComboItem;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Ecouteur de l'affichage de la liste déroulante d'une combo.<br>
 * <br>
 * Retrouve l'élément correspondant au texte de la combo, ou le recherche dans le fichier.
 *
 */
class ComboPopupListener implements PopupMenuListener {
   /**
    * Combo surveillée.
    */
   private final WDComboFichier combo;

   /**
    * Constructeur.
    * @param _combo Combo surveillée.
    */
   ComboPopupListener( final WDComboFichier _combo) {
      combo = _combo;

   }
   
   /* (non-Javadoc)
    * @see javax.swing.event.PopupMenuListener#popupMenuCanceled(javax.swing.event.PopupMenuEvent)
    */
   public void popupMenuCanceled( final PopupMenuEvent _e) {
   }

   /* (non-Javadoc)
    * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent)
    */
   public void popupMenuWillBecomeInvisible( final PopupMenuEvent _e) {
   }

   /* (non-Javadoc)
    * @see javax.swing.event.PopupMenuListener#popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent)
    */
   public void popupMenuWillBecomeVisible( final PopupMenuEvent _e) {
      if ( ! WDComboFichier.estValide( combo)) {
         return;
      }
      try {

         combo.setSelectionParProgrammation( true);

         final Object t = ( combo.composantCombo.isEditable()) ? combo.zoneSaisie.getText() : combo.composantCombo.getSelectedItem();
         for (int i = 0; i < combo.composantCombo.getItemCount(); i++) {
            if ( ((ComboItem) combo.composantCombo.getItemAt( i)).opEgal( t.toString())) {
               WDComboFichier.setElementSelectionne( combo, (ComboItem) combo.composantCombo.getItemAt( i));
               combo.composantCombo.setSelectedItem( WDComboFichier.getElementSelectionneObjet( combo));
               WDComboFichier.getListe( combo).setSelectedIndex( i);
               WDComboFichier.setIndexExclu( combo, WDComboFichier.getElementSelectionneObjet( combo).getIndex());
               combo.setSelectionParProgrammation( false);
               return;
            }
         }
         combo.setSelectionParProgrammation( false);

         if ( combo.composantCombo.isEditable() && ! combo.zoneSaisie.getText().equals("")
               && (   WDComboFichier.getElementSelectionneObjet( combo) == null
                   || WDComboFichier.getElementSelectionneObjet( combo).opDiff( combo.zoneSaisie.getText()))) {
            // S'il n'y a pas d'item identique au texte
            // on le recherche dans le fichier
            WDComboFichier.setElementSelectionne( combo, (ComboItem) null);
            WDComboFichier.getFichierSource( combo).rechercher( WDComboFichier.getRubriqueAfficheeObjet( combo), new WDChaine( combo.zoneSaisie.getText()), true, true, 0);
            WDComboFichier.getFichierSource( combo).lireRubrique( WDComboFichier.getRubriqueParcourueObjet( combo));
            if ( ! WDComboFichier.getFichierSource( combo).estTrouve()) {
               combo.setSelectionParProgrammation( true);
               combo.composantCombo.setSelectedIndex( -1);
               combo.setSelectionParProgrammation( false);
               return;
            }
         } else {
            if ( WDComboFichier.getIndexExclu( combo) < 0) {
               return;
            }
            // On se positionne sur l'enregistrement conserve
            WDAPIHF.hRetourPosition( WDComboFichier.getIndexExclu( combo), 2);
         }
         if ( WDComboFichier.positionnerCourant( combo, false, false) < 0) {
            return;
         }

         SwingUtilities.invokeLater( new ComboSelectRunnable( this));
      }catch (final WDException e) {
         WDAPIJava.afficherErreur( WDMSG.formatMessage( title, combo.getNom().getString(), e.getMessage()));
      }
   }

   /**
    * Accès à la combo surveillée.
    * @param _listener Ecouteur concerné.
    * @return La combo surveillée par l'écouteur.
    */
   static WDComboFichier getCombo( final ComboPopupListener _listener) {
      return _listener.combo;
   }

   /**
    * Méthode de décodage dynamique d'une chaîne de caractères.
    * @param encodes Liste de caractères à décoder.
    * @return La chaîne décodée.
    */
   private static String xorDecode( char[] encodes) {

      for (int j =  0,len = encodes.length; j <  len; j++) {
         switch (j % 5) {
            case 0 : encodes[j] = (char) (encodes[j] ^ 'X'); break;
            case 1 : encodes[j] = (char) (encodes[j] ^ 'e'); break;
            case 2 : encodes[j] = (char) (encodes[j] ^ 'l'); break;
            case 3 : encodes[j] = (char) (encodes[j] ^ 'V'); break;
            default: encodes[j] = (char) (encodes[j] ^ 0xa); break;
         }
      }
      return new String( encodes).intern();
   }

   /**
    * Message d'erreur codé.
    */
   private static String title = xorDecode( toXorChars( ""));

   /**
    * Convertit la chaîne codée en liste de caractères pour {@link #xorDecode(char[])}.
    * @param _decodes Chaîne codée.
    * @return La liste de caractères.
    */
   private static char[] toXorChars( final String _decodes) {
      final char[] c_Encodes = _decodes.toCharArray();
      if ((c_Encodes).length < 2) {
         c_Encodes[0] = (char) (c_Encodes[0] ^ 0xa);
      }
      return c_Encodes;
   }

}
