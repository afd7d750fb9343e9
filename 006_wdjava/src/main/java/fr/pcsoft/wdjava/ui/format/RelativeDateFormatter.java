/*
 * Turns a date-time string into a phrase relative to the current moment. formatDate measures the
 * gap in years, months, weeks, days, hours, minutes and seconds; pickMaskKey chooses one of 24
 * mask kinds from the largest non-zero gap and the direction; applyMasks replaces unit tokens in
 * that mask and recomputes the counters it shows; and StringUtils.formatWithParameters fills them
 * in. The counters and both date objects are instance state rewritten on every call, so these
 * steps must run in this order within one formatDate call.
 */
package fr.pcsoft.wdjava.ui.format;

import fr.pcsoft.wdjava.core.Conversions;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.DateUtils;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Date;

public class RelativeDateFormatter {
   private static final int MASK_KIND_0 = 0;
   private static final int MASK_KIND_1 = 1;
   private static final int MASK_KIND_2 = 2;
   private static final int MASK_KIND_3 = 3;
   private static final int MASK_KIND_4 = 4;
   private static final int MASK_KIND_5 = 5;
   private static final int MASK_KIND_6 = 6;
   private static final int MASK_KIND_7 = 7;
   private static final int MASK_KIND_8 = 8;
   private static final int MASK_KIND_9 = 9;
   private static final int MASK_KIND_10 = 10;
   private static final int MASK_KIND_11 = 11;
   private static final int MASK_KIND_12 = 12;
   private static final int MASK_KIND_13 = 13;
   private static final int MASK_KIND_14 = 14;
   private static final int MASK_KIND_15 = 15;
   private static final int MASK_KIND_16 = 16;
   private static final int MASK_KIND_17 = 17;
   private static final int MASK_KIND_18 = 18;
   private static final int MASK_KIND_19 = 19;
   private static final int MASK_KIND_20 = 20;
   private static final int MASK_KIND_21 = 21;
   private static final int MASK_KIND_22 = 22;
   private static final int MASK_KIND_23 = 23;
   /**
    * Unit tokens looked for in a mask text by applyMasks; each is replaced by one entry of masks.
    */
   private static final String YEAR_TOKEN_ALT = decodeString(decodeChars(""));
   private static final String HOUR_TOKEN = decodeString(decodeChars(""));
   private static final String MONTH_TOKEN = decodeString(decodeChars(""));
   private static final String WEEK_TOKEN = decodeString(decodeChars(""));
   private static final String DAY_TOKEN = decodeString(decodeChars(""));
   private static final String DAY_TOKEN_ALT = decodeString(decodeChars(""));
   private static final String YEAR_TOKEN = decodeString(decodeChars(""));
   private static final String MINUTE_TOKEN = decodeString(decodeChars(""));
   private static final String SECOND_TOKEN = decodeString(decodeChars(""));
   /**
    * Gap counters set by formatDate and overwritten by the applyMasks helpers: monthDiff holds the
    * absolute year difference, monthsDiff the absolute month-count difference and dayOfWeekDiff
    * the absolute difference of day numbers.
    */
   private int monthDiff = 0;
   private int monthsDiff = 0;
   private int weeksDiff = 0;
   private int dayOfWeekDiff = 0;
   private long hoursDiff = 0L;
   private long minutesDiff = 0L;
   private long secondsDiff = 0L;
   /**
    * Set by applyMasks to true when the count of the largest unit the mask shows is 2 or more.
    */
   private boolean plural = true;
   private boolean isBefore = false;
   /**
    * Reused across calls: after the first call their values are reset instead of allocating new
    * objects.
    */
   private WDDateHeure reference = null;
   private WDDateHeure target = null;
   private WDDuree delta = null;
   /**
    * Entry 0 is the marker handled after applyMasks, 1 the format given to Conversions.toDuration,
    * 2 the message-key prefix in getMask, and 3 to 9 the replacements for the day, second, minute,
    * hour, week, month and year tokens.
    */
   private static final String[] masks = new String[]{ decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")) };


   /**
    * Returns the input unchanged when it is not a valid date-time or when the chosen mask is
    * empty.
    */
   public final String formatDate(String date) {
      if(this.target == null) {
         this.target = new WDDateHeure(date);
      } else {
         this.target.setValeur(date);
      }

      if(!this.target.isValid()) {
         return date;
      } else {
         // Created on the first call, then set from Conversions.formatDateTime(new Date()) on
         // later calls.
         if(this.reference == null) {
            this.reference = new WDDateHeure();
         } else {
            this.reference.setValeur(Conversions.formatDateTime(new Date()));
         }

         // True when reference.compare(target) is positive; it selects the first key of each pair
         // in pickMaskKey.
         this.isBefore = this.reference.compare(this.target) > 0.0D;
         this.monthDiff = Math.abs(this.reference.getYear() - this.target.getYear());
         int md = this.target.getDayNumber();
         int wrd = this.reference.getDayNumber();
         this.dayOfWeekDiff = Math.abs(md - wrd);
         // No day difference and a short input value
         if(this.dayOfWeekDiff == 0 && date.length() <= 8) {
            return this.getMask(23);
         } else {
            // Counting months as month + year * 12 handles year boundaries: month 3 of year Y+1
            // against month 11 of year Y gives 4.
            this.monthsDiff = Math.abs(this.reference.getMonth() + this.reference.getYear() * 12 - (this.target.getMonth() + this.target.getYear() * 12));
            int fjs = this.target.getDayOfWeek();
            int rjs = this.reference.getDayOfWeek();
            // Align both days on the start of their week
            if(fjs != 1) {
               // Subtracting dayOfWeek - 1 moves each day number back to the day whose
               // getDayOfWeek is 1; day 100 with weekday 3 becomes 98, day 110 with weekday 6
               // becomes 105, and 7 / 7 gives weeksDiff 1.
               md -= fjs - 1;
            }

            if(rjs != 1) {
               wrd -= rjs - 1;
            }

            this.weeksDiff = Math.abs(md - wrd) / 7;
            this.delta = Conversions.toDuration(DateUtils.difference(this.target, this.reference), masks[1]);
            // Integer division cascades: 7265 seconds give 121 minutes and 2 hours.
            this.secondsDiff = Math.abs(this.delta.getDuree()) / 1000L;
            this.minutesDiff = this.secondsDiff / 60L;
            this.hoursDiff = this.minutesDiff / 60L;
            String key = this.pickMaskKey();
            if(StringUtils.isEmpty(key)) {
               return date;
            } else {
               String text = this.applyMasks(key);
               // Only a masks[0] found after the first character is replaced, using plural as just
               // set by applyMasks.
               if(text.indexOf(masks[0]) > 0) {
                  text = StringUtils.replace(text, masks[0], this.plural?"":"");
               }

               // Fixed parameter order: years, months, weeks, days, hours, minutes, seconds, with
               // the values applyMasks left.
               String[] params = new String[]{ String.valueOf(this.monthDiff), String.valueOf(this.monthsDiff), String.valueOf(this.weeksDiff), String.valueOf(this.dayOfWeekDiff), String.valueOf(this.hoursDiff), String.valueOf(this.minutesDiff), String.valueOf(this.secondsDiff) };
               return StringUtils.formatWithParameters(text, params);
            }
         }
      }
   }

   // Chooses the mask from the largest non-zero difference and the direction in time
   private final String pickMaskKey() {
      int key;
      // Tests run in order, so a day-number gap of exactly 1 wins even when under 24 hours
      // separate the moments; before-keys run 0 to 10, after-keys 12 to 22, and 11 means zero
      // seconds. Example: 5400 seconds give 90 minutes and 1 hour, so key 8 or 14.
      if(this.dayOfWeekDiff == 1) {
         key = this.isBefore?7:15;
      } else if(this.secondsDiff == 0L) {
         key = 11;
      } else if(this.secondsDiff < 60L) {
         key = this.isBefore?10:12;
      } else if(this.minutesDiff < 60L) {
         key = this.isBefore?9:13;
      } else if(this.hoursDiff < 24L) {
         key = this.isBefore?8:14;
      } else if(this.dayOfWeekDiff > 1 && this.weeksDiff == 0) {
         key = this.isBefore?6:16;
      } else if(this.weeksDiff == 1) {
         key = this.isBefore?5:17;
      } else if(this.weeksDiff > 1 && this.monthsDiff == 0) {
         key = this.isBefore?4:18;
      } else if(this.monthsDiff == 1) {
         key = this.isBefore?3:19;
      } else if(this.monthsDiff > 1 && this.monthDiff == 0) {
         key = this.isBefore?2:20;
      } else if(this.monthDiff == 1) {
         key = this.isBefore?1:21;
      } else {
         key = this.isBefore?0:22;
      }

      return this.getMask(key);
   }

   public String getMask(int maskKind) {
      // A project-defined mask for the kind takes priority; otherwise the message keyed by
      // masks[2] followed by the kind number is used.
      String s = WDProjet.getInstance().getFormatMasqueDureeRelative(maskKind);
      if(s == null) {
         s = Messages.getString(masks[2] + maskKind);
      }

      return s;
   }

   private final String applyMasks(String s) {
      // Tokens are tested from the largest unit down and only the first matching branch runs; it
      // also replaces the next smaller token and recomputes the counters so the shown units share
      // the gap.
      if(s.indexOf(YEAR_TOKEN) >= 0 || s.indexOf(YEAR_TOKEN_ALT) >= 0) {
         s = StringUtils.replace(s, YEAR_TOKEN, masks[9]);
         s = StringUtils.replace(s, YEAR_TOKEN_ALT, masks[9]);
         if(s.indexOf(MONTH_TOKEN) >= 0) {
            s = StringUtils.replace(s, MONTH_TOKEN, masks[7]);
            this.splitWeeks();
         }

         // Set after the counters are recomputed, since it follows the largest unit shown.
         this.plural = this.monthDiff >= 2;
      } else if(s.indexOf(MONTH_TOKEN) >= 0) {
         s = StringUtils.replace(s, MONTH_TOKEN, masks[7]);
         if(s.indexOf(WEEK_TOKEN) >= 0) {
            s = StringUtils.replace(s, WEEK_TOKEN, masks[8]);
            this.splitDaysFromWeeks();
         }

         this.plural = this.monthsDiff >= 2;
      } else if(s.indexOf(WEEK_TOKEN) >= 0) {
         s = StringUtils.replace(s, WEEK_TOKEN, masks[8]);
         if(s.indexOf(DAY_TOKEN) >= 0 || s.indexOf(DAY_TOKEN_ALT) >= 0) {
            s = StringUtils.replace(s, DAY_TOKEN, masks[3]);
            s = StringUtils.replace(s, DAY_TOKEN_ALT, masks[3]);
            this.adjustDaysInWeeks();
         }

         this.plural = this.weeksDiff >= 2;
      } else if(s.indexOf(DAY_TOKEN) >= 0 || s.indexOf(DAY_TOKEN_ALT) >= 0) {
         s = StringUtils.replace(s, DAY_TOKEN, masks[3]);
         s = StringUtils.replace(s, DAY_TOKEN_ALT, masks[3]);
         if(s.indexOf(HOUR_TOKEN) >= 0) {
            s = StringUtils.replace(s, HOUR_TOKEN, masks[6]);
         }

         this.setMonthsOnly();
         this.plural = this.dayOfWeekDiff >= 2;
      } else if(s.indexOf(HOUR_TOKEN) >= 0) {
         s = StringUtils.replace(s, HOUR_TOKEN, masks[6]);
         if(s.indexOf(MINUTE_TOKEN) >= 0) {
            s = StringUtils.replace(s, MINUTE_TOKEN, masks[5]);
         }

         this.setMonthsAndHours();
         this.plural = this.hoursDiff >= 2L;
      } else if(s.indexOf(MINUTE_TOKEN) >= 0) {
         s = StringUtils.replace(s, MINUTE_TOKEN, masks[5]);
         if(s.indexOf(SECOND_TOKEN) >= 0) {
            s = StringUtils.replace(s, SECOND_TOKEN, masks[4]);
         }

         this.setMinutesFromDuration();
         this.plural = this.minutesDiff >= 2L;
      } else {
         if(s.indexOf(SECOND_TOKEN) >= 0) {
            s = StringUtils.replace(s, SECOND_TOKEN, masks[4]);
         }

         this.setMinutesFromDuration();
         this.plural = this.secondsDiff >= 2L;
      }

      return s;
   }

   /**
    * Every split helper calls this first, so counters for units the mask does not show reach the
    * parameters as zero.
    */
   private final void resetDurations() {
      this.monthDiff = 0;
      this.monthsDiff = 0;
      this.weeksDiff = 0;
      this.dayOfWeekDiff = 0;
      this.hoursDiff = 0L;
      this.minutesDiff = 0L;
      this.secondsDiff = 0L;
   }

   /**
    * Years and leftover months come from countMonthsBetween; weeks and days are set only when no
    * whole year remains.
    */
   private final void splitWeeks() {
      this.resetDurations();
      int days = this.countMonthsBetween();
      if(this.monthDiff == 0) {
         this.weeksDiff = days / 7;
         this.dayOfWeekDiff = days - this.weeksDiff * 7;
      }

   }

   /**
    * Whole months come from countDaysBetween and the remaining days are split into weeks and days.
    */
   private final void splitDaysFromWeeks() {
      this.resetDurations();
      int days = this.countDaysBetween();
      this.weeksDiff = days / 7;
      this.dayOfWeekDiff = days - this.weeksDiff * 7;
   }

   /**
    * Splits the total day gap into weeks and days: 17 days give 2 weeks and 3 days.
    */
   private final void adjustDaysInWeeks() {
      int days = this.dayOfWeekDiff;
      this.resetDurations();
      this.weeksDiff = days / 7;
      this.dayOfWeekDiff = days - this.weeksDiff * 7;
   }

   /**
    * Keeps the total day gap and takes the hour component of delta as leftover hours.
    */
   private final void setMonthsOnly() {
      int days = this.dayOfWeekDiff;
      this.resetDurations();
      this.dayOfWeekDiff = days;
      this.hoursDiff = Math.abs(this.delta.getHours());
   }

   /**
    * Folds delta's days into hours and keeps its minute component: 1 day 2 hours 5 minutes give 26
    * hours and 5 minutes.
    */
   private final void setMonthsAndHours() {
      this.resetDurations();
      this.hoursDiff = Math.abs(this.delta.getHours()) + Math.abs(this.delta.getDays()) * 24;
      this.minutesDiff = Math.abs(this.delta.getMinutes());
   }

   /**
    * Folds days and hours into minutes and keeps the second component: 1 day 2 hours 5 minutes 9
    * seconds give 1565 minutes and 9 seconds.
    */
   private final void setMinutesFromDuration() {
      this.resetDurations();
      this.minutesDiff = Math.abs(this.delta.getMinutes()) + (Math.abs(this.delta.getDays()) * 24 + Math.abs(this.delta.getHours())) * 60;
      this.secondsDiff = Math.abs(this.delta.getSeconds());
   }

   /**
    * Reads the year gap saved by formatDate before resetting, counts one year fewer when the month
    * and day have not come round again, and puts the leftover months in monthsDiff; returns
    * leftover days only when no whole year remains, else 0.
    */
   private final int countMonthsBetween() {
      int months = this.monthDiff;
      this.resetDurations();
      if(months == 0) {
         this.monthDiff = 0;
         return this.countDaysBetween();
      } else {
         if(this.isBefore) {
            if((this.target.getMonth() != this.reference.getMonth() || this.target.getDay() > this.reference.getDay()) && this.target.getMonth() >= this.reference.getMonth()) {
               this.monthDiff = months - 1;
               if(this.monthDiff == 0) {
                  return this.countDaysBetween();
               }

               // Months to the end of target's year plus months into the reference year: target
               // month 10 and reference month 3 give 3 + 2 = 5.
               int addons = 12 - this.target.getMonth() + 1;
               this.monthsDiff = addons + Math.abs(1 - this.reference.getMonth());
            } else {
               this.monthDiff = months;
               this.monthsDiff = Math.abs(this.target.getMonth() - this.reference.getMonth());
            }
         } else if((this.target.getMonth() != this.reference.getMonth() || this.target.getDay() < this.reference.getDay()) && this.target.getMonth() <= this.reference.getMonth()) {
            this.monthDiff = months - 1;
            if(this.monthDiff == 0) {
               return this.countDaysBetween();
            }

            // Reference month 10 and target month 3 give 3 + 2 = 5.
            this.monthsDiff = this.target.getMonth() + Math.abs(this.reference.getMonth() - 12);
         } else {
            this.monthDiff = months;
            this.monthsDiff = Math.abs(this.target.getMonth() - this.reference.getMonth());
         }

         return 0;
      }
   }

   /**
    * Sets monthsDiff to the whole-month gap and returns the remaining days; within one month it is
    * the plain difference of days of month.
    */
   private final int countDaysBetween() {
      this.monthsDiff = Math.abs(this.reference.getMonth() + this.reference.getYear() * 12 - (this.target.getMonth() + this.target.getYear() * 12));
      if(this.monthsDiff == 0) {
         return Math.abs(this.reference.getDay() - this.target.getDay());
      } else {
         // Lowered first and raised back when the day of month has been reached; otherwise days
         // are counted through the end of target's month (isBefore) or reference's month using
         // DateUtils.getMonthInfo.
         --this.monthsDiff;
         if(this.isBefore) {
            if(this.reference.getDay() > this.target.getDay()) {
               return this.reference.getDay() + Math.abs(this.target.getDay() - DateUtils.getMonthInfo(this.target.getYear(), this.target.getMonth()).getDayCount());
            } else if(this.target.getDay() == this.reference.getDay()) {
               ++this.monthsDiff;
               return 0;
            } else {
               ++this.monthsDiff;
               return Math.abs(this.target.getDay() - this.reference.getDay());
            }
         } else if(this.reference.getDay() < this.target.getDay()) {
            return this.target.getDay() + Math.abs(this.reference.getDay() - DateUtils.getMonthInfo(this.reference.getYear(), this.reference.getMonth()).getDayCount());
         } else if(this.reference.getDay() == this.target.getDay()) {
            ++this.monthsDiff;
            return 0;
         } else {
            ++this.monthsDiff;
            return Math.abs(this.target.getDay() - this.reference.getDay());
         }
      }
   }

   // Decodes an obfuscated constant (first pass)
   private static char[] decodeChars(String encoded) {
      char[] result = encoded.toCharArray();
      // Only an array shorter than two characters has its first element XORed.
      if(result.length < 2) {
         result[0] = (char)(result[0] ^ 40);
      }

      return result;
   }

   // Decodes an obfuscated constant (second pass)
   private static String decodeString(char[] decoded) {
      // buffer is the argument array itself, so it is overwritten; the key repeats every five
      // positions and the interned String is returned.
      char[] buffer = decoded;

      for(int i = 0; i < decoded.length; ++i) {
         char current = decoded[i];
         switch(i % 5) {
         case 0:
            current = (char)(current ^ 86);
            break;
         case 1:
            current = (char)(current ^ 42);
            break;
         case 2:
            current = (char)(current ^ 119);
            break;
         case 3:
            current = (char)(current ^ 55);
            break;
         default:
            current = (char)(current ^ 40);
         }

         buffer[i] = current;
      }

      return (new String(buffer)).intern();
   }
}
