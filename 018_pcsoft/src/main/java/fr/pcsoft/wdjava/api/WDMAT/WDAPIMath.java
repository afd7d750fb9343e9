/*
 * Exposes the language's math built-ins as static methods that take raw Java values or WDObjet
 * wrappers and return new WDReel, WDEntier, WDBooleen or WDChaine results. Angle functions work in
 * degrees and convert to and from radians around StrictMath calls. The rounding and matrix
 * functions first get a WDContexte from ContexteFactory under a name taken from strings, then
 * delegate to ValueFormatter or MatrixUtils, and release the context in a finally block on every
 * path. coTang and racine share the static countsErrors flag with the global WDObjet.errorCount
 * when they decide how to react to invalid input.
 */
package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.format.FormatException;
import fr.pcsoft.wdjava.framework.format.MatrixUtils;
import fr.pcsoft.wdjava.framework.format.ValueFormatter;
import fr.pcsoft.wdjava.framework.contexte.ContexteFactory;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDAPIMath {
	/**
	 * Names used as context keys, error texts and the default separator, looked up by fixed index
	 * throughout the class and decoded once during class initialisation.
	 */
	private static String[] strings = {
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer("")),
		decodeString(toCharBuffer(""))
	};

	/**
	 * Shared error-counting flag that racine reads to choose between returning at once and
	 * counting the error, and that coTang can invert.
	 */
	public static boolean	countsErrors=false;

	/**
	 * Converts the radian result of acos to degrees, so arcCosinus(0.5) gives about 60.
	 */
	public static WDReel arcCosinus(double A) {
		double TMA;
		TMA=StrictMath.toDegrees(StrictMath.acos(A));
		return(new WDReel(TMA));
	}

	public static WDReel arcSinus(double A) {
		double TMA;
		TMA=StrictMath.toDegrees(StrictMath.asin(A));
		return(new WDReel(TMA));
	}

	public static WDReel arcTang(double A) {
		double TMA;
		TMA=StrictMath.toDegrees(StrictMath.atan(A));
		return(new WDReel(TMA));
	}

	/**
	 * Takes its argument in degrees, so cosinus(60) gives about 0.5.
	 */
	public static WDReel cosinus(double A) {
		double TMA;
		TMA=StrictMath.cos(StrictMath.toRadians(A));
		return(new WDReel(TMA));
	}

	public static WDReel sinus(double A) {
		double TMA;
		TMA=StrictMath.sin(StrictMath.toRadians(A));
		return(new WDReel(TMA));
	}

	public static WDReel tang(double A) {
		double TMA;
		TMA=StrictMath.tan(StrictMath.toRadians(A));
		return(new WDReel(TMA));
	}

	public static WDReel coTang(double A) {
		double  TMA;
		long TML0;
		boolean	tempErrorCount;

		tempErrorCount=countsErrors;

		// A is split into whole quarter turns: for A=270, TML0 is 3 and the remainder is 0, so the
		// exact-multiple branch runs.
		TML0=(long)(A/90);
		if ((A-(90*TML0))==0)
			{
			// At odd multiples of 90 (90, 270) the tangent has a pole, so the cotangent is exactly
			// 0. At even multiples (0, 180) the tangent is 0, so an error is reported instead of
			// returning.
			if ((TML0%2)!=0)
				return(new WDReel(0));
			ErrorReporter.report(WDMSG.getErrorText(strings[12]),"",WDMSG.getMessage(strings[11]));
			}
		// Converts degrees to radians by hand before taking the reciprocal of the tangent.
		TMA=1/StrictMath.tan(A*Math.PI/180);

		// Bascule l'indicateur quand le compteur global est non nul
		if (WDObjet.errorCount != 0)
			countsErrors=!tempErrorCount;

		return (new WDReel(TMA));
	}
	  
	public static WDEntier etBinaire(int A, int B) {
		return new WDEntier(A&B);
	}

	public static WDEntier ouBinaire(int A, int B) {
		return new WDEntier(A|B);
	}

	public static WDEntier ouExclusifBinaire(int A, int B) {
		return new WDEntier(A^B);
	}

	public static WDEntier nonBinaire(int A) {
		return(new WDEntier(~A));
	}

	public static WDReel exp(double A) {
		return new WDReel(StrictMath.exp(A));
	}

	public static WDReel ln(double A) {
		return new WDReel(StrictMath.log(A));
	}

	public static WDReel log(double A) {
		// Base-10 logarithm as a ratio of natural logs, so log(100) gives about 2.
		return new WDReel(StrictMath.log(A)/StrictMath.log(10));
	}


	public static WDReel puissance(double A, double B) {
		return(new WDReel(Math.pow(A, B)));
	}

	public static WDReel racine(double A) {
		return(new WDReel(Math.sqrt(A)));
	}

	public static WDReel racine(double A, double B) {
		boolean	tempErrorCount;
		short  TMS0;
		int TMI0;

		tempErrorCount=countsErrors;

		// A zero root index is reported, but the method does not return here.
		if(B==0)
			ErrorReporter.report(WDMSG.getErrorText(strings[17]),"",WDMSG.getMessage(strings[16]));
		TMI0=1;
		TMS0=(short)B;
		// Detects an even integer root index: B/2 is a double while TMS0/2 is integer division.
		// For B=4 both sides are 2, so the branch runs. For B=3 it is 1.5 against 1, and for B=2.5
		// it is 1.25 against 1, so it does not.
		if ((A<0)&&((B/2)==((TMS0/2))))
		{
			ErrorReporter.report(WDMSG.getErrorText(strings[18]),"",WDMSG.getMessage(strings[16]));
			// Sans comptage des erreurs, le signe de A n'est pas inversé
			if (tempErrorCount!=true)
				return(new WDReel(TMI0*Math.pow(A,(1/B))));
			WDObjet.errorCount++;
		}
		// Odd roots of negative numbers are taken on |A| and then negated: A=-8, B=3 gives TMI0=-1
		// and pow(8, 1/3)=2, so the result is -2.
		if(A<0)
		{
			TMI0=-1;
			A=-A;
		}
		return(new WDReel(TMI0*Math.pow(A,(1/B))));
	}

	public static WDObjet abs(WDObjet presABS) {
		// Unwraps the object to its underlying value before testing its type, so the result type
		// follows the stored value.
		presABS=presABS.getValeur();
		if (presABS.isNumerique())
			if (presABS.isDecimal()==true)
				   return(new WDReel(Math.abs(presABS.getDouble())));
			else
					return(new WDEntier(Math.abs(presABS.getInt())));
		else
			{
			// Non-numeric input is reported, and 0 is returned as an integer.
			ErrorReporter.report(WDMSG.getMessage(strings[13],"",WDMSG.getMessage(strings[14])));
			return(new WDEntier(0));
			}
	}

	public static WDEntier partieEntiere(WDObjet presPartieEntiere) {
		presPartieEntiere=presPartieEntiere.getValeur();
		if (presPartieEntiere.isNumerique())
			return (new WDEntier(new BigDecimal(presPartieEntiere.getDouble()).setScale(0,BigDecimal.ROUND_FLOOR).intValue()));
		else
			{
			ErrorReporter.report(WDMSG.getMessage(strings[13],"",WDMSG.getMessage(strings[29])));
			return(new WDEntier(0));
			}
	}

	public static WDObjet partieDecimale(WDObjet presPartieDecimale) {
		presPartieDecimale=presPartieDecimale.getValeur();
		// Non-decimal values have no fractional part, so they give a real 0. Monetary values keep
		// their type. For 3.75 the result is |3.75 - 3| = 0.75.
		if (presPartieDecimale.isDecimal()==true)
			if (presPartieDecimale.isMonetaire()==true)
				return (new WDMonetaire(new BigDecimal(Math.abs(presPartieDecimale.getDouble()-presPartieDecimale.getInt()))));
			else
				return(new WDReel(Math.abs(presPartieDecimale.getDouble()-presPartieDecimale.getInt())));
		else
			return(new WDReel(0));
	}

	public static WDObjet arrondi(WDObjet V, int N) {
		WDObjet varRetour	=	null;

		WDContexte contexte=ContexteFactory.getContexte(strings[28],false);
		try	{
			// Each rounding variant differs only in the mode passed as the third argument (4 here,
			// 2 and 3 in the others). The one-argument overloads round to N=0.
			varRetour	=	ValueFormatter.roundValue(V,N,4);
		}
		finally	{
			// Releases the context even when roundValue throws, so the context acquired above is
			// always closed.
			contexte.finExecFoncWL();
		}
		return varRetour;
	}

	public static WDObjet arrondi(WDObjet V) {
		return(arrondi(V,0));
	}

	public static WDObjet arrondiSuperieur(WDObjet V, int N) {
		WDObjet varRetour	=	null;

		WDContexte contexte=ContexteFactory.getContexte(strings[4],false);
		try	{
			varRetour	=	ValueFormatter.roundValue(V,N,2);
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return varRetour;
	}

	public static WDObjet arrondiSuperieur(WDObjet V) {
		return(arrondiSuperieur(V,0));
	}

	public static WDObjet arrondiInferieur(WDObjet V, int N) {
		WDObjet varRetour	=	null;

		WDContexte contexte=ContexteFactory.getContexte(strings[10],false);
		try	{
			varRetour	=	ValueFormatter.roundValue(V,N,3);
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return varRetour;
	}

	public static WDObjet arrondiInferieur(WDObjet V) {
		return(arrondiInferieur(V,0));
	}

	public static WDEntier poidsFort(int A) {
		// Arithmetic shift keeps the sign: 0x12345678 gives 0x1234, and 0xFFFF0000 gives -1.
		return new WDEntier(A>>16);
	}

	public static WDEntier poidsFaible(int A) {
		// Shifting left then right sign-extends the low 16 bits: 0x0001FFFF gives -1, and
		// 0x00001234 gives 0x1234.
		return new WDEntier((A<<16)>>16);
	}


	// Définition de tableaux mathématiques
	public static WDBooleen matCree(String M) {
	   WDBooleen	varRetour;
	   // Matrices are identified by name M and held by MatrixUtils, so later mat* calls on the
	   // same name work on the same matrix.
	   WDContexte	contexte	=	ContexteFactory.getContexte(strings[6]);

	   try	{
	      varRetour	=	new WDBooleen(MatrixUtils.create(M));
	   }
		finally	{
			contexte.finExecFoncWL();
		}
	   return(varRetour);
	}

	public static WDBooleen matExiste(String M) {
		return new WDBooleen(MatrixUtils.exists(M));
	}

	// Remplissage de tableaux mathématiques
	public static WDBooleen matRemplit(String M, double VR,int NL,int NC) {
		WDBooleen varRetour;
		// Recherche du contexte courant
		WDContexte	contexte	=	ContexteFactory.getContexte(strings[20]);

		try	{
			varRetour	=	new WDBooleen(MatrixUtils.fill(M,VR,NL,NC));
		} catch (FormatException e)	{
			// Format errors are reported against the current context and turned into a false
			// result rather than propagated.
			ErrorReporter.report(contexte,e.getMessage(),e.getDetail());
			varRetour	=	new WDBooleen(false);
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDBooleen matRemplie(String	M, double VR, int NL, int NC) {
		// Alias that delegates to matRemplit with the same arguments.
		return(matRemplit(M,VR,NL,NC));
	}

	public static WDBooleen matAdditionne(String M1, String M2, String M3) {
		WDBooleen varRetour;

		WDContexte	contexte=ContexteFactory.getContexte(strings[23]);
	   try	{
	      varRetour	=	new WDBooleen(MatrixUtils.add(M1,M2,M3));
	   } catch (FormatException e)	{
	      ErrorReporter.report(contexte,e.getMessage(),e.getDetail());
	      varRetour	=	new WDBooleen(false);
	   }
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDBooleen matMultiplie(String	M1,	String M2,	String M3) {
		 WDBooleen	varRetour;

		 WDContexte	contexte	=ContexteFactory.getContexte(strings[2]);
		 try	{
			 varRetour	=	new WDBooleen(MatrixUtils.multiply(M1,M2,M3));
		 } catch (FormatException e)	{
			 ErrorReporter.report(contexte,e.getMessage(),e.getDetail());
			 varRetour	=	new WDBooleen(false);
		 }
		 finally	{
			 contexte.finExecFoncWL();
		 }
		 return(varRetour);
	}

	public static WDReel matLit(String M,int NL,int NC) {
		WDContexte	contexte=ContexteFactory.getContexte(strings[5]);
		try	{
			// Unlike the filling and arithmetic functions, read and copy do not catch
			// FormatException, so it propagates after the finally releases the context.
			return(new WDReel(MatrixUtils.read(M,NL,NC)));
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	public static WDBooleen matCopie(String M1,String M2) {
		WDContexte	contexte	=	ContexteFactory.getContexte(strings[7]);
		try	{
			return(new WDBooleen(MatrixUtils.copy(M1,M2)));
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	public static WDReel matDeterminant(String M) {
		WDReel	varRetour;

		WDContexte	contexte	=	ContexteFactory.getContexte(strings[21]);
		try	{
			varRetour	=	new WDReel(MatrixUtils.determinant(M));
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDBooleen matEcrit(String	 M, double VR,int NL,int NC) {
		WDBooleen	varRetour;
		WDContexte	contexte=ContexteFactory.getContexte(strings[3]);
		try	{
			varRetour	=	new WDBooleen(MatrixUtils.write(M,VR,NL,NC));
		} catch (FormatException e)	{
			ErrorReporter.report(contexte,e.getMessage(),e.getDetail());
			varRetour	=	new WDBooleen(false);
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDChaine matLitColonne(String M, int NC) {
		// Uses strings[8] as the default separator, the same one matLitLigne uses.
		return(matLitColonne(M,NC,strings[8]));
	}

	public static WDChaine matLitColonne(String	 M, int NC, String Sep) {
		WDChaine	varRetour;
		WDContexte	tmpContexte=ContexteFactory.getContexte(strings[25]);
		try	{
			// The column's values come back joined into a single string with Sep between them.
			varRetour	=	new WDChaine(MatrixUtils.readColumn(M,NC,Sep));
		}
		finally	{
			tmpContexte.finExecFoncWL();
		}
		return(varRetour);
	}


	public static WDChaine matLitLigne(String M, int NL) {
       return(matLitLigne(M,NL,strings[8]));
   }

	   
	public static WDChaine matLitLigne(String	 M, int NL, String Sep) {
		WDChaine	varRetour;

		WDContexte	contexte=ContexteFactory.getContexte(strings[1]);
		try	{
			varRetour	=	new WDChaine(MatrixUtils.readRow(M,NL,Sep));
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDEntier matErreur(String M) {
        WDEntier	varRetour;

        WDContexte	contexte	=	ContexteFactory.getContexte(strings[27]);
        try	{
        	// Returns the error code that MatrixUtils holds for matrix M, as an integer.
        	varRetour	=	new WDEntier(MatrixUtils.getError(M));
        }
         finally	{
          contexte.finExecFoncWL();
        }
        return(varRetour);
	}

	public static WDEntier matNbLigne(String	 M) {
		WDEntier varRetour;

		WDContexte	contexte	=	ContexteFactory.getContexte(strings[0]);
		try	{
			varRetour	=	new WDEntier(MatrixUtils.getRowCount(M));
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDEntier matNbColonne(String M) {
		WDEntier	varRetour;
		WDContexte	tmpContexte=ContexteFactory.getContexte(strings[15]);
		try	{
			varRetour	=	new WDEntier(MatrixUtils.getColumnCount(M));
		}
		finally	{
			tmpContexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static void matSupprime(String M) {
      WDContexte	contexte	=	ContexteFactory.getContexte(strings[22]);
      try	{
         // Removes M through MatrixUtils. Like the scalar operations below, it returns nothing, so
         // any outcome is only visible through exceptions or later calls.
         MatrixUtils.delete(M);
      }
      finally	{
         contexte.finExecFoncWL();
      }
	}

	public static void matReelAdditionne(String M, double VR) {
		WDContexte	contexte=ContexteFactory.getContexte(strings[24]);
		try	{
			MatrixUtils.addScalar(M,VR);
		}
		finally	{
			contexte.finExecFoncWL();
		}
	}

	public static void matReelMultiplie(String M,double VR) {
		WDContexte	tmpContexte=ContexteFactory.getContexte(strings[26]);
		try	{
			MatrixUtils.multiplyScalar(M,VR);
		}
		finally	{
			tmpContexte.finExecFoncWL();
		}
	}

	public static WDBooleen matInverse(String arrMAT1,String arrMAT2) {
		WDBooleen	varRetour;
		WDContexte	contexte=ContexteFactory.getContexte(strings[9]);
		try	{
			// Writes the inverse of arrMAT1 into arrMAT2. A FormatException gives false after it
			// is reported.
			varRetour	=	new WDBooleen(MatrixUtils.inverse(arrMAT1,arrMAT2));
		}catch (FormatException e)	{
			ErrorReporter.report(contexte,e.getMessage(),e.getDetail());
			varRetour	=	new WDBooleen(false);
		}
		finally	{
			contexte.finExecFoncWL();
		}
		return(varRetour);
	}

	public static WDBooleen matTranspose(String		arrMAT1, String arrMAT2) {
		WDBooleen	varRetour;
		
		WDContexte contexte=ContexteFactory.getContexte(strings[19]);
		try	{
			// Writes the transpose of arrMAT1 into arrMAT2, with the same error handling as
			// matInverse.
			varRetour	=	new WDBooleen(MatrixUtils.transpose(arrMAT1,arrMAT2));
	   } catch(FormatException e)	{
	      ErrorReporter.report(contexte,e.getMessage(),e.getDetail());
	      varRetour	=	new WDBooleen(false);
	   }
	   finally	{
	   	contexte.finExecFoncWL();
	   }
		return(varRetour);
	}



	public static WDEntier construitEntier(int poidsFort,int poidsFaible) {
		// Masks both halves to 16 bits before combining them, so (0x1234, 0x5678) gives
		// 0x12345678, and a low half of -1 contributes only 0xFFFF. This undoes poidsFort and
		// poidsFaible.
		return new WDEntier((((poidsFort&0x0FFFF)<<16)|(poidsFaible&0x0FFFF)));
	}

	private static char[]	toCharBuffer(String souce) {
		char[]		tampon	=	souce.toCharArray();
		// A single-character buffer is XORed with '=' before the cyclic decode runs.
		if(tampon.length<2)
			tampon[0]^='='; 
		return tampon;
	}

	// Décodage XOR avec une clé cyclique de 5 caractères
	private static	String	decodeString(char[] original) {
		int 				longueur	=	original.length;
		char[]			result		=	original;

		// Each character is XORed in place with one of five key values chosen by its position
		// modulo 5, so the same buffer is changed and returned.
		for(int i=0;i<longueur;i++)	{
			switch(i%5){
			case 0:
				result[i]^=0x025;
				break;
			case 1:
				result[i]^=0x034;
				break;
			case 2:
				result[i]^=0x02c;
				break;
			case 3:
				result[i]^=0x061;
				break;
			case 4:
			default:
				result[i]^=0x03d;
				break;
			}
		}
		// Interning returns the canonical String instance for each decoded value.
		return new String(result).intern();    
	}
}
