package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.champs.IChamp;

/**
 * Interface décrivant les champs de saisies.
 */
public interface ChampSaisie extends IChamp
{
   // ------------------------------------------------------------------------------
   // Constantes propres aux champs de saisie
   // ------------------------------------------------------------------------------
   
   public static final int MODE_NORMAL = 0;
   public static final int MODE_EDITION = 1;
   public static final int MODE_SAISIE = 2;
   public static final int MODE_MASQUE = 3;
   public static final int MODE_TEXTE = 4;
   public static final int MODE_CALENDRIER = 5;
   public static final int MODE_LISTE = 6;
   public static final int MODE_COMBO = 7;
   public static final int MODE_DATE = 8;
   public static final int MODE_NUMERIQUE = 9;
   public static final int MODE_HEURE = 10;
   public static final int MODE_LECTURE = 11;


   /**
    * Indique si le champ utilise un masque de saisie.
    */
   public boolean isAvecMasqueDeSaisie();

   /**
    * Permet de positionner des attributs particuliers provoquant des comportements spécifiques liés à la saisie texte.
    * @param p_iImeOptions Définit le jeu d'options à utiliser.
    */
   public void setImeOptions( int p_iImeOptions );

   /**
    * Retourne le jeu d'options (bitfield) associé au composant lié à la saisie texte.
    */
   public int getImeOptions();

   /**
    * Retourne le code d'action (entier) associé au composant pour le clavier virtuel sur les devices mobiles.
    */
   public int getVirtualKeyboardAction();

}
