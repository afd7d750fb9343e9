/*
 * Defines a window holding one calendar control. creerChamps creates the control, initialiserObjet
 * sets the fixed window properties and then initializes and registers the control, and
 * declarerGlobale binds the title and reference parameters and a boolean as window globals. It
 * then applies the title to the window, gives the reference value to the calendar and sets the
 * window's return value to an empty string. The control must exist before both of the later calls,
 * since each uses Calendrier.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Calendrier extends WDFenetre {


	public WDObjet titre =new WDChaine() ;
	public WDObjet nomRef =new WDChaine() ;
	public WDObjet valeur =new WDBooleen() ;
	public CalendarControl Calendrier;

	private final static String textTable[] ={
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
	};


	public boolean isUniteAffichageLogique() {
		return(false);
	}


	@Override
	public void declarerGlobale(WDObjet[] param) {
		super.declarerGlobale(param);

		// A null parameter array counts as zero parameters.
		int nb=param==null?0:param.length;

		// A missing parameter leaves the field null and reports it with the count and the missing
		// index; with one argument, for example, nomRef is the one reported, with index 1.
		if(0<nb)
			titre=param[0];
		else {
			titre=null;
			erreurPassageParametreFenetre(nb, 0);
		}
		ajouterVariableGlobale(textTable[2],titre);
		if(1<nb)
			nomRef=param[1];
		else {
			nomRef=null;
			erreurPassageParametreFenetre(nb, 1);
		}
		ajouterVariableGlobale(textTable[1],nomRef);

		// The boolean global is reset to false each time parameters are declared.
		valeur.setValeur( false);
		ajouterVariableGlobale(textTable[0],valeur);

		WDContexte.getMaFenetre().setTitre(titre.getString());
		Calendrier.setValeur(nomRef);
		// The window returns an empty string unless later code sets another value.
		WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine(""));
	}

	public void activerEcoute() {
	}

	protected void creerChamps() {
		Calendrier= new CalendarControl(this);
	}

	public void initialiserObjet() {
		setQuid(3098880992933343317L);
		setChecksum(textTable[5]);
		setNom(textTable[3]);
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(-234881024);
		setPositionInitiale(0,0);
		setTailleInitiale(167,186);
		setTitre("");
		setClicDroit("");
		setTailleMin(-1,-1);
		setTailleMax(20000,20000);
		setBarreDeMessage(false);
		setPositionFenetre(3);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(true);
		setDeplacementParLeFond(false);
		setMenuOfficeXP(true);
		setThemeXP(false);
		setPersistant(false);
		setGFI(true);
		setImageFond("",1,0,1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0,0,0,0);

		activerEcoute();
			// The control is initialized before it is registered under its name from textTable.
			Calendrier.initialiserObjet();
			ajouter(textTable[4],Calendrier);
	
		terminerInitialisation();
	}


	/**
	 * Turns the string into a char array for decodeString; for a one-character string that
	 * character is first XORed with 106.
	 */
	private static char[] decodeChars(String str) {
		char[] buf = str.toCharArray();
		if (buf.length < 2) {
			buf[0] ^= 106;
		}
		return buf;
	}


	/**
	 * XORs each character in place with one of five fixed values chosen by its position modulo 5,
	 * then interns the result.
	 */
	private static String decodeString(char c[]) {
		for (int i = 0, len = c.length; i < len; i++) {
			c[i] ^= ((i % 5) == 0) ? 76 :
					((i % 5) == 1) ? 44 : ((i % 5) == 2) ? 50 : ((i % 5) == 3) ? 23 : 106;
		}
		return new String(c).intern();
	}
}
