/*
 * Defines a window that shows a message with a title, a detail text and a source text.
 * declarerGlobale reads up to four parameters, falling back to table strings for the title and
 * message and to empty strings for the detail and source. It registers all four as window globals,
 * fills the title label, the window title and the two text fields, and hides a frame when the
 * detail is empty. creerChamps builds every control, and initialiserObjet must follow it, since it
 * initializes each control and registers it under its table name.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheAssertion extends WDFenetre {


	public WDGroupe CADRE_12;
	public WDGroupe CADRE_20;
	public AssertionImageField IMG;
	public CloseButton LIB_17;
	public QuitButton LIB_15;
	public LibelleAssertionTitre LIB_16;
	public LibelleAssertionDetail LIB_10;
	public AssertionDetailField EDT_9;
	public LibelleAssertionCorps LIB_19;
	public AssertionMessageField EDT_18;
	public CopyButton LIB_11;
	public WDObjet titre =new WDChaine() ;
	public WDObjet message =new WDChaine() ;
	public WDObjet detail =new WDChaine() ;
	public WDObjet source =new WDChaine() ;

	private final static String textTable[] ={
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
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

		// A null parameter array counts as zero, so every field takes its default.
		int nb=param==null?0:param.length;

		if(0<nb)
			titre=param[0];
		else {
			// The default title uses textTable[0], the same entry initialiserObjet passes first to
			// WDChaineMultilangue.getString for the initial window title.
			titre=new WDChaine(textTable[0]);
		}
		ajouterVariableGlobale(textTable[2],titre);
		if(1<nb)
			message=param[1];
		else {
			message=new WDChaine(textTable[1]);
		}
		ajouterVariableGlobale(textTable[5],message);
		if(2<nb)
			detail=param[2];
		else {
			detail=new WDChaine("");
		}
		ajouterVariableGlobale(textTable[4],detail);
		if(3<nb)
			source=param[3];
		else {
			source=new WDChaine("");
		}
		ajouterVariableGlobale(textTable[3],source);

		WDObjet booleen =new WDBooleen() ;
		// The message text is the only argument passed to chaineConstruit along with LIB_16, and
		// the built string becomes LIB_16's value.
		LIB_16.setValeur(  WDAPIChaine.chaineConstruit(LIB_16, new String[]{message.getString()}));
		WDContexte.getMaFenetre().setTitre(titre.getString());
		// The detail parameter goes into EDT_18 and the source into EDT_9; the empty check below
		// tests EDT_18, and therefore the detail.
		EDT_18.setValeur(detail);
		EDT_9.setValeur(source);
		booleen.setValeur( EDT_18.opEgal( ""));
		// When the detail is empty, CADRE_12 is hidden and LIB_10 and EDT_9 take over the vertical
		// space from the rows of LIB_19 and EDT_18.
		if(booleen.getBoolean()) {
			CADRE_12.setVisible( false);
			// Height grows by the old top minus the new top, then the top moves up, so the bottom
			// edge stays put: LIB_10 at row 200 with height 20 and LIB_19 at row 120 gives height
			// 100, top 120 and bottom still 220.
			LIB_10.setHauteur( LIB_10.getHauteur().opPlus( LIB_10.getLigne().opMoins(LIB_19.getLigne())).getInt());
			LIB_10.setLigne(LIB_19.getLigne().getInt());
			// Same shift for EDT_9, using EDT_18's row as its new top.
			EDT_9.setHauteur( EDT_9.getHauteur().opPlus( EDT_9.getLigne().opMoins(EDT_18.getLigne())).getInt());
			EDT_9.setLigne(EDT_18.getLigne().getInt());
		}

	}


	public void activerEcoute() {
	}

	protected void creerChamps() {
		CADRE_12= new WDGroupe();
		CADRE_20= new WDGroupe();
		IMG= new AssertionImageField(this);
		LIB_17= new CloseButton(this);
		LIB_15= new QuitButton(this);
		LIB_16= new LibelleAssertionTitre(this);
		LIB_10= new LibelleAssertionDetail(this);
		EDT_9= new AssertionDetailField(this);
		LIB_19= new LibelleAssertionCorps(this);
		EDT_18= new AssertionMessageField(this);
		LIB_11= new CopyButton(this);
	}

	public void initialiserObjet() {
		setQuid(2576799198739853166L);
		setChecksum(textTable[14]);
		setNom(textTable[8]);
		setType(1);
		setBulle("");
		setMenuContextuelSysteme();
		setNote("");
		setCouleur(0);
		setCouleurFond(15068653);
		setXInitial(0);
		setYInitial(0);
		setLargeurInitiale(531);
		setHauteurInitiale(394);
		setTitre(WDChaineMultilangue.getString(textTable[0],textTable[7]));
		setClicDroit("");
		setMode9Images(new int[]{ },0,0,63,1);
		setLargeurMin(-1);
		setHauteurMin(-1);
		setLargeurMax(20000);
		setHauteurMax(20000);
		setBarreDeMessage(false);
		setPositionFenetre(2);
		setBarreDeTitre(true);
		setTypeCadre(0);
		setRedimensionnable(false);
		setDeplacementParLeFond(true);
		setMenuOfficeXP(true);
		setThemeXP(true);
		setPersistant(false);
		setGFI(true);
		setImageFond(textTable[6],1,0,1);
		setPoigneeRedimensionnement("");
		setMargeZoneCliente(0,0,0,0);

		activerEcoute();
			// Each control is registered under the textTable entry whose index matches the number
			// in its field name; IMG uses index 13.
			CADRE_12.init(textTable[12]);
			ajouter(textTable[12],CADRE_12);
				CADRE_20.init(textTable[20]);
				ajouter(textTable[20],CADRE_20);
					IMG.initialiserObjet();
					ajouter(textTable[13],IMG);
					LIB_17.initialiserObjet();
					ajouter(textTable[17],LIB_17);
					LIB_15.initialiserObjet();
					ajouter(textTable[15],LIB_15);
					LIB_16.initialiserObjet();
					ajouter(textTable[16],LIB_16);
					LIB_10.initialiserObjet();
					ajouter(textTable[10],LIB_10);
					EDT_9.initialiserObjet();
					ajouter(textTable[9],EDT_9);
					LIB_19.initialiserObjet();
					ajouter(textTable[19],LIB_19);
					EDT_18.initialiserObjet();
					ajouter(textTable[18],EDT_18);
					LIB_11.initialiserObjet();
					ajouter(textTable[11],LIB_11);
	
		terminerInitialisation();
	}


	/**
	 * Turns the string into a char array for decodeString; for a one-character string that
	 * character is first XORed with 61.
	 */
	private static char[] decodeChars(String str) {
		char[] buf = str.toCharArray();
		if (buf.length < 2) {
			buf[0] ^= 61;
		}
		return buf;
	}


	/**
	 * XORs each character in place with one of five fixed values chosen by its position modulo 5,
	 * then interns the result.
	 */
	private static String decodeString(char c[]) {
		for (int i = 0, len = c.length; i < len; i++) {
			c[i] ^= ((i % 5) == 0) ? 44 :
					((i % 5) == 1) ? 116 : ((i % 5) == 2) ? 43 : ((i % 5) == 3) ? 34 : 61;
		}
		return new String(c).intern();
	}
}
