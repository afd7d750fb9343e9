package fr.pcsoft.wdjava.framework.ws.schema;

/**
 * Types simples des schémas XML que les valeurs SOAP distinguent.
 */
public enum DataType
{
	INTEGER, FLOAT, DECIMAL, DATETIME, DATE, TIME, LONG, BOOLEAN, HEXBINARY, BASE64BINARY, STRING
}
