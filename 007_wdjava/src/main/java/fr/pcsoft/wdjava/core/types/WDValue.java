package fr.pcsoft.wdjava.core.types;

/**
 * <p>Interface publique offrant les méthodes minimales d'accès à une valeur numérique</p>
 *
 */
public interface WDValue {

	/**
	 * Méthode publique permettant de récupérer la valeur de l'objet en tant que <code><i><b>int</b></i></code>.
	 * @return       <i>
	 *               <table cellspacing="12" cellpadding="0">
	 *               <tr valign="top">
	 *               <td>Le <code><i><b>int</b></i></code> correspondant à la valeur de l'objet.</td>
	 *               </tr>
	 *               </table>
	 *               </i>
	 */
	int getInt();

	/**
	 * <p>Méthode similaire à la méthode <code><i><b>getInt</b></i></code> mais qui retourne la valeur sous forme de <code><i><b>double</b></i></code>.</p>
	 * @return       <i>
	 *               <table cellspacing="12" cellpadding="0">
	 *               <tr valign="top">
	 *               <td>Le <code><i><b>double</b></i></code> correspondant à la valeur de l'objet.</td>
	 *               </tr>
	 *               </table>
	 *               </i>
	 */
	double getDouble();
}
