package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.hf.HFManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Classe chargeant la configuration du gestionnaire HF à partir d'un document XML.
 */
public class XmlLoader {
	public static boolean enabled = false;

	/**
	 * Cette méthode charge la configuration depuis un fichier XML.
	 *
	 * @param gestionnaireHF
	 *            Gestionnaire HF concerné par le chargement
	 * @param fichierXML
	 *            nom du fichier XML
	 * @return true si le fichier existe et a pu être analysé
	 */
	public boolean loadFile(HFManager gestionnaireHF, String fichierXML) {
		boolean retour = false;

		final File file = new File(FileUtil.resolvePath(fichierXML));
		if (file.exists()) {
			final ConfigHandler gestionnaireConfiguration = new ConfigHandler(gestionnaireHF);
			try {
				// Creation d'emettteur de parser
				final SAXParserFactory fabriqueParser = SAXParserFactory.newInstance();
				disableExternalEntities(fabriqueParser);
				final SAXParser emetteurParser = fabriqueParser.newSAXParser();
				// On parse le fichier XML
				emetteurParser.parse(file, gestionnaireConfiguration);
				retour = true;
			} catch (final Exception e) {

			} finally {
				gestionnaireConfiguration.release();

			}
		}

		return retour;
	}

	public boolean loadStream(HFManager gestionnaireHF, final InputStream fluxXML) {
		boolean retour = false;

		if (fluxXML != null) {
			final ConfigHandler gestionnaireConfiguration = new ConfigHandler(gestionnaireHF);
			try {
				// Creation d'emettteur de parser
				final SAXParserFactory fabriqueParser = SAXParserFactory.newInstance();
				disableExternalEntities(fabriqueParser);
				final SAXParser emetteurParser = fabriqueParser.newSAXParser();
				// On parse le fichier XML
				emetteurParser.parse(fluxXML, gestionnaireConfiguration);
				retour = true;
			} catch (final Exception e) {

			} finally {
				try {
					fluxXML.close();
				} catch (IOException e) {
				}
				gestionnaireConfiguration.release();
			}
		}

		return retour;
	}

	// Désactive la résolution des entités externes lorsque l'analyseur le permet
	private static void disableExternalEntities(final SAXParserFactory fabriqueParser) {
		try {
			fabriqueParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (final Exception e) {
		}
		try {
			fabriqueParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (final Exception e) {
		}
	}

	/**
	 * Méthode chargeant la configuration à partir d'un fichier XML
	 * pour le gestionnaire HF fourni en paramètre.
	 * 
	 *
	 * @param gestionnaireHF
	 *            Le gestionnaire HF chargé
	 *
	 * @param nomFichierXML
	 *            le nom du fichier XML
	 *
	 */
	public static void load(final HFManager gestionnaireHF, final String nomFichierXML) {
		gestionnaireHF.setConfigurationLoaded(new XmlLoader().loadFile(gestionnaireHF, nomFichierXML));
	}

	/**
	 * Méthode chargeant la configuration à partir d'un flux XML
	 * pour le gestionnaire HF fourni en paramètre.
	 * 
	 *
	 * @param gestionnaireHF
	 *            Le gestionnaire HF chargé
	 *
	 * @param fichierXML
	 *            le flux XML
	 *
	 */
	public static void load(final HFManager gestionnaireHF, final InputStream fichierXML) {
		gestionnaireHF.setConfigurationLoaded(new XmlLoader().loadStream(gestionnaireHF, fichierXML));
	}

}
