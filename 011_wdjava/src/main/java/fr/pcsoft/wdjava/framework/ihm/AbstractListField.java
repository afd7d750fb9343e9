package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

/**
 * Classe spécialisée pour les champs affichant des listes.
 */
public abstract class AbstractListField extends BorderedLabelField
{

   /**
    * Boolean permettant de savoir si on gère le lien sur la rubrique selectionné.
    */
   private boolean lienActive = false;
   /**
    * Drapeau stipulant si on retourne la valeur programmation dans le cas d'une rubrique non mémoire.
    */
   protected boolean retourneValeurProgrammation = false;
   
   /**
    * Couleur de fond des éléments sélectionnées.<br>
    * Couleur de fond de sélection du système par défaut.
    */
   private Color couleurFondSelection      = SystemColor.textHighlight;
   /**
    * Couleur du texte des éléments sélectionnées.<br>
    * Couleur de texte de sélection du système par défaut.
    */
   private Color couleurSelection          = SystemColor.textHighlightText;
   /**
    * Police des éléments sélectionnées.<br>
    * Police par défaut.
    */
   private Font  policeSelection           = WDAPIJava.getPoliceDefaut(); 
   /**
    * Drapeau interne permettant de stipuler que l'on est en train d'effectuer une selection par programme.
    */
   protected boolean selectionParProgrammation = false;
   
   public boolean isChampListe()
   {
      return true;
   }
   
   public void setGLienActive(boolean PB_LienActive)
   {
      lienActive = PB_LienActive;
   }
   
   public boolean getGLienActive()
   {
      return lienActive;
   }
   
   public void setRetourneValeurProgrammation(boolean FB_Valeur)
   {
      retourneValeurProgrammation = FB_Valeur;
   }
   
   
   
   /**
    * Initialiser le style de sélection par défaut de la liste.<br>
    * @param pi_CouleurPolice La couleur du texte sélectionné.
    * @param pi_CouleurFond La couleur de fond sélectionnée.
    * @param ps_Police La police de sélection.
    * @param pi_Taille La taille de la police.
    * @param FB_Gras <code>true</code> pour une police en gras.
    * @param FB_Italique <code>true</code> pour une police en italique.
    */
   protected void setStyleSelection(int pi_CouleurPolice, int pi_CouleurFond, String ps_Police, double pi_Taille, boolean FB_Gras, boolean FB_Italique)
   {
      setCouleurSelection(pi_CouleurPolice);
      setCouleurFondSelection(pi_CouleurFond);
      policeSelection = WDAPIJava.getPolice(ps_Police,pi_Taille,FB_Gras,FB_Italique);
   }   
      
   /**
    * Initialiser la couleur de fond sélectionnée.
    * @param pi_ColorCode Le code de la couleur.
    */
   public void setCouleurFondSelection(int pi_ColorCode)
   {
      couleurFondSelection = WDAPIJava.getCouleur(pi_ColorCode);
   }      
   
   /**
    * Initialiser la couleur de sélection.
    * @param pi_ColorCode Le code de la couleur.
    */
   public void setCouleurSelection(int pi_ColorCode)
   {
      couleurSelection = WDAPIJava.getCouleur(pi_ColorCode);
   }   
   
   /**
    * Initialiser la police de sélection.
    * @param pg_Font La police de sélection.
    */
   public void setPoliceSelection(Font pg_Font)
   {
      policeSelection = pg_Font;
   }      
   
   /**
    * Retourner la couleur de fond sélectionnée.
    * @return la couleur de fond sélectionnée.
    */
   public Color getCouleurFondSelection()
   {
      return couleurFondSelection;
   }   
   
   /**
    * Retourner la couleur utilisée lors de la sélection.
    * @return La couleur utilisée lors de la sélection.
    */
   public Color getCouleurSelection()
   {
      return couleurSelection;
   }   
   
   /**
    * Retourner la police utilisée lors de la sélection.
    * @return La police utilisée lors de la sélection.
    */
   public Font getPoliceSelection()
   {
      return policeSelection;
   }
   
   /**
    * Définir si la sélection est effectuée par programme ou non. 
    * @param pb_SelectionParProgrammation <code>true</code> si la sélection est effectuée par le programme.
    */
   public void setSelectionParProgrammation(boolean pb_SelectionParProgrammation)
   {
      selectionParProgrammation = pb_SelectionParProgrammation;
   }
   
   /**
    * Indiquer si la sélection est effectuée par programme ou non. 
    * @return <code>true</code> si la sélection est effectuée par le programme ou <code>false</code> sinon.
    */
   public boolean estSelectionneParProgrammation()
   {
      return selectionParProgrammation;
   }

   public abstract boolean ajouterElement(String elem);
   public abstract boolean insererElement(String elem, int pos);
   public abstract boolean insererElement(String elem);
   public abstract void supprimerTout();
   public abstract void supprimerElementSelectionne();
   public abstract void supprimerElementA(int pos) throws WDException;
   public abstract void modifierElement(String nouveauTxt, int pos) throws WDException;
   public abstract void modifierElement(String nouveauTxt);
   public abstract int getNbElement();
   public abstract void getPosition(int pos) throws WDException;
   public abstract int getPosition();
   public abstract int getElementSelectionne(int occur);
   public abstract int getElementSelectionne();
   public abstract void supprimerSelection();
   public abstract void supprimerSelection(int ai_SelecteurItem[])throws WDException;
   public abstract void ajouterSelection();
   public abstract void ajouterSelection(int ai_SelecteurItem[])throws WDException;
   public abstract int getNbElementSelectionne();
   
   public void listeAffiche(String ps_Valeur)
   {
      String str = WDMSG.formatMessage(messagesTable[2], WDMSG.getMessage(messagesTable[1]));
      StringBuffer buffer = new StringBuffer(str);
      buffer.append("\n");
      buffer.append(WDMSG.formatMessage(messagesTable[0], getNom().getString(), getNomType()));
      WDAPIJava.afficherErreur(buffer.toString());
   }
   
   public void listeAffiche(int pi_Valeur)
   {
      String str = WDMSG.formatMessage(messagesTable[2], WDMSG.getMessage(messagesTable[1]));
      StringBuffer buffer = new StringBuffer(str);
      buffer.append("\n");
      buffer.append(WDMSG.formatMessage(messagesTable[0], getNom().getString(), getNomType()));
      WDAPIJava.afficherErreur(buffer.toString());
   }
   
   public abstract int chercherElement(String texte, boolean exact, int debut);
   
   protected String[] valeurGLien(String valeur)
   {
        String[] resultat = { "", "" };
        if (valeur != null)
        {
          String lien = null;
          StringBuffer buffer = new StringBuffer("");
          int i = 0;
          
          int m = valeur.indexOf(IWDConstante.separateurGLien);
          
          int j = IWDConstante.separateurGLien.length();
          
          int k = 0;
          while (m != -1)
          {            
            buffer.append(valeur.substring(i, m));
            
            i = m + j;
            
            m = valeur.indexOf(IWDConstante.separateurGLien, i);
            if (m != -1)
            {
              // Seule la première valeur encadrée est retenue comme lien
              if (k == 0)
              {
                lien = valeur.substring(i, m);
                k = 1;
              }             
              i = m + j;
              
            }
            
            m = valeur.indexOf(IWDConstante.separateurGLien, i);
          }
          
          buffer.append(valeur.substring(i, valeur.length()));
          resultat[0] = lien;
          resultat[1] = buffer.toString();
        }
        return resultat;
    }

   public boolean isMemoire()
   {
      return true;
   }
   
   private static String[] messagesTable = {
      AbstractListField.fromXorChars(AbstractListField.toXorChars("")),
      AbstractListField.fromXorChars(AbstractListField.toXorChars("")),
      AbstractListField.fromXorChars(AbstractListField.toXorChars("")) };

   private static char[] toXorChars(String s)
   {
      char[] chars = s.toCharArray();
      if (chars.length < 2)
      {
         chars[0] = (char)(chars[0] ^ 0x3E);
      } 
      return chars;
   }

   private static String fromXorChars(char[] chars)
   {
      int j = chars.length;
      for (int i = 0; i < j; i++)
      {
         int k;
         switch (i % 5)
         {
            case 0:
               k = 124;
               break;

            case 1:
               k = 16;
               break;

            case 2:
               k = 84;
               break;

            case 3:
               k = 105;
               break;

            default:
               k = 62;
         }        
         chars[i] = (char)(chars[i] ^ k);

      } 
      return new String(chars).intern();    
   }   
}
