/*
 * Packs a calendar day into one long: day in bits 0–7, month in 8–15, year in 16–31, weekday in
 * 32–39, week of month in 40–47 and a lazily filled holiday flag in 48–55. Getters unpack these
 * fields, while ordering, equality and hashing use only day, month and year. now() hands out one
 * shared instance, rebuilt when it is over a minute old.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CompactDate implements Comparable
{
  /**
   * Every now() call returns this instance until it is older than 60000 ms; isHoliday can set its
   * flag bits.
   */
  private static CompactDate cachedToday = null;
  private static long cachedAt = 0;
  
  private long packed = 0;
  
  public CompactDate(Calendar date)
  {
    int day = date.get(Calendar.DAY_OF_MONTH);
    packed |= day & 0xFF;
    // The month is stored as DateTimeUtils.increment of Calendar's month, and applyTo reverses it
    // with decrement.
    packed |= (DateTimeUtils.increment(date.get(Calendar.MONTH)) & 0xFF) << 8L;
    packed |= (date.get(Calendar.YEAR) & 0xFFFF) << 16L;
    packed |= (long)(DateTimeUtils.fromCalendarDayOfWeek(date.get(Calendar.DAY_OF_WEEK)) & 0xFF) << 32L;
    // Week of month is ceil(day / 7): days 1–7 give 1, and day 15 gives ceil(2.14) = 3.
    packed |= (long)(((byte)Math.ceil(day/7d)) & 0xFF) << 40L;    
  }
  
  private CompactDate(byte day, byte month, short year)
  {
    packed |= day & 0xFF;
    packed |= (month  & 0xFF) << 8L;
    packed |= (year & 0xFFFF) << 16L;
  }
  
  public CompactDate(WDDate date)
  {
    this((byte)date.getDay(), (byte)date.getMonth(), (short)date.getYear());
    byte weekOfMonth = (byte)Math.ceil(date.getDay()/7d);
    // The weekday is taken straight from WDDate, without the fromCalendarDayOfWeek conversion used
    // for a Calendar.
    packed |= (long)(date.getDayOfWeek() & 0xFF) << 32;
    packed |= (long)(weekOfMonth & 0xFF) << 40L;     
  }
  
  /**
   * Date du jour, recalculée au plus toutes les minutes.
   */
  public static final CompactDate now() {
    long now = System.currentTimeMillis();
    if(cachedToday == null ||
       now - cachedAt > 60000)
    {
      GregorianCalendar today = CalendarFactory.newCalendar();
      today.setTimeInMillis(now);
      cachedToday = new CompactDate(today);
      cachedAt = now;
    }
    return cachedToday;
  }
  
  /**
   * Retourne le nombre du jour
   */
  public final byte getDay()
  {
    return (byte)(packed & 0xFF);
  }
  
  /**
   * Retourne le mois
   */
  public final byte getMonth()
  {
    return (byte)((packed >> 8) & 0xFF);
  }
  
  /**
   * Retourne l'année
   */
  public final short getYear()
  {
    return (short)((packed >> 16) & 0xFFFF);
  }
  
  public final byte getWeekday()
  {
    return (byte)((packed >> 32) & 0xFF);
  }
  
  public final byte getWeekOfMonth()
  {
    return (byte)((packed >> 40) & 0xFF);
  }
  
  public boolean isFriday()
  {
    return getWeekday() == 6;
  }
  
  public boolean isSaturday()
  {
    return getWeekday() == 7; 
  }
  
  public final boolean isHoliday()
  {
    // 0 : pas encore calculé, 1 : non, 2 : oui
    byte bHoliday = (byte)((packed >> 48) & 0xFF);
    // The first call runs CalendarRules.matchesAny and stores the answer in bits 48–55, so later
    // calls read it back without checking the rules again.
    if(bHoliday == 0)
    {
      bHoliday = (CalendarRules.matchesAny(this))?(byte)0x02:(byte)0x01;
      packed |= (long)(bHoliday & 0xFF) << 48;
    }
    return bHoliday == 0x02;
  }
  
  public final boolean isOutsideRange(CompactDate from, CompactDate to)
  {
    // A day is outside when from is non-null and strictly after it, or to is non-null and it is
    // strictly after to; both bounds are inclusive and a null bound is open.
    return !(from == null || !from.isAfter(this)) || (!(to == null) && isAfter(to)); 
  }
  
  public boolean isAfter(CompactDate otherDate)
  {
    short year = getYear();
    byte month = getMonth();
    // Compares year, then month, then day in that order; the weekday and week-of-month bits play
    // no part.
    boolean isAfter = year > otherDate.getYear() ||
      (year == otherDate.getYear() && 
       (month > otherDate.getMonth() ||
         (month == otherDate.getMonth() &&
            getDay() > otherDate.getDay()
         )
       )
      );
    return isAfter;
  }
  
  public boolean isSameDay(CompactDate otherDate)
  {
    if(otherDate == null)
    {
      return false;
    }
    return getDay() == otherDate.getDay() &&
      getMonth() == otherDate.getMonth() &&
      getYear() == otherDate.getYear(); 
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if(obj instanceof CompactDate)
    {
      return isSameDay((CompactDate)obj);
    }
    return super.equals(obj);
  }

  @Override
  public int compareTo(Object arg0)
  {
    return compare((CompactDate)arg0);
  }
  
  public int compare(CompactDate arg0)
  {
    if(isAfter(arg0))
    {
      return 1;
    }
    else if(isSameDay(arg0))
    {
      return 0;
    }
    else 
    {
      return -1;
    }    
  }
  
  public int hashCode()
  {
    // Agrees with equals by hashing only year, month and day; the flag and weekday bits are left
    // out.
    return
        (getYear() & 0xFFFF) << 16 |
        (getMonth() & 0xFF) << 8 |
        (getDay() & 0xFF); 
  }
  
  public String toKeyString()
  {
    // Concatenates CalendarFactory.zeroPad results for the year (width 4), month (2) and day (2).
    return new StringBuffer(8)
    .append(CalendarFactory.zeroPad(getYear(), 4))
    .append(CalendarFactory.zeroPad(getMonth(), 2))
    .append(CalendarFactory.zeroPad(getDay(), 2)).toString();
  }
  
  public String toString()
  {
    return getDay()+"/"+getMonth()+"/"+getYear();
  }
  
  public final void applyTo(Calendar cal)
  {
    // Only year, month and day of cal are set, and decrement returns the month to Calendar's
    // numbering.
    cal.set(getYear(), DateTimeUtils.decrement(getMonth()), getDay());
  }

}
