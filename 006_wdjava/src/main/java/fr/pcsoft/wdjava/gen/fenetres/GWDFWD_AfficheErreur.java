/*
 * Shows an error message in a fixed-size window. declarerGlobale resolves three parameters (title,
 * numeric code and message), defaulting any that are missing, and registers each one as a window
 * global. It then fills the message field, the window title and the error label. The code value
 * picks which buttons are made visible. creerChamps builds the fields that initialiserObjet
 * configures and attaches, and declarerGlobale needs those fields to exist as well.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWD_AfficheErreur extends WDFenetre 
{
public WDGroupe headerGroup;
public ErreurImage iconSection;
public ChampErreurMultiligne messageLabel;
public QuitterErreurBouton okButton;
public FermerErreurBouton cancelButton;
public ErreurMessageLabel errorText;
public BoutonCopierPressePapier detailsView;
public BoutonFermer hintLabel;
public WDObjet titleValue = new WDChaine();
public WDObjet codeValue = new WDChaine();
public WDObjet messageValue = new WDChaine();


@Override
public void declarerGlobale(WDObjet[] p_globalvariables)
{
	super.declarerGlobale(p_globalvariables);
	
	// A null array counts as zero parameters, so all three defaults then apply.
	int nArrParam = p_globalvariables != null ? p_globalvariables.length : 0 ; 
	if ( 0 < nArrParam)
		this.titleValue = p_globalvariables[0];
	else
		this.titleValue = new WDChaine(stringTable[16]);
	
	ajouterVariableGlobale(stringTable[14], this.titleValue);

	if ( 1 < nArrParam)
		this.codeValue = p_globalvariables[1];
	else
		this.codeValue = new WDEntier(1);
	
	ajouterVariableGlobale(stringTable[15], this.codeValue);

	if ( 2 < nArrParam)
		this.messageValue = p_globalvariables[2];
	else
		this.messageValue = new WDChaine("");
	
	ajouterVariableGlobale(stringTable[13], this.messageValue);

	 
	// The message parameter goes to the multiline field, while the title drives both the window
	// caption and errorText.
	this.messageLabel.setValeur(this.messageValue	
);
	 
	WDContexte.getMaFenetre().setTitre(this.titleValue.getString()	
);
	 
	// chaineConstruit gets errorText itself and the title as its only argument, so the label
	// reflects the title rather than the message.
	this.errorText.setValeur(WDAPIChaine.chaineConstruit(this.errorText, new String[] { this.titleValue.getString() })	
);
	// Les boutons affichés dépendent du type d'erreur
	if (this.codeValue.opEgal(1)) {
		// This method only ever makes fields visible. Any field not named for a given code keeps
		// the visibility it was given during initialisation.
		hintLabel.setVisible(true);
	} else if (this.codeValue.opEgal(2)) {
		// Codes 2 and 3 both show cancelButton and okButton.
		cancelButton.setVisible(true);
		okButton.setVisible(true);
	} else if (this.codeValue.opEgal(3)) {
		cancelButton.setVisible(true);
		okButton.setVisible(true);
	} else if (this.codeValue.opEgal(4)) {
		// Codes 4 and 5 show only okButton. Any other value, such as 0 or 6, matches no branch and
		// shows nothing extra.
		okButton.setVisible(true);
	} else if (this.codeValue.opEgal(5)) {
		okButton.setVisible(true);
	}
}

@Override
public void activerEcoute()
{

}

@Override
protected void creerChamps()
{
	// These objects must exist before initialiserObjet calls init or initialiserObjet on them.
	this.headerGroup = new WDGroupe();
	this.iconSection = new ErreurImage(this);
	this.messageLabel = new ChampErreurMultiligne(this);
	this.okButton = new QuitterErreurBouton(this);
	this.cancelButton = new FermerErreurBouton(this);
	this.errorText = new ErreurMessageLabel(this);
	this.detailsView = new BoutonCopierPressePapier(this);
	this.hintLabel = new BoutonFermer(this);
}

@Override
public void initialiserObjet()
{
	setQuid(2576799319053885137l);
	setChecksum(stringTable[0]);
	setNom(stringTable[2]);
	setType(1);
	setBulle(""	
);
	setMenuContextuelSysteme();
	setNote(""	
);
	setCouleur(0);
	setCouleurFond(15068653);
	setXInitial(0);
	setYInitial(0);
	setLargeurInitiale(530);
	setHauteurInitiale(432);
	setTitre(stringTable[10]);
	setClicDroit(""	
);
	setMode9Images(new int[] {  }, 0, 0, 63, 1);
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
	setThemeXP(false);
	setPersistant(false);
	setGFI(true);
	setImageFond(stringTable[9],1,0,1);
	setPoigneeRedimensionnement(stringTable[12]);
	setMargeZoneCliente(0,0,0,0);
	activerEcoute();
	// The header group's init also receives the window reference, not just its name.
	this.headerGroup.init(stringTable[3],getWDFenetreThis());
	ajouter(stringTable[3], this.headerGroup);	
	this.iconSection.initialiserObjet();
	ajouter(stringTable[4], this.iconSection);	
	this.messageLabel.initialiserObjet();
	ajouter(stringTable[11], this.messageLabel);	
	this.okButton.initialiserObjet();
	ajouter(stringTable[8], this.okButton);	
	this.cancelButton.initialiserObjet();
	ajouter(stringTable[7], this.cancelButton);	
	this.errorText.initialiserObjet();
	ajouter(stringTable[6], this.errorText);	
	this.detailsView.initialiserObjet();
	ajouter(stringTable[1], this.detailsView);	
	this.hintLabel.initialiserObjet();
	ajouter(stringTable[5], this.hintLabel);	
	// Runs only after all eight fields have been added.
	terminerInitialisation();
}
/**
 * Indique si la fenêtre est en pixels(false) ou en unités logiques(true).
 * 
 * @return true si la fenêtre est en unités logiques sinon false.
 */
public boolean isUniteAffichageLogique()
{
	return false;
}

	// Chaînes encodées utilisées par la fenêtre (décodées par XOR)

	private static final String[] stringTable=new String[] {
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};
	private static char[] toXorChars(String s){ final char[] ca=s.toCharArray(); if(ca.length<2) ca[0]^=0x006d; return ca; }
	/**
	 * XORs each character with the key character at position i mod 5, then interns the resulting
	 * string.
	 */
	private static String xorDecode(char[] ca){ for(int i=0,n=ca.length;i<n;i++){ ca[i]^=("\u007d??>m".charAt(i%5)); } return new String(ca).intern(); }
}
