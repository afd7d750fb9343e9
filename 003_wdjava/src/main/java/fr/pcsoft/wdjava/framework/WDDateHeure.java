/*
 * Holds a date-time value as seven parts, year to millisecond, each kept both as an int and as a
 * text, plus the raw value in dateString. setValeur fills the parts by cutting a compact string at
 * fixed positions. The part setters then reformat the texts through a shared GregorianCalendar and
 * SimpleDateFormat, and most of them go through updateFields. Comparisons accept strings,
 * date-times, dates and times: a string is reparsed first, and a date-time is compared date part
 * first, then time part. Conversions to numbers, currency or booleans, and every operator except
 * +, report an error through WDAPIJava.signalerErreur. calendrier and formatter are created only
 * in setValeur, so setValeur must have run before any setter or lookup that uses them.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Every mutator must keep three things consistent: the int parts, the text parts and dateString.
 * The getters that build text use the part texts, while opPlus uses dateString.
 */
public class WDDateHeure extends WDOperand {
   private int annee;
   private String chaineAnnee;
   private int mois;
   private String chaineMois;
   private int jour;
   private String chaineJour;
   private int heure;
   private String chaineHeure;
   private int minute;
   private String chaineMinute;
   private int seconde;
   private String chaineSeconde;
   private int milliseconde;
   private String chaineMilliseconde;
   private WDDate partieDate;
   private WDHeure partieHeure;
   /**
    * setValeur stores the input here exactly as given. The part setters rebuild it by joining the
    * seven part texts, so after setValeur it can hold characters that the parts drop.
    */
   private String dateString;

   /**
    * This is shared scratch state, not a copy of the value. setValeur replaces it, and the setters
    * and the day and month lookups clear and refill it, so no method may assume it still holds the
    * full date-time.
    */
   private GregorianCalendar calendrier;
   private SimpleDateFormat formatter;

   /**
    * Texts used as SimpleDateFormat patterns and as WDMSG arguments are each built once at class
    * load by passing the literal through toXorChars and then decodeString. Methods refer to them
    * only by index, so inserting or reordering entries changes the meaning of every caller.
    */
   private static String[] strings = {
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")),
         decodeString(toXorChars("")) };

   /**
    * Formats the current instant with the pattern at strings[10] and hands the text to setValeur.
    * The result is parsed by the same positional split as any other string input.
    */
   public WDDateHeure() {
      Date date = new Date();
      setValeur(new SimpleDateFormat(strings[10]).format(date));
   }

   /**
    * Parsing is positional, as described on setValeur. A null string fails at its length call.
    */
   public WDDateHeure(String chaine) {
      setValeur(chaine);
   }

   /**
    * Wraps the number in a WDReel for the WDOperand constructor. No code in this class sets
    * calendrier or formatter on this path.
    */
   public WDDateHeure(double reel) {
      super(new WDReel(reel));
   }

   /**
    * Wraps the flag in a WDBooleen for the WDOperand constructor. No code in this class sets the
    * calendar fields on this path.
    */
   public WDDateHeure(boolean booleen) {
      super(new WDBooleen(booleen));
   }

   /**
    * Passes the object straight to the WDOperand constructor. Nothing in this class fills the
    * parts here itself.
    */
   public WDDateHeure(WDObjet objet) {
      super(objet);
   }

   /**
    * There is no monetary form. The method reports a conversion error naming this type and the
    * monetary target, then returns null, which callers must be ready for.
    */
   public BigDecimal getMonetaire() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[32], WDMSG.formatTertiary(strings[0]), WDMSG.formatTertiary(strings[47])));
      return null;
   }

   /**
    * Replaces the whole value. It creates a fresh calendar and formatter, keeps the raw text,
    * splits it by its length, and then loads the calendar from the numbers. The positions are
    * fixed: year 0-3, month 4-5, day 6-7, hour 8-9, minute 10-11, second 12-13, millisecond 14-16.
    * A date part cut short keeps its partial text with a number of 0. A time part cut short to one
    * character has that character parsed.
    */
   public void setValeur(String chaine) {
      this.calendrier = new GregorianCalendar();
      this.formatter = new SimpleDateFormat(strings[10]);
      this.dateString = chaine;

      // Splits the value into year, month, day, hour, minute, second and millisecond parts
      // depending on how many characters are present.
      switch(this.dateString.length()) {
         // With fewer than four characters, the whole text goes to chaineAnnee and every number is
         // 0. An empty input gives an empty chaineAnnee. The time texts get the fixed entries
         // strings[37] and strings[36].
         case 0:
         case 1:
         case 2:
         case 3:
            this.annee = 0;
            this.chaineAnnee = this.dateString.substring(0, this.dateString.length());
            this.mois = 0;
            this.chaineMois = "";
            this.jour = 0;
            this.chaineJour = "";
            this.heure = 0;
            this.chaineHeure = strings[37];
            this.minute = 0;
            this.chaineMinute = strings[37];
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // With four or five characters, only the year is parsed. A fifth character is kept as the
         // chaineMois text, while mois stays 0.
         case 4:
         case 5:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = 0;
            this.chaineMois = this.dateString.substring(4, this.dateString.length());
            this.jour = 0;
            this.chaineJour = "";
            this.heure = 0;
            this.chaineHeure = strings[37];
            this.minute = 0;
            this.chaineMinute = strings[37];
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // With six or seven characters, year and month are parsed. A seventh character goes to
         // chaineJour as text, while jour stays 0.
         case 6:
         case 7:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = 0;
            this.chaineJour = this.dateString.substring(6, this.dateString.length());
            this.heure = 0;
            this.chaineHeure = strings[37];
            this.minute = 0;
            this.chaineMinute = strings[37];
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // Exactly eight characters give a full date. The time texts take the same fixed entries
         // as the shorter cases.
         case 8:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = 0;
            this.chaineHeure = strings[37];
            this.minute = 0;
            this.chaineMinute = strings[37];
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // With nine characters, the lone ninth character is parsed as the hour number, unlike a
         // lone trailing date character. A trailing digit d therefore gives hour d.
         case 9:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 9) + "")).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 9) + "";
            this.minute = 0;
            this.chaineMinute = strings[37];
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // Ten characters give a two-digit hour, with minute, second and millisecond left at 0.
         case 10:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = 0;
            this.chaineMinute = strings[37];
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // With eleven characters, the eleventh character alone becomes the minute, both as text
         // and as a parsed number.
         case 11:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 11) + "")).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 11) + "";
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         case 12:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 12))).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 12);
            this.seconde = 0;
            this.chaineSeconde = strings[37];
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // With thirteen characters, the thirteenth character alone becomes the second, parsed the
         // same way as the one-character hour and minute.
         case 13:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 12))).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 12);
            this.seconde = (new WDChaine(this.dateString.substring(12, 13) + "")).getValeur().getInt();
            this.chaineSeconde = this.dateString.substring(12, 13) + "";
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         case 14:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 12))).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 12);
            this.seconde = (new WDChaine(this.dateString.substring(12, 14))).getValeur().getInt();
            this.chaineSeconde = this.dateString.substring(12, 14);
            this.milliseconde = 0;
            this.chaineMilliseconde = strings[36];
            break;
         // With fifteen characters, the single millisecond character is joined with strings[37]
         // before parsing. The same joined text is kept as chaineMilliseconde, so number and text
         // come from one source.
         case 15:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 12))).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 12);
            this.seconde = (new WDChaine(this.dateString.substring(12, 14))).getValeur().getInt();
            this.chaineSeconde = this.dateString.substring(12, 14);
            this.milliseconde = (new WDChaine(this.dateString.substring(14, 15) + strings[37])).getValeur().getInt();
            this.chaineMilliseconde = this.dateString.substring(14, 15) + strings[37];
            break;
         // Sixteen characters give two millisecond characters, parsed as they stand.
         case 16:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 12))).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 12);
            this.seconde = (new WDChaine(this.dateString.substring(12, 14))).getValeur().getInt();
            this.chaineSeconde = this.dateString.substring(12, 14);
            this.milliseconde = (new WDChaine(this.dateString.substring(14, 16) + "")).getValeur().getInt();
            this.chaineMilliseconde = this.dateString.substring(14, 16) + "";
            break;
         // With seventeen or more characters, milliseconds come from characters 14-16. Anything
         // after that is ignored by the parts but stays in dateString.
         default:
            this.annee = (new WDChaine(this.dateString.substring(0, 4))).getValeur().getInt();
            this.chaineAnnee = this.dateString.substring(0, 4);
            this.mois = (new WDChaine(this.dateString.substring(4, 6))).getValeur().getInt();
            this.chaineMois = this.dateString.substring(4, 6);
            this.jour = (new WDChaine(this.dateString.substring(6, 8))).getValeur().getInt();
            this.chaineJour = this.dateString.substring(6, 8);
            this.heure = (new WDChaine(this.dateString.substring(8, 10))).getValeur().getInt();
            this.chaineHeure = this.dateString.substring(8, 10);
            this.minute = (new WDChaine(this.dateString.substring(10, 12))).getValeur().getInt();
            this.chaineMinute = this.dateString.substring(10, 12);
            this.seconde = (new WDChaine(this.dateString.substring(12, 14))).getValeur().getInt();
            this.chaineSeconde = this.dateString.substring(12, 14);
            this.milliseconde = (new WDChaine(this.dateString.substring(14, 17))).getValeur().getInt();
            this.chaineMilliseconde = this.dateString.substring(14, 17);
      }

      // Calendar months are zero-based, hence mois - 1. With mois 0 from a short input the month
      // becomes -1, and the default lenient GregorianCalendar rolls that into December of the
      // previous year. A day of 0 likewise rolls back to the last day of the previous month.
      this.calendrier.set(this.annee, this.mois - 1, this.jour);
      // Field 10 is Calendar.HOUR, the 12-hour field. setHeure and updateFields use the same
      // field.
      this.calendrier.set(10, this.heure);
      this.calendrier.set(GregorianCalendar.MINUTE, this.minute);
      this.calendrier.set(GregorianCalendar.SECOND, this.seconde);
      this.calendrier.set(GregorianCalendar.MILLISECOND, this.milliseconde);
   }

   /**
    * Takes the other object's value in its date-time text form and reparses it. All parts are
    * rebuilt from the positional split, not copied field by field.
    */
   public void setValeur(WDObjet objet) {
      setValeur(objet.getValeur().getDateHeure());
   }

   /**
    * Builds a new WDDate from the three date texts on every call, so changing the returned object
    * does not change this one.
    */
   public WDDate getPartieDate() {
      return new WDDate(this.chaineAnnee + this.chaineMois + this.chaineJour);
   }

   /**
    * Each setPartieDate overload converts its argument with the matching WDDate constructor and
    * copies the parts in through initPartieDate.
    */
   public void setPartieDate(WDObjet objet) {
      initPartieDate(new WDDate(objet));
   }

   public void setPartieDate(int valeur) {
      initPartieDate(new WDDate(valeur));
   }

   public void setPartieDate(String chaine) {
      initPartieDate(new WDDate(chaine));
   }

   /**
    * Copies both text and number of year, month and day from the given date, then rebuilds
    * dateString with the current time texts. No range check is made, no day clamping happens, and
    * calendrier is left as it was.
    */
   public void initPartieDate(WDDate date) {
      this.chaineAnnee = date.getChaineAnnee();
      this.chaineMois = date.getChaineMois();
      this.chaineJour = date.getChaineJour();
      this.annee = date.getAnnee().getInt();
      this.mois = date.getMois().getInt();
      this.jour = date.getJour().getInt();
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * Builds a new WDHeure from the four time texts on every call, independent of this object.
    */
   public WDHeure getPartieHeure() {
      return new WDHeure(this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde);
   }

   /**
    * Each setPartieHeure overload converts its argument with the matching WDHeure constructor and
    * copies the parts in through initPartieHeure.
    */
   public void setPartieHeure(WDObjet objet) {
      initPartieHeure(new WDHeure(objet));
   }

   public void setPartieHeure(int valeur) {
      initPartieHeure(new WDHeure(valeur));
   }

   public void setPartieHeure(String chaine) {
      initPartieHeure(new WDHeure(chaine));
   }

   /**
    * Copies text and number of hour, minute, second and millisecond from the given time, reading
    * the hour through getTHeure. It then rebuilds dateString with the current date texts, without
    * touching the calendar and without any range check.
    */
   public void initPartieHeure(WDHeure heure) {
      this.chaineHeure = heure.getChaineHeure();
      this.chaineMinute = heure.getChaineMinute();
      this.chaineSeconde = heure.getChaineSeconde();
      this.chaineMilliseconde = heure.getChaineMilliseconde();
      this.heure = heure.getTHeure().getInt();
      this.minute = heure.getMinute().getInt();
      this.seconde = heure.getSeconde().getInt();
      this.milliseconde = heure.getMilliseconde().getInt();
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   public String getChaineAnnee() {
      return this.chaineAnnee;
   }

   public WDEntier getAnnee() {
      return new WDEntier(this.annee);
   }

   /**
    * Accepts years 1 to 9999. Outside that range it reports an error. If WDOperand.controlFlag is
    * 0, the call then returns with the value unchanged; otherwise it continues and stores the
    * given year. Storing goes through updateFields, so all texts are reformatted and the day is
    * clamped to the month.
    */
   public void setAnnee(int annee) {
      if(annee < 1 || annee > 9999) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + annee, WDMSG.getFallbackString(strings[49])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[49]), "", strings[50]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.updateFields(annee, this.mois, this.jour, this.heure, this.minute, this.seconde, this.milliseconde);
   }

   /**
    * Uses the same check-then-continue rule as setAnnee, with range 1-12. A new month can shorten
    * the day through the clamp in updateFields: day 31 moved to month 4 becomes 30.
    */
   public void setMois(int mois) {
      if(mois < 1 || mois > 12) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + mois, WDMSG.getFallbackString(strings[28])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[28]), "", strings[29]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.updateFields(this.annee, mois, this.jour, this.heure, this.minute, this.seconde, this.milliseconde);
   }

   /**
    * Checks only the range 1-31. The real month length is applied later by updateFields, so day 30
    * in month 2 passes this check and is stored as 28 or 29.
    */
   public void setJour(int jour) {
      if(jour < 1 || jour > 31) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + jour, WDMSG.getFallbackString(strings[54])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[54]), "", strings[55]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.updateFields(this.annee, this.mois, jour, this.heure, this.minute, this.seconde, this.milliseconde);
   }

   /**
    * Accepts 0-23 under the same error rule. Unlike the date setters, it skips updateFields. It
    * clears the shared calendar, sets only field 10 and formats it with pattern strings[5] to get
    * chaineHeure, then rebuilds dateString. Afterwards the calendar holds no other part of the
    * value.
    */
   public void setHeure(int heure) {
      if(heure < 0 || heure > 23) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + heure, WDMSG.getFallbackString(strings[45])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[45]), "", strings[46]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.calendrier.clear();
      this.heure = heure;
      this.calendrier.set(10, heure);
      this.formatter.applyPattern(strings[5]);
      this.chaineHeure = this.formatter.format(this.calendrier.getTime());
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * Accepts 0-59. It follows the same clear, set, format and rebuild steps as setHeure, on the
    * minute field with pattern strings[4].
    */
   public void setMinute(int minute) {
      if(minute < 0 || minute > 59) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + minute, WDMSG.getFallbackString(strings[56])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[56]), "", strings[12]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.calendrier.clear();
      this.minute = minute;
      this.calendrier.set(GregorianCalendar.MINUTE, minute);
      this.formatter.applyPattern(strings[4]);
      this.chaineMinute = this.formatter.format(this.calendrier.getTime());
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * Accepts 0-59. It follows the same steps on the second field, formatted with pattern
    * strings[2].
    */
   public void setSeconde(int seconde) {
      if(seconde < 0 || seconde > 59) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + seconde, WDMSG.getFallbackString(strings[11])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[11]), "", strings[12]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.calendrier.clear();
      this.seconde = seconde;
      this.calendrier.set(GregorianCalendar.SECOND, seconde);
      this.formatter.applyPattern(strings[2]);
      this.chaineSeconde = this.formatter.format(this.calendrier.getTime());
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * Accepts 0-999. It follows the same steps on the millisecond field, formatted with pattern
    * strings[35].
    */
   public void setMilliseconde(int milliseconde) {
      if(milliseconde < 0 || milliseconde > 999) {
         WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[13], "" + milliseconde, WDMSG.getFallbackString(strings[33])) + "\n" + WDMSG.formatMessage3(strings[14], WDMSG.getFallbackString(strings[33]), "", strings[34]));
         if(WDOperand.controlFlag == 0) {
            return;
         }
      }

      this.calendrier.clear();
      this.milliseconde = milliseconde;
      this.calendrier.set(GregorianCalendar.MILLISECOND, milliseconde);
      this.formatter.applyPattern(strings[35]);
      this.chaineMilliseconde = this.formatter.format(this.calendrier.getTime());
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   // Réglages de la saisie masquée : la valeur est prise sans contrôle
   private String ampm = "";
   /**
    * Each of these passes the value straight to updateFields with the other parts unchanged. There
    * is no range check and no error report, but updateFields still clamps a day longer than its
    * month.
    */
   public void setAnneeSansVerif(int v) { this.updateFields(v, this.mois, this.jour, this.heure, this.minute, this.seconde, this.milliseconde); }
   public void setMoisSansVerif(int v) { this.updateFields(this.annee, v, this.jour, this.heure, this.minute, this.seconde, this.milliseconde); }
   public void setJourSansVerif(int v) { this.updateFields(this.annee, this.mois, v, this.heure, this.minute, this.seconde, this.milliseconde); }
   public void setHeureSansVerif(int v) { this.updateFields(this.annee, this.mois, this.jour, v, this.minute, this.seconde, this.milliseconde); }
   public void setMinuteSansVerif(int v) { this.updateFields(this.annee, this.mois, this.jour, this.heure, v, this.seconde, this.milliseconde); }
   public void setSecondeSansVerif(int v) { this.updateFields(this.annee, this.mois, this.jour, this.heure, this.minute, v, this.milliseconde); }
   public void setMillisecondeSansVerif(int v) { this.updateFields(this.annee, this.mois, this.jour, this.heure, this.minute, this.seconde, v); }
   /**
    * ampm is only stored and returned here; no other method in this class reads it.
    */
   public String getAMPM() { return ampm; }
   public void setAMPM(String v) { ampm = v; }

   public WDEntier getMois() {
      return new WDEntier(this.mois);
   }

   public String getChaineMois() {
      return this.chaineMois;
   }

   /**
    * Resets the shared calendar to this date and reads the normalised month (field 2, zero-based)
    * to choose one of twelve message entries. Because the calendar is lenient, mois 13 reads as
    * January of the next year and gives case 0. The default branch returns an empty string.
    */
   public String getMoisEnLettre() {
      this.calendrier.clear();
      this.calendrier.set(this.annee, this.mois - 1, this.jour);
      switch(this.calendrier.get(2)) {
         case 0:
            return WDMSG.formatFallback(strings[26]);
         case 1:
            return WDMSG.formatFallback(strings[24]);
         case 2:
            return WDMSG.formatFallback(strings[17]);
         case 3:
            return WDMSG.formatFallback(strings[27]);
         case 4:
            return WDMSG.formatFallback(strings[25]);
         case 5:
            return WDMSG.formatFallback(strings[20]);
         case 6:
            return WDMSG.formatFallback(strings[21]);
         case 7:
            return WDMSG.formatFallback(strings[23]);
         case 8:
            return WDMSG.formatFallback(strings[19]);
         case 9:
            return WDMSG.formatFallback(strings[18]);
         case 10:
            return WDMSG.formatFallback(strings[16]);
         case 11:
            return WDMSG.formatFallback(strings[22]);
         default:
            return "";
      }
   }

   public WDEntier getJour() {
      return new WDEntier(this.jour);
   }

   public String getChaineJour() {
      return this.chaineJour;
   }

   /**
    * Resets the shared calendar to this date and reads field 7, the day of week, which Calendar
    * numbers 1 for Sunday through 7 for Saturday. Each value selects one message entry.
    */
   public String getJourEnLettre() {
      this.calendrier.clear();
      this.calendrier.set(this.annee, this.mois - 1, this.jour);
      switch(this.calendrier.get(7)) {
         case 1:
            return WDMSG.formatFallback(strings[42]);
         case 2:
            return WDMSG.formatFallback(strings[44]);
         case 3:
            return WDMSG.formatFallback(strings[41]);
         case 4:
            return WDMSG.formatFallback(strings[40]);
         case 5:
            return WDMSG.formatFallback(strings[39]);
         case 6:
            return WDMSG.formatFallback(strings[43]);
         case 7:
            return WDMSG.formatFallback(strings[38]);
         default:
            return "";
      }
   }

   /**
    * Renumbers the Calendar day of week so that Monday is 1 and Sunday is 7. Calendar's 2 (Monday)
    * gives 1, its 7 (Saturday) gives 6 and its 1 (Sunday) gives 7. As a side effect, the shared
    * calendar is reset to this date.
    */
   public int getNumeroJour() {
      this.calendrier.clear();
      this.calendrier.set(this.annee, this.mois - 1, this.jour);
      switch(this.calendrier.get(7)) {
         case 1:
            return 7;
         case 2:
            return 1;
         case 3:
            return 2;
         case 4:
            return 3;
         case 5:
            return 4;
         case 6:
            return 5;
         case 7:
            return 6;
         default:
            return 0;
      }
   }

   /**
    * Reads Calendar.WEEK_OF_YEAR after resetting the calendar to this date. The number therefore
    * follows the default locale's first day of week and minimal days in the first week.
    */
   public int getNumeroSemaine() {
      this.calendrier.clear();
      this.calendrier.set(this.annee, this.mois - 1, this.jour);
      return this.calendrier.get(GregorianCalendar.WEEK_OF_YEAR);
   }

   public WDEntier getTHeure() {
      return new WDEntier(this.heure);
   }

   public String getChaineHeure() {
      return this.chaineHeure;
   }

   public WDEntier getMinute() {
      return new WDEntier(this.minute);
   }

   public String getChaineMinute() {
      return this.chaineMinute;
   }

   public WDEntier getSeconde() {
      return new WDEntier(this.seconde);
   }

   public String getChaineSeconde() {
      return this.chaineSeconde;
   }

   public WDEntier getMilliseconde() {
      return new WDEntier(this.milliseconde);
   }

   public String getChaineMilliseconde() {
      return this.chaineMilliseconde;
   }

   /**
    * Rebuilds every part from numbers on a cleared calendar. It sets year (field 1), month (field
    * 2, zero-based) and day (field 5) in turn, then the hour, minute, second and millisecond
    * fields. After each field it formats the calendar with that part's pattern entry to get its
    * text, and at the end it joins the seven texts into dateString. The month must be set before
    * the day is checked, so that getActualMaximum reports that month's length.
    */
   private void updateFields(int annee, int mois, int jour, int heure, int minute, int seconde, int milliseconde) {
      this.calendrier.clear();
      this.annee = annee;
      this.calendrier.set(1, annee);
      this.formatter.applyPattern(strings[8]);
      this.chaineAnnee = this.formatter.format(this.calendrier.getTime());
      this.mois = mois;
      this.calendrier.set(2, this.mois - 1);
      this.formatter.applyPattern(strings[3]);
      this.chaineMois = this.formatter.format(this.calendrier.getTime());
      // Clamp the day to the length of the chosen month.
      if(jour > this.calendrier.getActualMaximum(5)) {
         // After clear(), the day field reads 1 when the check runs, so the month cannot roll over
         // before the check. Month 2 of a non-leap year has a maximum of 28, so day 31 becomes 28.
         jour = this.calendrier.getActualMaximum(5);
      }

      this.jour = jour;
      this.calendrier.set(5, this.jour);
      this.formatter.applyPattern(strings[7]);
      this.chaineJour = this.formatter.format(this.calendrier.getTime());
      this.heure = heure;
      // Field 10 here is the 12-hour HOUR field, matching what setHeure sets.
      this.calendrier.set(10, heure);
      this.formatter.applyPattern(strings[5]);
      this.chaineHeure = this.formatter.format(this.calendrier.getTime());
      this.minute = minute;
      this.calendrier.set(GregorianCalendar.MINUTE, this.minute);
      this.formatter.applyPattern(strings[4]);
      this.chaineMinute = this.formatter.format(this.calendrier.getTime());
      this.seconde = seconde;
      this.calendrier.set(GregorianCalendar.SECOND, this.seconde);
      this.formatter.applyPattern(strings[2]);
      this.chaineSeconde = this.formatter.format(this.calendrier.getTime());
      this.milliseconde = milliseconde;
      this.calendrier.set(GregorianCalendar.MILLISECOND, this.milliseconde);
      this.formatter.applyPattern(strings[6]);
      this.chaineMilliseconde = this.formatter.format(this.calendrier.getTime());
      this.dateString = this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * The type name comes from the same message entry, strings[0], that every conversion and
    * operator error below uses.
    */
   public String getNomType() {
      return WDMSG.formatTertiary(strings[0]);
   }

   /**
    * Returns a fixed type code, the same for every instance of this class.
    */
   public int getTypeVar() {
      return 26;
   }

   public boolean isDateHeure() {
      return true;
   }

   public boolean isVarTemps() {
      return true;
   }

   /**
    * Built from the part texts, not from dateString. After setValeur with more than 17 characters,
    * the extra characters are missing here but still appear in opPlus.
    */
   public String getString() {
      return this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * There is no implicit integer form. The method reports a conversion error and returns 0, the
    * same shape as getDouble and getBoolean below.
    */
   public int getInt() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[32], WDMSG.formatTertiary(strings[0]), WDMSG.formatTertiary(strings[52])));
      return 0;
   }

   public double getDouble() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[32], WDMSG.formatTertiary(strings[0]), WDMSG.formatTertiary(strings[31])));
      return 0.0D;
   }

   public boolean getBoolean() {
      WDAPIJava.signalerErreur(WDMSG.formatMessage2(strings[32], WDMSG.formatTertiary(strings[0]), WDMSG.formatTertiary(strings[53])));
      return false;
   }

   /**
    * Joins the time texts in order: hour, minute, second, millisecond.
    */
   public String getHeure() {
      return this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * Joins the date texts in order: year, month, day.
    */
   public String getDate() {
      return this.chaineAnnee + this.chaineMois + this.chaineJour;
   }

   public String getDateHeure() {
      return this.chaineAnnee + this.chaineMois + this.chaineJour + this.chaineHeure + this.chaineMinute + this.chaineSeconde + this.chaineMilliseconde;
   }

   /**
    * The + operator is text concatenation: the raw dateString followed by the other value's
    * string, returned as a WDChaine, not a shifted date.
    */
   public WDOperand opPlus(WDObjet objet) {
      return new WDChaine(this.dateString + objet.getValeur().getString());
   }

   /**
    * Subtraction, and below it multiplication and division, are not supported for this type. Each
    * one reports an operator error naming both types and returns null.
    */
   public WDOperand opMoins(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], "", WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
      return null;
   }

   public WDOperand opMult(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], "", WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
      return null;
   }

   public WDOperand opDiv(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], "", WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
      return null;
   }

   /**
    * A string operand is reparsed into a WDDateHeure and compared again. Against a date-time,
    * equal date parts hand the decision to the time parts; otherwise the dates decide. Against a
    * date or a time, the operand's int is subtracted from the matching part's int and the sign
    * decides. Any other type reports an error and yields false.
    */
   public boolean opSup(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      if(valeur.isChaine()) {
         return this.opSup(new WDDateHeure(valeur));
      } else if(valeur.isDateHeure()) {
         return this.getPartieDate().opEgal(valeur.getPartieDate()) ? this.getPartieHeure().opSup(valeur.getPartieHeure())
               : this.getPartieDate().opSup(valeur.getPartieDate());
      } else if(valeur.isDate()) {
         return this.getPartieDate().getInt() - valeur.getInt() > 0;
      } else if(valeur.isHeure()) {
         return this.getPartieHeure().getInt() - valeur.getInt() > 0;
      } else {
         WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], "", WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
         return false;
      }
   }

   /**
    * Uses the same dispatch as opSup. When the dates differ, a strict greater-than on the dates is
    * enough, because equal dates have already gone to the time comparison.
    */
   public boolean opSupEgal(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      if(valeur.isChaine()) {
         return this.opSupEgal(new WDDateHeure(valeur));
      } else if(valeur.isDateHeure()) {
         return this.getPartieDate().opEgal(valeur.getPartieDate()) ? this.getPartieHeure().opSupEgal(valeur.getPartieHeure())
               : this.getPartieDate().opSup(valeur.getPartieDate());
      } else if(valeur.isDate()) {
         return this.getPartieDate().getInt() - valeur.getInt() >= 0;
      } else if(valeur.isHeure()) {
         return this.getPartieHeure().getInt() - valeur.getInt() >= 0;
      } else {
         WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], strings[51], WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
         return false;
      }
   }

   /**
    * Uses the same dispatch as opSup with the comparison reversed: equal dates defer to opInf on
    * the time parts.
    */
   public boolean opInf(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      if(valeur.isChaine()) {
         return this.opInf(new WDDateHeure(valeur));
      } else if(valeur.isDateHeure()) {
         return this.getPartieDate().opEgal(valeur.getPartieDate()) ? this.getPartieHeure().opInf(valeur.getPartieHeure())
               : this.getPartieDate().opInf(valeur.getPartieDate());
      } else if(valeur.isDate()) {
         return this.getPartieDate().getInt() - valeur.getInt() < 0;
      } else if(valeur.isHeure()) {
         return this.getPartieHeure().getInt() - valeur.getInt() < 0;
      } else {
         WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], "", WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
         return false;
      }
   }

   /**
    * When the dates differ, a strict less-than on the dates decides. When they are equal,
    * opInfEgal on the time parts decides.
    */
   public boolean opInfEgal(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      if(valeur.isChaine()) {
         return this.opInfEgal(new WDDateHeure(valeur));
      } else if(valeur.isDateHeure()) {
         return this.getPartieDate().opEgal(valeur.getPartieDate()) ? this.getPartieHeure().opInfEgal(valeur.getPartieHeure())
               : this.getPartieDate().opInf(valeur.getPartieDate());
      } else if(valeur.isDate()) {
         return this.getPartieDate().getInt() - valeur.getInt() <= 0;
      } else if(valeur.isHeure()) {
         return this.getPartieHeure().getInt() - valeur.getInt() <= 0;
      } else {
         WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], strings[15], WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
         return false;
      }
   }

   /**
    * Two date-times are equal only when both date and time parts are equal. A different date gives
    * false without looking at the time.
    */
   public boolean opEgal(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      if(valeur.isChaine()) {
         return this.opEgal(new WDDateHeure(valeur));
      } else if(valeur.isDateHeure()) {
         return this.getPartieDate().opEgal(valeur.getPartieDate()) ? this.getPartieHeure().opEgal(valeur.getPartieHeure()) : false;
      } else if(valeur.isDate()) {
         return this.getPartieDate().getInt() - valeur.getInt() == 0;
      } else if(valeur.isHeure()) {
         return this.getPartieHeure().getInt() - valeur.getInt() == 0;
      } else {
         WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], "", WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
         return false;
      }
   }

   /**
    * Mirrors opEgal: a different date part is enough to return true, and equal dates defer to the
    * time parts.
    */
   public boolean opDiff(WDObjet objet) {
      WDObjet valeur = objet.getValeur();
      if(valeur.isChaine()) {
         return this.opDiff(new WDDateHeure(valeur));
      } else if(valeur.isDateHeure()) {
         return this.getPartieDate().opEgal(valeur.getPartieDate()) ? this.getPartieHeure().opDiff(valeur.getPartieHeure()) : true;
      } else if(valeur.isDate()) {
         return this.getPartieDate().getInt() - valeur.getInt() != 0;
      } else if(valeur.isHeure()) {
         return this.getPartieHeure().getInt() - valeur.getInt() != 0;
      } else {
         WDAPIJava.signalerErreur(WDMSG.formatMessage3(strings[1], strings[9], WDMSG.formatTertiary(strings[0]), valeur.getNomType()));
         return false;
      }
   }

   /**
    * Incrementing is not supported; the method reports the error at strings[48] and returns null.
    */
   public WDOperand opInc() {
      WDAPIJava.signalerErreur(WDMSG.formatSecondary(strings[48]));
      return null;
   }

   /**
    * Decrementing is not supported; the method reports the error at strings[30] and returns null.
    */
   public WDOperand opDec() {
      WDAPIJava.signalerErreur(WDMSG.formatSecondary(strings[30]));
      return null;
   }

   /**
    * Only a one-character text is changed, its character XORed with 107. Empty and longer texts
    * come back as their characters unchanged, ready for decodeString.
    */
   private static char[] toXorChars(String chaine) {
      char[] chars = chaine.toCharArray();
      if(chars.length < 2 && chars.length > 0) {
         chars[0] = (char)(chars[0] ^ 107);
      }

      return chars;
   }

   // XORs each character with a repeating five-value key.
   private static String decodeString(char[] chars) {
      // Works in place: res is the array passed in, not a copy. Position n uses key n % 5, so
      // positions 0, 5 and 10 share the same key.
      int i = chars.length;
      char[] res = chars;
      for (int n = 0; i > n; ++n) {
         char[] buffer = res;
         int index = n;
         char ch = buffer[index];
         switch (n % 5) {
         case 0:
            res[index] = (char) (ch ^ 37);
            break;
         case 1:
            res[index] = (char) (ch ^ 'N');
            break;
         case 2:
            res[index] = (char) (ch ^ '\u001c');
            break;
         case 3:
            res[index] = (char) (ch ^ 'G');
            break;
         default:
            res[index] = (char) (ch ^ 'k');
            break;
         }
      }
      // Interning means equal results share a single String instance.
      return new String(res).intern();
   }
}
