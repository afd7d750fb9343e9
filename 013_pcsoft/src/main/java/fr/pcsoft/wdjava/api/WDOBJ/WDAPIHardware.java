package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;

public class WDAPIHardware
{
	/**
	 * Fonction permettant de connaitre le niveau sonore du volume contrôlé par les boutons physiques du terminal.<br>
	 * <br>
	 * @param p_wdChamp : WDObjet (WDChamp) champ associé au média
	 * @return WDEntier : résultat
	 */
	public static final WDEntier volumeBoutonPhysique(WDObjet p_wdChamp)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[3],true);
		try
		{
			fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre i_wdChamp = getChampHardware(p_wdChamp,1,true,true);
			return new WDEntier(fr.pcsoft.wdjava.framework.device.AudioVolumeHelper.getVolumeStream(i_wdChamp));
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Fonction permettant de connaitre le niveau sonore du volume contrôlé par les boutons physiques du terminal.<br>
	 * <br>
	 * @return WDEntier : résultat
	 */
	public static final WDEntier volumeBoutonPhysique()
	{
		return volumeBoutonPhysique(null);
	}

	/**
	 * Fonction permettant de modifier le niveau sonore du volume contrôlé par les boutons physiques du terminal.<br>
	 * <br>
	 * @param p_wdChamp : WDObjet (WDChamp) champ associé au média
	 * @param p_volume : WDEntier nouveau volume souhaité
	 * @return WDBooleen : résultat
	 * Faux : en cas d'échec
	 * Vrai : en cas de réussite
	 */
	public static final WDBooleen volumeBoutonPhysique(WDObjet p_wdChamp,int p_volume)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[3],true);
		try
		{
			fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre i_wdChamp = getChampHardware(p_wdChamp,1,true,true);
			fr.pcsoft.wdjava.framework.device.AudioVolumeHelper.setVolumeStream(i_wdChamp,p_volume);
			return new WDBooleen(true);
		}
		catch (fr.pcsoft.wdjava.framework.device.DeviceException e)
		{
			fr.pcsoft.wdjava.framework.exception.ErrorHandler.notifyNonFatal(wdContexte,e.getMessage(),e.getDetail());
			return new WDBooleen(false);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Fonction permettant de connaitre le niveau sonore du volume du terminal.<br>
	 * <br>
	 * @param p_iFlux : WDEntier flux dont le volume est demandé
	 * @return WDEntier : résultat, -1 en cas d'erreur
	 */
	public final static WDEntier volumeRecupere(int p_iFlux)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[6],false);
		try
		{
			return new WDEntier(fr.pcsoft.wdjava.framework.device.AudioVolumeHelper.getVolume(p_iFlux,false));
		}
		catch (fr.pcsoft.wdjava.framework.device.DeviceException e)
		{
			fr.pcsoft.wdjava.framework.exception.ErrorHandler.notifyNonFatal(wdContexte,e.getMessage(),e.getDetail());
			return new WDEntier(-1);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Fonction permettant de connaitre le niveau sonore du volume du terminal.<br>
	 * <br>
	 * @return WDEntier : résultat
	 */
	public final static WDEntier volumeRecupere() 
	{
		return volumeRecupere(2);
	}

	/**
	 * Fonction permettant de modifier le niveau sonore du volume du terminal.<br>
	 * <br>
	 * @param p_iFlux : WDEntier flux contrôle par la modification
	 * @param p_iVolume : WDEntier nouveau volume souhaité
	 * @param p_iOptions : WDEntier options
	 * @return WDEntier : résultat, -1 en cas d'erreur
	 */
	public static WDEntier volumeModifie(int p_iFlux,int p_iVolume,int p_iOptions)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[5],true);
		try
		{
			return new WDEntier(fr.pcsoft.wdjava.framework.device.AudioVolumeHelper.setVolume(p_iFlux,p_iVolume,p_iOptions));
		}
		catch (fr.pcsoft.wdjava.framework.device.DeviceException e)
		{
			fr.pcsoft.wdjava.framework.exception.ErrorHandler.notifyNonFatal(wdContexte,e.getMessage(),e.getDetail());
			return new WDEntier(-1);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
	
	public static WDEntier volumeModifie(int p_iFlux,int p_iVolume)
	{
		return volumeModifie(p_iFlux,p_iVolume,0);
	}

	public static WDEntier volumeModifie(int p_iFlux)
	{
		return volumeModifie(p_iFlux,2,0);
	}

	/**
	 * Fonction permettant de modifier le niveau de luminosité du terminal.<br>
	 * @param p_luminosite : WDEntier le nouveau niveau de luminosité souhaité.
	 */
	public final static void luminositeModifie(int p_luminosite)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[1],true);
		try
		{
			fr.pcsoft.wdjava.framework.device.ScreenBrightness.setBrightness(p_luminosite);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
	
	/**
	 * Fonction permettant de connaitre le niveau de luminosité du terminal.<br>
	 * <br>
	 * @return WDEntier : un entier correspondant au niveau de luminosité.<br>
	 */
	public final static WDEntier luminositeRecupere()
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[2],true);
		try
		{
			return new WDEntier(fr.pcsoft.wdjava.framework.device.ScreenBrightness.getBrightness());
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}	
	
	/**
	 * Fonction permettant de modifier le mode d'ajustement du niveau de luminosité du terminal.<br>
	 * <br>
	 * @param p_modeAutomatique : WDbooleen modifie le mode d'ajustement de la luminosité.
	 */
	public final static void luminositeAuto(boolean p_modeAutomatique)
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[0],true);
		try
		{
			fr.pcsoft.wdjava.framework.device.ScreenBrightness.setAutoBrightness(p_modeAutomatique);
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}

	/**
	 * Fonction permettant de connaitre le mode d'ajustement du niveau de luminosité du terminal.<br>
	 * <br>
	 * @return WDBooleen : si le retour vaut Vrai, la luminosité est ajustée automatiquement.
	 */
	public final static WDBooleen luminositeAuto()
	{
		WDContexte wdContexte = ContextRegistry.callFunction(STRINGS[0],false);
		try
		{
			return new WDBooleen(fr.pcsoft.wdjava.framework.device.ScreenBrightness.isAutoBrightness());
		}
		finally
		{
			wdContexte.finExecFoncWL();
		}
	}
	
	/**
	 * Récupère le champ associé au WDObjet p_wdChamp.
	 * Gère les erreurs liées à la récupération.
	 * @return null si erreur sinon le champ.
	 */
	protected final static fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre getChampHardware(final WDObjet p_wdChamp,final int p_rang, final boolean p_videSiErreur, final boolean p_autoErreur)
	{
		fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre i_wdChamp = null;
		try
		{
			i_wdChamp = fr.pcsoft.wdjava.framework.ihm.view.ChampResolver.getChamp(p_wdChamp,p_videSiErreur,p_autoErreur);
		}
		catch (fr.pcsoft.wdjava.framework.exception.ChampException e)
		{
			fr.pcsoft.wdjava.framework.exception.ErrorHandler.raise(fr.pcsoft.wdjava.framework.ressource.message.WDMSG.getMessage(STRINGS[4],String.valueOf(p_rang)) + "\n" + e.getMessage());
		}
		return i_wdChamp;
	}
	
	// Les chaines de caractères de cette classe, décodées au chargement.
	private static final String[] STRINGS = new String[]{
		decryptString(toXorChars("")),
		decryptString(toXorChars("")),
		decryptString(toXorChars("")),
		decryptString(toXorChars("")),
		decryptString(toXorChars("")),
		decryptString(toXorChars("")),
		decryptString(toXorChars(""))
	};
	// Hack simple de cryptage de chaine en dur dans le code.
	private final static char[] toXorChars(final String p_chaine)
	{
		final char i_chars[] = p_chaine.toCharArray();
		if (i_chars.length < 2 && i_chars.length > 0)
			i_chars[0]^=65;
		return  i_chars;
	}
	// Hack simple de décryptage de chaine en dur dans le code.
	private final static String decryptString(final char[] p_chaine)
	{
		int i_xor;
		final int i_length = p_chaine.length;
		for (int i_pos = 0; i_pos<i_length; ++i_pos ) 
		{
			switch (i_pos%5)
			{
				case 1: 
					i_xor = 21;
					break;
				case 2: 
					i_xor = 101;
					break;
				case 4: 
					i_xor = 65;
					break;
				case 3: 
					i_xor = 54;
					break;
				default: 
					i_xor = 58;
					break;
			}
			p_chaine[i_pos]^=i_xor;
		}
		return (new String(p_chaine)).intern();	
	}
}
