package fr.pcsoft.wdjava.core.dateformat;

/**
 * Jour férié d'une seule année : AAAAMMJJ.
 */
class EightCharRule extends DateRule
  {

    EightCharRule(String pattern)
      {
        super(pattern);
      }

    @Override
    boolean matches(PackedDate date)
      {
        return date.getYear() == part(pattern, 0, 4) && date.getMonth() == part(pattern, 4, 6) && date.getDay() == part(pattern, 6, 8);
      }
  }
