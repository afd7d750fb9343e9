/*
 * Shared constants for time arithmetic: millisecond counts per second, minute, hour and day,
 * calendar limits, a default calendar, and small byte codes.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.encoding.ValueEncoder;

import java.util.GregorianCalendar;

public interface TimeConstants
{
    int MILLISECONDES_PAR_SECONDE = 1000;
    int MILLISECONDES_PAR_MINUTE = MILLISECONDES_PAR_SECONDE * 60;
    int MILLISECONDES_PAR_HEURE = MILLISECONDES_PAR_MINUTE * 60;
    /**
     * 86,400,000 ms, well within the int range.
     */
    int MILLISECONDES_PAR_JOUR = MILLISECONDES_PAR_HEURE * 24;
    /**
     * A single instance, built when the interface is initialised and shared by everything that
     * reads this constant.
     */
    GregorianCalendar CALENDRIER_DEFAUT = ValueEncoder.getCalendar ();
    int JOURS_MAX_MOIS= 31;
    int MOIS_PAR_AN=12;
    int ANNEE_BASE=1799;
    byte MODE_NONE=0;
    byte MODE_PREMIER=1;
    byte MODE_SECOND=2;
    byte MODE_TROISIEME=3;
    byte MODE_QUATRIEME=4;
    byte MODE_INCONNU=99;
    byte FLAG_NONE=0;
    byte FLAG_DEUX=2;
    byte FLAG_TROIS=3;
    byte FLAG_QUATRE=4;
    byte FLAG_QUATRE_BIS=4;
    byte FLAG_INCONNU=99;
    byte CODE_NONE=0;
    String CHAINE_VIDE="";
    String CHAINE_VIDE_BIS=CHAINE_VIDE;
    /**
     * CODE_PREMIER to CODE_TROISIEME reuse MODE_NONE to MODE_SECOND, so each CODE value is one
     * below the MODE with the same ordinal word; for example, CODE_SECOND is 1.
     */
    byte CODE_PREMIER=MODE_NONE;

    byte CODE_SECOND=MODE_PREMIER;

    byte CODE_TROISIEME=MODE_SECOND;

}
