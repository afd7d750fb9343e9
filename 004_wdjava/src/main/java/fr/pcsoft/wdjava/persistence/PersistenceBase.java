/*
 * Base for persistence sessions that save window geometry and table column layout. The static
 * create factory picks a concrete store from a provider number. savePosition and saveColumns first
 * resolve a node name, caching it on the control with this session's support type, then pass the
 * formatted values to writeWindow or writeEntry.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampConteneur;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.Colonne;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.ElementUI;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.JFrame;

public abstract class PersistenceBase implements PersistenceSession {

	private static final String ERROR_MESSAGE_KEY = decode(toChars(""));

	/**
	 * Constructeur de la classe.
	 */
	public PersistenceBase(){
		super();
	}

	/**
	 * Providers 1 and 2 build stores from pFile's string form, so pFile must be non-null; 3 and 4
	 * both give XmlPersistence with pProvider minus 3, so 3 gives 0 and 4 gives 1. Any other value
	 * reports an error and returns null.
	 */
	public static PersistenceSession create(final int pProvider, final Object pFile) {
		PersistenceSession manager = null;
		switch (pProvider) {
		case 1:
			manager = new PreferencesStorage(pFile.toString());
			break;
		case 2:
			manager = new PersistentStore(pFile.toString());
			break;
		case 3:
		case 4:
			manager = new XmlPersistence(pFile, pProvider - 3);
			break;

		default:
			WDErreurManager.reportError(MessageBuilder.getMessage(ERROR_MESSAGE_KEY, new String[0]));
			break;
		}
		return manager;
	}

	public void savePosition(final WDFenetre pFenetre){
		String name = pFenetre.getNomNoeudPersistance();
		// The cached node name is rebuilt when it is empty or was set under another support type,
		// so a name from a different store is not reused.
		if (name.equals("") || pFenetre.getTypeSupportPersistance() != (getTypeSupport() )) {
			name = this.getNodeName(pFenetre);
			pFenetre.setNomNoeudPersistance(name, getTypeSupport());
		}

		Dimension dim = pFenetre.getDimensionNonMaximisee();
		// With no non-maximized size known, nothing is written.
		if(dim == null ){
			return ;
		}
		String size = dim.width + "" + dim.height ;

		String position = "" ;
		Point pos = pFenetre.getPositionNonMaximisee();
		// A window relative to its parent stores its offset from the parent: at 300,200 with the
		// parent at 100,50 the offset is 200,150.
		if (pFenetre.estRelatifMere() && pFenetre.getFenetreMere() != null) {
			WDFenetre comp = (WDFenetre) pFenetre.getFenetreMere();
			Window parent = comp.getFenetre();
			int dx = pos.x - parent.getX();
			int dy = pos.y - parent.getY();
			position = dx + "" + dy;
		}else {
			position = pos.x + "" + pos.y;
		}
		// The window from getFenetre must be a JFrame; the saved flag is true only when both axes
		// are maximized.
		this.writeWindow(name, size, position, new WDBooleen(((JFrame)pFenetre.getFenetre()).getExtendedState() == Frame.MAXIMIZED_BOTH).getString(), pFenetre.getChecksum());
	}


	public void saveColumns(final ChampBase pChamp , final boolean pSaveCreationWidth) {
		if(!pChamp.isTable()){
			return ;
		}

		String name = pChamp.getNomNoeudPersistance();
		if (name.equals("")
				|| pChamp.getTypeSupportPersistance() != (getTypeSupport() )) {
			name = this.getNodeName(pChamp);
			pChamp.setNomNoeudPersistance(name, getTypeSupport());
		}
		// The table's own entry carries only its initial width and checksum and is written with
		// false as the last argument, before any column entry.
		String largeurInit = String.valueOf(pChamp._getLargeurInitiale()) ;
		// Enregistrement de la largeur initiale de la table
		writeEntry(name, largeurInit, "" , "", "", 
				"", "", pChamp.getChecksum(), false);
		Iterator lstFils = ((ChampConteneur)pChamp).getLstFils() ;
		String path = null ;
		while (lstFils.hasNext()) {
			Colonne col = (Colonne)lstFils.next();
			String creationIndex = String.valueOf(col.getCreationIndex()) ;
			String displayedIndex = String.valueOf(col.getDisplayIndex());
			String initialWidth = col.getLargeurInitiale().getString();
			// With pSaveCreationWidth set, the initial width is saved in place of the current
			// width.
			String widthInChars = pSaveCreationWidth ? col.getLargeurInitiale().getString() : col.getLargeur().getString();
			String visiblity = col.getVisible().getString() ;
			// Each column path is the table node name, the separator and the lowercased column
			// name.
			path = name + getSeparator() + col.getName().toLowerCase();
			this.writeEntry(path, "", creationIndex, displayedIndex, 
					initialWidth, widthInChars, visiblity,"",true);
		}
	}

	public String buildQualifiedName(String pInitialName, final ChampBase pChamp, final String pSeparator) {
		Champ parent ;
		// Each recursion step prepends the separator and the parent's name, walking up until
		// getSuperChamp is null; pChamp's own name is not added. With initial ".Col", parent
		// "Table", grandparent "Win" and separator ".", the result is ".Win.Table.Col".
		if ((parent = pChamp.getSuperChamp()) != null ) {
			pInitialName = buildQualifiedName(pSeparator + parent.getName() + pInitialName , parent, pSeparator);
		}
		return pInitialName;
	}

	public String getColumnPath(final ElementUI pColonne) {
		if (pColonne.isColonne()) {
			String baseName = getNodeName((ElementUI) pColonne.getPere());
			return baseName + getSeparator() + pColonne.getName();
		}
		return null;
	}


	public void flush() {
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x3c;
		}
		return chars;
	}

	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 119;
				break;
			case 1:
				key = 32;
				break;
			case 2:
				key = 66;
				break;
			case 3:
				key = 97;
				break;
			default:
				key = 60;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
