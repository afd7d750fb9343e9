/*
 * Static email state and functions for generated code. The public static fields hold the current
 * message's properties, such as recipients, copies, attachments, subject, body and priority, as
 * framework values. emailRAZ restores every field to its default, clearing scalars in place and
 * rebuilding each array. emailLanceAppli calls EmailIntentSender.send() with no arguments, while
 * emailOuvreMessagerie passes recipient, subject and message directly, with shorter overloads
 * filling null. Both open a call context named from the names table, report FrameworkException as
 * non-fatal and close the context in finally.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.email.EmailIntentSender;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;

public class WDAPIEmail{
	/**
	 * Mutable shared state: every field is public and static, so all callers in the process see
	 * and change the same message properties until emailRAZ resets them.
	 */
	public static fr.pcsoft.wdjava.framework.WDBooleen AccuseReception = new fr.pcsoft.wdjava.framework.WDBooleen();
	public static fr.pcsoft.wdjava.framework.WDBooleen ConfirmationLecture = new fr.pcsoft.wdjava.framework.WDBooleen();
	public static fr.pcsoft.wdjava.framework.WDChaine AdresseExpediteur = new fr.pcsoft.wdjava.framework.WDChaine();
	/**
	 * Attache, AttacheContentType and AttacheContentDescription are built with new int[]{0}, while
	 * recipient, copy, sender and attachment-id arrays use new int[]{1}; reset rebuilds each with
	 * the same arguments.
	 */
	public static fr.pcsoft.wdjava.framework.WDTableauSimple Attache = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{0},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDChaine Categorie = new fr.pcsoft.wdjava.framework.WDChaine();
	public static fr.pcsoft.wdjava.framework.WDTableauSimple Cc = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDTableauSimple Cci = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDTableauSimple Bcc = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	/**
	 * Confidentialite starts at 0 here and in reset; Erreur and the Nb counters start from the
	 * no-argument constructor and are reset to 0.
	 */
	public static fr.pcsoft.wdjava.framework.WDEntier Confidentialite = new fr.pcsoft.wdjava.framework.WDEntier(0);
	public static fr.pcsoft.wdjava.framework.WDChaine DateReception = new fr.pcsoft.wdjava.framework.WDChaine();
	public static fr.pcsoft.wdjava.framework.WDTableauSimple Destinataire = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDBooleen EnDehors = new fr.pcsoft.wdjava.framework.WDBooleen();
	public static fr.pcsoft.wdjava.framework.WDEntier Erreur = new fr.pcsoft.wdjava.framework.WDEntier();
	public static fr.pcsoft.wdjava.framework.WDTableauSimple Expediteur = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDChaine HTML = new fr.pcsoft.wdjava.framework.WDChaine("");
	public static fr.pcsoft.wdjava.framework.WDTableauSimple IdentifiantAttache = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDChaine Message = new fr.pcsoft.wdjava.framework.WDChaine();
	public static fr.pcsoft.wdjava.framework.WDEntier NbAttache = new fr.pcsoft.wdjava.framework.WDEntier();
	public static fr.pcsoft.wdjava.framework.WDEntier NbCc = new fr.pcsoft.wdjava.framework.WDEntier();
	public static fr.pcsoft.wdjava.framework.WDEntier NbCci = new fr.pcsoft.wdjava.framework.WDEntier();
	public static fr.pcsoft.wdjava.framework.WDEntier NbBcc = new fr.pcsoft.wdjava.framework.WDEntier();
	public static fr.pcsoft.wdjava.framework.WDEntier NbDestinataire = new fr.pcsoft.wdjava.framework.WDEntier();
	/**
	 * Priority starts at 100, and reset restores 100 rather than 0.
	 */
	public static fr.pcsoft.wdjava.framework.WDEntier Priorite = new fr.pcsoft.wdjava.framework.WDEntier(100);
	public static fr.pcsoft.wdjava.framework.WDChaine Source = new fr.pcsoft.wdjava.framework.WDChaine();
	public static fr.pcsoft.wdjava.framework.WDChaine Sujet = new fr.pcsoft.wdjava.framework.WDChaine();
	public static fr.pcsoft.wdjava.framework.WDTableauSimple AttacheContentType = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{0},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDTableauSimple AttacheContentDescription = new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{0},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
	public static fr.pcsoft.wdjava.framework.WDChaine MessageID = new fr.pcsoft.wdjava.framework.WDChaine("");
	public static fr.pcsoft.wdjava.framework.WDChaine Reference = new fr.pcsoft.wdjava.framework.WDChaine("");
	public static fr.pcsoft.wdjava.framework.WDChaine TexteBrut = new fr.pcsoft.wdjava.framework.WDChaine("");
	
	/**
	 * Two function names built at class load; index 0 opens the context for emailLanceAppli and
	 * index 1 for every emailOuvreMessagerie overload.
	 */
	private final static String[]names=new String[]{decode(encode("")),decode(encode(""))};

	/**
	 * Scalars are cleared in place with setValeur, so references held elsewhere see the cleared
	 * values; each array instead gets release() and is then replaced by a new object, so code
	 * still holding the old array keeps the old object.
	 */
	private static void reset(){
AccuseReception.setValeur(false);
ConfirmationLecture.setValeur(false);
AdresseExpediteur.setValeur("");
Attache.release();
// The replacement uses the same constructor arguments as the initializer, so after reset every
// array has its starting shape.
Attache=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{0},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
AttacheContentDescription.release();
AttacheContentDescription=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{0},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
AttacheContentType.release();
AttacheContentType=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{0},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
Categorie.setValeur("");
Cc.release();
Cc=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
Cci.release();
Cci=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
Bcc.release();
Bcc=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
Confidentialite.setValeur(0);
DateReception.setValeur("");
Destinataire.release();
Destinataire=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
EnDehors.setValeur(false);
Erreur.setValeur(0);
Expediteur.release();
Expediteur=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
HTML.setValeur("");
IdentifiantAttache.release();
IdentifiantAttache=new fr.pcsoft.wdjava.framework.WDTableauSimple(1,new int[]{1},0,fr.pcsoft.wdjava.framework.WDChaine.getTypeChaineAnsiOuUnicode());
// Message here is the framework string field declared above, not the Android message class.
Message.setValeur("");
NbAttache.setValeur(0);
NbCc.setValeur(0);
NbCci.setValeur(0);
NbBcc.setValeur(0);
NbDestinataire.setValeur(0);
Priorite.setValeur(100);
Source.setValeur("");
Sujet.setValeur("");
TexteBrut.setValeur("");
MessageID.setValeur("");
Reference.setValeur("");
	}

	/**
	 * Public entry point for reset; it opens no context and reports no error.
	 */
	public static void emailRAZ(){
	    reset();
	}
	
	public static void emailLanceAppli(){
	    // callFunction gets only the name here; the context is closed in finally whether send
	    // succeeds or throws.
	    fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[0]);
		try{
		    EmailIntentSender.send();
		}
		catch(FrameworkException wdk){
			// A FrameworkException is reported as non-fatal and swallowed, so the caller returns
			// normally.
			fr.pcsoft.wdjava.framework.exception.ErrorHandler.notifyNonFatal(contexte,wdk.getMessage(),wdk.getDetail());
		}
		finally{
		    contexte.finExecFoncWL();
		}
	}
	
	/**
	 * Full form: the three strings are passed unchanged to EmailIntentSender.send, with the same
	 * context and error handling as emailLanceAppli.
	 */
	public static void emailOuvreMessagerie(String sDestinataire,String sSujet,String sMessage){
	    fr.pcsoft.wdjava.framework.projet.WDContexte contexte=ContextRegistry.callFunction(names[1]);
	    try{
		    EmailIntentSender.send(sDestinataire,sSujet,sMessage);
		}
		catch(FrameworkException wdk){
			fr.pcsoft.wdjava.framework.exception.ErrorHandler.notifyNonFatal(contexte,wdk.getMessage(),wdk.getDetail());
		}
		finally{
		    contexte.finExecFoncWL();
		}
	}
	
	/**
	 * Shorter overloads pass null for each omitted argument; e.g. emailOuvreMessagerie("x") sends
	 * ("x", null, null).
	 */
	public static void emailOuvreMessagerie(String sDestinataire,String sSujet){
	    emailOuvreMessagerie(sDestinataire,sSujet,null);
	}
	
	public static void emailOuvreMessagerie(String sDestinataire){
		emailOuvreMessagerie(sDestinataire,null,null);
	}
	
	public static void emailOuvreMessagerie(){
	    emailOuvreMessagerie(null,null,null);
	}
	
	/**
	 * Returns the chars of s, XORing the only char with a fixed key when s is exactly one char
	 * long; other lengths pass through.
	 */
	private static char[] encode(String s){
		final char[] chaine=s.toCharArray();
		if(chaine.length==1){
			chaine[0]^='N';
		}
		return chaine;
	}

	
	//Déchiffrement XOR avec une clé tournante de 5 caractères
	private static String decode(char[] s){
		char t;
		// Each char is XORed with one of five key chars picked by its position mod 5; e.g.
		// position 8 gives 8%5=3, the fourth key.
		for(int i=0,len=s.length;i<len;i++){
			t=s[i];
			switch(i%5){
				case 0:
					t^='a';
					break;
				case 1:
					t^='&';
					break;
				case 2:
					t^='H';
					break;
				case 3:
					t^='A';
					break;
				default:
					t^='N';
					break;
			}
			s[i]=t;
		}
		// intern() returns the pooled canonical instance of the decoded text.
		return (new String(s)).intern();
	}
}
