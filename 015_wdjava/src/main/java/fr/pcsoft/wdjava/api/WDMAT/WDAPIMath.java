package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.errors.CalculUtils;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.ContexteUtils;

import java.math.BigDecimal;

public class WDAPIMath
{
   
	private static final String[] us = 
	{
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor("")),
		xorToString(toCharArrayXor(""))
	};

	/**
	 * Renvoie l'arc cosinus de l'argument passé. 
	 * Le paramètre doit correspondre à un cosinus (valeur comprise entre 
	 * -1 et 1).
	 * Le résultat est retourné en degré
	 * @wd 
	 * ArcCosinus
	 * @param ...re_Cosinus Cosinus de l'arc recherché.
	 * @return 
	 * ArcCosinus
	 * Arc dont le cosinus est "Cosinus".
	 */
	public static WDReel arcCosinus(double re_Cosinus)
	{
		double ds_Retour = StrictMath.toDegrees(StrictMath.acos(re_Cosinus));
		return new WDReel(ds_Retour);
	}

	/**
	 * Renvoie l'arc sinus de l'argument passé. 
	 * Le paramètre doit correspondre à un sinus (valeur comprise entre 
	 * -1 et 1).
	 * Le résultat est retourné en degré
	 * @wd 
	 * ArcSinus
	 * @param ...re_Sinus Sinus de l’arc recherché.
	 * @return 
	 * ArcSinus
	 * Arc dont le sinus est "Sinus".
	 */
	public static WDReel arcSinus(double re_Sinus)
	{
		double ds_Retour = StrictMath.toDegrees(StrictMath.asin(re_Sinus));
		return new WDReel(ds_Retour);
	}

	/**
	 * Renvoie l'arc tangent de l'argument passé.
	 * Le résultat est retourné en degré
	 * @wd 
	 * ArcTang(<Tangente>)
	 * @param ...re_Tangente Tangente de l&#039;arc recherché.
	 * @return 
	 * ArcTang
	 * Arc dont la tangente est Tangente.
	 */
	public static WDReel arcTang(double re_Tangente)
	{
		double ds_Retour = StrictMath.toDegrees(StrictMath.atan(re_Tangente));
		return new WDReel(ds_Retour);
	}

	/**
	 * Renvoie le cosinus de l'argument passé. 
	 * Le cosinus est une fonction qui prend sont argument en degré.
	 * @wd 
	 * Cosinus
	 * @param ...re_Angle L'angle dont on veut connaître le cosinus en degrés.
	 * @return 
	 * Cosinus
	 * Cosinus de Angle.
	 */
	public static WDReel cosinus(double re_Angle)
	{
		double ds_Retour = StrictMath.cos(StrictMath.toRadians(re_Angle));
		return new WDReel(ds_Retour);
	}

	/**
	 * Renvoie le sinus de l'argument passé. 
	 * Le sinus est une fonction qui prend sont argument en degré.
	 * @wd 
	 * Sinus
	 * @param ...re_Angle L'angle dont on veut connaître le sinus en degré.
	 * @return 
	 * Sinus
	 * Sinus de Angle.
	 */
	public static WDReel sinus(double re_Angle)
	{
		double ds_Retour = StrictMath.sin(StrictMath.toRadians(re_Angle));
		return new WDReel(ds_Retour);
	}

	/**
	 * Renvoie la tangente de l'argument passé.
	 * @wd 
	 * Tang(<Angle>)
	 * @param ...re_Angle L&#039;angle dont on veut connaître la tangente en degré.
	 * @return 
	 * Tang
	 * Tangente de Angle.
	 */
	public static WDReel tang(double re_Angle)
	{
		double ds_Retour = StrictMath.tan(StrictMath.toRadians(re_Angle));
		return new WDReel(ds_Retour);
	}

	/**
	 * Renvoie le cotangente de l'argument passé. 
	 * La cotangente est une fonction qui prend sont argument en degré.
	 * @wd 
	 * CoTang
	 * @param ...re_Angle L'angle dont on veut connaître la cotangente en degré.
	 * @return 
	 * CoTang
	 * Cotangente de Angle.
	 */
	public static WDReel coTang(double re_Angle)
	{
		long l90 = (long)(re_Angle/90);
		if ((re_Angle - 90.0 * l90 ) == 0)
		{
			if (l90 % 2 != 0)
			{
				return new WDReel(0);
			}
			WDErreurManager.signalerErreur(WDMSG.getMessageErreur(us[2]),"",WDMSG.getMessage(us[1]));
		}
		return new WDReel(1/StrictMath.tan(re_Angle * Math.PI/180));
	}

	// Calculs bits à bits	
	
	/**
	 * Renvoie le résultat du ET binaire entre les deux entiers passés en paramètres.
	 * @wd 
	 * EtBinaire(<Valeur1>, <Valeur2>)
	 * @param ...pi_Valeur1 Entier à tester 1.
	 * @param ...pi_Valeur2 Entier à tester 2.
	 * @return 
	 * Résultat du test
	 * Entier contenant la logique "ET" binaire entre ces deux arguments.
	 */
	public static WDEntier etBinaire(int pi_Valeur1, int pi_Valeur2)
	{
		return new WDEntier(pi_Valeur1 & pi_Valeur2);
	}

	/**
	 * Renvoie le résultat du OU binaire entre les deux entiers passés en paramètres.
	 * @wd 
	 * OuBinaire(<Valeur1>, <Valeur2>)
	 * @param ...pi_Valeur1 Entier à tester 1
	 * @param ...pi_Valeur2 Entier à tester 2
	 * @return 
	 * Résultat du OU Binaire
	 * Entier contenant la logique "OU" binaire entre ces deux arguments.
	 */
	public static WDEntier ouBinaire(int pi_Valeur1, int pi_Valeur2)
	{
		return new WDEntier(pi_Valeur1 | pi_Valeur2);
	}

	/**
	 * Renvoie le résultat du OU exclusif binaire entre les deux entiers passés en paramètres.
	 * @wd 
	 * OuExclusifBinaire(<Valeur1>, <Valeur2>)
	 * @param ...pi_Valeur1 Entier à tester 1
	 * @param ...pi_Valeur2 Entier à tester 2
	 * @return 
	 * Résultat du OU Exclusif binaire
	 * Entier contenant la logique "OU exclusif" binaire entre ces deux arguments.
	 */
	public static WDEntier ouExclusifBinaire(int pi_Valeur1, int pi_Valeur2)
	{
		return new WDEntier(pi_Valeur1 ^ pi_Valeur2);
	}

	/**
	 * Renvoie la négation de l'entier passé en paramètre.
	 * @wd 
	 * NonBinaire(<Valeur>)
	 * @param ...pi_Valeur Entier à tester
	 * @return 
	 * Négation binaire
	 * Entier contenant la logique "NON" binaire de l'argument.
	 */
	public static WDEntier nonBinaire(int pi_Valeur)
	{
		return new WDEntier(~pi_Valeur);
	}

	/**
	 * Exp calcule et renvoie e (la constante 2.71828...) à la puissance de l'argument passé.
	 * @wd 
	 * Exp<Exposant>)
	 * @param ...re_Exposant "Exposant" est un nombre réel qui définit la puissance à laquelle on veut élever e.
	 * @return 
	 * Exp
	 * Exponentielle du nombre de type réel.
	 */
	public static WDReel exp(double re_Exposant)
	{
		return new WDReel(StrictMath.exp(re_Exposant));
	}

	
	/**
	 * Ln renvoie et réel correspondant au ln de l'entier passé.
	 * @wd 
	 * Ln(<valeur>)
	 * @param ...re_Valeur est le réel dont on veut calculer le logarithme.
	 * @return 
	 * LN
	 * logarithme néperien - en base e - du réel passé.
	 */
	public static WDReel ln(double re_Valeur)
	{
		return new WDReel(StrictMath.log(re_Valeur));
	}

	
	/**
	 * Log renvoie et réel correspondant au log de l'entier passé.
	 * @wd 
	 * Log<valeur>)
	 * @param ...re_Valeur est le réel dont on veut calculer le logarithme.
	 * @return 
	 * Log
	 * logarithme en base 10 du réel passé
	 */
	public static WDReel log(double re_Valeur)
	{
		return new WDReel(StrictMath.log(re_Valeur)/StrictMath.log( 10 ));
	}

	
	/**
	 * Renvoie le résultat de l'élévation de la valeur passée en paramètre.
	 * @wd 
	 * Puissance(<Valeur>, <Puissance>)
	 * @param ...re_Valeur Valeur à élever
	 * @param ...re_Puissance n puissance n
	 * @return 
	 * Puissance n
	 * Valeur modifiée
	 */
	public static WDReel puissance(double re_Valeur, double re_Puissance)
	{
		return new WDReel(Math.pow(re_Valeur,re_Puissance));
	}

	
	/**
	 * Renvoie la racine carré de l'argument en paramètre.
	 * @wd 
	 * Racine(<Valeur>)
	 * @param ...re_Valeur Valeur à traiter
	 * @return 
	 * Racine de Valeur
	 * Racine carrée de Valeur
	 */
	public static WDReel racine(double re_Valeur)
	{
		return new WDReel(Math.sqrt(re_Valeur));
	}

	
	/**
	 * Racine carré de N au Ki de N. Si le ki est impair, le N racine ne sera pas
	 * considéré comme une erreur.
	 * @wd 
	 * Racine(<Valeur>, <Indice>)
	 * @param ...re_Valeur Valeur à traiter
	 * @param ...re_Indice Indice
	 * @return 
	 * Racine de Valeur à l'indice Indice
	 * Racine de Valeur à l&#039;indice Indice
	 */
	public static WDReel racine(double re_Valeur, double re_Indice)
	{
		double ds_Retour;
		int signe = 1;
		
		if (re_Indice == 0)
		{
			/* Division par zéro */
			WDErreurManager.signalerErreur(WDMSG.getMessageErreur(us[9]),"",WDMSG.getMessage(us[10]));
		}
		
		// si Valeur est inférieur à 0 et que l'indice est pair, il y a une erreur
		if ((re_Valeur < 0) && ((re_Indice/2) == ((short)re_Indice)/2))
		{
			WDErreurManager.signalerErreur(WDMSG.getMessageErreur(us[8]),"",WDMSG.getMessage(us[10]));
		}
		else if (re_Valeur < 0)
		{
			signe = -1;
			re_Valeur = -re_Valeur;
		}
		else
		{
			signe = 1;
		}

		ds_Retour = signe * Math.pow(re_Valeur, 1/re_Indice);
		return new WDReel(ds_Retour);
	}

	
	/**
	 * Renvoie la valeur absolue de l'argument passé en paramètre.
	 * @wd 
	 * Abs(<Valeur>)
	 * @param ...poi_Valeur Valeur à traiter
	 * @return 
	 * Valeur absolue
	 * Valeur absolue de : Valeur
	 */
	public static WDObjet abs(WDObjet poi_Valeur)
	{
		WDObjet oi_Valeur = poi_Valeur.getValeur();
		if (oi_Valeur.isNumerique())
		{
			if (oi_Valeur.isDecimal())
			{
				return new WDReel(StrictMath.abs(oi_Valeur.getDouble()));
			}
			return new WDEntier(StrictMath.abs(oi_Valeur.getInt()));
		}
		
		// Erreur si la valeur n'est pas numérique
		WDErreurManager.signalerMessage(WDMSG.formaterMessage(us[5],"",WDMSG.getMessage(us[11])));
		return new WDEntier(0);		
	}

	
	/**
	 * Renvoie la partie entière de l'argument.
	 * @wd 
	 * PartieEntiere(<Valeur>)
	 * @param ...poi_Valeur Valeur à traiter
	 * @return 
	 * Partie entière de Valeur
	 * Partie entière de Valeur
	 */
	public static WDEntier partieEntiere(WDObjet poi_Valeur)
	{
		WDObjet oi_Valeur = poi_Valeur.getValeur();
		if (oi_Valeur.isNumerique())
		{
			return new WDEntier(new BigDecimal(oi_Valeur.getDouble()).setScale(0, BigDecimal.ROUND_FLOOR).intValue());
		}
		
		// Erreur si la valeur n'est pas numérique
		WDErreurManager.signalerMessage(WDMSG.formaterMessage(us[5],"",WDMSG.getMessage(us[4])));
		return new WDEntier(0);
	}

	
	/**
	 * Renvoie la valeur de la partie décimale d'un réel ou d'un monétaire.
	 * @wd 
	 * PartieDecimale(<Valeur>)
	 * @param ...poi_Valeur Valeur à traiter
	 * @return 
	 * Partie décimale de Valeur
	 * Partie décimale de Valeur
	 */
	public static WDObjet partieDecimale(WDObjet poi_Valeur)
	{
		WDObjet oi_Valeur = poi_Valeur.getValeur();
		if (oi_Valeur.isDecimal())
		{
			if (oi_Valeur.isMonetaire())
			{
				return new WDMonetaire(new BigDecimal(StrictMath.abs(oi_Valeur.getDouble() - oi_Valeur.getInt())));
			}
			return new WDReel(StrictMath.abs(oi_Valeur.getDouble() - oi_Valeur.getInt()));	
		}
		
		// Retourne un réel si valeur n'est pas décimale
		return new WDReel(0);
	}

	
	/**
	 * Effectue un arrondi sur l'objet passé en paramètre en tenant compte de la 
	 * partie décimale.
	 * @wd 
	 * Arrondi(<valeur>)
	 * Arrondi(<valeur>,<NbDecimale>)
	 * @param poi_Valeur entier, réel, monétaire dont on veut calculer l'arrondi.
	 * @param pi_NbDecimales Cet entier positif ou nul (défaut) correspond au nombre de décimales que l'on veut avoir à partir de valeur.
	 * @return Valeur de la même nature que "valeur" arrondie.
	 */
	public static WDObjet arrondi(WDObjet poi_Valeur, int pi_NbDecimales)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[7],false);
		try
		{
			return CalculUtils.arrondir(poi_Valeur, pi_NbDecimales, 4);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}

	
	/**
	 * Effectue un arrondi sur l'objet passé en paramètre en tenant compte de la 
	 * partie décimale.
	 * @see #arrondi(WDObjet, int)
	 * @param poi_Valeur entier, réel, monétaire dont on veut calculer l'arrondi.
	 * @return Valeur de la même nature que "valeur" arrondie.
	 */
	public static WDObjet arrondi(WDObjet poi_Valeur)
	{
		return arrondi(poi_Valeur, 0);
	}

	
	/**
	 * Effectue un arrondi à la valeur Supérieure sur l'objet passé en paramètre.
	 * @see #arrondi(WDObjet, int)
	 * @wd 
	 * ArrondiSuperieur(<valeur>)<br>
	 * ArrondiSuperieur(<valeur>,<NbDecimale>)
	 * @param poi_Valeur entier, réel, monétaire dont on veut calculer l'arrondi.
	 * @param pi_NbDecimales Cet entier positif ou nul correspond au nombre de décimales que l'on veut avoir à partir de valeur.
	 * @return Valeur de la même nature que "valeur" arrondie à la valeur Supérieure.
	 */
	public static WDObjet arrondiSuperieur(WDObjet poi_Valeur, int pi_NbDecimales)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[6],false);
		try
		{
			return CalculUtils.arrondir(poi_Valeur, pi_NbDecimales, 2);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	/**
	 * Effectue un arrondi à la valeur Supérieure sur l'objet passé en paramètre.
	 * @see #arrondiSuperieur(WDObjet, int)
	 * @param poi_Valeur Valeur à traiter
	 * @return Valeur arrondie à la valeur Supérieure
	 */
	public static WDObjet arrondiSuperieur(WDObjet poi_Valeur)
	{
		return arrondiSuperieur(poi_Valeur, 0);
	}

	/**
	 * Effectue un arrondi à la valeur Inférieure sur l'objet passé en paramètre.
	 * @see #arrondi(WDObjet, int)
	 * @wd 
	 * ArrondiInferieur(<valeur>)<br>
	 * ArrondiInferieur(<valeur>,<NbDecimale>)
	 * @param poi_Valeur entier, réel, monétaire dont on veut calculer l'arrondi.
	 * @param pi_NbDecimales Cet entier positif ou nul correspond au nombre de décimales que l'on veut avoir à partir de valeur.
	 * @return Valeur de la même nature que "valeur" arrondie à la valeur Inférieure.
	 */
	public static WDObjet arrondiInferieur(WDObjet poi_Valeur, int pi_NbDecimales)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[3],false);
		try
		{
			return CalculUtils.arrondir(poi_Valeur, pi_NbDecimales, 3);
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	/**
	 * Effectue un arrondi à la valeur Inférieure sur l'objet passé en paramètre.
	 * @see #arrondiInferieur(WDObjet, int)
	 * @param poi_Valeur Valeur à traiter
	 * @return Valeur arrondie à la valeur Inférieure
	 */
	public static WDObjet arrondiInferieur(WDObjet poi_Valeur)
	{
		return arrondiInferieur(poi_Valeur, 0);
	}

	/**
	 * PoidsFort récupère les deux premiers octets de N. 
	 * @wd 
	 * PoidsFort(<Valeur>)
	 * @param ...pi_Valeur Valeur à traiter
	 * @return 
	 * Les deux premiers octets
	 * Les deux premiers octets de Valeur
	 */
	public static WDEntier poidsFort(int pi_Valeur)
	{
		return new WDEntier(pi_Valeur >> 16);
	}

	/**
	 * PoidsFaible récupère les deux derniers octets de N (avec extension du signe).
	 * @wd 
	 * PoidsFaible(<Valeur>)
	 * @param ...pi_Valeur Valeur à traiter
	 * @return 
	 * Les deux derniers octets
	 * Les deux derniers octets de Valeur
	 */
	public static WDEntier poidsFaible(int pi_Valeur)
	{
		return new WDEntier((pi_Valeur << 16) >> 16);
	}

	/**
	 * Construitentier construit un entier codé sur 4 octets.
	 * poids fort donne les deux octets de poids fort,
	 * poids faible donne les deux octets de poids faible.
	 * @wd 
	 * ConstruitEntier(<WordLeft>, <WordRight>)
	 * @param ...pi_WordLeft Poids fort
	 * @param ...pi_WordRight Poids faible
	 * @return 
	 * Entier long
	 * Valeur construite
	 */
	public static WDEntier construitEntier(int pi_WordLeft, int pi_WordRight)
	{
		return new WDEntier(((pi_WordLeft & 0xffff) << 16) | (pi_WordRight & 0xffff));
	}

	/**
	 * Renvoie la factorielle de la valeur passée en paramètre.<br>
	 * La valeur doit être comprise entre 0 et 20 (20! est le plus grand entier qui ne dépasse pas la limite du type Entier 8).
	 * @wd 
	 * Factorielle(<pVal>)
	 * @param ...pi_Valeur Valeur dont on veut calculer la factorielle
	 * @return 
	 * Factorielle de pi_Valeur
	 * Résultat de la factorielle de pi_Valeur
	 */
	public static WDObjet factorielle(int pi_Valeur)
	{
		WDContexte contexte = ContexteUtils.debutExecFoncWL(us[0],false);
		
		try
		{
			if (pi_Valeur > 20)
			{
				return new WDReel(Double.POSITIVE_INFINITY);
			}
			else
			{
				long result = CalculUtils.factorielle(pi_Valeur);
				if(result >= Integer.MIN_VALUE && result <= Integer.MAX_VALUE)
				{
					return new WDEntier(result);
				}
				return new WDEntier8(result);
			}
		}
		finally
		{
			contexte.finExecFoncWL();
		}
	}
	
	private static char[] toCharArrayXor( String pc_Source )
	{
		char[] tbUnicode = pc_Source.toCharArray();
		int xorValue = 0x40;
		if( tbUnicode.length < 2 )
			tbUnicode[ 0 ] ^= xorValue;
		return tbUnicode;
	}
	
	private static String xorToString( char[] pa_Char )
	{
		int xorNumber = 64;
		for( int i=0, taille=pa_Char.length; i<taille; i++ )
		{	
			switch (i % 5)
			{
			case 0:
				xorNumber = 61; break;
			case 1:
				xorNumber = 34; break;
			case 2:
				xorNumber = 45; break;
			case 3:
				xorNumber = 122; break;
			default:
				xorNumber = 64; break;
			}
			pa_Char[i] = (char)( pa_Char[i] ^ xorNumber );
		}
		return new String( pa_Char ).intern();
	}
}
