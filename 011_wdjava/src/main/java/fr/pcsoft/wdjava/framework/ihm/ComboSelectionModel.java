package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ComboItemPackage.ComboItem;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.DefaultComboBoxModel;

/**
 * Modèle de la combo.<br>
 * <br>
 * Surveille les changements de sélections de la combo et les saisies de nouvelles valeurs.
 *
 */
class ComboSelectionModel extends DefaultComboBoxModel {
   /**
    * Combo associée.
    */
   private final WDComboFichier combo;
   /**
    * Message d'erreur codé.
    */
   private static String title;

   /**
    * Constructeur.
    * @param _combo Combo surveillée.
    */
   ComboSelectionModel( final WDComboFichier _combo) {
      combo = _combo;
   }

   /* (non-Javadoc)
    * @see javax.swing.DefaultComboBoxModel#setSelectedItem(java.lang.Object)
    */
   public void setSelectedItem( final Object _item) {
      if (!WDComboFichier.estEnCoursAffichage( combo) || (WDComboFichier.estMiseAJourActive( combo))) {
         try {
            if ( WDComboFichier.getIndexExclu( combo) >= 0 &&
                 ((DefaultComboBoxModel) combo.composantCombo.getModel()).getIndexOf( WDComboFichier.getElementSelectionneObjet( combo)) == -1) {
               final Integer index = new Integer( WDComboFichier.getIndexExclu( combo));
               WDComboFichier.getFichierSource( combo).ajouterPosition( index, WDComboFichier.getFichierSource( combo).getPositionCourante());

               if ( WDComboFichier.getRubriqueParcourueObjet( combo).getCache() != null) {
                  // On repositionne l'index exclu
                  WDComboFichier.getRubriqueParcourueObjet( combo).getCache().repositionner( index);
               }
            }
            if( _item != null) {
               if (_item instanceof ComboItem) {
                  WDComboFichier.setElementSelectionne( combo, (ComboItem) _item);
                  WDComboFichier.setIndexExclu( combo, WDComboFichier.getElementSelectionneObjet( combo).getIndex());
               } else if (combo.composantCombo.isEditable()) {
                  WDComboFichier.setElementSelectionne( combo, new ComboItem( combo, combo.zoneSaisie.getText(), 0, -1));
                  WDComboFichier.setIndexExclu( combo, WDComboFichier.getElementSelectionneObjet( combo).getIndex());
               }
            }
            super.setSelectedItem( _item);
         } catch (final WDException e) {
            WDAPIJava.afficherErreur( WDMSG.formatMessage( title, combo.getNom().getString(), e.getMessage()));
         }
      }
   }
   /**
    * {@inheritDoc}
    *
    * @see javax.swing.DefaultComboBoxModel#getSelectedItem()
    */
   @Override
   public Object getSelectedItem() {
      if( WDComboFichier.getElementSelectionneObjet( combo) != null) {
         return WDComboFichier.getElementSelectionneObjet( combo);
      } else {
         return ( combo.composantCombo.isEditable()) ? new ComboItem( combo, combo.zoneSaisie.getText(), 0, -1)
                                        : new ComboItem( combo, "", 0, -1);
      }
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
            case 0 : encodes[j] = (char) (encodes[j] ^ 'R'); break;
            case 1 : encodes[j] = (char) (encodes[j] ^ 'h'); break;
            case 2 : encodes[j] = (char) (encodes[j] ^ 'A'); break;
            case 3 : encodes[j] = (char) (encodes[j] ^ 'k'); break;
            default: encodes[j] = (char) (encodes[j] ^ 'd'); break;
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
         c_Encodes[0] = (char) (c_Encodes[0] ^ 'd');
      }
      return c_Encodes;
   }

}
