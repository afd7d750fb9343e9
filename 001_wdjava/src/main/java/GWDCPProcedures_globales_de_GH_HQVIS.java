/*
 * Global procedures for the project: one places a text popup on the viewer window next to a point
 * of its image, one turns an integer into an uppercase hexadecimal string, and two put German
 * labels into the Swing file chooser defaults. The popup procedure reads and writes the mWD_REGION
 * control of the project's viewer window, which is state shared with every other caller. Both
 * WinDev procedures end with finExecProcGlobale in a finally block, so it runs even if the body
 * throws.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDCollProc;

import javax.swing.UIManager;

class GWDCPProcedures_globales_de_GH_HQVIS extends WDCollProc
{



/**
 * The point is relative to the viewer's image control, so adding the image's row and column
 * converts it to window coordinates. The row is centred on the point and kept below the top edge.
 * The column centres the text width and is kept inside the left and right edges.
 */
public static  void  fWD_affregion(WDObjet vWP_CoordX,WDObjet vWP_CoordY,WDObjet vWP_Erreur,WDObjet vWP_Texte) {
 final String NOM_PROCEDURE = "affregion";//$NON-NLS-1$
 //Emplacement et contenu de la fenêtre contextuelle

initExecProcGlobale(NOM_PROCEDURE);
WDObjet vWL_larg = new WDEntier();

WDObjet vWL_col = new WDEntier();

WDObjet vWL_lgn = new WDEntier();

try
{
// Hiding the region first leaves it hidden if anything below throws before a branch shows it
// again.
Datas_region_masquer:
{
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setVisible(false);
}


// Ligne : centrée verticalement sur le point, au minimum la première ligne
vWL_lgn.setValeur(vWP_CoordY.opPlus(GWDPGH_HQVIS.ms_Project.getviewer().mWD_IMAGE.getLigne()).opMoins(GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.getHauteur().opDiv(2)));

// Example: Y 50, image row 100 and region height 40 give 50+100-20 = 130; a result of zero or less
// puts the region on row 1.
if ( vWL_lgn.opSup(0   ) ) {
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setLigne(vWL_lgn.getInt());
}
 else {
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setLigne(1);
}


// Largeur dynamique par rapport à la longueur du message.
vWL_larg.setValeur(WDAPIDiversSTD.texteLargeur(new WDChaine("viewer.region"),vWP_Texte.getString()));


// Hauteur ok
vWL_col.setValeur(vWP_CoordX.opPlus(GWDPGH_HQVIS.ms_Project.getviewer().mWD_IMAGE.getColonne()).opMoins(vWL_larg.opDiv(2)));


// Colonne : centrée sur le point, recalée sur le bord droit si elle dépasse la fenêtre
if ( vWL_col.opSup(0   ) ) {

	// The test uses the width the popup gets for the new message, computed in vWL_larg plus the
	// padding.
	if ( vWL_col.opPlus(vWL_larg.opPlus(12)).opSup(WDAPIFenetre.fenIntLarg()) ) {
		// Example: X 700, image column 20 and text width 100 give column 670; 670+112 = 782
		// exceeds a window width of 760, so the region gets width 112 and column 760-112 = 648,
		// flush with the right edge.
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setLargeur(vWL_larg.opPlus(12).getInt());
		// This reads back the width set on the line above, so the two lines must stay in this
		// order.
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setColonne(WDAPIFenetre.fenIntLarg().opMoins(GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.getLargeur()).getInt());
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setValeur(vWP_Texte);
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setEtat(0);
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setVisible(true);
	}
	 else {
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setLargeur(vWL_larg.opPlus(12).getInt());
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setColonne(vWL_col.getInt());
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setValeur(vWP_Texte);
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setEtat(0);
		GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setVisible(true);
	}


 }
 else {
	// A column of zero or less pins the region to column 1 and skips the right-edge test.
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setLargeur(vWL_larg.opPlus(12).getInt());
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setColonne(1  );
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setValeur(vWP_Texte);
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setEtat(0);
	GWDPGH_HQVIS.ms_Project.getviewer().mWD_REGION.setVisible(true);
}


} 
finally 
{ 
finExecProcGlobale();
} 
}


/**
 * Builds the digits from the least significant one: each pass takes the remainder modulo 16,
 * prepends its character and divides by 16. The do-while runs its body at least once, even for an
 * input of 0.
 */
public static WDObjet fWD_entiervershexa(WDObjet vWP_par1) {
 final String NOM_PROCEDURE = "entiervershexa";//$NON-NLS-1$
//Conversion d'un entier en chaine hexadecimale

initExecProcGlobale(NOM_PROCEDURE);
// A working copy, so the divisions never write to the caller's argument.
WDObjet vWL_par1 = new WDEntier();

WDObjet vWL_data = new WDChaine();

WDObjet vWL_modulo = new WDEntier();

try
{
vWL_data.setValeur("");

// converion entier en chaine hexa
vWL_par1.setValeur(vWP_par1);

do {
	vWL_modulo.setValeur(vWL_par1.opMod(16  ));
	

	// Example: for 26 the first remainder is 10, which matches the first test and prepends "A".
	WDObjet chiffre = vWL_modulo;
	if (  (chiffre.opEgal(10  
				) )  ) {
		vWL_data.setValeur(new WDChaine("A").opPlus(vWL_data));
	}
	
	else if (  (chiffre.opEgal(11  
				) )  ) {
		vWL_data.setValeur(new WDChaine("B").opPlus(vWL_data));
	}
	
	else if (  (chiffre.opEgal(12  
				) )  ) {
		vWL_data.setValeur(new WDChaine("C").opPlus(vWL_data));
	}
	
	else if (  (chiffre.opEgal(13  
				) )  ) {
		vWL_data.setValeur(new WDChaine("D").opPlus(vWL_data));
	}
	
	else if (  (chiffre.opEgal(14  
				) )  ) {
		vWL_data.setValeur(new WDChaine("E").opPlus(vWL_data));
	}
	
	else if (  (chiffre.opEgal(15  
				) )  ) {
		vWL_data.setValeur(new WDChaine("F").opPlus(vWL_data));
	}
	
	else {
		vWL_data.setValeur(vWL_modulo.opPlus(vWL_data));
	}
	
	// The quotient goes back into the integer variable, and the loop stops once that variable
	// compares equal to 0.
	vWL_par1.setValeur(vWL_par1.opDiv(16));
}
 while(!(vWL_par1.opEgal(0     ))  
) ;

return vWL_data;




} 
finally 
{ 
finExecProcGlobale();
} 
}


/**
 * These UIManager entries are read when a JFileChooser builds its UI, so this must run before the
 * chooser is created. The entries then stay in place for every later chooser.
 */
public static void traduction_fselecteur() {
	UIManager.put("FileChooser.openButtonText", "OK");
	UIManager.put("FileChooser.cancelButtonText", "Abbrechen");
	UIManager.put("FileChooser.fileNameLabelText", "Datei-Name");
	UIManager.put("FileChooser.filesOfTypeLabelText", "Datei-Typ");
	UIManager.put("FileChooser.lookInLabelText", "Suchen in");
}


public static void traduction_frepselecteur() {
	// This system property is the only difference from traduction_fselecteur; the five label
	// entries are identical.
	System.setProperty("wd.prop.sel_rep_defaut","true");
	UIManager.put("FileChooser.openButtonText", "OK");
	UIManager.put("FileChooser.cancelButtonText", "Abbrechen");
	UIManager.put("FileChooser.fileNameLabelText", "Datei-Name");
	UIManager.put("FileChooser.filesOfTypeLabelText", "Datei-Typ");
	UIManager.put("FileChooser.lookInLabelText", "Suchen in");
}






}
