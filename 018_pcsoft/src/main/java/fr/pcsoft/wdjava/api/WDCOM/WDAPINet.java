package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.net.NetUtils;

/**
 * Fonctions réseau WL.<br>
 */
public class WDAPINet 
{
    /**
     * Permet d'obtenir l'adresse IP d'une machine spécifique.
     * @param nomMachine Le nom de la machine dont on souhaite connaître l'adresse IP ou ne rien saisir.
     * @param interfaceRes Numéro de l'interface.
     * @return L'adresse IP de la machine.  
     */
    public static WDChaine netAdresseIP(final String nomMachine,final int interfaceRes)
    {
    	return new WDChaine(NetUtils.getHostAddressAt(nomMachine,interfaceRes));
    }
    
    
    /**
     * Permet d'obtenir l'adresse IP d'une machine spécifique.
     * @param nomMachine Le nom de la machine, ou un numéro d'interface pour la machine locale.
     * @return L'adresse IP de la machine.  
     */
    public static WDChaine netAdresseIP(final WDObjet nomMachine)
    {
    	if (nomMachine.isNumerique())
    	{
    		return new WDChaine(NetUtils.getHostAddressAt("",nomMachine.getInt()));
    	}
    	return new WDChaine(NetUtils.getHostAddressAt(nomMachine.getString(),nomMachine.getInt()));
    }
    
    /**
     * Permet d'obtenir l'adresse IP de la machine locale.
     * @return L'adresse IP de la machine.  
     */
    public static WDChaine netAdresseIP()
    {
    	return new WDChaine(NetUtils.getHostAddressAt("",0));
    }
    
    /**
     * Permet de connaître le nom d'une machine locale ou distante.
     * @param adresseIP Adresse IP de la machine.
     * @return Le nom de la machine.
     */
    public static WDChaine netNomMachine(final String adresseIP)
    {
    	return new WDChaine(NetUtils.getMachineName(adresseIP));
    }
    
    /**
     * Permet de connaître le nom de la machine locale.
     * @return Le nom de la machine.
     */
    public static WDChaine netNomMachine()
    {
    	return new WDChaine(NetUtils.getMachineName(""));
    }
}
