package fr.pcsoft.wdjava.core.dateformat;

/**
 * Jour férié par rang dans le mois : mois en positions 0-1, rang de la semaine en 3, jour de la semaine en 5.
 */
class PatternRule extends DateRule
  {

    PatternRule(String pattern)
      {
        super(pattern);
      }

    @Override
    boolean matches(PackedDate date)
      {
        return date.getMonth() == part(pattern, 0, 2) && date.getWeekOfMonth() == part(pattern, 3, 4)
               && date.getWeekDay() == part(pattern, 5, 6);
      }
  }
