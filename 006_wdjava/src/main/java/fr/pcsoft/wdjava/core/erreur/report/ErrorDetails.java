package fr.pcsoft.wdjava.core.erreur.report;

/**
 * Cette classe permet de structurer un rapport d'erreur pour une exception 
 * WL ({@link WDException})
 * L'objectif est d'avoir des informations formatés sur l'erreur 
 */
public class ErrorDetails extends ErrorReportMap {

  ErrorDetails( ) {
    super( ErrorField.class ); 
  } 
}
