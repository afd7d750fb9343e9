package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.file.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public class XmlLoader {

	/**
	 * Chargement de la définition du contexte à partir d'un fichier de configuration.
	 * @param globalContext Contexte global (utilisé pendant le chargement de la configuration)
	 * @param fileName Fichier contenant la configuration à charger.
	 * @return true si tout c'est bien passé sinon false
	 */
	public boolean loadFile(WDHF_Contexte globalContext,String fileName){
		// Si le fichier existe, on charge sa confguration.
		fileName = FilePathUtils.resolvePath(fileName);
		File f = new File(fileName);

		if (f.exists()){

			ConfigHandler handler = new ConfigHandler(globalContext);

			try {
				// On charge le fichier de configuration à partir du disque dur.
				createParserFactory().newSAXParser().parse(f,handler);

				// Le chargement c'est bien passé !
				return true;

			} catch (Exception e) {
			} finally {
				handler.reset();
			}
		}
		return false;
	}

	/**
	 * Chargement de la définition du contexte à partir d'un flux de données de configuration.
	 * @param globalContext Contexte global (utilisé pendant le chargement de la configuration)
	 * @param is Flux de données contenant la configuration à charger.
	 * @return true si tout c'est bien passé sinon false
	 */
	public boolean loadStream(WDHF_Contexte globalContext,InputStream is){

		if (is!=null){

			ConfigHandler handler = new ConfigHandler(globalContext);

			try {
				// On charge la configuration depuis le flux de données.
				createParserFactory().newSAXParser().parse(is,handler);

				// Le chargement c'est bien passé !
				return true;

			} catch (Exception e) {
			} finally {
				if(!(is == null)) try {
					is.close();
				}catch (IOException _ex) { }
				handler.reset();
			}
		}

		return false;
	}

	/**
	 * Fabrique de parseurs SAX sans résolution des entités externes.
	 */
	private static SAXParserFactory createParserFactory() {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			// Fonctionnalité non supportée par l'analyseur : on garde la configuration par défaut.
		}
		return factory;
	}

	// Fonctions statiques

	/**
	 * Importation du contexte à partir d'un fichier de configuration.
	 * @param globalContext Contexte global (utilisé pendant le chargement de la configuration)
	 * @param fileName Fichier contenant la configuration à charger.
	 */
	public static void importFile(WDHF_Contexte globalContext, String fileName) {
		// On charge le fichier de configuration spécifié.
		final XmlLoader importer = new XmlLoader();
		globalContext.setLoaded(importer.loadFile(globalContext,fileName));
	}

	/**
	 * Importation du contexte à partir d'un flux de données de configuration.
	 * @param globalContext Contexte global (utilisé pendant le chargement de la configuration)
	 * @param is Flux de données contenant la configuration à charger.
	 */
	public static void importStream(WDHF_Contexte globalContext, InputStream is) {
		// On charge le flux de configuration spécifié.
		final XmlLoader importer = new XmlLoader();
		globalContext.setLoaded(importer.loadStream(globalContext,is));
	}
}
