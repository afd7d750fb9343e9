/*
 * Saves and restores persistent UI state in one settings file of sections and keys, through
 * PropertyManager: field values and content, window and element geometry, and a global window
 * state. getNodeName derives each element's section name and caches it on the element together
 * with getStorageType(). Each field value is written next to the field's identifier and checksum,
 * and the load methods return null when those no longer match the live field. Line breaks are
 * swapped for marker strings on save and restored on load. The path-based methods use splitPath to
 * turn a path into a section and a key.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.property.PropertyManager;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.UIElement;

import java.io.File;

/**
 * Classe pour la sauvegarde et la restauration des données persistantes de l'IHM dans un fichier d'ini.
 */
public class PersistentStore extends PersistenceBase {
	/**
	 * Chemin du fichier de stockage des informations de persistances.
	 */
	private String filePath = "";

	/**
	 * Section that saveWindowState and loadWindowState use for all window state, whatever window
	 * is involved.
	 */
	private static final String storeNode;
	/**
	 * Section splitPath returns when a path holds no separator.
	 */
	private static final String defaultNode;
	/**
	 * Key names used by index, so a writer and its reader only agree through the same index: for
	 * example, index 2 is the checksum key in saveValue, loadValue, loadWindowGeometry and
	 * loadEntier. Reordering entries changes which keys existing files are read with.
	 */
	private static final String[] UISTORE;

	static {
		storeNode = decrypt(toXorChars(""));
		defaultNode = decrypt(toXorChars(""));

		// Built once in the static initializer, so every key name is ready before any instance is
		// created and is shared by all of them.
		UISTORE = new String[] {
			/*0*/				decrypt(toXorChars("")),
			/*1*/				decrypt(toXorChars("")),
			/*2*/				decrypt(toXorChars("")),
			/*3*/				decrypt(toXorChars("")),
			/*4*/				decrypt(toXorChars("")),
			/*5*/				decrypt(toXorChars("")),
			/*6*/				decrypt(toXorChars("")),
			/*7*/				decrypt(toXorChars("")),
			/*8*/				decrypt(toXorChars("")),
			/*9*/				decrypt(toXorChars("")),
			/*10*/				decrypt(toXorChars("")),
			/*11*/				decrypt(toXorChars("")),
			/*12*/				decrypt(toXorChars("")),
			/*13*/				decrypt(toXorChars("")),
			/*14*/				decrypt(toXorChars("")),
			/*15*/				decrypt(toXorChars("")),
			/*16*/				decrypt(toXorChars("")),
			/*17*/				decrypt(toXorChars("")),
			/*18*/				decrypt(toXorChars("")),
			/*19*/				decrypt(toXorChars(""))
	};
	}

	/**
	 * Constructeur de base.<br>
	 *
	 * @param filePath le chemin du fichier de persistance.
	 */
	protected PersistentStore(String filePath) {
		// Normalized once here; every read, write and deleteFile uses this same path.
		this.filePath = WDFileUtils.normalizePath(filePath);
	}

	@Override
	public String getSuffix() {
		return "";
	}

	@Override
	public void saveValue(PersistentField champ, String nodeValue,String value) {
		// A cached node name is reused only if it is non-empty and was cached for this storage
		// type; otherwise it is recomputed and cached again.
		String nomNoeud = champ.getNomNoeudPersistance();

		if (nomNoeud.equals("") || champ.getTypeSupportPersistance() != getStorageType()){
			nomNoeud = getNodeName(champ);
			champ.setNomNoeudPersistance(nomNoeud,getStorageType());
		}

		// ATTENTION : on remplace les fins de ligne par des caracteres spécifiques
		value = value.replaceAll("\n",UISTORE[12]).replaceAll("\r",UISTORE[13]);

		// The value is stored under its own key, then the field identifier and checksum go in the
		// same section so that loadValue can reject data written for a different field definition.
		PropertyManager.setValue(nomNoeud,new WDChaine(nodeValue),new WDChaine(value),filePath);

		PropertyManager.setValue(nomNoeud,new WDChaine(UISTORE[14]),new WDChaine(champ.getQUID() + ""),filePath);
		PropertyManager.setValue(nomNoeud,new WDChaine(UISTORE[2]),new WDChaine(champ.getChecksum()),filePath);
	}

	@Override
	public String loadValue(PersistentField champ, String nodeValue) {
		// The node name is always recomputed here rather than read from the cache; getNodeName
		// also refreshes the cache on the field.
		String nomNoeud  = getNodeName(champ);

		// Missing entries default to an empty string, so the comparison below fails when no
		// identifier or checksum was ever saved.
		String quid = PropertyManager.getValue(nomNoeud, UISTORE[14], "", filePath);
		String checksum = PropertyManager.getValue(nomNoeud, UISTORE[2], "", filePath);

		if (!quid.equals(champ.getQUID() + "")
				|| !checksum.equals(champ.getChecksum())){
			// Controle invalide (checksum different ou quid different)
			return null;
		}

		// A null default keeps a missing key apart from a stored empty value; null is passed
		// straight back to the caller.
		String valeur = PropertyManager.getValue(nomNoeud, nodeValue, null, filePath);

		if (valeur != null){
			// ATTENTION : on restaure les fins de ligne remplacees par des caracteres spécifiques
			valeur = valeur.replaceAll(UISTORE[16],"\n").replaceAll(UISTORE[15],"\r");
		}

		return valeur;
	}

	@Override
	public void saveContent(PersistentField champ, String content) {
		// Content goes through saveValue under a fixed key, so it gets the same line-break
		// encoding and identifier/checksum guard as any other value.
		saveValue(champ,UISTORE[11],content);
	}

	@Override
	public String loadContent(PersistentField champ) {
		return loadValue(champ,UISTORE[11]);
	}

	@Override
	public void saveGeometry(String section, String torigin,String lorigin,String colonne,String ligne) {
		// Writes straight into the given section, with no node-name lookup and no line-break
		// encoding; loadWindowGeometry reads the keys at indices 3, 5 and 4 back from a window's
		// section.
		PropertyManager.setValue(section,new WDChaine(UISTORE[3]),new WDChaine(torigin),filePath);
		PropertyManager.setValue(section,new WDChaine(UISTORE[3]),new WDChaine(torigin),filePath);
		PropertyManager.setValue(section,new WDChaine(UISTORE[5]),new WDChaine(lorigin),filePath);
		PropertyManager.setValue(section,new WDChaine(UISTORE[4]),new WDChaine(colonne),filePath);
		PropertyManager.setValue(section,new WDChaine(UISTORE[2]),new WDChaine(ligne),filePath);
	}

	@Override
	public WDEntier4[] loadWindowGeometry(WDFenetre fenetre) {
		String nomNoeud = getNodeName(fenetre);

		String checksum = PropertyManager.getValue(nomNoeud, UISTORE[2], "", filePath);

		// A checksum mismatch discards the whole geometry, not just single slots.
		if (!checksum.equals(fenetre.getChecksum())) return null;

		// Slots 0 and 1 come from the pair at key 3, slots 2 and 3 from the pair at key 5, and
		// slot 4 from key 4. A slot stays null when its entry is missing or splits into fewer than
		// two parts, so callers must check every slot.
		WDEntier4[] geometrie = new WDEntier4[5];

		String values = PropertyManager.getValue(nomNoeud, UISTORE[3], null, filePath);
		if (values != null){
			// Only the first two parts are used; any extra parts are ignored.
			String[] lvalues = values.split("");
			if (lvalues.length >= 2){
				geometrie[0] = new WDEntier4(lvalues[0]);
				geometrie[1] = new WDEntier4(lvalues[1]);
			}
		}

		values = PropertyManager.getValue(nomNoeud, UISTORE[5], null, filePath);
		if (values != null){
			String[] lvalues = values.split("");
			if (lvalues.length >= 2){
				geometrie[2] = new WDEntier4(lvalues[0]);
				geometrie[3] = new WDEntier4(lvalues[1]);
			}
		}

		String value = PropertyManager.getValue(nomNoeud, UISTORE[4], null, filePath);
		if (value != null){
			geometrie[4] = new WDEntier4(value);
		}

		return geometrie;
	}

	@Override
	public void saveFieldSettings(String section,String nodeValue,String colonne,String ligne,String contenu,
			String typeprop,String valeurprop,String checksum,boolean isTitre) {
		// A non-title field stores its value and checksum, which loadEntier reads back. A title
		// stores five entries, which loadElementGeometry reads into slots 0 to 4 in the order of
		// indices 7, 6, 10, 9, 8.
		if (!isTitre){
			PropertyManager.setValue(section,new WDChaine(UISTORE[1]),new WDChaine(nodeValue),filePath);
			PropertyManager.setValue(section,new WDChaine(UISTORE[2]),new WDChaine(checksum),filePath);
		}
		else {
			PropertyManager.setValue(section,new WDChaine(UISTORE[7]),new WDChaine(colonne),filePath);
			PropertyManager.setValue(section,new WDChaine(UISTORE[6]),new WDChaine(ligne),filePath);
			PropertyManager.setValue(section,new WDChaine(UISTORE[10]),new WDChaine(contenu),filePath);
			PropertyManager.setValue(section,new WDChaine(UISTORE[9]),new WDChaine(typeprop),filePath);
			PropertyManager.setValue(section,new WDChaine(UISTORE[8]),new WDChaine(valeurprop),filePath);
		}
	}

	@Override
	public WDEntier4 loadEntier(PersistentField champ) {
		String nomNoeud = getNodeName(champ);

		String checksum = PropertyManager.getValue(nomNoeud, UISTORE[2], "", filePath);

		// As in loadValue, a stored checksum that differs from the field's current one yields
		// null.
		if (!checksum.equals(champ.getChecksum())) return null;

		WDChaine chaine = new WDChaine(PropertyManager.getValue(nomNoeud, UISTORE[1], null, filePath));

		return chaine!= null ? new WDEntier4(chaine.getString()) : null;
	}

	@Override
	public WDEntier4[] loadElementGeometry(UIElement controle) {
		String nomNoeud = getNodeName(controle);

		// Unlike the other loaders, no checksum is checked here; each of the five slots is filled
		// on its own and stays null when its key is absent.
		WDEntier4[] geometrie = new WDEntier4[5];

		String value = PropertyManager.getValue(nomNoeud, UISTORE[7], null, filePath);
		if (value != null){
			geometrie[0] = new WDEntier4(value);
		}

		value = PropertyManager.getValue(nomNoeud, UISTORE[6], null, filePath);
		if (value != null){
			geometrie[1] = new WDEntier4(value);
		}

		value = PropertyManager.getValue(nomNoeud, UISTORE[10], null, filePath);
		if (value != null){
			geometrie[2] = new WDEntier4(value);
		}

		value = PropertyManager.getValue(nomNoeud, UISTORE[9], null, filePath);
		if (value != null){
			geometrie[3] = new WDEntier4(value);
		}

		value = PropertyManager.getValue(nomNoeud, UISTORE[8], null, filePath);
		if (value != null){
			geometrie[4] = new WDEntier4(value);
		}

		return geometrie;
	}

	@Override
	public String getNodeName(UIElement controle) {
		StringBuffer nomTemp = new StringBuffer("");
		String nomRacine = "";

		// A window uses its own name. A column uses its parent's node name, found recursively,
		// plus a separator and its own name. A field uses its window's name, the path of its
		// parents and its own name. Any other element gets an empty name before normalization.
		if (controle.isFenetre()){
			nomTemp.append(controle.getName());
		}
		else if (controle.isColonne())
		{
			nomRacine = getNodeName((UIElement) controle.getPere());
			nomTemp.append(nomRacine);
			nomTemp.append("");
			nomTemp.append(controle.getName());
		}
		else if (controle.isChamp())
		{
			nomTemp.append(controle.getFenetreMere().getNomFenetre());
			nomTemp.append(buildParentPath("",(Champ) controle,""));
			nomTemp.append("");
			nomTemp.append(controle.getName());
		}

		// The name is normalized before it is cached and returned, so cached and returned names
		// always match.
		nomTemp = new StringBuffer(StringComparator.normalize(nomTemp.toString()));

		// On sauvegarde le nom du noeud dans l'objet correspondant
		controle.setNomNoeudPersistance(nomTemp.toString(),getStorageType());

		return nomTemp.toString();
	}

	/**
	 * Renvoie les parties d'un chemin (nom de section, nom de valeur).<br>
	 *
	 * @param path chemin à analyse.
	 * @return tableau contenant le nom de la section et le nom de la valeur.
	 */
	public String[] splitPath(String path){

		// A null path is treated as empty, so it ends up as a key in the default section.
		if (path == null) path = "";

		// replaceAll treats its first argument as a regular expression, so matches of that pattern
		// are removed before the split.
		path = path.replaceAll(UISTORE[0],"");

		String[] valeurs = new String[2];
		// The text before the last separator is the section and the text after it is the key; with
		// no separator, the whole path becomes the key in the default section.
		int lposSep = path.lastIndexOf("");
		if (lposSep > -1){
			valeurs[1]	= path.substring(lposSep + 1,path.length());
			valeurs[0] = path.substring(0, lposSep);
		}
		else {
			valeurs[0] = defaultNode;
			valeurs[1] = path;
		}
		return valeurs;
	}

	/**
	 * Sauvegarde une valeur en persistance.<br>
	 *
	 * @param path chemin.
	 * @param value valeur à stocker.
	 */
	public void saveFileContent(String path, String value){
		// Uses the same line-break encoding as saveValue but writes no identifier or checksum, so
		// loadFileContent returns whatever is stored without checks.
		String[] valeurs = splitPath(path);

		// ATTENTION : on remplace les fins de ligne par des caracteres spécifiques
		value = value.replaceAll("\n",UISTORE[12]).replaceAll("\r",UISTORE[13]);

		PropertyManager.setValue(valeurs[0],new WDChaine(valeurs[1]), new WDChaine(value),filePath);
	}

	/**
	 * Charge une valeur de la persistance.<br>
	 *
	 * @param path chemin.
	 * @return valeur chargée ou null si elle est absente.
	 */
	public String loadFileContent(String path){
		String[] valeurs = splitPath(path);

		String value = PropertyManager.getValue(valeurs[0], valeurs[1], null, filePath);

		if (value != null){
			// ATTENTION : on restaure les fins de ligne remplacees par des caracteres spécifiques
			value = value.replaceAll(UISTORE[16],"\n").replaceAll(UISTORE[15],"\r");
		}
		return value;
	}

	/**
	 * Efface une information stockée en persistance.<br>
	 * On peut désigner la section depuis laquelle on doit effacer.<br>
	 * On peut supprimer un nom de champ ou un nom de section.
	 *
	 * @param path chemin de l'information à effacer.
	 * @return true si la suppression s'est correctement déroulée.
	 */
	public boolean removeEntry(String path){
		String[] valeurs = splitPath(path);

		// First tries to remove a whole section named by joining section and key; only if that
		// fails is the single key removed from its section.
		boolean resultat = PropertyManager.setValue(valeurs[0] + "" + valeurs[1], WDObjet.NULL,WDObjet.NULL, filePath);
		if (!resultat){
			resultat = PropertyManager.setValue(valeurs[0], new WDChaine(valeurs[1]),WDObjet.NULL, filePath);
		}
		return resultat;
	}

	/**
	 * Efface le fichier de persistance.<br>
	 *
	 * @return true si le fichier a pu être effacé.
	 */
	public boolean deleteFile(){
		File fichier = new File(filePath);
		// Returns false when the file does not exist; otherwise returns the result of the delete.
		if (fichier.exists())
			return fichier.delete();
		return false;
	}

	@Override
	public void saveWindowState(String nomNoeud,String dimension,boolean modeAffich,boolean menuSysteme, boolean visibility, boolean topMost) {
		// Position, size and display mode are only written for a topmost window; the three flags
		// are written every time. loadWindowState reads them back into slots 0-1, 2-3, 4, 5, 6 and
		// 7.
		if (topMost)
		{
			PropertyManager.setValue(storeNode,new WDChaine(UISTORE[3]),new WDChaine(nomNoeud),filePath);
			PropertyManager.setValue(storeNode,new WDChaine(UISTORE[5]),new WDChaine(dimension),filePath);
			PropertyManager.setValue(storeNode,new WDChaine(UISTORE[4]),new WDChaine(modeAffich),filePath);
		}
		PropertyManager.setValue(storeNode,new WDChaine(UISTORE[19]),new WDChaine(menuSysteme),filePath);
		PropertyManager.setValue(storeNode,new WDChaine(UISTORE[17]),new WDChaine(visibility),filePath);
		PropertyManager.setValue(storeNode,new WDChaine(UISTORE[18]),new WDChaine(topMost),filePath);
	}

	@Override
	public WDEntier4[] loadWindowState() {
		// Eight slots: the same first five as window geometry, then the system-menu, visibility
		// and topmost flags. Any slot whose entry is missing stays null.
		WDEntier4[] geometrie = new WDEntier4[8];

		String values = PropertyManager.getValue(storeNode, UISTORE[3], null, filePath);
		if (values != null){
			String[] lvalues = values.split("");
			if (lvalues.length >= 2){
				geometrie[0] = new WDEntier4(lvalues[0]);
				geometrie[1] = new WDEntier4(lvalues[1]);
			}
		}

		values = PropertyManager.getValue(storeNode, UISTORE[5], null, filePath);
		if (values != null){
			String[] lvalues = values.split("");
			if (lvalues.length >= 2){
				geometrie[2] = new WDEntier4(lvalues[0]);
				geometrie[3] = new WDEntier4(lvalues[1]);
			}
		}

		String value = PropertyManager.getValue(storeNode, UISTORE[4], null, filePath);
		if (value != null)
			geometrie[4] = new WDEntier4(value);

		value = PropertyManager.getValue(storeNode, UISTORE[19], null, filePath);
		if (value != null)
			geometrie[5] = new WDEntier4(value);

		value = PropertyManager.getValue(storeNode, UISTORE[17], null, filePath);
		if (value != null)
			geometrie[6] = new WDEntier4(value);

		value = PropertyManager.getValue(storeNode, UISTORE[18], null, filePath);
		if (value != null)
			geometrie[7] = new WDEntier4(value);

		return geometrie;
	}

	@Override
	public int getStorageType() {
		// This value is compared with the storage type cached on each element, which decides
		// whether saveValue reuses a cached node name.
		return 3;
	}

	/**
	 * Strings shorter than two characters get their first character XORed with a constant before
	 * decrypt is applied.
	 */
	private static char[] toXorChars(String str) {
		char[] data = str.toCharArray();
		if(data.length < 2)
			data[0] ^= 0x75;
		return data;
	}

	/**
	 * Each character is XORed with a five-character repeating key, the character at index i using
	 * key position i % 5. The result is interned, so equal key names are shared.
	 */
	private static String decrypt(char[] data) {
		for (int i = 0, size = data.length; i < size; ++i)
			data[i] ^= "a\u00186:u".charAt(i % 5);
		return new String(data).intern();
	}
}
