package fr.pcsoft.wdjava.framework.automation;

/**
 * Matches a date against one row of HolidayCalendar's yearly table.
 */
final class OffsetHolidayRule extends FieldMatcher {
    // indice du jour férié dans la table de HolidayCalendar
    final int offset;

    OffsetHolidayRule(String r, int offset) {
        this.offset = offset;
        super(r);
    }

    @Override
    public boolean matches(PackedDate date) {
    	// Must run before getDates, because the table holds only the last year computed.
    	HolidayCalendar.updateCache(date.getYear());
        if(HolidayCalendar.getDates() != null){
        	return date.getMonth() == HolidayCalendar.getDates()[offset][0] && date.getDay() == HolidayCalendar.getDates()[offset][1];
        }
        return false;
    }
}
