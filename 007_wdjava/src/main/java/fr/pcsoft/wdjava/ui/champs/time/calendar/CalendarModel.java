package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.util.DateTimeUtils;
import fr.pcsoft.wdjava.core.util.PackedDate;

import java.util.GregorianCalendar;

/**
 * Mpdèle de données du calendrier.
 * 
 */
class CalendarModel {
  // Implémentation des données

  protected int annee = -1;
  protected int mois = -1;

  // En mode d'affichage d'un calendrier (par semaine)
  // le nombre de lignes représente le nombre de semaine
  // Le nombre de colonnes représente le nombre de jours par semaine
  protected PackedDate[][] cells = new PackedDate[6][7];

  private MonthChangeListener listener = null;

  CalendarModel(MonthChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Purge the grid
   */
  public final void clear() {
    if (cells != null) {
      for (int i = 0, nb = cells.length; i < nb; ++i) {
        for (int j = 0, m = cells[i].length; j < m; ++j) {
          cells[i][j] = null;
        }
      }
      cells = null;
    }
  }

  /**
   * Define the listener which allows to know when the month is changing
   * 
   * @param listener
   */
  public final void setListener(MonthChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Initialize the current calendar from another
   * 
   * @param source {@link CalendarModel} source
   * @return {@link CalendarModel} this
   */
  public final CalendarModel copyFrom(CalendarModel source) {
    annee = source.annee;
    mois = source.mois;
    // Copy the grid
    for (int i = 0, nb = cells.length; i < nb; ++i) {
      for (int j = 0, m = cells[i].length; j < m; ++j) {
        cells[i][j] = source.cells[i][j];
      }
    }
    return this;
  }

  /**
   * Return the month number
   * 
   * @return int
   */
  final int getIntMonth() {
    return mois;
  }

  /**
   * Return of the current year.
   * 
   * @return int
   */
  final int getIntYear() {
    return annee;
  }

  /**
   * Return true if the given date is between the first and the last result date of the grid
   * 
   * @param cellule {@link PackedDate}
   * @return boolean
   */
  public boolean isWithinBounds(PackedDate cellule) {
    PackedDate min = cells[0][0];
    PackedDate max = cells[5][6];
    return min != null && !min.isAfter(cellule) &&
        max != null && !cellule.isAfter(max);
  }

  final PackedDate getCell(int ligne, int colonne) {
    if (ligne < 0 || ligne >= cells.length || colonne < 0 || colonne >= cells[ligne].length) {
      return null;
    }
    return cells[ligne][colonne];
  }

  /**
   * Allow to fill the calendar from the current month/year
   * 
   * @param premierJSemaine int
   */
  public final void fillGrid(int premierJSemaine) {
    // Start from the first day of the month
    GregorianCalendar cal = BooleanConverter.newCalendar();
    cal.set(annee, DateTimeUtils.decrement(mois), 1);
    byte jour = DateTimeUtils.getPreviousWeekday(cal.get(GregorianCalendar.DAY_OF_WEEK));
    if (jour != premierJSemaine) {
      // Recule le calendrier compte-tenu du décalge
      int decalage = premierJSemaine - jour;
      if (jour < premierJSemaine) {
        decalage -= 7;
      }
      cal.add(GregorianCalendar.DAY_OF_YEAR, decalage);
    } else {
      // Commence par la dernière semaine du mois précédent
      cal.add(GregorianCalendar.DAY_OF_YEAR, -7);
    }
    // Fill the calendar
    for (int i = 0; i < 6; ++i) {
      for (int j = 0; j < 7; ++j) {
        cells[i][j] = new PackedDate(cal);
        cal.add(GregorianCalendar.DAY_OF_YEAR, 1);
      }
    }
  }

  /**
   * Set the year/month and update the grid
   * 
   * @param morder int
   * @param yorder int
   * @param premierJSemaine int
   */
  protected void setYearMonth(int morder, int yorder, int premierJSemaine) {
    if (morder != mois || annee != yorder) {
      mois = morder;
      annee = yorder;
      fillGrid(premierJSemaine);
      // Notify the model to do a refresh of the grid
      if (listener != null) {
        listener.onChangementMois();
      }
    }
  }

  /**
   * Change the current year/month and grid to the next month
   * 
   * @param premierJSemaine int
   */
  protected void nextMonth(int premierJSemaine) {
    int m = mois;
    int y = annee;
    if (mois == 12) {
      // Au mois de décembre, le mois suivant de renseignera
      // que si l'année est inférieure à l'année maximum
      // (9999)
      if (y >= 9999) {
        return;
      }
      m = 1;
      y++;
    } else // On avance d'un mois
    {
      m++;
    }
    setYearMonth(m, y, premierJSemaine);
  }

  /**
   * Change the current year/month and grid to the previous month
   * 
   * @param premierJSemaine int
   */
  protected void previousMonth(int premierJSemaine) {
    int m = mois;
    int y = annee;
    if (mois == 1) {
      // Au mois de janvier, le mois précédent se renseigne
      // que si l'année est supérieure à l'année minimum
      // (1)
      if (y <= 1) {
        return;
      }
      m = 12;
      y--;
    } else // On recule d'un mois
    {
      m--;
    }
    setYearMonth(m, y, premierJSemaine);
  }
}
