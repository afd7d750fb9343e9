package fr.pcsoft.wdjava.network;

import fr.pcsoft.wdjava.framework.exception.WDExceptionBase;

/**
 * <code>NetworkException</code> est l'exception dédiée aux traitements
 * réalisés sur les connexions réseau.
 */
public class NetworkException extends WDExceptionBase
{
 /**
  * Initialisation d'une instance d'une exception, basée sur un code et une description
  * de l'incident.
  *
  * @param psLibelleCode code de l'incident au format chaine.
  * @param psMessageErreur description de l'incident.
  */
 public NetworkException( String psLibelleCode, String psMessageErreur)
 {
  super(psLibelleCode,psMessageErreur);
 }
 /**
  * Initialisation d'une instance d'une exception, basée sur une description
  * de l'incident.
  *
  * @param psMessageErreur description de l'incident.
  */
 public NetworkException( String psMessageErreur)
 {
  super(psMessageErreur);
 }
 
}
