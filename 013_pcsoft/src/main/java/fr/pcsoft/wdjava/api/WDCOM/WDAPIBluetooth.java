/*
 * Static Bluetooth functions for generated code, each wrapping one BluetoothUtil call. Every
 * wrapper first opens a call context through ContextRegistry.callFunction with its own entry from
 * the names table, converts the result to a framework value (WDChaine, WDBooleen or WDEntier), and
 * closes the context with finExecFoncWL in a finally block. Most wrappers catch
 * ConnectionException, report it through ErrorHandler.notifyNonFatal and return a fallback: an
 * empty string, false or -1. Shorter overloads fill in default arguments and delegate to the full
 * form.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.network.BluetoothUtil;
import fr.pcsoft.wdjava.framework.network2.ConnectionException;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;

public class WDAPIBluetooth {
/**
 * Seven function names built at class load; each wrapper passes its own entry to callFunction, and
 * both btEtat overloads share index 6.
 */
private static final String[] names=new String[]
		{decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode("")),decode(encode(""))};
/**
 * nCOM==1 becomes the boolean first argument, so 0 or any value other than 1 gives false.
 */
public static fr.pcsoft.wdjava.framework.WDChaine btListePeripherique(int nCOM,int nDelaiRecherche,int nVitesse,int nProtocole){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[1],true);
fr.pcsoft.wdjava.framework.WDChaine wdChaine=null;
		try{
wdChaine = new fr.pcsoft.wdjava.framework.WDChaine(BluetoothUtil.listePeripheriques(nCOM==1,nDelaiRecherche,nVitesse));
			
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
// On a ConnectionException the caller gets an empty string, never null.
wdChaine = new fr.pcsoft.wdjava.framework.WDChaine("");
		}
		finally{
// Runs after success or after the report, closing each opened context exactly once.
contexte.finExecFoncWL();
		}
		return wdChaine;
	}
/**
 * Overloads fill defaults from the right: protocol 0, speed 10, search delay 240, nCOM 0; e.g.
 * btListePeripherique() calls (0,240,10,0).
 */
public static fr.pcsoft.wdjava.framework.WDChaine btListePeripherique(int nCOM,int nDelaiRecherche,int nVitesse){
return btListePeripherique(nCOM,nDelaiRecherche,nVitesse,0);
	}
public static fr.pcsoft.wdjava.framework.WDChaine btListePeripherique(int nCOM,int nDelaiRecherche){
return btListePeripherique(nCOM,nDelaiRecherche,10,0);
	}
public static fr.pcsoft.wdjava.framework.WDChaine btListePeripherique(int nCOM){
return btListePeripherique(nCOM,240,10,0);
	}
public static fr.pcsoft.wdjava.framework.WDChaine btListePeripherique(){
return btListePeripherique(0,240,10,0);
	}
public static fr.pcsoft.wdjava.framework.WDBooleen btAccepteConnexion(){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[0],true);
fr.pcsoft.wdjava.framework.WDBooleen wdBooleen=null;
		try{
wdBooleen = new fr.pcsoft.wdjava.framework.WDBooleen(BluetoothUtil.accepteConnexion());
			
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
wdBooleen = new fr.pcsoft.wdjava.framework.WDBooleen(false);
		}
		finally{
contexte.finExecFoncWL();
		}
		return wdBooleen;
	}
/**
 * Forwards bVisible and nDuree unchanged; the one-argument overload uses a duration of 120.
 */
public static fr.pcsoft.wdjava.framework.WDBooleen btChangeVisibilite(boolean bVisible,int nDuree){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[5],true);
fr.pcsoft.wdjava.framework.WDBooleen wdBooleen=null;
		try{
wdBooleen = new fr.pcsoft.wdjava.framework.WDBooleen(BluetoothUtil.changeVisibilite(bVisible,nDuree));
			
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
wdBooleen = new fr.pcsoft.wdjava.framework.WDBooleen(false);
		}
		finally{
contexte.finExecFoncWL();
		}
		return wdBooleen;
	}
public static fr.pcsoft.wdjava.framework.WDBooleen btChangeVisibilite(boolean bVisible){
return btChangeVisibilite(bVisible,120);
	}
public static fr.pcsoft.wdjava.framework.WDBooleen btEstVisible(){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[3],true);
fr.pcsoft.wdjava.framework.WDBooleen wdBooleen=null;
		try{
wdBooleen = new fr.pcsoft.wdjava.framework.WDBooleen(BluetoothUtil.estVisible());
			
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
wdBooleen = new fr.pcsoft.wdjava.framework.WDBooleen(false);
		}
		finally{
contexte.finExecFoncWL();
		}
		return wdBooleen;
	}
/**
 * No catch here: anything infoPeripherique throws reaches the caller, though the finally block
 * still closes the context.
 */
public static fr.pcsoft.wdjava.framework.WDChaine btInfoPeripherique(int nPeripherique,int nInfoPeripherique){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[4],true);
		try{
return new fr.pcsoft.wdjava.framework.WDChaine(BluetoothUtil.infoPeripherique(nPeripherique,nInfoPeripherique));
			
		}
		finally{
contexte.finExecFoncWL();
		}
	}
public static fr.pcsoft.wdjava.framework.WDEntier btActive(boolean btActive){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[2],true);
fr.pcsoft.wdjava.framework.WDEntier wdEntier=null;
		try{
wdEntier = new fr.pcsoft.wdjava.framework.WDEntier(BluetoothUtil.active(btActive));
			
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
// On ConnectionException the result is -1 after the error is reported.
wdEntier = new fr.pcsoft.wdjava.framework.WDEntier(-1);
		}
		finally{
contexte.finExecFoncWL();
		}
		return wdEntier;
	}
public static fr.pcsoft.wdjava.framework.WDEntier btActive(){
// Defaults to true.
return btActive(true);
	}
/**
 * Setter form: passes the element's toString() to setEtat and returns nothing.
 */
public static void btEtat(fr.pcsoft.wdjava.framework.IWDElement btEtat){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[6],true);
		try{
BluetoothUtil.setEtat(btEtat.toString());
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
// This return still runs the finally block, so the context is closed before leaving.
return;
		}
		finally{
contexte.finExecFoncWL();
		}
	}
/**
 * Getter form: uses the same name entry as the setter and yields -1 on failure.
 */
public static fr.pcsoft.wdjava.framework.WDEntier btEtat(){
fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[6],true);
fr.pcsoft.wdjava.framework.WDEntier wdEntier=null;
		try{
wdEntier = new fr.pcsoft.wdjava.framework.WDEntier(BluetoothUtil.getEtat());
			
		}
		catch(ConnectionException wdexception){
			ErrorHandler.notifyNonFatal(contexte,wdexception.getMessage(),wdexception.getDetail());
wdEntier = new fr.pcsoft.wdjava.framework.WDEntier(-1);
		}
		finally{
contexte.finExecFoncWL();
		}
		return wdEntier;
	}
/**
 * Returns the chars of s, XORing the only char with a fixed key when s is exactly one char long;
 * other lengths pass through.
 */
private static char[] encode(String s){
final char[] chaine=s.toCharArray();
if(chaine.length==1){
chaine[0]^='h';
}
return chaine;
}
//Déchiffrement XOR avec une clé tournante de 5 caractères
private static String decode(char[] s){
char t;
for(int i=0,len=s.length;i<len;i++){
t=s[i];
// Key char chosen by position mod 5, the first being the value 2; e.g. position 6 gives 6%5=1, the
// second key.
switch(i%5){
case 0:t^=2;break;case 1:t^='s';break;case 2:t^='m';break;case 3:t^='C';break;default:t^='h';break;}
s[i]=t;
}
// intern() returns the pooled canonical instance of the result.
return (new String(s)).intern();
}
}
