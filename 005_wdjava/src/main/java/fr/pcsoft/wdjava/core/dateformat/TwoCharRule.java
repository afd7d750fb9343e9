package fr.pcsoft.wdjava.core.dateformat;

/**
 * Jour férié mobile (calculé à partir de Pâques pour l'année de la date) : kind indexe les dates de l'année.
 */
class TwoCharRule extends DateRule
  {

    private final int kind;

    TwoCharRule(String pattern, int kind)
      {
        super(pattern);
        this.kind = kind;
      }

    @Override
    boolean matches(PackedDate date)
      {
        HolidayCalendar.ensureYearLoaded(date.getYear());
        short[][] dates = HolidayCalendar.getCachedDates();
        return dates != null && date.getMonth() == dates[kind][0] && date.getDay() == dates[kind][1];
      }
  }
