/*
 * Common contract for built-in, declared and placeholder types: naming, simple and complex tests,
 * comparison and entity creation.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.ws.soap.Entity;
import fr.pcsoft.wdjava.xml.QualifiedName;

public interface SchemaType
{
   QualifiedName getName();
   
   String getNameString();

   Entity toElement();
   
   boolean isSimple();
   
   boolean isComplex();
   
   boolean isSameType(SchemaType type);
}
