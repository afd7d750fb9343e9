/**
 * Holds one FTP connection's settings. fWD_ftpConnecter rejects an empty sServeur, an empty
 * sUtilisateur or an iPort of 0, and passes sMdp without any check.
 */
class GWDCParametresConnexion extends fr.pcsoft.wdjava.framework.poo.WDStructure
{
	// Les membres
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sNom = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sServeur = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * The only integer member, so it is compared to 0 and passed with getInt.
	 */
	public fr.pcsoft.wdjava.framework.WDEntier mWD_iPort = new fr.pcsoft.wdjava.framework.WDEntier();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sUtilisateur = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sMdp = new fr.pcsoft.wdjava.framework.WDChaine();
	public fr.pcsoft.wdjava.framework.WDChaine mWD_sAlbulleRep = new fr.pcsoft.wdjava.framework.WDChaine();
	
}
