package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.ElementUI;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.io.File;

/**
 * Classe permettant d'insérer une persistance dans une application
 * permettant d'enregistrer les préférences utilisateur (dernière position de fenêtre, dernier contenu d'un champ...)
 *
 */
public class PersistenceStore extends PersistenceBase {
	private static final String globalNode = xorDecode(toXorChars(""));
	private String basePath = "";
	private static final String defaultName = xorDecode(toXorChars(""));
	private static final String[] keys =
	{
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
	};
/////////////////////////////////////////////////////////
	protected PersistenceStore(String fichierProps) {
		basePath = FileUtils.getFile(fichierProps).getAbsolutePath();
	}
/////////////////////////////////////////////////////////
	/**
	 * retourne une chaine précisant la persistance du champ par défaut.
	 */
	@Override
	public String getSubKey() {
		return "";
	}
/////////////////////////////////////////////////////////
	public void saveData(PersistentField champ,
						 String chaineAEnregistrer) {
		String clef = champ.getNomNoeudPersistance();
		// si le champ n'a pas de clef
		if(clef.equals("") || champ.getTypeSupportPersistance()!=getStorageType())
		{
			clef = buildNodeName((ElementUI)champ);
			champ.setNomNoeudPersistance(clef,getStorageType());
		}
		// on supprime les retour chariots
		chaineAEnregistrer = chaineAEnregistrer.replaceAll("\n",keys[12]);
		chaineAEnregistrer = chaineAEnregistrer.replaceAll("\r",keys[11]);

		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[6]),new WDChaine(chaineAEnregistrer),basePath);
		// Ecriture du QUID du champ
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[7]),new WDChaine(champ.getQUID()+""),basePath);
		// Ecriture de la clef de sécurité de l'application
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[0]),new WDChaine(champ.getChecksum()),basePath);
	}
/////////////////////////////////////////////////////////
	public String loadData(PersistentField champ) {
		String clef = buildNodeName((ElementUI)champ);
		String qIdentifiantEnregistre = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[7],"",basePath);
		String sIdentifiantLogiciel = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[0],"",basePath);
		// on vérifie que l'application correspond bien à l'enregistrement
		if(qIdentifiantEnregistre.equals(champ.getQUID()+"") && sIdentifiantLogiciel.equals(champ.getChecksum()))
		{
			String valeur = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[6],null,basePath);
			if(valeur!=null)
			{
				// on restaure les caractères de retours chariots
				return valeur.replaceAll(keys[5],"\n").replaceAll(keys[4],"\r");
			}
		}
		return null;
	}
//////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void saveGeometry(String clef,
							String X,
							String Y,
							String largeur,
							String hauteur) {
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[2]),new WDChaine(X),basePath);
		// Sauvegarde de la postion de la fenêtre
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[2]),new WDChaine(X),basePath);
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[1]),new WDChaine(Y),basePath);
		// Sauvegarde de la taille de la fenêtre
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[3]),new WDChaine(largeur),basePath);
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(clef,new WDChaine(keys[0]),new WDChaine(hauteur),basePath);
	}
/////////////////////////////////////////////////////////
	public WDEntier[] loadWindowPlacement(WDFenetre champ) {
		int iIndiceTmp = 0;
		String clef = buildNodeName((ElementUI)champ);
		WDEntier[] retour = new WDEntier[5];
		String identifiantSession = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[0],"",basePath);
		// on vérifie que l'application correspond bien à l'enregistrement
		if(!identifiantSession.equals(champ.getChecksum()))
		{
			return null;
		}
		// on récupère la position de la fenêtre
		String positionTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[2],null,basePath);

		if(positionTmp!=null)
		{
			String[] sValTmp = positionTmp.split("");
			if(sValTmp.length>=2)
			{
				iIndiceTmp = 0;
				retour[iIndiceTmp++] = new WDEntier(sValTmp[0]);
				retour[iIndiceTmp] 	 = new WDEntier(sValTmp[1]);
			}
		}
		// on récupère la taille de la fenêtre
		String valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[1],null,basePath);

		if(valeurTmp!=null)
		{
			String[] sValTmp = valeurTmp.split("");
			if(sValTmp.length>=2)
			{
				iIndiceTmp = 2;
				retour[iIndiceTmp++] = new WDEntier(sValTmp[0]);
				retour[iIndiceTmp] 	 = new WDEntier(sValTmp[1]);
			}
		}
		valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[3],null,basePath);

		if(valeurTmp!=null)
		{
			retour[4] = new WDEntier(valeurTmp);
		}
		return retour;
	}
/////////////////////////////////////////////////////////
	@Override
	public void saveLayout(String id,
							   String idFrame,
							   String X,
							   String Y,
							   String largeur,
							   String hauteur,
							   String bMaximise,
							   String identifiantLogiciel,
							   boolean bEnregistrementIdSeul) {
		if(bEnregistrementIdSeul==false)
		{
			// Sauvegarde de l'ID de la fenêtre
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[18]),new WDChaine(idFrame),basePath);
			// Sauvegarde de la clef de sécurité de l'application
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[0]),new WDChaine(identifiantLogiciel),basePath);
		}
		else
		{
			// Sauvegarde de la postion de la fenêtre
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[16]),new WDChaine(X),basePath);
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[15]),new WDChaine(Y),basePath);
			// Sauvegarde de la taille de la fenêtre
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[14]),new WDChaine(largeur),basePath);
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[13]),new WDChaine(hauteur),basePath);
			// Sauvegarde de l'état Maximisée de la fenêtre
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(id,new WDChaine(keys[17]),new WDChaine(bMaximise),basePath);
		}
	}
/////////////////////////////////////////////////////////
	public WDEntier loadQuid(PersistentField champ) {
		String sIdsRecuperes;
		String clef = buildNodeName((ElementUI)champ);
		// Lecture de la clef de sécurité de l'application
		String identifiantLogiciel = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[0],"",basePath);
		if(identifiantLogiciel.equals(champ.getChecksum())==false)
		{
			return null;
		}
		// Lecture de l'ID de la fenêtre
		WDChaine sFrameId = new WDChaine(fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[18],null,basePath));
		if(sFrameId!=null)
		{
			sIdsRecuperes = sFrameId.getString();
			return new WDEntier(sIdsRecuperes);
		}
		return null;
	}
/////////////////////////////////////////////////////////
	public WDEntier[] loadSizeInfo(ElementUI champ) {
		String recherche;
		String clef = buildNodeName(champ);
		WDEntier[] retour = new WDEntier[5];
		recherche = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[16],null,basePath);
		if(recherche!=null) 	retour[0] = new WDEntier(recherche);
		recherche = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[15],null,basePath);
		if(recherche!=null) 	retour[1] = new WDEntier(recherche);
		recherche = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[14],null,basePath);
		if(recherche!=null) 	retour[2] = new WDEntier(recherche);
		recherche = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[13],null,basePath);
		if(recherche!=null) 	retour[3] = new WDEntier(recherche);
		// Lecture de l'état de la fenêtre
		recherche = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(clef,keys[17],null,basePath);
		if(recherche!=null) 	retour[4] = new WDEntier(recherche);
		return retour;
	}
//////////////////////////////////////////////////////////////////////////////
	/**
	 * Retourne la clef du champ
	 * @param champ
	 * @return String
	 */
	public String buildNodeName(ElementUI champ)
	{
		StringBuffer sbClef = new StringBuffer(""), sbTemp;
		String clef;

		// traitement des différents cas suivant le type du champ
		if(champ.isFenetre())
		{
			sbClef.append(champ._getNom());
		}
		else if(champ.isColonne())
		{
			// Récupération du nom de la clef en fonction du père
			sbClef.append(buildNodeName((ElementUI)champ.getPere()));
			// On ajoute son nom au nom de la clef
			sbClef.append("").append(champ._getNom());
		}
		else if(champ.isChamp())
		{
			// On ajoute le nom de la fenêtre mère au nom de la clef
			sbClef.append(champ.getFenetreMere().getNomFenetre());
			sbTemp = new StringBuffer(buildParentPath("",(PersistentField)champ,""));
			// On ajoute son numéro d'occurence si besoin
			sbClef.append(sbTemp);
			sbClef.append("").append(champ._getNom());
		}
		clef = TextFormat.normalize(sbClef.toString());
		champ.setNomNoeudPersistance(clef,getStorageType());
		return clef;
	}
/////////////////////////////////////////////////////////
	/**
	 * retourne un tableau avec le noeud au début et le nom de la clef à la fin
	 * @param key
	 * @return String[]
	 */
	public String[] splitNodePath(String key)
	{
		if(key==null)	key = "";
		key = key.replaceAll(keys[19],"");
		int where = key.lastIndexOf("");
		if(where>-1)
		{
			String keyName = key.substring(where+1,key.length());
			String node = key.substring(0,where);
			return new String[] {node,keyName};
		}
		return new String[] {defaultName,key};
	}
/////////////////////////////////////////////////////////
	/**
	 * Permet de sauvegarder une valeur dans un fichier suivant la clef spécifiée
	 * @param key String
	 * @param valeur String
	 */
	public void setValue(String key,
							  String valeur)
	{
		String[] tab = splitNodePath(key);
		// on supprime les retour chariots
		valeur = valeur.replaceAll("\n",keys[12]);
		valeur = valeur.replaceAll("\r",keys[11]);

		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(tab[0],new WDChaine(tab[1]),new WDChaine(valeur),basePath);
	}
/////////////////////////////////////////////////////////
	/**
	 * Permet de lire une valeur dans un fichier à partir de la clef indiquée
	 * @param key String
	 * @return String
	 */
	public String getValue(String key)
	{
		String[] tab = splitNodePath(key);
		String valeur = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(tab[0],tab[1],null,basePath);
		if(valeur!=null)
		{
			// on restaure les caractères de retours chariots
			return valeur.replaceAll(keys[5],"\n").replaceAll(keys[4],"\r");
		}
		return null;
	}
/////////////////////////////////////////////////////////
	/**
	 * Permet de supprimer la clef spécifiée ainsi que toutes les sous clefs.
	 * @param key String
	 */
	public boolean removeValue(String key)
	{
		String[] tab = splitNodePath(key);
		boolean test = fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(tab[0] + "" + tab[1],new WDChaine(""),new WDChaine(""),basePath);
		if(!test)
		{
			test = fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(tab[0],new WDChaine(tab[1]),new WDChaine(""),basePath);
		}
		return test;
	}
/////////////////////////////////////////////////////////
	/**
	 * Permet de supprimer le magasin si il existe
	 */
	public boolean clear()
	{
		File f = new File(basePath);
		if(f.exists())	return f.delete();
		return false;
	}
/////////////////////////////////////////////////////////
	/**
	 * Permet de sauvegarder les informations de la fenêtre passée en paramètres
	 * @param X String
	 * @param Y String
	 * @param bMaximize boolean
	 * @param bMinimize boolean
	 * @param bVisible boolean
	 * @param bSavePos boolean
	 */
	public void saveWindowState(String X,
								String Y,
								boolean bMaximize,
								boolean bMinimize,
								boolean bVisible,
								boolean bSavePos)
	{
		// Sauvegarde de la postion de la fenêtre
		if(bSavePos)
		{
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(globalNode,new WDChaine(keys[2]),new WDChaine(X),basePath);
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(globalNode,new WDChaine(keys[1]),new WDChaine(Y),basePath);
			fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(globalNode,new WDChaine(keys[3]),new WDChaine(bMaximize),basePath);
		}
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(globalNode,new WDChaine(keys[10]),new WDChaine(bMinimize),basePath);
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(globalNode,new WDChaine(keys[8]),new WDChaine(bVisible),basePath);
		fr.pcsoft.wdjava.properties.PropertiesFile.writeValue(globalNode,new WDChaine(keys[9]),new WDChaine(bSavePos),basePath);
	}
/////////////////////////////////////////////////////////
	/**
	 * Permet de réccupérer la position et la taille la dernière fenêtre sauvegardée
	 * @return WDEntier[]
	 */
	public WDEntier[] loadWindowState()
	{
		int iIndiceTmp = 0;
		String valeurTmp;
		WDEntier[] retour = new WDEntier[8];
		// on récupère la position de la fenêtre
		String positionTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(globalNode,keys[2],null,basePath);
		if(positionTmp!=null)
		{
			String[] sValTmp = positionTmp.split("");
			if(sValTmp.length>=2)
			{
				iIndiceTmp = 0;
				retour[iIndiceTmp++] = new WDEntier(sValTmp[0]);
				retour[iIndiceTmp] 	 = new WDEntier(sValTmp[1]);
			}
		}
		// on récupère la taille de la fenêtre
		valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(globalNode,keys[1],null,basePath);
		if(valeurTmp!=null)
		{
			String[] sValTmp = valeurTmp.split("");
			if(sValTmp.length>=2)
			{
				iIndiceTmp = 2;
				retour[iIndiceTmp++] = new WDEntier(sValTmp[0]);
				retour[iIndiceTmp] 	 = new WDEntier(sValTmp[1]);
			}
		}

		valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(globalNode,keys[3],null,basePath);
		if(valeurTmp!=null)		retour[4] = new WDEntier(valeurTmp);

		valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(globalNode,keys[10],null,basePath);
		if(valeurTmp!=null)		retour[5] = new WDEntier(valeurTmp);

		valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(globalNode,keys[8],null,basePath);
		if(valeurTmp!=null)		retour[6] = new WDEntier(valeurTmp);

		valeurTmp = fr.pcsoft.wdjava.properties.PropertiesFile.readValue(globalNode,keys[9],null,basePath);
		if(valeurTmp!=null)		retour[7] = new WDEntier(valeurTmp);

		return retour;
	}
/////////////////////////////////////////////////////////
	@Override
	public int getStorageType() {
		return 3;
	}
	private static char[]toXorChars(String string){
		char[] chars=string.toCharArray();
		// les chaînes de moins de deux caractères sont d'abord xorées avec 0x59
		if(chars.length<2 && chars.length>0){
			chars[0]^=0x59;
		}
		return chars;
	}
	private static String xorDecode(char[] xorchars) {
		final int len=xorchars.length;
		for(int index=0;len>index;index++){
			int xorKey;
			switch(index%5){
				case 0:
					xorKey=2;
					break;
				case 1:
					xorKey=77;
					break;
				case 2:
					xorKey=64;
					break;
				case 3:
					xorKey=122;
					break;
				default:
					xorKey=89;
					break;
			}
			xorchars[index]^=xorKey;
		}
		return new String(xorchars).intern();
	}
}
