package fr.pcsoft.wdjava.framework.network;

import java.util.ArrayList;
import java.util.List;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.network2.ConnectionException;

/**
 * Le Bluetooth du terminal (écrit d'après son appelant WDAPIBluetooth).
 * Les états rendus : 0 désactivé, 1 activé, 2 en activation, 3 en désactivation.
 */
public class BluetoothUtil
{
	private static List<BluetoothDevice> peripheriques = new ArrayList<BluetoothDevice>();
	private static BroadcastReceiver etatReceiver = null;

	private static BluetoothAdapter getAdaptateur() throws ConnectionException
	{
		BluetoothAdapter adaptateur = BluetoothAdapter.getDefaultAdapter();
		if (adaptateur == null)
		{
			// No adapter means the device has no Bluetooth. Every method except infoPeripherique
			// passes this check first.
			throw new ConnectionException(BluetoothAdapter.class.getName());
		}
		return adaptateur;
	}

	private static int versEtat(int etat)
	{
		switch (etat)
		{
			case BluetoothAdapter.STATE_ON:
				return 1;
			case BluetoothAdapter.STATE_TURNING_ON:
				return 2;
			case BluetoothAdapter.STATE_TURNING_OFF:
				return 3;
			default:
				// STATE_OFF, and any state not listed above, map to 0.
				return 0;
		}
	}

	public static int getEtat() throws ConnectionException
	{
		return versEtat(getAdaptateur().getState());
	}

	public static int active(boolean actif) throws ConnectionException
	{
		BluetoothAdapter adaptateur = getAdaptateur();
		// A false result means the request could not be started. The state is read right after the
		// request, so it may still be 2 or 3.
		if (!(actif ? adaptateur.enable() : adaptateur.disable()))
		{
			throw new ConnectionException(String.valueOf(actif));
		}
		return versEtat(adaptateur.getState());
	}

	// La procédure appelée avec le nouvel état à chaque changement ; un nom vide arrête l'appel.
	public static void setEtat(final String procedure) throws ConnectionException
	{
		// This call is made only for its check: it throws before any receiver is touched.
		getAdaptateur();
		// The same application context both registers and unregisters the receiver.
		Context contexte = ActiviteContext.getActivity().getApplicationContext();
		// At most one receiver exists. The previous one is removed before a new procedure is set,
		// or before notifications stop.
		if (etatReceiver != null)
		{
			contexte.unregisterReceiver(etatReceiver);
			etatReceiver = null;
		}
		if (procedure.equals(""))
		{
			return;
		}
		etatReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent)
			{
				// A missing extra is read as STATE_OFF, which gives 0.
				WDCallback.executerProcWL(procedure, new WDEntier(versEtat(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))));
			}
		};
		contexte.registerReceiver(etatReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
	}

	public static boolean estVisible() throws ConnectionException
	{
		// The device counts as visible only when it is both connectable and discoverable.
		return getAdaptateur().getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
	}

	// Le terminal accepte les connexions quand il peut être joint.
	public static boolean accepteConnexion() throws ConnectionException
	{
		// Being connectable without being discoverable still counts as accepting connections.
		return getAdaptateur().getScanMode() != BluetoothAdapter.SCAN_MODE_NONE;
	}

	// La demande de visibilité est faite à l'utilisateur ; le terminal ne peut se rendre invisible lui-même.
	public static boolean changeVisibilite(boolean visible, int duree) throws ConnectionException
	{
		getAdaptateur();
		if (!visible)
		{
			// Nothing is requested here. The result only says whether the device is already not
			// discoverable.
			return !estVisible();
		}
		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		// The duration is in seconds and goes to the system dialog. true only means the request
		// was sent, not that the user accepted it.
		intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, duree);
		ActiviteContext.getActivity().startActivity(intent);
		return true;
	}

	// Une ligne par périphérique appairé : adresse et nom (la recherche des autres attend les tâches restées hors du build).
	public static String listePeripheriques(boolean connus, int delai, int cycles) throws ConnectionException
	{
		// The list is rebuilt on every call, and infoPeripherique numbers this list. With connus
		// false, the result is empty.
		peripheriques.clear();
		if (connus)
		{
			peripheriques.addAll(getAdaptateur().getBondedDevices());
		}
		StringBuilder sb = new StringBuilder();
		for (BluetoothDevice peripherique : peripheriques)
		{
			// Lines are separated by \r\n, and address and name by a tab, with no trailing
			// separator.
			sb.append(sb.length() > 0 ? "\r\n" : "").append(peripherique.getAddress()).append('\t').append(peripherique.getName());
		}
		return sb.toString();
	}

	// Du n-ième périphérique de la dernière liste (à partir de 1) : 1 l'adresse, 2 le nom, 3 l'état d'appairage.
	public static String infoPeripherique(int numero, int info)
	{
		// numero starts at 1. Out of range, or an unknown info, gives "".
		if (numero < 1 || numero > peripheriques.size())
		{
			return "";
		}
		BluetoothDevice peripherique = peripheriques.get(numero - 1);
		switch (info)
		{
			case 1:
				return peripherique.getAddress();
			case 2:
				return peripherique.getName();
			case 3:
				// The value is the Android bond state constant, written as a number.
				return String.valueOf(peripherique.getBondState());
			default:
				return "";
		}
	}
}
