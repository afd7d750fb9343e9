package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.collection.WDList;
import fr.pcsoft.wdjava.framework.ws.wsdl.DocumentWSDL;
import fr.pcsoft.wdjava.framework.ws.cache.NamedComponent;

/**
 * Abstract XSD entity wrapper that is also a WDList. When setValeur receives a list value for a
 * simple type, it hands that list to appliquerValeur instead of storing it as a scalar.
 */
abstract class WDWSEntiteXSDBase extends WDWSEntiteXSD implements WDList
{
  WDWSEntiteXSDBase(DocumentWSDL paramDocumentWSDL, NamedComponent paramNamedComponent)
  {
    super(paramDocumentWSDL, paramNamedComponent);
  }
  
  public abstract void appliquerValeur(WDList paramWDList);
}
