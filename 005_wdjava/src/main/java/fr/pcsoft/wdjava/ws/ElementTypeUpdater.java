/*
 * Checks each element walked by the inherited ElementIterator against the element type of the
 * owning TypedElementCollection. Each time an element becomes current, it must be an XSD entity.
 * If it is not, a formatted error is raised. If it is an XSD entity of a different type, it takes
 * the owner's schema and type and gets a new value entity, so its old value is lost. Every
 * constructor argument except the owner goes unchanged to the base iterator.
 */
package fr.pcsoft.wdjava.ws;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ExecutionContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.elements.ElementIterator;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

class ElementTypeUpdater extends ElementIterator {

  /**
   * Collection whose elementType and outer.schema every visited element is brought into line with.
   */
  final TypedElementCollection owner;
  
  ElementTypeUpdater(TypedElementCollection element_parent_wsdl,ExecutionContext _webService,WDObjet _wdFichier,WDObjet _wdNomFichier,WDObjet _wdWsdlFileContenu,boolean _gotFileErr,boolean _readFromCache) {
    super(_webService,_wdFichier,_wdNomFichier,_wdWsdlFileContenu,_gotFileErr,_readFromCache);
    owner = element_parent_wsdl;
  }
  
  @Override
  protected void assignCurrentElement() {
    // The base call must run first so that currentElement refers to the element just reached
    // before it is checked.
    super.assignCurrentElement();
    WDWSEntiteXSD xsdToUpdate = currentElement.checkType(WDWSEntiteXSD.class);
    if (xsdToUpdate == null) {
      // The message is built from the element's own type name and the type name looked up for code
      // 2005.
      WDErreurManager.raiseError(MessageFormatter.formatMessage(m_aErrorMessageFormat,currentElement.getNomType(),CodeFormatter.getTypeName(2005)));
    }
    else if (xsdToUpdate.getElementType() != owner.elementType) {
      // switch the element to the expected type and drop its current value
      xsdToUpdate.schema = owner.outer.schema;
      // The type is set before createValueEntity so that the new value entity is built for the new
      // type and not the old one.
      xsdToUpdate.elementType = owner.elementType;
      // The old value is cleared and its reference dropped before a replacement is created, so
      // nothing of the previous value survives the type change.
      xsdToUpdate.valueEntity.clear();
      xsdToUpdate.valueEntity = null;
      xsdToUpdate.createValueEntity();
    }
  }

  /**
   * Message format for the non-XSD error, set once in the static block.
   */
  private static final String m_aErrorMessageFormat;
  
  private static char[] s2c(String s) {
  	char[] result = s.toCharArray();
  	if (result.length < 2)
  		result[0] ^= 0x5C;
  	return result;
  }
  
  private static String c2s(char[] chars) {
  	int len = chars.length;
  	for (int i = 0; len > i; ++i) {
  		switch (i % 5) {
  			case 0:
  				chars[i] ^= 0x64;
  				break;
  			case 1:
  				chars[i] ^= 0x7A;
  				break;
  			case 2:
  				chars[i] ^= 0x51;
  				break;
  			case 3:
  				chars[i] ^= 0x3D;
  				break;
  			default:
  				chars[i] ^= 0x5C;
  				break;
  		}
  	}
  	return new String(chars).intern();
  }
  
  static {
    m_aErrorMessageFormat = c2s(s2c(""));
  }
}
