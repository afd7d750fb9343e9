package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.masque.MaskEditor;
import fr.pcsoft.wdjava.ui.masque.MaskSegments;
import fr.pcsoft.wdjava.ui.masque.MasqueEditable;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Cette classe hérite de {@code DocumentFilter} et permet ainsi de superviser l'insertion de nouveaux caractères, les suppressions et les remplacements.
 */
public class MaskDocumentFilter extends DocumentFilter
{

   final ChampSaisieTexte champ; // Le champ de saisi parent.

   /**
    * Constructeur.
    * @param p_champ Le champ de saisi parent
    */
   protected MaskDocumentFilter(ChampSaisieTexte p_champ )
   {
      super();
      champ = p_champ;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void insertString( FilterBypass p_oFb, int p_offset, String p_string, AttributeSet p_aset ) throws BadLocationException
   {
      // On utilise la méthode "replace" que l'on appelle avec "longueur" à 0 pour tout faire en un seul endroit.

      replace(p_oFb,p_offset, 0, p_string, p_aset );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void remove( FilterBypass p_oFb, int p_offset, int p_longueur ) throws BadLocationException
   {
      // On utilise la méthode "replace" que l'on appelle avec une chaîne vide afin de tout faire en un seul endroit.

      replace(p_oFb, p_offset, p_longueur, "", null );
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void replace( FilterBypass p_oFb, int p_offset, int p_longueur, String p_string, AttributeSet p_aset ) throws BadLocationException
   {
      if( champ.mode == 1 && !champ.modifParProgrammation )
      {
         return;
      }

      if( champ.modifParProgrammation && champ.miseAJourEnCours )
      {
         // Mise à jour interne : on remplace tout le texte sans retraitement.
         champ.miseAJourEnCours = false;

         replaceText( p_oFb,
                      0,
                      champ.composantTexte.getText().length(),
                      p_string,
                      p_aset,
                      false );

         return;
      }

      // Si la saisie se fait via un masque, on recompose la chaîne selon le masque.
      // Ce traitement est spécifique à chacun des composants.

      String sTexteCleaned;

      // Longueur du texte.
      int iLongueur = champ.taille;

      boolean bModeConserve;
      int iModeSaisie = champ.typeSaisie.getInt();
      switch( iModeSaisie )
      {
         case 0:
            MaskEditor masqueEdit = (MaskEditor) champ.masque;

            boolean ancienneValeurPresente = masqueEdit.isValeurPresente( champ, champ.composantTexte.getText() );

            p_string = masqueEdit.appliquerSaisie(champ,
                                                         p_string,
                                                         p_offset,
                                                         p_longueur,
                                                         champ.modifParProgrammation,
                                                         champ.modifiee,
                champ.masqueAffichage);

            if( p_string.equals( stringTable[1] ) )
            {
               if( !ancienneValeurPresente )
               {
                  champ.composantTexte.selectAll();
               }
               return;
            }

            if( masqueEdit.getLongueurMax() > 0 )
            {
               iLongueur = masqueEdit.getLongueurMax();
            }

            break;
         case 1:
         case 4:
            bModeConserve = champ.modifParProgrammation;
            if( champ.modifParProgrammation )
            {
               sTexteCleaned = ((MasqueEditable) (champ.masqueAffichage != null ? champ.masqueAffichage : champ.masque)).formaterValeur(p_string);
               replaceText( p_oFb,
                            0,
                            champ.composantTexte.getText().length(),
                            sTexteCleaned,

                            p_aset, false );
            }
            else
            {
               sTexteCleaned = champ.masque.appliquerSaisie(champ,
                                                            p_string,
                                                            p_offset,
                                                            p_longueur,
                                                            bModeConserve,
                                                            champ.modifiee,
                champ.masqueAffichage);

               if( ((MasqueEditable)champ.masque).isSaisieValide() )
               {
                  replaceText( p_oFb,
                               p_offset,
                               p_longueur, sTexteCleaned, p_aset, false );
               }
            }
            return;
         case 2:
         case 3:
            if( champ.modifParProgrammation )
            {
               sTexteCleaned = ((MaskSegments)champ.masque).formaterAffichage( p_string, true, (MaskSegments) champ.masqueAffichage );
               if( champ.composantTexte.hasFocus() )
               {
                  // Si le champ a le focus, on affiche le masque à la place de la valeur.
                  String sMasque = ((MaskSegments)champ.masque).getTexteMasque();

                  // Le flag évite le retraitement du texte affecté.
                  champ.miseAJourEnCours = true;
                  champ.composantTexte.setText( sMasque );
                  champ.miseAJourEnCours = false;
               }
               else
               {
                  replaceText( p_oFb, 0, champ.composantTexte.getText().length(), sTexteCleaned, p_aset, false );
               }

               return;
            }

            replaceText( p_oFb,
                         0,
                         champ.composantTexte.getText().length(),
                         champ.masque.appliquerSaisieGuidee( champ, p_string, p_offset, p_longueur, champ.masqueAffichage),
                         p_aset, false );

            // Sélectionne la partie du masque à saisir.

            champ.composantTexte.setSelectionStart( ((MaskSegments) champ.masque).getDebutSegment() );
            champ.composantTexte.setSelectionEnd( ((MaskSegments) champ.masque).getFinSegment() );

            return;
         default:
            break;
      }

      // Pas de vérification de la longueur n'est déclarée.
      if( iLongueur == 0 )
      {
         replaceText( p_oFb, p_offset, p_longueur, p_string, p_aset, true );
         return;
      }

      String sAncienTexte = champ.composantTexte.getText();
      String sNouveauTexte = "";
      if( sAncienTexte != null )
      {
         try
         {
            // Nouveau texte.
            // Partie 1 (ce qui se situe avant la saisie).
            sNouveauTexte = sAncienTexte.substring( 0, p_offset )

                            // Partie 2 (saisie).
                            + p_string

                            // Partie 3 (ce qui se situe après la saisie).
                            + sAncienTexte.substring( p_offset + p_longueur, champ.composantTexte.getText().length() );
         }
         catch( StringIndexOutOfBoundsException ex )
         {
         }
      }

      if( iLongueur <= 0 )
      {
         return;
      }

      // Longueur maximale déjà atteinte et rien à remplacer.
      if( sAncienTexte.length() >= iLongueur &&
          p_longueur == 0 )
      {
         // On ne fait rien.
         return;
      }

      // Le nouveau texte saisi est-il plus grand que ce qui est attendu ?
      if( sNouveauTexte.length() > iLongueur )
      {
         // Calcul de la taille qu'il reste en fait dans le champ après avoir supprimé la partie concernée.
         int iLgDispoInsertion = iLongueur - (sAncienTexte.length() - p_longueur);

         if( iLgDispoInsertion < 0 || iLgDispoInsertion >= p_string.length() )
         {
            return;
         }

         // Insère ce que l'on peut (ce qui tient).
         replaceText( p_oFb,
                      p_offset,
                      p_longueur,
                      p_string.substring( 0, iLgDispoInsertion ), p_aset, true );
      }
      // La chaîne tient dans ce qui est possible.
      else
      {
         replaceText( p_oFb,
                      p_offset,
                      p_longueur, p_string, p_aset, true );
      }

      // Si on est arrivé à la limite, on quitte le champ de saisie.
      if( champ.finSaisieAutomatique && champ.composantTexte.getText().length() == iLongueur )
      {
         champ.transfererFocus();
      }
   }

   /**
    * Cette méthode permet d'insérer le texte directement dans le document du composant.
    * @param p_oFb La classe fournissant le mécanisme pour manipuler le document du composant
    * @param p_iOffset Offset à partir du début de l'affichage à utiliser pour l'opération de suppression, doit être >= 0
    * @param p_iLongueur Nombre de caractères à supprimer, doit être >= 0
    * @param p_lsTexte Le texte.
    * @param p_poStyles Les styles du texte.
    * @param p_bRecupererLaValeur Indique s'il est nécessaire de mettre à jour la valeur du champ.
    * @throws BadLocationException Si les critères offset et longueur donnent une zone en dehors de la zone d'affichage.
    */
   private void replaceText( FilterBypass p_oFb,
                             int p_iOffset,
                             int p_iLongueur,
                             String p_lsTexte,
                             AttributeSet p_poStyles,
                             boolean p_bRecupererLaValeur) throws BadLocationException
   {
      // Dans le cas où l'on traite un mot de passe
      if( champ.motDePasse )
      {
         super.replace( p_oFb,
                        p_iOffset,
                        p_iLongueur,
                        p_lsTexte.replaceAll( stringTable[0], "" ),
                        p_poStyles );

         // Assure-on la gestion du tampon du mot de passe.
         champ.tamponMotDePasse.replace( p_iOffset, p_iOffset + p_iLongueur, p_lsTexte );
      }
      else
      {
         // Sauvegarde rapide du texte actuel dans le composant et de la position de la caret.
         String lsTextePourSauvegarde = champ.composantTexte.getText();
         int iCaretPositionAvantInjectionNouveauTexte = champ.composantTexte.getCaretPosition();

         // Appel super.
         super.replace( p_oFb, p_iOffset, p_iLongueur, p_lsTexte, p_poStyles );

         // Vérifie-t-on le débordement vertical ?
         if( !champ.isDefilementVerticalAutorise() )
         {
            // Cas où la modif n'est pas faite par programmation.
            if( !champ.modifParProgrammation )
            {
               // Si y a un debordement vertical on restitue la chaine et la caret
               if( champ.composantTexte.getPreferredSize().getHeight() - 2 > champ.composantTexte.getVisibleRect().getHeight() )
               {
                  champ.composantTexte.setText( lsTextePourSauvegarde );
                  champ.composantTexte.setCaretPosition( iCaretPositionAvantInjectionNouveauTexte );
               }
            }
         }
      }

      // Tableau avec les informations de position du début et fin de la
      // sélection du masque spécifique.
      if((champ.masque instanceof MaskEditor) && ((MaskEditor)champ.masque).getModeSelection()!=0)
      {
         final int iIndexSelectionDebut=((MaskEditor)champ.masque).getDebutSelection();
         final int iIndexSelectionFin=((MaskEditor)champ.masque).getFinSelection();

          if(iIndexSelectionDebut!=-1)
          {
              champ.composantTexte.setSelectionStart(iIndexSelectionDebut);
          }
          if(iIndexSelectionFin!=-1)
          {
              champ.composantTexte.setSelectionEnd(iIndexSelectionFin);
          }
      }

      // <------------------------------------------------------------------
      // [MaJ valeur avec le contenu du composant]
      // <------------------------------------------------------------------
      if( p_bRecupererLaValeur )
      {

         // Cas du champ multiligne
         String sNouveauTexte = champ.composantTexte.getText();
         if( champ instanceof WDChampSaisieMultiLigne && sNouveauTexte.length() > 1 )
         {
            sNouveauTexte = StringComparator.normaliserRetoursLigne( sNouveauTexte );
         }

         champ.valeur = sNouveauTexte;
      }

      if( !champ.modifParProgrammation )
      {
         champ.onModifChamp();
         champ.appelPCode( 17 );
         if( champ.elementListe != null )
         {
            ((ListItem)champ.elementListe).appelPCode( 17 );
         }
      }
   }


   private static final String[] stringTable = new String[] { decodeString( decodeChars( "" ) ), decodeString( decodeChars( "" ) ) }; //$NON-NLS-1$ //$NON-NLS-2$

   /**
    * Decodage d'une chaine de caractere a partir d'une chaine encodee
    */
   private static char[] decodeChars( String p_lsCryptedStr )
   {
      char[] cat = p_lsCryptedStr.toCharArray();
      if( cat.length < 2 )
      {
         cat[0] ^= 0x3d;
      }

      return cat;
   }

   /**
    * Decodage d'une chaine de caractere a partir d'un tableau de caracteres
    * type.
    */
   private static String decodeString( char[] p_pzTabCar )
   {
      {
         int size = p_pzTabCar.length;
         int i = 0;
         while( true )
         {
            if( size <= i )
            {
               break;
            }
            p_pzTabCar[i] ^= (i % 5) == 0 ? 6
                                          : (i % 5) == 1 ? '_'
                                                         : (i % 5) == 2 ? '_'
                                                                        : (i % 5) == 3 ? '*'
                                                                                       : '=';

            i++;
         }
      }
      return new String( p_pzTabCar ).intern();
   }

}
