/*
 * Represents a blank line inside an INI section; saving writes it as an empty string.
 */
package fr.pcsoft.wdjava.api.WDSTD;

class EmptyIniLine implements IniLine {
    
    public String toString() {
        return "";
    }
}
