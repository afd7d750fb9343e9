package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.ws.soap.Entity;
import fr.pcsoft.wdjava.ws.soap.ObjectListValue;

// Classe dédiée à gérer les types complexes qui on un type  "de base" ;-)
class LazyType extends ObjectListValue
{
   final ComplexType complexType;
   LazyType(ComplexType type)
   {
      complexType = type;
   }

   @Override
   protected Entity createChild()
   {
      Entity entity = complexType.baseType.toElement();
      if(StringArrayUtils.isEmpty(entity.getValue()))
         entity.setValue(complexType.baseType.getNameString());
      return entity;
   }
}
