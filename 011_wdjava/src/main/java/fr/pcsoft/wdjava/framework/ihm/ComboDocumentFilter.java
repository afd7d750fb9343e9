package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class ComboDocumentFilter
extends DocumentFilter
{
   private final WDCombo combo;

   ComboDocumentFilter(WDCombo combo)
   throws BadLocationException
   {
      this.combo = combo;
   }
   
   public void insertString(FilterBypass fb, int offset, String texte, AttributeSet attr)throws BadLocationException
   {
      replace(fb,offset,0,texte,null);
   }
   
   public void remove(FilterBypass fb, int offset, int longueur)throws BadLocationException
   {
      replace(fb,offset,longueur,"",null);
   }
   
   public void replace(FilterBypass fb, int offset, int longueur, String texte, AttributeSet attr)throws BadLocationException
   {
      if (combo.etat == 1
         && !combo.modificationParProgramme)
      {
         return;
      }
      
      combo.masqueSaisie.autoriseSaisiePartielle();
      if (combo.masqueSaisie.autoriseSaisiePartielle() 
          || longueur >= combo.champSaisie.getText().length())
      {
         // On récupère la chaîne filtrée
         String texteFiltre = combo.masqueSaisie.filtrer(combo.champSaisie, texte, offset, longueur, combo.modificationParProgramme,false);
         // On récupère la valeur actuelle de la combo
         String texteActuel = combo.champSaisie.getText();
         // On met à jour la chaîne résultante
         String texteResultat = "";
         if (texteActuel != null)
         {
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append(texteActuel.substring(0, offset));
            stringbuffer.append(texteFiltre);
            stringbuffer.append(texteActuel.substring(offset + longueur, combo.champSaisie.getText().length()));
            texteResultat = stringbuffer.toString();
         }       
         
         // Si la combo n'est pas limitée
         if (WDCombo.getTailleMax(combo) == 0)
         {
            applyReplace(fb,offset,longueur,texteFiltre,attr);
         }
         else
         {
            // Si la combo est limitée
            if (WDCombo.getTailleMax(combo) > 0)
            {
               // Si on ajoute une chaine et qu'on a atteint la limite on ne fait rien
               if ((texteActuel.length() >= WDCombo.getTailleMax(combo))
                   && longueur == 0)
               {
               }
               else
               {
                  // Si on depasse la taille
                  if (texteResultat.length() > WDCombo.getTailleMax(combo))
                  {
                     // On ne prend que la partie qui tient dans la taille maximum
                     int iSizeToTake = WDCombo.getTailleMax(combo) -(texteActuel.length()-longueur); 
                     if (iSizeToTake < 0 || iSizeToTake >= texteFiltre.length())
                     {
                        return;
                     }
                     else
                     {                     
                        applyReplace(fb,offset,longueur,texteFiltre.substring(0,iSizeToTake ),attr);
                     }
                  }
                  else
                  {
                     // On applique le replace sans modification
                     applyReplace(fb,offset,longueur,texteFiltre,attr);
                  }
               }
            }
         }
      }
   }
      
   public void applyReplace(FilterBypass fb, int offset, int longueur, String texte, AttributeSet attr)throws BadLocationException
   {
      // On applique les modifications
      // Si le modèle recherche les caracteres tapés 
      // on tient compte de ce qui a déjà été tapé
      if (combo.rechercheSurSaisie && !texte.equals(""))
      {
         if (WDCombo.isRechercheIncrementale(combo))
         {
            combo.selectionParProgrammation = true;
            super.replace(fb, offset, longueur, texte, attr);
            if (!combo.modificationParProgramme)
            {
               combo.appelPCode(17);
               if (combo.fenetre != null)
               {
                  combo.fenetre.appelPCode(17);
               }
               combo.setModifie(true);  
            }
            
            if (combo.rechercheActive&& !combo.estSelectionEnCours())
            {
               String str = combo.champSaisie.getText();
               int i = combo.champSaisie.getCaretPosition();
               combo.comboBox.setSelectedIndex(-1);
               // La recherche est suspendue le temps de réaffecter le texte
               combo.rechercheActive = false;   
               // On réaffiche le texte en conservant la position du curseur
               combo.champSaisie.setText(str);
               combo.champSaisie.setCaretPosition(i);
               if (combo.comboBox.isPopupVisible())
               {
                  combo.comboBox.showPopup();
               }
               combo.rechercheActive = true; 
            }
            combo.selectionParProgrammation = false;
         }
         else
         {
            // On applique les modifications
            // Si le modèle n'utilise pas les caracteres déjà tapés 
            // NE PAS RECHERCHER !
            super.replace(fb, offset, longueur, texte, attr);
            if (!combo.modificationParProgramme)
            {
               // On envoie les événements appropriés si on a vraiment modifié la rubrique
               combo.appelPCode(17);
               if (combo.fenetre != null)
               {
                  combo.fenetre.appelPCode(17);
               }
               combo.setModifie(true);  
            }
         }
      }
      else
      {
         // On applique les modifications
         // Si le modèle n'utilise pas les caracteres déjà tapés
         super.replace(fb, offset, longueur, texte, attr);
         if (!combo.modificationParProgramme)
         {
            // On envoie les événements appropriés si on a vraiment modifié la rubrique
            combo.appelPCode(17);
            if (combo.fenetre != null)
            {
               combo.fenetre.appelPCode(17);
            }
            combo.setModifie(true);  
         }
      }
      
   }
   

}
