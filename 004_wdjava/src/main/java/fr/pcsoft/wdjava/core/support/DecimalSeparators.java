package fr.pcsoft.wdjava.core.support;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Decimal & grouping separator.
 * We compute it upon class loading.
 */
public class DecimalSeparators {
    public static char groupingSeparator=0;
    public static char decimalSeparator=0;

    static {
        initSeparators();
    }

    private static void initSeparators() {
        DecimalFormat formatter=new DecimalFormat();
        DecimalFormatSymbols symbols=formatter.getDecimalFormatSymbols();
        groupingSeparator=symbols.getGroupingSeparator();
        if(groupingSeparator == 160) { // espace insécable remplacé par un espace simple
            groupingSeparator =32;
        }
        decimalSeparator=symbols.getDecimalSeparator();
    }
}
