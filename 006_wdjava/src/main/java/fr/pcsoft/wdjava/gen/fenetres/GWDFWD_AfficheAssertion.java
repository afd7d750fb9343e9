/*
 * Shows an assertion report in a fixed-size window. declarerGlobale resolves up to four parameters
 * (title, text, line, extra), fills in defaults for any that are missing, and registers each one
 * as a window global. It then copies the values into the labels and text areas. If the text area
 * that receives the line is empty, it hides primaryGroup and pulls two fields up into the freed
 * space. creerChamps must run before initialiserObjet and declarerGlobale, because both of those
 * dereference the field objects.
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

public class GWDFWD_AfficheAssertion extends WDFenetre 
{
public WDGroupe primaryGroup;
public WDGroupe secondaryGroup;
public AssertionImage messageSection;
public FermerAssertionBouton detailsSection;
public BoutonQuitter stackTraceSection;
public AssertionHintLabel assertionText;
public AssertionDetailLabel bottomSection;
public AssertionTextAreaSecond buttonBar;
public AssertionMessageLabel sourceSection;
public AssertionTextArea fileEditor;
public CopierAssertionBouton closeButton;
public WDObjet titleValue = new WDChaine();
public WDObjet textValue = new WDChaine();
public WDObjet lineValue = new WDChaine();
public WDObjet extraValue = new WDChaine();


@Override
public void declarerGlobale(WDObjet[] p_globalvariables)
{
	super.declarerGlobale(p_globalvariables);
	
	// A null array counts as zero parameters, so every default below then applies.
	int nArrParam = p_globalvariables != null ? p_globalvariables.length : 0 ; 
	// Missing parameters get defaults: the first two come from stringTable and the last two are
	// empty strings. Each one is registered as a global right after it is resolved.
	if ( 0 < nArrParam)
		this.titleValue = p_globalvariables[0];
	else
		this.titleValue = new WDChaine(stringTable[4]);
	
	ajouterVariableGlobale(stringTable[3], this.titleValue);

	if ( 1 < nArrParam)
		this.textValue = p_globalvariables[1];
	else
		this.textValue = new WDChaine(stringTable[1]);
	
	ajouterVariableGlobale(stringTable[5], this.textValue);

	if ( 2 < nArrParam)
		this.lineValue = p_globalvariables[2];
	else
		this.lineValue = new WDChaine("");
	
	ajouterVariableGlobale(stringTable[2], this.lineValue);

	if ( 3 < nArrParam)
		this.extraValue = p_globalvariables[3];
	else
		this.extraValue = new WDChaine("");
	
	ajouterVariableGlobale(stringTable[0], this.extraValue);

// Local flag that records whether the line text area ended up empty. It decides whether the layout
// collapses.
WDObjet isEmpty = new WDBooleen()	
;
	
	// The label's value comes from chaineConstruit, which gets the label itself and the assertion
	// text as its only argument.
	this.assertionText.setValeur(WDAPIChaine.chaineConstruit(this.assertionText, new String[] { this.textValue.getString() })	
);
	 
	WDContexte.getMaFenetre().setTitre(this.titleValue.getString()	
);
	 
	// The line object goes straight into the text area. With fewer than three parameters it is the
	// empty default, so the emptiness test below comes out true.
	this.fileEditor.setValeur(this.lineValue	
);
	 
	this.buttonBar.setValeur(this.extraValue	
);
	 
	// The test reads the text area after it has been filled, so it must stay below the setValeur
	// call on fileEditor.
	isEmpty.setValeur(fileEditor.opEgal(""));
// Sans contenu, le groupe est masqué et les champs restants remontent
if (isEmpty.getBoolean()) {
	primaryGroup.setVisible(false);
	// The height grows by the gap between the two tops before the top moves, which keeps the
	// bottom edge fixed. For example, top 200 and height 50 with sourceSection at 120 give height
	// 130 and top 120, so the bottom stays at 250. Moving the line first would make the gap zero.
	bottomSection.setHauteur(bottomSection.getHauteur().opPlus(bottomSection.getLigne().opMoins(sourceSection.getLigne())).getInt());
	bottomSection.setLigne(sourceSection.getLigne().getInt());
	// The same stretch is applied to buttonBar, anchored on the top of fileEditor, so the bottom
	// edge of buttonBar stays put.
	buttonBar.setHauteur(buttonBar.getHauteur().opPlus(buttonBar.getLigne().opMoins(fileEditor.getLigne())).getInt());
	buttonBar.setLigne(fileEditor.getLigne().getInt());
}
}

@Override
public void activerEcoute()
{

}

@Override
protected void creerChamps()
{
	// The fields stay null until this point. Every later method that touches them depends on this
	// having run.
	this.primaryGroup = new WDGroupe();
	this.secondaryGroup = new WDGroupe();
	this.messageSection = new AssertionImage(this);
	this.detailsSection = new FermerAssertionBouton(this);
	this.stackTraceSection = new BoutonQuitter(this);
	this.assertionText = new AssertionHintLabel(this);
	this.bottomSection = new AssertionDetailLabel(this);
	this.buttonBar = new AssertionTextAreaSecond(this);
	this.sourceSection = new AssertionMessageLabel(this);
	this.fileEditor = new AssertionTextArea(this);
	this.closeButton = new CopierAssertionBouton(this);
}

@Override
public void initialiserObjet()
{
	setQuid(2576799198739853166l);
	setChecksum(stringTable[18]);
	setNom(stringTable[14]);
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
	setLargeurInitiale(531);
	setHauteurInitiale(394);
	setTitre(WDChaineMultilangue.getString(stringTable[4], stringTable[6]));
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
	setThemeXP(true);
	setPersistant(false);
	setGFI(true);
	setImageFond(stringTable[10],1,0,1);
	setPoigneeRedimensionnement(""	
);
	setMargeZoneCliente(0,0,0,0);
	activerEcoute();
	// Each group is initialised with the same name it is registered under.
	this.primaryGroup.init(stringTable[7]);
	ajouter(stringTable[7], this.primaryGroup);	
	this.secondaryGroup.init(stringTable[19]);
	ajouter(stringTable[19], this.secondaryGroup);	
	// Each field runs its own initialiserObjet before ajouter attaches it to the window.
	this.messageSection.initialiserObjet();
	ajouter(stringTable[16], this.messageSection);	
	this.detailsSection.initialiserObjet();
	ajouter(stringTable[8], this.detailsSection);	
	this.stackTraceSection.initialiserObjet();
	ajouter(stringTable[17], this.stackTraceSection);	
	this.assertionText.initialiserObjet();
	ajouter(stringTable[13], this.assertionText);	
	this.bottomSection.initialiserObjet();
	ajouter(stringTable[9], this.bottomSection);	
	this.buttonBar.initialiserObjet();
	ajouter(stringTable[20], this.buttonBar);	
	this.sourceSection.initialiserObjet();
	ajouter(stringTable[12], this.sourceSection);	
	this.fileEditor.initialiserObjet();
	ajouter(stringTable[15], this.fileEditor);	
	this.closeButton.initialiserObjet();
	ajouter(stringTable[11], this.closeButton);	
	// Runs only after every field has been added.
	terminerInitialisation();
}
/**
 * Indique si la fenêtre est en pixels(false) ou en unités logiques(true).
 * 
 * @return true si la fenêtre est en unités logiques sinon false.
 */
public boolean isUniteAffichageLogique()
{
	// Pixels are used, so the heights and lines adjusted in declarerGlobale are pixel values.
	return false;
}

	// Chaînes encodées utilisées par la fenêtre (décodées par XOR)

	private static final String[] stringTable=new String[] {
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars("")),
	xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};
	private static char[] toXorChars(String s){ final char[] ca=s.toCharArray(); if(ca.length<2) ca[0]^=0x007c; return ca; }
	/**
	 * Each character is XORed with the key character at position i mod 5, and the result is
	 * interned.
	 */
	private static String xorDecode(char[] ca){ for(int i=0,n=ca.length;i<n;i++){ ca[i]^=("\u002e\u0066a-|".charAt(i%5)); } return new String(ca).intern(); }
}
