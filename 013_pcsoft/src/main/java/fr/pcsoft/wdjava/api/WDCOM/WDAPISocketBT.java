/*
 * Static entry points for Bluetooth sockets, one to connect to a remote device and one to create a
 * listening side, both delegating to BluetoothSocketManager. Each opens a context with
 * ContextHelper.enterFunction, passing the function name, two flags and the ECLAIR version number
 * from AndroidVersion, and closes it in finally. A BluetoothSocketException is reported through
 * WDErreurManager with its message and detail and becomes a false result, while other exceptions
 * propagate. The shorter overloads only supply defaults.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.network.BluetoothSocketManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.network2.BluetoothSocketException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.utils.ContextHelper;

public class WDAPISocketBT {

    /**
     * Index 0 names socketConnecteBluetooth, index 1 names socketCreeBluetooth.
     */
    static private final String[] STRINGS =
    {
        decode(prepareChars("")),
        decode(prepareChars(""))
    };

    static public WDBooleen socketConnecteBluetooth(String _sNomServeur, String _sAddresseIP, String _sUUID,int _iTimeout)
    {
        WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[0],true,false,AndroidVersion.ECLAIR.getNumero());
        try
        {
            // Name, address and UUID are forwarded unchanged; the true or false from connect
            // becomes the WDBooleen result.
            return new WDBooleen(BluetoothSocketManager.connect(_sNomServeur, _sAddresseIP, _sUUID, _iTimeout));
        }
        catch(BluetoothSocketException _e){
            // The failure is reported on the context opened above, and false is returned instead
            // of rethrowing.
            WDErreurManager.handleException(wdcontexte, _e.getMessage(), _e.getDetail());
            return new WDBooleen(false);
        }
        finally
        {
            wdcontexte.finExecFoncWL();
        }
    }

    static public WDBooleen socketConnecteBluetooth(String _sNomServeur, String _sAddresseIP, String _sUUID)
    {
        // A timeout of 5000 is used when none is given.
        return socketConnecteBluetooth(_sNomServeur,_sAddresseIP,_sUUID,5000);
    }

    static public WDBooleen socketCreeBluetooth(String _sNomServeur, String _sUUID,String _sNomMonDevice)
    {
        WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[1],true,false,AndroidVersion.ECLAIR.getNumero());
        try
        {
            // The result of create is wrapped; a BluetoothSocketException below is reported and
            // turned into false just as in connect.
            return new WDBooleen(BluetoothSocketManager.create(_sNomServeur, _sUUID, _sNomMonDevice));
        }
        catch(BluetoothSocketException _e){
            WDErreurManager.handleException(wdcontexte, _e.getMessage(), _e.getDetail());
            return new WDBooleen(false);
        }
        finally
        {
            wdcontexte.finExecFoncWL();
        }
    }

    static public WDBooleen socketCreeBluetooth(String _sNomServeur, String _sUUID)
    {
        // An empty device name is passed when none is given.
        return socketCreeBluetooth(_sNomServeur,_sUUID,"");
    }

    private static char[] prepareChars(String s)
    {
        char ac[] = s.toCharArray();
        // The 0x52 mask here is the same one decode applies when j % 5 is 4.
        if (ac.length < 2)
            ac[0] = (char)(ac[0] ^ 0x52);
        return ac;
    }

    // Undoes the rotating XOR mask applied to the stored strings.
    private static String decode(char ac[])
    {
        int i = ac.length;
        for (int j = 0; i > j; j++)
        {
            char c = ac[j];
            // Masks cycle 0x16, 0x11, 0x27, 4, 0x52 by index; index 5 starts the cycle again with
            // 0x16.
            switch (j % 5)
            {
                case 0:
                    ac[j] = (char)(c ^ 0x16);
                    break;

                case 1:
                    ac[j] = (char)(c ^ 0x11);
                    break;

                case 2:
                    ac[j] = (char)(c ^ 0x27);
                    break;

                case 3:
                    ac[j] = (char)(c ^ 4);
                    break;

                default:
                    ac[j] = (char)(c ^ 0x52);
                    break;
            }
        }

        // Interning returns the pooled copy, so equal names are one object.
        return (new String(ac)).intern();
    }

}
