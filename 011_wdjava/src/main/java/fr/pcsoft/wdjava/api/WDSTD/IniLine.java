/*
 * Common type for the lines an IniSection keeps; saving prints each line's toString result.
 */
package fr.pcsoft.wdjava.api.WDSTD;

interface IniLine {
    String toString();
}
