package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.support.CompactDate;
import fr.pcsoft.wdjava.core.support.DateTimeUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

class CalendarModel
{
  protected int               year   = -1;
  protected int               month  = -1;
  protected CompactDate[][]   dates  = new CompactDate[6][7];
  private MonthChangeListener listener = null;

  CalendarModel(MonthChangeListener callback)
  {
    listener = callback;
  }

  /**
   * Nettoyage de l'état
   */
  public final void clear()
  {
    if (dates != null)
    {
      int t = dates.length;
      for (int i = 0; i < t; i++)
      {
        int e = dates[i].length;
        for (int j = 0; j < e; j++)
          dates[i][j] = null;
      }
      dates = null;
    }
  }

  /**
   * Assignation du listener
   */
  public final void setListener(MonthChangeListener callback)
  {
    listener = callback;
  }

  /**
   * Recopie de l'état du modèle
   */
  public final CalendarModel copyFrom(CalendarModel other)
  {
    year = other.year;
    month = other.month;
    int t = dates.length;
    for (int i = 0; i < t; i++)
    {
      int e = dates[i].length;
      for (int j = 0; j < e; j++)
        dates[i][j] = other.dates[i][j];
    }
    return this;
  }

  /**
   * @return the month
   */
  final int getMonth()
  {
    return month;
  }

  /**
   * @return the year
   */
  final int getYear()
  {
    return year;
  }

  /**
   * Indique si la date spécifiée est entre les bornes min et max du tableau de date du modèle.
   */
  public boolean isDateInRange(CompactDate date)
  {
    CompactDate dmin = dates[0][0];
    CompactDate dmax = dates[5][6];
    return dmin != null && !dmin.isBeforeOrEqual(date) && dmax != null && !date.isBeforeOrEqual(dmax);
  }

  /**
   * Retourner la date à la position spécifiée
   * 
   * @param row
   *          int
   * @param col
   *          int
   * @return CompactDate
   */
  final CompactDate getDateAt(int row, int col)
  {
    return row >= 0 && row < dates.length && col >= 0 && col < dates[row].length ? dates[row][col] : null;
  }

  /**
   * Remplissage de la grille de dates
   * 
   * @param firstDayOfWeek
   *          int
   */
  public final void fillGrid(final int firstDayOfWeek)
  {
    final GregorianCalendar cal = CalendarFactory.createCalendar();
    cal.set(year, DateTimeUtils.decrement(month), 1);
    // On détermine le premier jour du mois
    byte firstDay = DateTimeUtils.fromCalendarDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
    // On revient au premier jour d'affichage (Week Of Year d'affichage)
    if (firstDay != firstDayOfWeek)
    {
      int offsetIncr = firstDayOfWeek - firstDay;
      if (firstDay < firstDayOfWeek)
        offsetIncr -= 7;
      cal.add(Calendar.DAY_OF_YEAR, offsetIncr);
    }
    else
      cal.add(Calendar.DAY_OF_YEAR, -7);
    for (int row = 0; row < 6; row++)
      for (int col = 0; col < 7; col++)
      {
        dates[row][col] = new CompactDate(cal);
        cal.add(Calendar.DAY_OF_YEAR, 1);
      }
  }

  /**
   * Changement du mois a afficher
   * 
   * @param m
   *          int
   * @param y
   *          int
   * @param firstDayOfWeek
   *          int
   */
  protected void setMonthAndYear(int m, int y,int firstDayOfWeek)
  {
    if (m == month && year == y)
      return;
    month = m;
    year = y;
    // Mise à jour du modèle
    fillGrid(firstDayOfWeek);
    if (listener != null)
      listener.onChangementMois();
  }

  /**
   * Affichage du mois suivant
   * 
   * @param firstDayOfWeek
   *          int
   */
  protected void showNextMonth(int firstDayOfWeek)
  {
    int m = month;
    int y = year;
    if (m == 12)
    {
      // Superieur a 9999 ?
      if (y >= 9999)
        return;
      m = 1;
      y++;
    }
    else
      m++;
    setMonthAndYear(m, y,firstDayOfWeek);
  }

  /**
   * Affichage du mois précédent
   * 
   * @param firstDayOfWeek
   *          int
   */
  protected void showPreviousMonth(int firstDayOfWeek)
  {
    int m = month;
    int y = year;
    if (m == 1)
    {
      // inferieur a 1 ?
      if (y <= 1)
        return;
      m = 12;
      y--;
    }
    else
      m--;
    setMonthAndYear(m, y, firstDayOfWeek);
  }

}
