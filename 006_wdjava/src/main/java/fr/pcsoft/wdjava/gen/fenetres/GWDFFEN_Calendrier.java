package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_Calendrier extends WDFenetre 
{
public CalendrierSelection calendar;
public WDObjet title = new WDChaine();
public WDObjet value = new WDChaine();
public WDObjet flag = new WDBooleen();

@Override
public void declarerGlobale(WDObjet[] p_globalvariables)
{
	super.declarerGlobale(p_globalvariables);
	
	int nArrParam = p_globalvariables != null ? p_globalvariables.length : 0 ; 
	if ( 0 < nArrParam)
		this.title = p_globalvariables[0];
	else
	{ 
		this.title = null;
		erreurPassageParametreFenetre(nArrParam, 0);
	}
	
	ajouterVariableGlobale(globalVarNames[4], this.title);	

	if ( 1 < nArrParam)
		this.value = p_globalvariables[1];
	else
	{ 
		this.value = null;
		erreurPassageParametreFenetre(nArrParam, 1);
	}
	
	ajouterVariableGlobale(globalVarNames[5], this.value);	

	this.flag.setValeur(false);

	ajouterVariableGlobale(globalVarNames[3], this.flag);	

	WDContexte.getMaFenetre().setTitre(this.title.getString()	
);
	 
	this.calendar.setValeur(this.value	
);
	 
	WDContexte.getMaFenetre().setValeurRenvoyee(new WDChaine("")	
);
}

@Override
public void activerEcoute()
{

}

@Override
protected void creerChamps()
{
	this.calendar = new CalendrierSelection(this);
}

@Override
public void initialiserObjet()
{
	setQuid(3098880992933343317l);
	setChecksum(globalVarNames[2]);
	setNom(globalVarNames[1]);
	setType(1);
	setBulle(""	
);
	setMenuContextuelSysteme();
	setNote(""	
);
	setCouleur(0);
	setCouleurFond(-234881024);
	setPositionInitiale(0,0);
	setTailleInitiale(167,186);
	setTitre(""	
);
	setClicDroit(""	
);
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
	setPoigneeRedimensionnement(""	
);
	setMargeZoneCliente(0,0,0,0);
	activerEcoute();
	this.calendar.initialiserObjet();
	ajouter(globalVarNames[0], this.calendar);	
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

	private static final String[] globalVarNames=new String[] {
	xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))
	};
	private static char[] toXorChars(String s){ final char[] ca=s.toCharArray(); if(ca.length<2) ca[0]^=0x000f; return ca; }
	private static String xorDecode(char[] ca){ for(int i=0,n=ca.length;i<n;i++){ ca[i]^=("C\u0051\u0035N\u000f".charAt(i%5)); } return new String(ca).intern(); }
}
