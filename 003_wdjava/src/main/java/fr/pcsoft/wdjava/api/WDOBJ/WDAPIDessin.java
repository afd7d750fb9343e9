package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;

public class WDAPIDessin
{
	/**
	 * Encadre la chaîne des codes de lien.
	 * @param sNomFic Chaîne à encadrer
	 * @return la chaîne encadrée
	 */
	public static WDChaine gLien(String sNomFic)
	{
		return new WDChaine(IWDConstante.escapeString + sNomFic + IWDConstante.escapeString);
	}
	
	public static WDChaine gLink(String sNomFic)
	{
		return gLien(sNomFic);
	}
	
	/**
	 * Compose une couleur à partir de ses composantes rouge, verte et bleue.
	 * @param nVal1 Composante rouge
	 * @param nVal2 Composante verte
	 * @param nVal3 Composante bleue
	 * @return la couleur composée
	 */
	public static WDEntier rvb(int nVal1, int nVal2, int nVal3)
	{
		return new WDEntier(256 * 256 * nVal1 + 256 * nVal2 + nVal3);
	
	}
	
	public static WDEntier rgb(int nVal1, int nVal2, int nVal3)
	{
		return rvb(nVal1,nVal2,nVal3);
	}

}
