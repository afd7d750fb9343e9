package fr.pcsoft.wdjava.core.dateformat;

/**
 * Règle de jour férié (HolidayCalendar.addRule) : reconnaît une date selon son motif.
 */
abstract class DateRule
  {

    protected final String pattern;

    DateRule(String pattern)
      {
        this.pattern = pattern;
      }

    abstract boolean matches(PackedDate date);

    protected static int part(String s, int start, int end)
      {
        return Integer.parseInt(s.substring(start, end));
      }

    @Override
    public int hashCode()
      {
        return pattern.hashCode();
      }

    @Override
    public boolean equals(Object o)
      {
        return o instanceof DateRule && o.getClass() == getClass() && ((DateRule)o).pattern.equals(pattern);
      }
  }
