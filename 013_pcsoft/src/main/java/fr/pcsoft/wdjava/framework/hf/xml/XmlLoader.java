package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.hf.LoadTarget;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class XmlLoader
{
  public XmlLoader()
  {
  }

  public boolean parseFile(LoadTarget loadTarget, String sourcePath)
  {
    sourcePath = PathResolver.resolve(sourcePath);

    File sourceFile = new File(sourcePath);

    if (!sourceFile.exists())
    {
      return false;
    }

    XmlSaxHandler documentHandler = new XmlSaxHandler(loadTarget);

    try
    {
      
      SAXParserFactory saxFactory = SAXParserFactory.newInstance();
      disableExternalEntities(saxFactory);
      SAXParser saxParser = saxFactory.newSAXParser();

      saxParser.parse(sourceFile, documentHandler);

    }
    catch (Exception e)
    {
      return false;
    }
    finally
    {
      documentHandler.release();
    }

    return true;
  }

  public boolean parseStream(LoadTarget loadTarget, InputStream inputStream)
  {
    boolean statut = false;

    if (inputStream == null)
    {
      return statut;
    }

    XmlSaxHandler documentHandler = new XmlSaxHandler(loadTarget);

    try
    {
      SAXParserFactory saxFactory = SAXParserFactory.newInstance();
      disableExternalEntities(saxFactory);
      SAXParser saxParser = saxFactory.newSAXParser();

      saxParser.parse(inputStream, documentHandler);
      statut = true;
    }
    catch (Exception e)
    {
      statut = false;
    }
    finally
    {
      if (inputStream != null)
      {
        try
        {
          inputStream.close();
        }
        catch (IOException e)
        {
          ;
        }
      }
      documentHandler.release();
    }

    return statut;
  }

  /**
   * Méthode permettant de charger le contenu d'un fichier XML dans un LoadTarget
   * 
   * @param loadTarget
   *          la cible du chargement
   * @param chemin
   *          le chemin du fichier
   */
  public static void loadFile(LoadTarget loadTarget, String chemin)
  {
    loadTarget.setLoaded(new XmlLoader().parseFile(loadTarget, chemin));
  }

  /**
   * Méthode permettant de charger le contenu d'un fichier XML dans un LoadTarget
   * 
   * @param loadTarget
   *          la cible du chargement
   * @param inputStream
   *          le flux d'entrée
   */
  public static void loadStream(LoadTarget loadTarget, InputStream inputStream)
  {
    loadTarget.setLoaded(new XmlLoader().parseStream(loadTarget, inputStream));
  }

  /* Désactiver les entités externes quand le parseur le permet */
  private static void disableExternalEntities(SAXParserFactory saxFactory)
  {
    try
    {
      saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch (Exception e)
    {
      /* fonctionnalité non supportée par ce parseur */
    }
  }

}
