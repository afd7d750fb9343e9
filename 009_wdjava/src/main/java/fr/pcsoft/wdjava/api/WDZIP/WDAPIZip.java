package fr.pcsoft.wdjava.api.WDZIP;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.IWDConstante;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class WDAPIZip implements IWDConstante
{
	static public boolean enabled;

	/**
	 * Archives ouvertes, indexées par alias en minuscules
	 */
	private static HashMap archives;

	static
	{
		archives = new HashMap();
	}

	/**
	 * Ouvre une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias sous lequel l'archive sera référencée
	 * @param wdNomFichier
	 *            nom du fichier archive à ouvrir
	 * @param wdModeOuverture
	 *            mode d 'ouvertures associé à l'archive
	 * @return WDEntier retour de l'ouverture de l'archive((toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipOuvre(String wdAlias, String wdNomFichier, int wdModeOuverture)
	{
		int wdCodeErreur = 0;

		if (archives.containsKey(wdAlias.toLowerCase())) {
			WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],
					WDMSG.getMessage(messageCodes[7]))+"\n"+WDMSG.getFormattedMessage(messageCodes[6]));
		}

		ZipArchive archive = null;
		try {
			archive = new ZipArchive(WDAPIFichier.formaterChemin(wdNomFichier));
			boolean create = (2 & wdModeOuverture) == 2;
			if (!archive.getFile().exists() || archive.getFile().isDirectory()) {
				if (archive.getFile().isDirectory() || !create) {
					archive.close();
					return new WDEntier(1);
				}
				archive.createFile();
			}
			else {
				// Le fichier existe, on le force en lecture seule s'il n'est pas
				// ouvert en écriture
				if ((1 & wdModeOuverture)!=1) archive.getFile().setReadOnly();
			}

			if (!archive.isOpen()) wdCodeErreur = 3;

			archives.put(wdAlias.toLowerCase(), archive);

		}
		catch (SecurityException e) {
			wdCodeErreur = 2;
		}
		catch (IOException e) {
			wdCodeErreur = 1;
		}

		if (wdCodeErreur != 0 && archive != null) {
			archive.close();
			archives.remove(wdAlias.toLowerCase(), archive);
		}

		return new WDEntier(wdCodeErreur);
	}

	/**
	 * Ouvre une archive Zip. <br>
	 * Cette surcharge de fonction permet de s'abstenir d'indiquer le paramètre
	 * [wdModeOuverture].
	 * 
	 * @param wdAlias
	 *            alias sous lequel l'archive sera référencée
	 * @param wdNomFichier
	 *            nom du fichier archive à ouvrir
	 * @return WDEntier retour de l'ouverture de l'archive((toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipOuvre(String wdAlias, String wdNomFichier)
	{
		return zipOuvre(wdAlias, wdNomFichier, 3);
	}

	/**
	 * Crée une nouvelle archive Zip.
	 * 
	 * @param wdAlias
	 *            alias sous lequel l'archive sera référencée
	 * @param wdNomFichier
	 *            nom du fichier archive à ouvrir
	 * @param wdTypeCreation
	 *            Mode de création de l'archive (non pris en compte)
	 * 
	 * @return WDEntier retour de l'ouverture de l'archive((toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipCree(String wdAlias, String wdNomFichier, int wdTypeCreation)
	{
		if (archives.containsKey(wdAlias.toLowerCase())) {
			WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],
					WDMSG.getMessage(messageCodes[5]))+"\n"+WDMSG.getFormattedMessage(messageCodes[6]));
		}
		File wdArchiveFile = new File(wdNomFichier);
		if (wdArchiveFile.exists() && !wdArchiveFile.isDirectory()) wdArchiveFile.delete();
		return zipOuvre(wdAlias, wdNomFichier, 3);
	}

	/**
	 * Crée une nouvelle archive Zip. <br>
	 * Cette surcharge de fonction permet de s'abstenir d'indiquer le paramètre
	 * [wdTypeCreation].
	 * 
	 * @param wdAlias
	 *            alias sous lequel l'archive sera référencée
	 * @param wdNomFichier
	 *            nom du fichier archive à ouvrir
	 * @return WDEntier retour de l'ouverture de l'archive((toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipCree(String wdAlias, String wdNomFichier)
	{
		return zipCree(wdAlias, wdNomFichier, 0);
	}

	/**
	 * Ferme une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 */
	static public void zipFerme(String wdAlias)
	{
		ZipArchive archiveCourante = getArchive(wdAlias, WDMSG.getMessage(messageCodes[3]));
		if (archiveCourante != null) {
			archiveCourante.close();
			archives.remove(wdAlias.toLowerCase());
		}
	}

	/**
	 * Ajoute un fichier dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdNomFichier
	 *            Nom du fichier complet (Chemin+Fichier)
	 * @param wdMode
	 *            Type de stockage du nom de fichier dans l'archive Zip. Si ce
	 *            paramètre est un entier alors la valeur indiquée doit
	 *            correspondre au type de constante ZipNomAvecChemin,
	 *            ZipNomSansChemin ou ZipCheminPersonnalise. Sinon, il
	 *            s'agit du chemin personnalisé.
	 * 
	 * @return WDEntier Code de retour de l'ajout (toutes les valeurs disponibles
	 *         sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipAjouteFichier(String wdAlias, String wdNomFichier, WDObjet wdMode)
	{
		return addFile(wdAlias, wdNomFichier, wdMode);
	}

	/**
	 * Ajoute un fichier dans une archive Zip. <br>
	 * Cette surcharge de fonction permet de s'abstenir d'indiquer le paramètre
	 * [wdMode].
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdNomFichier
	 *            Nom du fichier complet (Chemin+Fichier)
	 * @return WDEntier Code de retour de l'ajout (toutes les valeurs disponibles
	 *         sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipAjouteFichier(String wdAlias, String wdNomFichier)
	{
		return addFile(wdAlias, wdNomFichier, new WDEntier(2));
	}

	static private WDEntier addFile(String wdAlias, String wdNomFichier, WDObjet wdMode)
	{
		int wdCodeErreur=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[10]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()){
					return new WDEntier(3);
				}
				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[10]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}
				boolean withPathInformation=true;

				if (wdMode.isNumerique()) {
					if (wdMode.getInt()==0) {
						withPathInformation=false;
					}
					wdCodeErreur=archiveCourante.addFiles(new String[]{wdNomFichier},withPathInformation,"",withPathInformation);
				}
				else {
					wdCodeErreur=archiveCourante.addFiles(new String[]{wdNomFichier},withPathInformation,wdMode.getString(),withPathInformation);
				}
			}
			catch (IOException e) {
				wdCodeErreur=2;
			}
		}
		return new WDEntier(wdCodeErreur);

	}

	/**
	 * Ajoute un liste de fichier dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichiers
	 *            Liste des fichiers complets (Chemin+Fichier) : chaîne
	 *            contenant un nom de fichier par élément, séparés par un
	 *            délimiteur
	 * 
	 * @return WDEntier Code de retour de l'ajout (toutes les valeurs disponibles
	 *         sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipAjouteListeFichier(String wdAlias, String wdFichiers)
	{
		int wdCodeErreur=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[10]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()){
					return new WDEntier(3);
				}
				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[10]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}
				wdCodeErreur=archiveCourante.addFiles(wdFichiers.split(messageCodes[17]),true,"",false);
			}
			catch (IOException e) {
				wdCodeErreur=2;
			}
		}
		return new WDEntier(wdCodeErreur);

	}

	/**
	 * Ajoute un répertoire <b>et tout son contenu</b> dans une archive Zip.<br>
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdRepertoire
	 *            Répertoire contenant les fichiers à compresser
	 * @param wdRecursif
	 *            True la compression concerne aussi les sous-rpertoire du
	 *            répertoire [wdRepertoire] sinon, le paramètre est à FALSE
	 * @param wdMode
	 *            Type de stockage du nom de fichier dans l'archive Zip. Si ce
	 *            paramètre est un entier alors la valeur indiquée doit
	 *            correspondre au type de constante ZipNomAvecChemin,
	 *            ZipNomSansChemin ou ZipCheminPersonnalise. Sinon, il
	 *            s'agit du chemin personnalisé.
	 * @return WDEntier Code de retour de l'ajout (toutes les valeurs disponibles
	 *         sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipAjouteRepertoire(String wdAlias, String wdRepertoire, boolean wdRecursif, WDObjet wdMode)
	{
		return _zipAjouteRepertoire(wdAlias, wdRepertoire, wdRecursif, wdMode);
	}

	/**
	 * Surcharge de la fonction <code>zipAjouteRepertoire</code>. La deuxième
	 * version permet de s'abstenir d'indiquer le paramètre [wdMode].Ajoute un
	 * répertoire <b>et tout son contenu</b> dans une archive Zip.<br>
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdRepertoire
	 *            Répertoire contenant les fichiers à compresser
	 * @param wdRecursif
	 *            True la compression concerne aussi les sous-rpertoire du
	 *            répertoire [wdRepertoire] sinon, le paramètre est à FALSE
	 * @return WDEntier Code de retour de l'ajout (toutes les valeurs disponibles
	 *         sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipAjouteRepertoire(String wdAlias, String wdRepertoire, boolean wdRecursif)
	{
		return _zipAjouteRepertoire(wdAlias, wdRepertoire, wdRecursif, new WDEntier(2));
	}

	/**
	 * Surcharge de la fonction <code>zipAjouteRepertoire</code>. La deuxième
	 * version permet de s'abstenir d'indiquer les paramètres [wdMode] et
	 * [wdRecursif].Ajoute un répertoire <b>et tout son contenu</b> dans une
	 * archive Zip.<br>
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdRepertoire
	 *            Répertoire contenant les fichiers à compresser
	 * @return WDEntier Code de retour de l'ajout (toutes les valeurs disponibles
	 *         sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipAjouteRepertoire(String wdAlias, String wdRepertoire)
	{
		return _zipAjouteRepertoire(wdAlias, wdRepertoire, true, new WDEntier(2));
	}

	static public WDEntier _zipAjouteRepertoire(String wdAlias, String wdRepertoire, boolean wdRecursif, WDObjet wdMode)
	{
		int wdCodeErreur=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[28]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()){
					return new WDEntier(3);
				}
				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[28]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}

				File file=WDAPIFichier.creerFichier(wdRepertoire);
				if (!file.exists() || !file.isDirectory()) {
					wdCodeErreur=1;
				}
				else {
					ArrayList arlTableauFichier=new ArrayList();
					collectFiles(file,arlTableauFichier,wdRecursif);
					if (arlTableauFichier.size()==0){
						wdCodeErreur=0;
					}
					else {
						if (wdMode.isNumerique()) {
							int iTypeNomFichier=wdMode.getInt();
							String repertoire="";
							if (iTypeNomFichier==16) {
								repertoire=file.getAbsolutePath();
							}
							wdCodeErreur=archiveCourante.addFiles((String[])arlTableauFichier.toArray(new String[arlTableauFichier.size()]),true,repertoire,false);
						}
						else {
							wdCodeErreur=archiveCourante.addFiles((String[])arlTableauFichier.toArray(new String[arlTableauFichier.size()]),true,wdMode.getString(),false);
						}
					}
				}
			}
			catch (IOException e) {
				wdCodeErreur=2;
			}
		}
		return new WDEntier(wdCodeErreur);

	}

	/**
	 * Change le chemin d'un fichier dans une archive Zip. Le chemin va
	 * permettre de définir le répertoire où le fichier sera écrit lors d'une
	 * extraction.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            Fichier à traiter
	 * @param wdChemin
	 *            Nouveau chemin du fichier stocké dans l'archive
	 * @return WDEntier code de retour de l'opération (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipChangeChemin(String wdAlias, WDObjet wdFichier, String wdChemin)
	{
		int wdCodeErreur=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[14]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()){
					return new WDEntier(3);
				}

				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[14]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}
				if (wdFichier.isNumerique()) {
					wdCodeErreur=archiveCourante.changePath(wdFichier.getInt(), "",wdChemin);
				}
				else {
					wdCodeErreur=archiveCourante.changePath(-1, wdFichier.getString(),wdChemin);
				}
			}
			catch (IOException e) {
				wdCodeErreur=2;
			}
		}
		return new WDEntier(wdCodeErreur);
	}

	/**
	 * Recherche un fichier dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdNomFichier
	 *            Nom du fichier Zip
	 * @param wdCasse
	 *            Le nom de fichier doit être identique en prenant en compte
	 *            CASSE (True) ou non (False) (valeur par défaut True)
	 * @param wdNumeroRecherche
	 *            Fichier recherché
	 * @return WDEntier numéro d'ordre (zéro-basé) du fichier dans l'archive ou
	 *         -1 si le fichier n'est pas trouvé ou en cas d'erreur
	 */
	static public WDEntier zipChercheFichier(String wdAlias, String wdNomFichier, boolean wdCasse, int wdNumeroRecherche)
	{
		int locResult=-1;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[8]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier(-1);
				locResult=archiveCourante.findFile(wdNomFichier,wdCasse,wdNumeroRecherche);
			}
			catch (IOException e) {
				return new WDEntier(-1);
			}
		}
		return new WDEntier(locResult);
	}

	/**
	 * Surcharge de la fonction <code>zipChercheFichier</code>. La deuxième
	 * version permet de s'abstenir d'indiquer les paramètres [wdCasse] et
	 * [wdNumeroRecherche]. Recherche un fichier dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdNomFichier
	 *            Nom du fichier Zip
	 * @return WDEntier numéro d'ordre (zéro-basé) du fichier dans l'archive ou
	 *         -1 si le fichier n'est pas trouvé ou en cas d'erreur
	 */
	static public WDEntier zipChercheFichier(String wdAlias, String wdNomFichier)
	{
		return zipChercheFichier(wdAlias, wdNomFichier, true, 1);
	}

	/**
	 * Surcharge de la fonction <code>zipChercheFichier</code>. La deuxième
	 * version permet de s'abstenir d'indiquer le paramètre
	 * [wdNumeroRecherche]. Recherche un fichier dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdNomFichier
	 *            Nom du fichier Zip
	 * @param wdCasse
	 *            Le nom de fichier doit être identique en prenant en compte
	 *            CASSE (True) ou non (False) (valeur par défaut True)
	 * @return WDEntier numéro d'ordre (zéro-basé) du fichier dans l'archive ou
	 *         -1 si le fichier n'est pas trouvé ou en cas d'erreur
	 */
	static public WDEntier zipChercheFichier(String wdAlias, String wdNomFichier, boolean wdCasse)
	{
		return zipChercheFichier(wdAlias, wdNomFichier, wdCasse, 1);
	}

	/**
	 * Extrait un chemin contenu dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            numéro d'ordre du fichier dans l'archive
	 * @param wdMode
	 *            (entier optionnel, valeur par défaut: 0). Permet de choisir
	 *            la nature du chemin extrait
	 * @return WDChaine Chemin du fichier ou chemin contenu dans le nom du
	 *         fichier Zip
	 */
	static public WDChaine zipExtraitChemin(String wdAlias, int wdFichier, int wdMode)
	{
		String locFile="";

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[12]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDChaine();
				locFile=archiveCourante.extractPath(wdFichier,wdMode);
			}
			catch (IOException e) {
			}
		}

		return new WDChaine(locFile);
	}

	/**
	 * Surcharge de la fonction <code>zipExtraitChemin</code>. La deuxième
	 * version permet de s'abstenir d'indiquer le paramètre [wdMode]. Extrait un
	 * chemin contenu dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            numéro d'ordre du fichier dans l'archive
	 * @return WDChaine Chemin du fichier ou chemin contenu dans le nom du
	 *         fichier Zip
	 */
	static public WDChaine zipExtraitChemin(String wdAlias, int wdFichier)
	{
		return zipExtraitChemin(wdAlias, wdFichier, 0);
	}

	/**
	 * Extrait un fichier d'une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            fichier dans l'archive dont le nom est défini par une valeur
	 *            numérique faisant référence à l'indice du fichier dans
	 *            l'archive, ou est défini par une valeur alphanumérique
	 *            faisant référence au nom du fichier stocké dans l'archive Zip
	 *            (ou à une partie du nom)
	 * @param wdNomFichier
	 *            <li>Nom du fichier à utiliser pour le fichier sorti si
	 *            l'extraction porte sur un seul fichier identifié par son
	 *            indice.</li>
	 *            <li>nom du répertoire utilisé comme base de l'extraction
	 *            lorsque l'extraction concerne plusieurs fichiers</li>
	 * 
	 * @return WDEntier code de retour pour l'extraction (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipExtraitFichier(String wdAlias, WDObjet wdFichier, WDObjet wdNomFichier)
	{
		if (wdFichier.isNumerique()) {
			return extractFile(wdAlias, wdFichier.getInt(), "", wdNomFichier);
		}
		else {
			return extractFile(wdAlias, -1, wdFichier.getString(), wdNomFichier);
		}
	}

	/**
	 * Surcharge de la fonction <code>zipExtraitFichier</code>. La deuxième
	 * version permet de s'abstenir d'indiquer le paramètre [wdNomFichier]
	 * (le répertoire en cours est alors utilisé). Extrait un fichier d'une
	 * archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            fichier dans l'archive dont le nom est défini par une valeur
	 *            numérique faisant référence à l'indice du fichier dans
	 *            l'archive, ou est défini par une valeur alphanumérique
	 *            faisant référence au nom du fichier stocké dans l'archive Zip
	 *            (ou à une partie du nom)
	 * @return WDEntier code de retour pour l'extraction (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipExtraitFichier(String wdAlias, WDObjet wdFichier)
	{
		WDChaine wdNomFichier = WDAPIFichier.fRepEnCours();
		if (wdFichier.isNumerique()) {
			return extractFile(wdAlias, wdFichier.getInt(), "", wdNomFichier);
		}
		else {
			return extractFile(wdAlias, -1, wdFichier.getString(), wdNomFichier);
		}
	}

	static private WDEntier extractFile(String wdAlias, int wdPosition, String wdFichier, WDObjet wdNomFichier)
	{
		int locResult=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[30]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier(3);

				boolean withPathInformation=true;

				String repertoire="";
				if (wdNomFichier.isNumerique()) {
					if (wdNomFichier.getInt()==0) {
						withPathInformation=false;
					}
					repertoire=WDAPIFichier.fRepEnCours().getString();
				}
				else {
					repertoire=wdNomFichier.getString();
				}
				locResult=archiveCourante.extractFiles(wdPosition,wdFichier,withPathInformation,repertoire);

			}
			catch (IOException e) {
				locResult=2;
			}
		}
		return new WDEntier(locResult);
	}

	/**
	 * Extrait tous les fichiers contenu dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdRepertoire
	 *            répertoire qui sera la base de l'extraction
	 * @return WDEntier code de retour pour l'extraction (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipExtraitTout(String wdAlias, WDObjet wdRepertoire)
	{
		int locResult=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[2]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier(3);

				boolean withPathInformation=true;

				String repertoire="";
				if (wdRepertoire.isNumerique()) {
					if (wdRepertoire.getInt()==0) {
						withPathInformation=false;
					}
					repertoire=WDAPIFichier.fRepEnCours().getString();
				}
				else {
					repertoire=wdRepertoire.getString();
				}
				locResult=archiveCourante.extractFiles(-5182,messageCodes[0],withPathInformation,repertoire);

			}
			catch (IOException e) {
				locResult=2;
			}
		}
		return new WDEntier(locResult);
	}

	/**
	 * Surcharge de la fonction <code>zipExtraitTout</code>. La deuxième version
	 * permet de s'abstenir d'indiquer les paramètres [wdRepertoire]. Extrait
	 * tous les fichiers contenu dans une archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @return WDEntier code de retour pour l'extraction (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipExtraitTout(String wdAlias)
	{
		return zipExtraitTout(wdAlias,WDAPIFichier.fRepEnCours());
	}

	/**
	 * Renvoie le nom du fichier extrait (ou en cours d'extraction)
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 */
	static public WDChaine zipFichierEnCours(String wdAlias)
	{
		String wdFichierEC="";

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[31]));
		if (archiveCourante!=null) {
			wdFichierEC=archiveCourante.getCurrentFile();
		}
		return new WDChaine(wdFichierEC);
	}

	/**
	 * Renvoie le message d'erreur correspondant à l'une des codes d'erreurs des
	 * fonctions de la gestion des Zip
	 * 
	 * @param wdCodeErreur
	 *            code d'erreur produit par l'une des fonctions de gestion des
	 *            fichiers Zip
	 * 
	 */
	static public WDChaine zipMsgErreur(int wdCodeErreur)
	{
		String wdMsgErreur="";
		switch (wdCodeErreur) {
			case 1 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[19]);
				break;

			case 2 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[23]);
				break;

			case 3 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[27]);
				break;

			case 4 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[22]);
				break;

			case 5 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[26]);
				break;

			case 6 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[20]);
				break;

			case 7 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[25]);
				break;

			case 8 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[24]);
				break;

			case 13 :
				wdMsgErreur=WDMSG.getFormattedMessage(messageCodes[21]);
				break;
		}
		return new WDChaine(wdMsgErreur);
	}

	/**
	 * Renvoie le nombre de fichiers contenu dans l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 */
	static public WDEntier zipNbFichier(String wdAlias)
	{
		int locResult=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[13]));
		if (archiveCourante!=null) {
			locResult=archiveCourante.getFileCount();
		}

		return new WDEntier(locResult);
	}

	/**
	 * Renvoie la taille des données du fichier dans l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            (entier ou chaîne). Fichier dans l'archive dont le nom est
	 *            défini par une valeur numérique faisant référence à l'indice
	 *            du fichier dans l'archive, ou est défini par une valeur
	 *            alphanumérique faisant référence au nom du fichier stocké dans
	 *            l'archive Zip (ou à une partie du nom)
	 * @param wdExact
	 *            (par défaut False)
	 * 
	 * @return WDEntier8 Taille du fichier dans l'archive Zip, 0 en cas
	 *         d'erreur
	 */
	static public WDEntier8 zipTailleFichier(String wdAlias, WDObjet wdFichier, boolean wdExact)
	{
		long locFileSize=0l;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[1]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier8(0);
				if (wdFichier.isNumerique()) {
					locFileSize=archiveCourante.getFileSize(wdFichier.getInt(), "",wdExact);
				}
				else {
					locFileSize=archiveCourante.getFileSize(-1, wdFichier.getString(),wdExact);
				}
			}
			catch (IOException e) {
			}
		}

		return new WDEntier8(locFileSize);
	}

	/**
	 * Surcharge de la fonction <code>zipTailleFichier</code>. La deuxième
	 * version permet de s'abstenir d'indiquer le paramètre [wdExact].Renvoie la
	 * taille des données du fichier dans l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            (entier ou chaîne). Fichier dans l'archive dont le nom est
	 *            défini par une valeur numérique faisant référence à l'indice
	 *            du fichier dans l'archive, ou est défini par une valeur
	 *            alphanumérique faisant référence au nom du fichier stocké dans
	 *            l'archive Zip (ou à une partie du nom)
	 * @return WDEntier8 Taille du fichier dans l'archive Zip, 0 en cas
	 *         d'erreur
	 */
	static public WDEntier8 zipTailleFichier(String wdAlias, WDObjet wdFichier)
	{
		return zipTailleFichier(wdAlias, wdFichier, false);
	}

	/**
	 * Renvoie la taille des données de l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdExact
	 *            (par défaut False)
	 */
	static public WDEntier8 zipTaille(String wdAlias, boolean wdExact)
	{
		long locFileSize=0l;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[1]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier8(0);
				locFileSize=archiveCourante.getFileSize(-5182, messageCodes[0], wdExact);
			}
			catch (IOException e) {
			}
		}

		return new WDEntier8(locFileSize);
	}

	/**
	 * Surcharge de la fonction <code>zipTaille</code>. La deuxième version
	 * permet de s'abstenir d'indiquer le paramètre [wdExact].Renvoie la taille
	 * des données de l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 */
	static public WDEntier8 zipTaille(String wdAlias)
	{
		return zipTaille(wdAlias, false);
	}

	/**
	 * Supprime un fichier de l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichier
	 *            (entier ou chaîne). Fichier dans l'archive dont le nom est
	 *            défini par une valeur numérique faisant référence à l'indice
	 *            du fichier dans l'archive, ou est défini par une valeur
	 *            alphanumérique faisant référence au nom du fichier stocké dans
	 *            l'archive Zip (ou à une partie du nom)
	 * 
	 * @return WDEntier code de retour de la suppression du fichier dans
	 *         l'archive
	 */
	static public WDEntier zipSupprimeFichier(String wdAlias, WDObjet wdFichier)
	{
		int locResult=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[15]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier(3);
				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[10]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}

				if (wdFichier.isNumerique()) {
					locResult=archiveCourante.removeFiles(wdFichier.getInt(), "",false);
				}
				else {
					locResult=archiveCourante.removeFiles(-1, wdFichier.getString(),false);
				}

			}
			catch (IOException e) {
				locResult=2;
			}
		}
		return new WDEntier(locResult);
	}

	/**
	 * Supprime tous les fichiers contenu dans l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @return WDEntier code de retour pour la suppression (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipSupprimeTout(String wdAlias)
	{
		int locResult=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[9]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier(3);
				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[10]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}

				File file=archiveCourante.getFile();
				if (file.exists() && !file.isDirectory()) file.delete();
				archiveCourante.createFile();

			}
			catch (IOException e) {
				locResult=2;
			}
		}
		return new WDEntier(locResult);
	}

	/**
	 * Supprime une liste de fichiers de l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdFichiers
	 *            Liste des fichiers complets (Chemin+Fichier)
	 * @return WDEntier code de retour pour la suppression (toutes les valeurs
	 *         disponibles sont identifiées grâce aux constantes Zip<XX>)
	 */
	static public WDEntier zipSupprimeListeFichier(String wdAlias, String wdFichiers)
	{
		int locResult=0;

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[29]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDEntier(3);
				if (!archiveCourante.getFile().canWrite()) {
					WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(messageCodes[10]))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[11]));
				}
				locResult=archiveCourante.removeFiles(-1,wdFichiers,true);

			}
			catch (IOException e) {
				locResult=2;
			}
		}
		return new WDEntier(locResult);
	}

	/**
	 * Renvoie les informations sur un fichier de l'archive Zip.
	 * 
	 * @param wdAlias
	 *            alias de l'archive ouverte par l'une des versions fonctions
	 *            <code>zipOuvre</code> ou <code>zipCree</code>
	 * @param wdPosition
	 *            (entier ou chaîne). Numéro d'ordre ou nom du fichier dans
	 *            l'archive
	 */
	static public WDChaine zipInfoFichier(String wdAlias, WDObjet wdPosition)
	{
		String locResult="";

		ZipArchive archiveCourante=getArchive(wdAlias,WDMSG.getMessage(messageCodes[16]));
		if (archiveCourante!=null) {
			try {
				if (!archiveCourante.isOpen()) return new WDChaine();
				if (wdPosition.isNumerique()) {
					locResult=archiveCourante.getFileInfo(wdPosition.getInt(), "");
				}
				else {
					locResult=archiveCourante.getFileInfo(-1, wdPosition.getString());
				}
			}
			catch (IOException e) {
			}
		}

		return new WDChaine(locResult);
	}

	/**
	 * Recherche une archive Zip par son alias.
	 * 
	 * @param wdAlias
	 *            le nom de l'alias à trouver
	 * 
	 * @param wdFonction
	 *            fonction en cours d'exécution
	 * 
	 * @return L'archive Zip identifié par son alias wdAlias. Si aucun alias
	 *         n'est trouvé, une erreur est signalée et null est renvoyé.
	 */
	static private ZipArchive getArchive(String wdAlias, String wdFonction)
	{
		String key=wdAlias.toLowerCase();
		if (!archives.containsKey(key)) {
			WDAPIJava.throwError(WDMSG.buildMessage(messageCodes[4],WDMSG.getMessage(wdFonction))+"\n"+
					WDMSG.getFormattedMessage(messageCodes[18]));
			return null;
		}
		return (ZipArchive)archives.get(key);
	}

	/**
	 * Création d'une liste de tous les fichiers d'un répertoire de manière
	 * récursive.
	 * 
	 * @param file
	 *            le répertoire en cours de traitement
	 * @param files
	 *            la liste des fichiers trouvés
	 * @param recursive
	 *            flag indiquant le recherche dans les sous-répertoires
	 */
	private static void collectFiles(File file, ArrayList files, boolean recursive)
	{
		File[] listFiles=file.listFiles();
		if (listFiles==null || listFiles.length==0) {
			return;
		}
		files.add(file.getAbsolutePath());
		for (int i=0; i<listFiles.length; i++) {
			File currentFile=listFiles[i];
			if (currentFile.isDirectory() && recursive) {
				collectFiles(currentFile,files,recursive);
				continue;
			}
			files.add(currentFile.getAbsolutePath());
		}
	}

	private static String[] messageCodes={
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars("")),
			decodeString(toKeyChars(""))
	};

	private static char[] toKeyChars(String string) {
		char[] key = string.toCharArray();
		if (key.length < 2) {
			key[0] ^= 28;
		}
		return key;
	}

	private static String decodeString(char[] as)
	{
		int range = as.length;
		char[] in = as;

		for (int i = 0; i < range; i++) {
			char ch = in[i];

			int keyMask;
			switch (i % 5) {
			case 0:
				keyMask = 9;
				break;
			case 1:
				keyMask = 21;
				break;
			case 2:
				keyMask = 52;
				break;
			case 3:
				keyMask = 47;
				break;
			default:
				keyMask = 28;
			}

			in[i] = (char)(ch ^ keyMask);
		}

		return new String(in).intern();
	}
}
