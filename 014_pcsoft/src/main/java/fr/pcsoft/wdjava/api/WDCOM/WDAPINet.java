/*
 * Wraps HostUtils lookups as WDChaine results. Overloads without a machine name pass "", and
 * address lookups pass port 0 unless a port is given.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.wifi.HostUtils;

public class WDAPINet {

	public static WDChaine netAdresseIP(String nomDeMachine, int numeroDePortRequis) {
		return new WDChaine(HostUtils.getHostAddress2(nomDeMachine, numeroDePortRequis));
	}

	public static WDChaine netAdresseIP(WDObjet nomDeMachine) {
		// A numeric argument is taken as the port with an empty machine name. Otherwise its string
		// form is the name and getInt() still supplies the port.
		if (nomDeMachine.isNumerique()) {
			return new WDChaine(HostUtils.getHostAddress2("", nomDeMachine.getInt()));
		}
		return new WDChaine(HostUtils.getHostAddress2(nomDeMachine.getString(), nomDeMachine.getInt()));
	}

	public static WDChaine netAdresseIP() {
		return new WDChaine(HostUtils.getHostAddress2("", 0));
	}

	public static WDChaine netNomMachine(String machine) {
		return new WDChaine(HostUtils.getHostName2(machine));
	}

	public static WDChaine netNomMachine() {
		return new WDChaine(HostUtils.getHostName2(""));
	}

}
