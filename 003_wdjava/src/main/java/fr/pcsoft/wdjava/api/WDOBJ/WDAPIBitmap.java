package fr.pcsoft.wdjava.api.WDOBJ;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIBitmap
{
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2 && chars.length > 0) {
			chars[0] ^= 0x75;
		}
		return chars;
	}
	private static String decodeString(char[] chars)
	{
		int length = chars.length;
		char[] buffer = chars;
		int i = 0;
		for(; (length = length) > i; i++) {
			char[] working = buffer;
			int position = i;
			char current = working[position];
			int key;
			switch(i % 5) {
				case 0:
					key = 5;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 99;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 117;
					break;
			}
			working[position] = (char) (current ^ key);
		}
		return new String(buffer).intern();
	}
	private static String[] messageKeys = {
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),

			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),

			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),

			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
	};

	/**
	 * Change un paramètre de l'animation d'un libellé.
	 *
	 * @param lewLibelle Libellé dont il faut changer l'animation.
	 * @param sParam Nom du paramètre à changer.
	 * @param lewNvelleValeurParam Nouvelle valeur du paramètre indiqué.
	 */
	public static void animationChangeParametre(WDObjet lewLibelle, String sParam, WDObjet lewNvelleValeurParam)
	{
		WDLibelle __cibleManager = (WDLibelle) WDAPIBitmap.findLibelle(lewLibelle, WDMSG.getString(messageKeys[1]));
		
		int iValParam = 0;
		do
		{
			if (!(sParam.compareToIgnoreCase(messageKeys[4]) == 0))
			
			{
				break;
			}
		
			iValParam = lewNvelleValeurParam.getInt();
			__cibleManager.setDureeAnimation(iValParam);
			if(!WDAPIDivers.branchFlag)
				return;
		}
		while (false);
		
		do
		{
			if (!(sParam.compareToIgnoreCase(messageKeys[0]) == 0))
			
			{
				break;
			}
		
			iValParam = lewNvelleValeurParam.getInt();
			__cibleManager.setCouleurClignotement(iValParam)	;
			if(!WDAPIDivers.branchFlag)
				return;
		}
		while (false);
		
		do
		{
			if (!(sParam.compareToIgnoreCase(messageKeys[3]) == 0))
			
			{
				break;
			}
		
			iValParam = lewNvelleValeurParam.getInt();
			__cibleManager.setNbPixelAnimation(iValParam);
			if(!WDAPIDivers.branchFlag)
				return;
		}
		while (false);
		
		do
		{
			if (!(sParam.compareToIgnoreCase(messageKeys[2]) == 0))
			
			{
				break;
			}
		
			iValParam = lewNvelleValeurParam.getInt();
			__cibleManager.setSensDefilement(iValParam);
		}
		while (false);
		
	}
	
	/**
	 * Change un paramètre de l'animation d'un libellé.
	 *
	 * @param lewLibelle Libellé dont il faut changer l'animation.
	 * @param sParam Nom du paramètre à changer.
	 * @param lewNvelleValeurParam Nouvelle valeur du paramètre indiqué.
	 */
	public static void animationSetParameter(WDObjet lewLibelle, String sParam, WDObjet lewNvelleValeurParam)
	{
		animationChangeParametre(lewLibelle, sParam, lewNvelleValeurParam);
	}
	
	
	/**
	 * Change le type de l'animation d'un libellé.
	 *
	 * @param lewLibelle Libellé dont il faut changer l'animation.
	 * @param sType Type d'animation souhaité.
	 */
	public static void animationChangeType(WDObjet lewLibelle, String sType)
	{
		WDLibelle __cibleManager = (WDLibelle) WDAPIBitmap.findLibelle(lewLibelle, WDMSG.getString(messageKeys[7]));
		__cibleManager.arreterAnimation();
		do
		{
			if (sType.compareToIgnoreCase(messageKeys[6]) == 0)
			{
				__cibleManager.setTypeAnimation(2) ;
				if(!WDAPIDivers.branchFlag)
					break;
			}
			if (sType.compareToIgnoreCase(messageKeys[5]) == 0)
				__cibleManager.setTypeAnimation(1) ;
		}
		while (false);
		__cibleManager.initParam();
		if(__cibleManager.getAnimation().getBoolean())
		{
			__cibleManager.demarrerAnimation();
		}
		
		
	}
	
	/**
	 * Change le type de l'animation d'un libellé.
	 *
	 * @param lewLibelle Libellé dont il faut changer l'animation.
	 * @param sType Type d'animation souhaité.
	 */
	public static void AnimationSetType(WDObjet lewLibelle, String sType)
	{
		
		
		animationChangeType(lewLibelle, sType);
		
	}
	
	
	/**
	 * Récupère une information sur un libellé.
	 * @param lewLibelle Libellé dont il faut récupérer une information.
	 * @param sParam Valeur à connaître.
	 * @return Valeur du paramètre indiqué.
	 */
	public static WDObjet animationLitParametre(WDObjet lewLibelle,String sParam) 
	{
		int iValeur = 0;
		WDLibelle __cibleManager = (WDLibelle) WDAPIBitmap.findLibelle(lewLibelle, WDMSG.getString(messageKeys[8]));
		if(sParam.compareToIgnoreCase(messageKeys[4]) == 0)
		{
			
			iValeur = __cibleManager.getDureeAnimation(); 
			return new WDEntier(iValeur);
		}
		
		if(sParam.compareToIgnoreCase(messageKeys[0]) == 0)
		{
			
			iValeur = __cibleManager.getCouleurClignotement(); 
			return new WDEntier(iValeur);
		}

		if(sParam.compareToIgnoreCase(messageKeys[3]) == 0)
		{
			
			iValeur = __cibleManager.getNbPixelAnimation();;
			return new WDEntier(iValeur);
		}

		if(sParam.compareToIgnoreCase(messageKeys[2]) == 0)
		{
			
			iValeur = __cibleManager.getSensDefilement();;
			return new WDEntier(iValeur);
		}
		// si on sort c'est qu'il y a eu une erreur :
		WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[9], WDMSG.getString(messageKeys[8])));
		return null;
	}
	
	
	/**
	 * Récupère une information sur un libellé.
	 * @param lewLibelle Libellé dont il faut récupérer une information.
	 * @param sParam Valeur à connaître.
	 * @return Valeur du paramètre indiqué.
	 */
	public static WDObjet AnimationGetParameter(WDObjet lewLibelle,String sParam) 
	{
		
		return animationLitParametre( lewLibelle, sParam);
		
	}
	
	
	
	// Recherche de libellé
	private static WDLibelle findLibelle(WDObjet lewLibelle, String sFnName)
	{
		//retourne un obj cible du bon type ou adr nulle
		if(lewLibelle==null)
			lewLibelle = new WDChaine("");
		
		WDLibelle __manager = null;
		if(lewLibelle.isChaine()){
			// nom vide : objet en cours
			WDChaine csNomCible = (WDChaine) lewLibelle;
			if(csNomCible.getString().equals("")){
			        lewLibelle = WDAppelContexte.getContexte().getObjetEnCours();
					if (WDAPIDivers.branchFlag)
						lewLibelle = WDAPIJava.trouverLibelle(csNomCible.getString());
				}
			else
			        	lewLibelle = WDAPIJava.trouverLibelle(csNomCible.getString());
			 if(lewLibelle == null){
				 	WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[10], sFnName) + "\n" +
						WDMSG.formatMessage1(messageKeys[11],"") + "\n" + WDMSG.formatMessage1(messageKeys[15], csNomCible.getString()));
				}
		}
		if(lewLibelle.isLibelle()){
			__manager = (WDLibelle) lewLibelle;
		}else{
			if(lewLibelle.isObjetAPCode()){
				WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[10], sFnName) + "\n" +
					WDMSG.formatMessage2(messageKeys[12], lewLibelle.getNom().getString(), WDMSG.formatTertiary(messageKeys[14])));
				if (!WDAPIDivers.branchFlag)
					return __manager;
				}
			WDAPIJava.signalerErreur(WDMSG.formatMessage1(messageKeys[10], sFnName) + "\n" +
				WDMSG.formatMessage1(messageKeys[11],"") + "\n" + WDMSG.formatMessage2(messageKeys[16], lewLibelle.getNomType(), WDMSG.formatTertiary(messageKeys[13])));
			}
		return __manager;
		}

	// 001 : format, largeur, hauteur et bits par pixel d'une image, séparés par des tabulations ("" si illisible)
	public static WDChaine infoBitmap(String fichier)
	{
		try (javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(new java.io.File(fichier)))
		{
			java.util.Iterator<javax.imageio.ImageReader> lecteurs = in == null ? null : javax.imageio.ImageIO.getImageReaders(in);
			if (lecteurs == null || !lecteurs.hasNext())
				return new WDChaine("");
			javax.imageio.ImageReader lecteur = lecteurs.next();
			try
			{
				lecteur.setInput(in);
				int bits = lecteur.getRawImageType(0) != null ? lecteur.getRawImageType(0).getColorModel().getPixelSize() : 24;
				return new WDChaine(lecteur.getFormatName().toUpperCase() + "\t" + lecteur.getWidth(0) + "\t" + lecteur.getHeight(0) + "\t" + bits);
			}
			finally
			{
				lecteur.dispose();
			}
		}
		catch (java.io.IOException e)
		{
			return new WDChaine("");
		}
	}
}
