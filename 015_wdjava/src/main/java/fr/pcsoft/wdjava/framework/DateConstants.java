/*
 * Shared date and time constants: a reference year, unit counts, millisecond sizes, period codes,
 * small byte codes, empty-string constants, and a default calendar built once through
 * CalendarFactory.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.automation.CalendarFactory;

import java.util.GregorianCalendar;

public interface DateConstants {
   int ANNEE_REFERENCE = 1799;
   int MOIS_PAR_AN = 12;
   int JOURS_MAX = 31;
   /**
    * 24 × 3,600,000 = 86,400,000 milliseconds in a day.
    */
   int MILLISECONDES_PAR_JOUR = 86400000;
   int MILLISECONDES_PAR_HEURE = 3600000;
   int MILLISECONDES_PAR_MINUTE = 60000;
   int MILLISECONDES_PAR_SECONDE = 1000;
   byte PERIODE_AUCUNE = 0;
   byte PERIODE_JOUR = 1;
   byte PERIODE_SEMAINE = 2;
   byte PERIODE_MOIS = 3;
   byte PERIODE_ANNEE = 4;
   byte PERIODE_INDEFINIE = 99;
   byte CODE_NUL_BIS = 0;
   byte CODE_DEUX = 2;
   byte CODE_TROIS = 3;
   byte CODE_QUATRE = 4;
   byte CODE_QUATRE_BIS = 4;
   byte CODE_INDEFINI_BIS = 99;
   byte CODE_ZERO = 0;
   String CHAINE_VIDE = "";
   String CHAINE_VIDE_BIS = "";
   byte ETAT_AUCUN = 0;
   byte ETAT_UN = 1;
   byte ETAT_DEUX = 2;
   /**
    * Built once when the interface is initialized; the same GregorianCalendar instance is shared
    * by every user of this field.
    */
   GregorianCalendar CALENDRIER_DEFAUT = CalendarFactory.createCalendar();
}
