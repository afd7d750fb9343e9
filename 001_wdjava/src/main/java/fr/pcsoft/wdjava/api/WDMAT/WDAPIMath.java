package fr.pcsoft.wdjava.api.WDMAT;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.matrice.MatriceException;
import fr.pcsoft.wdjava.framework.matrice.MatriceManager;
import fr.pcsoft.wdjava.framework.contexte.ContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;

public class WDAPIMath {
	public static boolean modeErreur;
	private static String []strings={
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
		(decodeString(prepareChars(""))),
	};
/**
* Retourne l'arc cosinus d'un nombre, en degrés.<br>
* <br>
*/
	public static WDReel arcCosinus(WDObjet pNBR){
		WDReel vRet =new WDReel(StrictMath.toDegrees(StrictMath.acos(pNBR.getDouble())));
		return vRet;
	}

	public static WDReel arcSinus(WDObjet pNBR){
		WDReel vRet = new WDReel(StrictMath.toDegrees(StrictMath.asin(pNBR.getDouble())));
		return vRet;
	}

/**
* Retourne l'arc tangente d'un nombre, en degrés.<br>
* <br>
*/
	public static WDReel arcTang(WDObjet pNBR){
		WDReel vRet =new WDReel(StrictMath.toDegrees(StrictMath.atan(pNBR.getDouble())));
		return vRet;
	}

/**
* Retourne le cosinus d'un angle exprimé en degrés.<br>
* <br>
*/
	public static WDReel cosinus(WDObjet pNBR){
		WDReel vRet =new WDReel(StrictMath.cos(StrictMath.toRadians(pNBR.getDouble())));
		return vRet;
	}

/**
* Retourne le sinus d'un angle exprimé en degrés.<br>
* <br>
*/
	public static WDReel sinus(WDObjet pNBR){
		WDReel vRet =new WDReel(StrictMath.sin(StrictMath.toRadians(pNBR.getDouble())));
		return vRet;
	}

/**
* Retourne la tangente d'un angle exprimé en degrés.<br>
* <br>
*/
	public static WDReel tang(WDObjet pNBR){
		WDReel vRet =new WDReel(StrictMath.tan(StrictMath.toRadians(pNBR.getDouble())));
		return vRet;
	}

/**
* Calcul la cotangente de/du/des pNBR.
* @param pNBR <i>(WDObjet)</i>
* @return <i>(WDReel)</i>
*/
	public static WDReel coTang(WDObjet pNBR) {
		boolean mode=modeErreur;
		WDReel vRet;
		double l=pNBR.getDouble();
		long div= (long)(l/90);
		if (l-90* div ==0){
			if (div%2!=0){
				return new WDReel(0);
			}
			else{
				ErrorRaiser.raiseError(WDMSG.getLibelle(strings[22]), "", WDMSG.getMessage(strings[23]));
			}
		}		

		vRet = new WDReel(1/StrictMath.tan((l)*Math.PI/180));
		if (WDObjet.stateCounter !=0){
			modeErreur=!mode;
		}
		return vRet;
	}

/**
* Réalise un 'ET BINAIRE' entre pNUM et pNUM2.
* @param pNUM <i>(WDObjet)</i>
* @param pNUM2 <i>(WDObjet)</i>
* @return <i>(WDEntier)</i>
*/
	public static WDEntier etBinaire(WDObjet pNUM,WDObjet pNUM2){
		WDEntier  vRet=new WDEntier(pNUM.getInt()&pNUM2.getInt());
		return vRet;
	}

/**
* Réalise un 'OU BINAIRE' entre pNUM et pNUM2.
* @param pNUM <i>(WDObjet)</i>
* @param pNUM2 <i>(WDObjet)</i>
* @return <i>(WDEntier)</i>
*/
	public static WDEntier ouBinaire(WDObjet pNUM,WDObjet pNUM2){
		WDEntier  vRet =new WDEntier(pNUM.getInt()|pNUM2.getInt());
		return vRet;
	}

/**
* Réalise un 'OU EXCLUSIF BINAIRE' entre pNUM et pNUM2.
* @param pNUM <i>(WDObjet)</i>
* @param pNUM2 <i>(WDObjet)</i>
* @return <i>(WDEntier)</i>
*/
	public static WDEntier ouExclusifBinaire(WDObjet pNUM,WDObjet pNUM2){
		WDEntier  vRet =new WDEntier(pNUM.getInt()^pNUM2.getInt());
		return vRet;
	}

/**
* Réalise un 'NON BINAIRE' sur pNUM.
* @param pNUM <i>(WDObjet)</i>
* @return <i>(WDEntier)</i>
*/
	public static WDEntier nonBinaire(WDObjet pNUM){
		WDEntier  vRet =new WDEntier(~pNUM.getInt());
		return vRet;
	}

/**
* Retourne la 'EXP' de/du/des pNUM.
* @param pNUM <i>(WDObjet)</i>
* @return <i>(WDReel)</i>
*/
	public static WDReel exp(WDObjet pNUM){
		WDReel  vRet =new WDReel(StrictMath.exp(pNUM.getDouble()));
		return vRet;
	}

/**
* Retourne le LN de/du/des pNUM.
* @param pNUM <i>(WDObjet)</i>
* @return <i>(WDReel)</i>
*/
	public static WDReel ln(WDObjet pNUM){
		WDReel  vRet =new WDReel(StrictMath.log(pNUM.getDouble()));
		return vRet;
	}

/**
* Retourne le LOG de/du/des pNUM.
* @param pNUM <i>(WDObjet)</i>
* @return <i>(WDReel)</i>
*/
	public static WDReel log(WDObjet pNUM){
		WDReel  vRet =new WDReel(StrictMath.log(pNUM.getDouble())/StrictMath.log(10.0));
		return vRet;
	}

/**
* Retourne la puissance de pNUM2 du nombre pNUM.
* @param pNUM <i>(WDObjet)</i>
* @param pNUM2 <i>(WDObjet)</i>
* @return <i>(WDReel)</i>
*/
	public static WDReel puissance(WDObjet pNUM,WDObjet pNUM2){
		pNUM2=pNUM2.getValeur();
		WDReel  vRet =new WDReel(Math.pow(pNUM.getDouble(), pNUM2.getDouble()));
		return vRet;
	}

/**
* Retourne la racine carrée d'un nombre.<br>
* <br>
*/
	public static WDReel racine(WDObjet pNUM){
		WDReel  vRet =new WDReel(Math.sqrt(pNUM.getDouble()));
		return vRet;
	}
	
	public static WDReel racine(WDObjet pNUM,WDObjet pNUM2){
		boolean mode= modeErreur;
		WDReel  vRet;
		double r=1;
		double x=pNUM.getDouble();
		double x2=pNUM2.getDouble();
		if (x2==0 )ErrorRaiser.raiseError(WDMSG.getLibelle(strings[27]),"",WDMSG.getMessage(strings[28]));
		if (x<0 && x2/2==(short)x2/2){
			ErrorRaiser.raiseError(WDMSG.getLibelle(strings[26]),"",WDMSG.getMessage(strings[28]));
			// hors mode erreur, le nombre négatif est utilisé tel quel
			if (!mode) return new WDReel(r*Math.pow(x, 1/x2));
			WDObjet.stateCounter++;
		}

		if (x<0){
			r=-1;
			x=-x;
		}
		vRet =new WDReel(r*Math.pow(x, 1/x2));

		return vRet;
	}	

/**
* Retourne la valeur absolue.<br>
* <br>
*/
	public static WDObjet abs(WDObjet pNUM){
		pNUM=pNUM.getValeur();
		if (pNUM.isNumerique())
			if (pNUM.isDecimal()){
				return (new WDReel(StrictMath.abs(pNUM.getDouble())));						
			}
			else
				return (new WDEntier(StrictMath.abs(pNUM.getInt())));
			else{
				ErrorRaiser.raiseErrorMessage(WDMSG.formatMessage(strings[3],"",WDMSG.getMessage(strings[17])));
				return (new WDEntier(0));
			}
	}

/**
* Retourne la partie entière du nombre passé en paramètre, arrondie vers l'infini négatif.<br>
*/
	public static  WDEntier partieEntiere(WDObjet pNUM) {
		pNUM=pNUM.getValeur();
		if (pNUM.isNumerique())
			return (new WDEntier((new BigDecimal(pNUM.getDouble())).setScale(0,BigDecimal.ROUND_FLOOR).intValue()));
		else{
			ErrorRaiser.raiseErrorMessage(WDMSG.formatMessage(strings[3],"",WDMSG.getMessage(strings[25])));
			return (new WDEntier(0));
		}
	}

	
	public static  WDObjet partieDecimale(WDObjet pNUM) {
		pNUM=pNUM.getValeur();
		if (pNUM.isDecimal()){
			if (pNUM.isMonetaire()){
				return (new WDMonetaire(new BigDecimal(StrictMath.abs(pNUM.getDouble()-pNUM.getInt()))));						
			}
			return (new WDReel(StrictMath.abs(pNUM.getDouble()-pNUM.getInt())));
		}else{
			return (new WDReel(0));
		}
	}

/**
* Retourne l'arrondi de pVAR avec pNBDEC décimales.
* @param pVAR <i>(WDObjet)</i>
* @param pNBDEC <i>(WDObjet)</i>
* @return <i>(WDObjet)</i>
*/
	public static  WDObjet arrondi(WDObjet pVAR, WDObjet pNBDEC) {
		pVAR=pVAR.getValeur();
		int nb=pNBDEC.getInt();
		if (nb<0)
			ErrorRaiser.raiseError(WDMSG.getLibelle(strings[5]),"",WDMSG.getMessage(strings[4]));

		if (pVAR.isNumerique()){
			if (pVAR.isReel())
				return (new WDReel((BigDecimal.valueOf(pVAR.getDouble())).setScale(nb,BigDecimal.ROUND_HALF_UP).doubleValue()));
			else
				if (pVAR.isMonetaire())
					return (new WDMonetaire(pVAR.getMonetaire().setScale(nb,BigDecimal.ROUND_HALF_UP)));
				else
					return (new WDEntier((new BigDecimal(pVAR.getDouble())).setScale(nb,BigDecimal.ROUND_HALF_UP).intValue()));
		}
		else{
			WDAPIJava.reportError(WDMSG.formatMessage(strings[3],"", WDMSG.getMessage(strings[4])));
			return (new WDEntier(0));
		}
	}

	public static  WDObjet arrondi(WDObjet pVAR) {
		return arrondi(pVAR,new WDEntier(0));
	}

/**
* Retourne le poids fort d'un mot long.<br>
* Si la valeur est 0x00570332, le poids fort est 0x57.<br>
*/
	public static  WDEntier poidsFort(WDObjet pLong){
		int i=pLong.getInt();
		return new WDEntier(i>>16);
	}

/**
* Retourne le poids faible d'un mot long.<br>
* Si la valeur est 0x00570332, le poids faible est 0x0332.<br>
*/
	public static  WDEntier poidsFaible(WDObjet pLong) {
		int i=pLong.getInt();
		i=(i<<16)>>16;
		return new WDEntier(i);
	}

/**
* Déclare une matrice.<br>
* <br>
*/
	public static WDBooleen matCree(String pSzNOM) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[10]);
		try{

		return new WDBooleen(MatriceManager.create(pSzNOM));
		}
		finally{
			cont.finExecFoncWL();
		}
	}

	
	public static WDBooleen matExiste(String pSzNOM){
		return new WDBooleen(MatriceManager.exists(pSzNOM));
		
	}

/**
* Initialise une matrice de réels.<br>
* Cette fonction permet d'initialiser une matrice existante à l'aide d'une valeur.<br>
*/
	public static WDBooleen matRemplit(String pSzNOM,double pVALEUR,int pNbLigne,int pNbCol){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[13]);
		try{
		return new WDBooleen(MatriceManager.fill(pSzNOM,pVALEUR, pNbLigne,pNbCol));
		}
		catch (MatriceException e){
			ErrorRaiser.reportNonFatalError(cont, e.getMessage(), e.getDetails());
			return new WDBooleen(false);
		}
		finally{
			cont.finExecFoncWL();
		}
	}
/**
 * Autre nom de matRemplit.
 */
	public static WDBooleen matRemplie(String pSzNOM,double pVALEUR,int pNbLigne,int pNbCol){
		return matRemplit(pSzNOM,pVALEUR,pNbLigne,pNbCol);
	}


/**
* Additionne une matrice à une autre.<br>
* Cette fonction permet d'additionner deux matrices et de stocker le résultat dans une seconde matrice.<br>
*/
	public static WDBooleen matAdditionne(String pNOM1,String pNOM2,String pNOMRES) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[2]);
		try{

		return new WDBooleen(MatriceManager.add(pNOM1, pNOM2, pNOMRES));
		}
		catch (MatriceException e){
			ErrorRaiser.reportNonFatalError(cont, e.getMessage(), e.getDetails());
			return new WDBooleen(false);
		}
		finally{
			cont.finExecFoncWL();
		}

	}

/**
* Calcule le produit d'une matrice par une autre.<br>
* Cette fonction permet de multiplier deux matrices et de stocker le résultat dans une seconde matrice.<br>
*/
	public static WDBooleen matMultiplie(String pNOM1,String pNOM2,String pNOMRES) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[18]);
		try{
		return new WDBooleen(MatriceManager.multiply(pNOM1, pNOM2,pNOMRES));
		}
		catch (MatriceException e){
			ErrorRaiser.reportNonFatalError(cont, e.getMessage(), e.getDetails());
			return new WDBooleen(false);
		}
		finally{
			cont.finExecFoncWL();
		}
	}

/**
* Lit un réel stocké dans une matrice.<br>
* Cette fonction permet de récupérer une valeur stockée dans une matrice.<br>
*/
	public static WDReel matLit(String pNOM,int pNrL,int pNrC) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[20]);
		try{
		return new WDReel(MatriceManager.read(pNOM, pNrL, pNrC));
		}
		finally{
			cont.finExecFoncWL();
		}
	}

/**
* Copie une matrice dans une autre.<br>
* Cette fonction permet de réaliser une copie d'une matrice dans une autre.<br>
*/
	public static  WDBooleen matCopie(String pNOM1,String pNOM2) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[21]);
		try{
		return new WDBooleen(MatriceManager.copy(pNOM1,pNOM2));
		}
		finally{
			cont.finExecFoncWL();
		}
	}

/**
* Retourne le déterminant d'une matrice carrée.<br>
* Cette fonction permet de calculer le déterminant d'une matrice.<br>
*/
	public static  WDReel matDeterminant(String pNOM){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[7]);
		try{
		return new WDReel(MatriceManager.determinant(pNOM));
		}
		finally{
			cont.finExecFoncWL();
		}

	}

/**
* Écrit un réel dans une matrice.<br>
* Cette fonction permet de modifier la valeur d'une matrice existante.<br>
*/
	public static WDBooleen matEcrit(String pNOM,double pVAL,int pNrL,int pNrC) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[16]);
		try{
		return new WDBooleen(MatriceManager.write(pNOM, pVAL,pNrL,pNrC));
		}
		catch (MatriceException e){
			ErrorRaiser.reportNonFatalError(cont, e.getMessage(), e.getDetails());
			return new WDBooleen(false);
		}
		finally{
			cont.finExecFoncWL();
		}


	}

/**
* Lit une colonne d'une matrice et la convertit en chaîne.<br>
* Cette fonction permet de récupérer la valeur de chaque case d'une colonne et de convertir ces différentes valeurs dans une chaîne. pszSEP définit le type de séparateur inséré entre les valeurs.<br>
*/
	public static  WDChaine matLitColonne(String pNOM,int pNrCol,String pszSEP){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[24]);
		try{
		return new WDChaine(MatriceManager.readColumn(pNOM, pNrCol,pszSEP));
		}
		finally{
			cont.finExecFoncWL();
		}

	}
	public static  WDChaine matLitColonne(String pNOM,int pNrCol){
		return matLitColonne(pNOM,pNrCol,strings[19]);
	}

/**
* Lit une ligne d'une matrice et la convertit en chaîne.<br>
* Cette fonction permet de récupérer la valeur de chaque case d'une ligne et de convertir ces différentes valeurs dans une chaîne. pszSEP définit le type de séparateur inséré entre les valeurs.<br>
*/
	public static  WDChaine matLitLigne(String pNOM,int pNrLig,String pszSEP){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[6]);
		try{

		return new WDChaine(MatriceManager.readRow(pNOM, pNrLig,pszSEP));
		}
		finally{
			cont.finExecFoncWL();
		}

	}

	public static  WDChaine matLitLigne(String pNOM,int pNrLig){
		return matLitLigne(pNOM,pNrLig,strings[19]);
	}

/**
* Retourne le numéro de l'erreur générée par la dernière fonction.<br>
* <br>
*/
	public static  WDEntier matErreur(String pSzNOM)
	{	
		WDContexte cont=ContextManager.debutExecFoncWL(strings[1]);
		try{
		return new WDEntier(MatriceManager.getError(pSzNOM));
		}
		finally{
			cont.finExecFoncWL();
		}

	}

/**
* Retourne le nombre de lignes d'une matrice.<br>
* <br>
*/
	public static  WDEntier matNbLigne(String pNOM){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[15]);
		try{
		return new WDEntier(MatriceManager.getRowCount(pNOM));
		}
		finally{
			cont.finExecFoncWL();
		}
	}

/**
* Retourne le nombre de colonnes d'une matrice.<br>
* <br>
*/
	public static WDEntier matNbColonne(String pNOM){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[11]);
		try{
		return new WDEntier(MatriceManager.getColumnCount(pNOM));
		}
		finally{
			cont.finExecFoncWL();
		}
	}

/**
* Supprime une matrice en mémoire.<br>
* Cette fonction permet la désallocation d'une matrice en mémoire.<br>
*/
	public static  void matSupprime(String pNOM) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[0]);
		try{
		MatriceManager.delete(pNOM);
		}
		finally{
			cont.finExecFoncWL();
		}

	}

/**
* Additionne un réel à une matrice.<br>
* Cette fonction permet d'additionner une valeur à une matrice.<br>
*/
	public static  void matReelAdditionne(String pNOM,double pVAL) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[12]);
		try{
		MatriceManager.addScalar(pNOM, pVAL);
		}
		finally{
			cont.finExecFoncWL();
		}
	}


/**
* Calcule le produit d'une matrice par un réel.<br>
* Cette fonction permet de multiplier toutes les valeurs d'une matrice par une autre valeur.<br>
*/
	public static void matReelMultiplie(String pNOM,double pVAL) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[9]);
		try{
		MatriceManager.multiplyScalar(pNOM, pVAL);
		}
		finally{
			cont.finExecFoncWL();
		}
	}

/**
* Calcule l'inverse d'une matrice.<br>
* Cette fonction permet de calculer l'inverse d'une matrice.<br>
*/
	public static WDBooleen matInverse(String pNOM,String pNOMRES) {
		WDContexte cont=ContextManager.debutExecFoncWL(strings[8]);
		try{
		return new WDBooleen(MatriceManager.inverse(pNOM,pNOMRES));
		}
		catch (MatriceException e){
			ErrorRaiser.reportNonFatalError(cont, e.getMessage(), e.getDetails());
			return new WDBooleen(false);
		}
		finally{
			cont.finExecFoncWL();
		}
		
	}

/**
* Calcule la transposée d'une matrice.<br>
* Cette fonction permet de calculer la transposée d'une matrice.<br>
*/
	public static WDBooleen matTranspose(String pNOM,String pNOMRES){
		WDContexte cont=ContextManager.debutExecFoncWL(strings[14]);
		try{
		return new WDBooleen(MatriceManager.transpose(pNOM, pNOMRES));
		}
		catch (MatriceException e){
			ErrorRaiser.reportNonFatalError(cont, e.getMessage(), e.getDetails());
			return new WDBooleen(false);
		}
		finally{
			cont.finExecFoncWL();
		}

	}

/**
* Fabrique un mot long à partir de poidsFort et poidsFaible.<br>
* Si les valeurs entrées valent 0x59 pour le poids fort et 0x0332 pour le poids faible, la valeur renvoyée sera : 0x00590332.<br>
*/
	public static  WDEntier construitEntier(int pPoidsFort,int pPoidsFaible){

		return new WDEntier((((((int)pPoidsFort)&0x0000FFFF)<<16)| (((int)pPoidsFaible)&0x0000FFFF)));
	}


	private static char[] prepareChars(String chars){
		char []tmp=chars.toCharArray();
		if (tmp.length<2){
			tmp[0]^='\b';
		}
		return tmp;
	}
	
	private static String decodeString(char []chars){
		int key;
		for (int i=0,max=chars.length;i<max;++i){
			switch(i%5){
			case 4:key='\b';break;
			case 3:key='C';break;
			case 2:key='~';break;
			case 1:key='D';break;
			default:key='^';break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}

}
