/*
 * Keeps a static set of holiday rules and tests dates against them. addRule picks a rule class
 * from the length of the rule text, and isHoliday packs a WDDate and asks each rule whether it
 * matches. loadYear fills a public table of five month/day pairs for one year, starting from the
 * date returned by DateUtils.computeEasterDate. The rule classes read that table after
 * computeDates has loaded the year. Rule changes and matching are synchronized on the class.
 */
package fr.pcsoft.wdjava.core.dateformat;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.datetime.*;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

public class HolidayCalendar
  {

    /**
     * Row indexes into cachedDates; each two-character rule label maps to one of these rows.
     */
    private static final int KIND_ZERO = 0;
    private static final int KIND_ONE = 1;
    private static final int KIND_TWO = 2;
    private static final int KIND_THREE = 3;
    private static final int KIND_FOUR = 4;
    

    /**
     * Stays null until the first addRule; isHoliday reports an error only in that null state, not
     * when the set is merely empty.
     */
    private static HashSet rules = null;

    /**
     * -1 means no year is cached yet, so the first loadYear call always computes.
     */
    private static short cachedYear = -1;
    /**
     * Five rows of {month, day}, indexed by the KIND constants; null when no year has been
     * computed or the last computation failed.
     */
    public static short[][] cachedDates = null;
    
    /**
     * Two-character rule labels, a pattern for six-character rules and an error message key, built
     * through the XOR helpers.
     */
    private static final String labels[] = new String[]{
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars("")),
                                                         fromXorChars(toXorChars(""))
                                                      };

    private static final void loadYear(final int year)
      {

        // Repeated calls for the cached year return at once; only a different year recomputes the
        // table.
        if(year == cachedYear) return;
                  
        short[] aIntInfo = DateUtils.computeEasterDate(year);

        // On a null result the table is cleared and cachedYear is left as it was, so a later call
        // for the same year tries again.
        if(aIntInfo != null)
          {
            if(cachedDates == null) cachedDates = new short[5][2];

            cachedDates[KIND_ZERO][0] = aIntInfo[1];
            cachedDates[KIND_ZERO][1] = aIntInfo[2];
          
            GregorianCalendar cal = CodeFormatter.newCalendar();
          
            // Rows are derived by moving one calendar forward from the base date: -2 for
            // KIND_FOUR, then +3 (base +1) for KIND_TWO, +38 (base +39) for KIND_ONE and +11 (base
            // +50) for KIND_THREE. From 31 March this gives 29 March, 1 April, 9 May and 20 May,
            // with month rollover handled by add.
            cal.set(year,DateUtils.previousIndex(aIntInfo[1]),aIntInfo[2]);
            cal.add(Calendar.DATE,-2);       
        
            cachedDates[KIND_FOUR][0] = (short)DateUtils.nextIndex(cal.get(Calendar.MONTH));
            cachedDates[KIND_FOUR][1] = (short)cal.get(Calendar.DATE);  
          
            cal.add(Calendar.DATE,3);    
              
            cachedDates[KIND_TWO][0] = (short)DateUtils.nextIndex(cal.get(Calendar.MONTH));
            cachedDates[KIND_TWO][1] = (short)cal.get(Calendar.DATE);
          
            cal.add(Calendar.DATE,38);
          
            cachedDates[KIND_ONE][0] = (short)DateUtils.nextIndex(cal.get(Calendar.MONTH));
            cachedDates[KIND_ONE][1] = (short)cal.get(Calendar.DATE);
          
            cal.add(Calendar.DATE,11); 
          
            cachedDates[KIND_THREE][0] = (short)DateUtils.nextIndex(cal.get(Calendar.MONTH));
            cachedDates[KIND_THREE][1] = (short)cal.get(Calendar.DATE);
          
            cachedYear = (short)year;
          }
        else
            cachedDates = null;


      }
    
    
    public static final synchronized void addRule(String rule)
      {
        if(rules == null)
                    rules = new HashSet();
                
        
        // The length of the rule text selects its form; rules of any other length are silently
        // ignored, and a null rule throws.
        switch(rule.length()){
              case 2:{
                    int kind = -1;
                    // Each known label selects a row of cachedDates, and the mapping is not in
                    // label order: labels[4] uses row 0, labels[0] uses row 3. An unknown label
                    // leaves kind at -1 and adds nothing.
                    if(rule.equals(labels[KIND_FOUR])){
                      kind = KIND_ZERO;   
                  }else if(rule.equals(labels[5])){
                          kind = KIND_TWO;
                      }else if(rule.equals(labels[2])){
                          kind = KIND_ONE;
                      }else if(rule.equals(labels[KIND_ZERO])){
                          kind = KIND_THREE;
                      }else if(rule.equals(labels[3])){
                          kind = KIND_FOUR;
                      }
                    if(kind>=0)                  
                        rules.add(new TableDateRule(rule,kind));
                    break;
                    }
              case 4:{
                     rules.add(new ShortDateRule(rule));
                     break;
                  }
              case 6:{
                    // Six-character rules are kept only if they match the pattern in labels[1].
                    if(rule.matches(labels[1]))
                     rules.add(new PartialDateRule(rule));
                    break;
                  }
              case 8:{
                     rules.add(new FullDateRule(rule));
                     break;
                  }    
              default:
                      break;    
              }
          }
    
    /**
     * Returns true on the first matching rule; with no rules, or a null set, the answer is false.
     */
    public static synchronized boolean matchesAnyRule(PackedDate date)
      {
        if(rules != null){
            for(Iterator itR = rules.iterator();itR.hasNext();){
              DateRule r = (DateRule)itR.next();
            if(r.matches(date)) return true;
            }


        }
        return false;
      }
      
      /**
       * An invalid date is never a holiday; a valid one is packed with its weekday and week of
       * month so the rules can test those fields as well.
       */
      public static boolean isHoliday(WDDate date,boolean showError){
        if(rules == null){
            if(showError)
                        WDErreurManager.reportError(MessageFormatter.getMessage(labels[6]));
                return false;
              }
            if(!date.isValid()){
              return false;
            }
            return HolidayCalendar.matchesAnyRule(new PackedDate(date));
          }
    
    /**
     * Empties the set but keeps it non-null, so isHoliday afterwards returns false without
     * reporting an error.
     */
    public static synchronized void clearRules(){
        if(rules != null)
               rules.clear();       
      }

    // Year cache read by the rule classes (core.datetime's TableDateRule)
    public static void computeDates(int year)
      {
        loadYear(year);
      }
    

    /**
     * Changes a single-character string by XOR with 0x3c; other lengths pass through unchanged.
     */
    private static char[] toXorChars(String msg)
      {
            char[] res = msg.toCharArray();
        if(res.length < 2 && res.length > 0)
                res[0] ^= (char)0x3c;
            return res;
          }

    /**
     * XORs each character in place with one of five keys picked by position modulo 5, then interns
     * the result.
     */
    private static String fromXorChars(char[] msg)
      {
            for(int i = 0, imax = msg.length;i < imax; i++)
          {
            switch(i%5){
                    case 0:
                              msg[i] ^= (char)0x5a;                           
                                break;
                  case 1:
                              msg[i] ^= (char)0x3d;                           
                                break;
                    case 2:
                              msg[i] ^= (char)0x0d;                           
                                break;
                  case 3:
                              msg[i] ^= (char)0x15;                           
                                break;
                  default:
                              msg[i] ^= (char)0x3c;                           
                                break;
                          }
                  }
            return new String(msg).intern(); 
      }
    
  }
