package ext.didactique.fonctions;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

public class Fonction {

    public static String        jvDebug()
    {
        return("PCSDEBUG");
    }

    public static void          jvInfo(String szMessage)
    {
        // The call blocks until the user dismisses the dialog, and a null parent gives it no
        // owning window.
        JOptionPane.showMessageDialog(null, szMessage, "jvInfo", JOptionPane.INFORMATION_MESSAGE);
    }
    /**
     * Characters 0 to 11 of the locale-formatted date and time go here.
     */
    public static String        jvDateDuJour()
    {
        String      szDate = "";
        // A formatted string shorter than 12 characters makes substring throw
        // StringIndexOutOfBoundsException.
        Date        ddDate = new Date();

        // first 12 characters of the locale-formatted current date
        szDate = ddDate.toLocaleString().substring(0, 12);
        return(szDate);
    }
    public static String        jvMaintenant()
    {
        String      szDate = "";
        Date        ddDate = new Date();

        // time part of the locale-formatted current date
        szDate = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(ddDate);
        return(szDate);
    }
}
