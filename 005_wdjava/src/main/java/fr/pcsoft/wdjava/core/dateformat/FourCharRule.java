package fr.pcsoft.wdjava.core.dateformat;

/**
 * Jour férié fixe chaque année : MMJJ.
 */
class FourCharRule extends DateRule
  {

    FourCharRule(String pattern)
      {
        super(pattern);
      }

    @Override
    boolean matches(PackedDate date)
      {
        return date.getMonth() == part(pattern, 0, 2) && date.getDay() == part(pattern, 2, 4);
      }
  }
