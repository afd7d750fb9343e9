/*
 * Holds a date as a single long with day, month, year, weekday and week-of-month fields. The two
 * public constructors fill it from a Calendar or a WDDate, and holiday rules read the fields back
 * through the getters. Equality, ordering and hashing use only day, month and year.
 */
package fr.pcsoft.wdjava.core.dateformat;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;

public class PackedDate implements Comparable
  {

    /**
     * Bits 0-7 hold the day, 8-15 the month, 16-31 the year, 32-39 the weekday and 40-47 the week
     * of month.
     */
    private long value = 0;

    public PackedDate(Calendar cal)
      {
        byte day = (byte)cal.get(Calendar.DAY_OF_MONTH);
        byte month = (byte)DateUtils.nextIndex(cal.get(Calendar.MONTH));
        short year = (short)cal.get(Calendar.YEAR);
        byte wd = (byte)DateUtils.toWeekdayIndex(cal.get(Calendar.DAY_OF_WEEK)); 
        // Week of month is ceil(day/7): day 14 gives 2 and day 15 gives 3.
        byte wm = (byte)Math.ceil(day/7.d);
        
        value = (day & 0xFFL)
                | ((month & 0xFFL)  << 8)
                | (((year & 0xFFFFL)) << 16)
                | ((wd & 0xFFL)  << 32)
                | ((wm & 0xFFL)  << 40);
      }

    private PackedDate(byte day,byte month, short year){
        value = (day & 0xFFL)
                | ((month & 0xFFL)  << 8)
                | (((year & 0xFFFFL)) << 16);
      }
    
    public PackedDate(WDDate date)
      {

        // The private constructor sets only day, month and year; the next statements add weekday
        // and week of month.
        this((byte)date.getDay(), (byte)date.getMonth(), (short)date.getYear());
        
        byte wm = (byte)Math.ceil(date.getDay()/7.d);      
                
        value |= (((date.getDayOfWeek() & 0xFFL)  << 32)
               | ((wm & 0xFFL)  << 40));

      }

    public final byte getDay()
      {
        return (byte)(value & 0xFFL);
      }

    public final byte getMonth()
      {
        return (byte)((value >> 8) & 0xFFL);
      }

    public final short getYear()
      {
        return (short)((value >> 16) & 0xFFFFL);
      }
        
    public final byte getWeekDay(){
          return (byte)((value >> 32) & 0xFFL);
       }
    
    public final byte getWeekOfMonth(){
          return (byte)((value >> 40) & 0xFFL);
       }


    /**
     * Compares year first, then month, then day; a null argument throws.
     */
    public boolean isAfter(PackedDate date)
      {
        final short dYear1 = getYear();
        final byte dMonth1 = getMonth();
        return dYear1 > date.getYear() || (dYear1 == date.getYear() && (dMonth1 > date.getMonth() || (dMonth1 == date.getMonth() && getDay() > date.getDay())));
      }
    
    public boolean isSameDate(PackedDate date)
      {
        // Unlike isAfter, a null argument is handled and simply counts as different.
        if (date == null)
          return false;
        return (getDay() == date.getDay() && getMonth() == date.getMonth() && getYear() == date.getYear());
      }
     
    @Override
    public boolean equals(Object o){
          // Anything that is not a PackedDate, including null, falls through to identity equality,
          // which is false here.
          if(o instanceof PackedDate)
              return isSameDate((PackedDate)o);
          return super.equals(o);
       }
    
    @Override
    public int compareTo(Object o)
      {
        return compareWith((PackedDate)o);
      }
    
    public int compareWith(PackedDate date)
      {
        // Returns 1 when after, 0 for the same day, month and year, and -1 otherwise.
        return isAfter(date)?1:(isSameDate(date)?0:-1);
      }
    
    @Override
    public int hashCode()
      {
        // Uses the same three fields as equals, so equal dates always hash alike.
        return ((getYear() & 0xFFFF) << 16) | ((getMonth() & 0xFF) << 8) | (getDay() & 0xFF);
      }

    public String toKeyString()
      {
        // yyyyMMdd
        return new StringBuffer(8).append(CodeFormatter.padNumber(getYear(),4)).append(CodeFormatter.padNumber(getMonth(),2)).append(CodeFormatter.padNumber(getDay(),2)).toString();
      }
    
    @Override
    public String toString()
      {
        // Fields are not padded: day 5, month 3 prints as "5/3/" followed by the year.
        return getDay()+"/"+getMonth()+"/"+getYear();
      }
    
  }
