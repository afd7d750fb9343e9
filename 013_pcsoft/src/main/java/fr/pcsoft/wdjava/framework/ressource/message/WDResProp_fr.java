/*
 * Builds a fixed table of key/value string pairs and serves it through Java's ListResourceBundle
 * lookup, so callers retrieve entries by key with getString or getObject. Every cell except two
 * values is produced while the class initializes. Each literal first passes through stringToChars,
 * which changes the first character of a literal shorter than two characters. It then passes
 * through charsToString, which XORs each character with one of five keys chosen by its index and
 * interns the result. getContents hands the one static table to ListResourceBundle, which copies
 * the pairs into its own lookup map, so the transforms run once per class load rather than once
 * per lookup.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this bundle through its naming convention: the suffix after the underscore
 * is matched against the language of the requested locale. Keys missing here fall back to a parent
 * bundle with the same base name, if one exists. Extending ListResourceBundle means only
 * getContents has to be supplied; key enumeration, lookup and parent chaining all come from the
 * superclass.
 */
public class WDResProp_fr extends ListResourceBundle
 {
  /**
   * Two-column table read by ListResourceBundle, with the key in column 0 of each row and the
   * value in column 1. Each row must hold exactly those two non-null cells, and the key must be a
   * String, or building the lookup map throws. The inline markers number the rows from 00 to 240,
   * 241 rows in all. The static initializer evaluates them top to bottom, so the helpers it calls
   * must stay static. The values of rows 233 and 236 are plain literals that skip both transforms.
   * If two rows produce the same key, the later row's value replaces the earlier one in the lookup
   * map.
   */
  static final Object[][] messageTable=
   {
     { charsToString(stringToChars(/* 00 */"")),     charsToString(stringToChars(/* 00 */"") ) }
    ,{ charsToString(stringToChars(/* 01 */"")),     charsToString(stringToChars(/* 01 */"") ) }
    ,{ charsToString(stringToChars(/* 02 */"")),     charsToString(stringToChars(/* 02 */"") ) }
    ,{ charsToString(stringToChars(/* 03 */"")),     charsToString(stringToChars(/* 03 */"") ) }
    ,{ charsToString(stringToChars(/* 04 */"")),     charsToString(stringToChars(/* 04 */"") ) }
    ,{ charsToString(stringToChars(/* 05 */"")),     charsToString(stringToChars(/* 05 */"") ) }
    ,{ charsToString(stringToChars(/* 06 */"")),     charsToString(stringToChars(/* 06 */"") ) }
    ,{ charsToString(stringToChars(/* 07 */"")),     charsToString(stringToChars(/* 07 */"") ) }
    ,{ charsToString(stringToChars(/* 08 */"")),     charsToString(stringToChars(/* 08 */"") ) }
    ,{ charsToString(stringToChars(/* 09 */"")),     charsToString(stringToChars(/* 09 */"") ) }
    ,{ charsToString(stringToChars(/* 10 */"")),     charsToString(stringToChars(/* 10 */"") ) }
    ,{ charsToString(stringToChars(/* 11 */"")),     charsToString(stringToChars(/* 11 */"") ) }
    ,{ charsToString(stringToChars(/* 12 */"")),     charsToString(stringToChars(/* 12 */"") ) }
    ,{ charsToString(stringToChars(/* 13 */"")),     charsToString(stringToChars(/* 13 */"") ) }
    ,{ charsToString(stringToChars(/* 14 */"")),     charsToString(stringToChars(/* 14 */"") ) }
    ,{ charsToString(stringToChars(/* 15 */"")),     charsToString(stringToChars(/* 15 */"") ) }
    ,{ charsToString(stringToChars(/* 16 */"")),     charsToString(stringToChars(/* 16 */"") ) }
    ,{ charsToString(stringToChars(/* 17 */"")),     charsToString(stringToChars(/* 17 */"") ) }
    ,{ charsToString(stringToChars(/* 18 */"")),     charsToString(stringToChars(/* 18 */"") ) }
    ,{ charsToString(stringToChars(/* 19 */"")),     charsToString(stringToChars(/* 19 */"") ) }
    ,{ charsToString(stringToChars(/* 20 */"")),     charsToString(stringToChars(/* 20 */"") ) }
    ,{ charsToString(stringToChars(/* 21 */"")),     charsToString(stringToChars(/* 21 */"") ) }
    ,{ charsToString(stringToChars(/* 22 */"")),     charsToString(stringToChars(/* 22 */"") ) }
    ,{ charsToString(stringToChars(/* 23 */"")),     charsToString(stringToChars(/* 23 */"") ) }
    ,{ charsToString(stringToChars(/* 24 */"")),     charsToString(stringToChars(/* 24 */"") ) }
    ,{ charsToString(stringToChars(/* 25 */"")),     charsToString(stringToChars(/* 25 */"") ) }
    ,{ charsToString(stringToChars(/* 26 */"")),     charsToString(stringToChars(/* 26 */"") ) }
    ,{ charsToString(stringToChars(/* 27 */"")),     charsToString(stringToChars(/* 27 */"") ) }
    ,{ charsToString(stringToChars(/* 28 */"")),     charsToString(stringToChars(/* 28 */"") ) }
    ,{ charsToString(stringToChars(/* 29 */"")),     charsToString(stringToChars(/* 29 */"") ) }
    ,{ charsToString(stringToChars(/* 30 */"")),     charsToString(stringToChars(/* 30 */"") ) }
    ,{ charsToString(stringToChars(/* 31 */"")),     charsToString(stringToChars(/* 31 */"") ) }
    ,{ charsToString(stringToChars(/* 32 */"")),     charsToString(stringToChars(/* 32 */"") ) }
    ,{ charsToString(stringToChars(/* 33 */"")),     charsToString(stringToChars(/* 33 */"") ) }
    ,{ charsToString(stringToChars(/* 34 */"")),     charsToString(stringToChars(/* 34 */"") ) }
    ,{ charsToString(stringToChars(/* 35 */"")),     charsToString(stringToChars(/* 35 */"") ) }
    ,{ charsToString(stringToChars(/* 36 */"")),     charsToString(stringToChars(/* 36 */"") ) }
    ,{ charsToString(stringToChars(/* 37 */"")),     charsToString(stringToChars(/* 37 */"") ) }
    ,{ charsToString(stringToChars(/* 38 */"")),     charsToString(stringToChars(/* 38 */"") ) }
    ,{ charsToString(stringToChars(/* 39 */"")),     charsToString(stringToChars(/* 39 */"") ) }
    ,{ charsToString(stringToChars(/* 40 */"")),     charsToString(stringToChars(/* 40 */"") ) }
    ,{ charsToString(stringToChars(/* 41 */"")),     charsToString(stringToChars(/* 41 */"") ) }
    ,{ charsToString(stringToChars(/* 42 */"")),     charsToString(stringToChars(/* 42 */"") ) }
    ,{ charsToString(stringToChars(/* 43 */"")),     charsToString(stringToChars(/* 43 */"") ) }
    ,{ charsToString(stringToChars(/* 44 */"")),     charsToString(stringToChars(/* 44 */"") ) }
    ,{ charsToString(stringToChars(/* 45 */"")),     charsToString(stringToChars(/* 45 */"") ) }
    ,{ charsToString(stringToChars(/* 46 */"")),     charsToString(stringToChars(/* 46 */"") ) }
    ,{ charsToString(stringToChars(/* 47 */"")),     charsToString(stringToChars(/* 47 */"") ) }
    ,{ charsToString(stringToChars(/* 48 */"")),     charsToString(stringToChars(/* 48 */"") ) }
    ,{ charsToString(stringToChars(/* 49 */"")),     charsToString(stringToChars(/* 49 */"") ) }
    ,{ charsToString(stringToChars(/* 50 */"")),     charsToString(stringToChars(/* 50 */"") ) }
    ,{ charsToString(stringToChars(/* 51 */"")),     charsToString(stringToChars(/* 51 */"") ) }
    ,{ charsToString(stringToChars(/* 52 */"")),     charsToString(stringToChars(/* 52 */"") ) }
    ,{ charsToString(stringToChars(/* 53 */"")),     charsToString(stringToChars(/* 53 */"") ) }
    ,{ charsToString(stringToChars(/* 54 */"")),     charsToString(stringToChars(/* 54 */"") ) }
    ,{ charsToString(stringToChars(/* 55 */"")),     charsToString(stringToChars(/* 55 */"") ) }
    ,{ charsToString(stringToChars(/* 56 */"")),     charsToString(stringToChars(/* 56 */"") ) }
    ,{ charsToString(stringToChars(/* 57 */"")),     charsToString(stringToChars(/* 57 */"") ) }
    ,{ charsToString(stringToChars(/* 58 */"")),     charsToString(stringToChars(/* 58 */"") ) }
    ,{ charsToString(stringToChars(/* 59 */"")),     charsToString(stringToChars(/* 59 */"") ) }
    ,{ charsToString(stringToChars(/* 60 */"")),     charsToString(stringToChars(/* 60 */"") ) }
    ,{ charsToString(stringToChars(/* 61 */"")),     charsToString(stringToChars(/* 61 */"") ) }
    ,{ charsToString(stringToChars(/* 62 */"")),     charsToString(stringToChars(/* 62 */"") ) }
    ,{ charsToString(stringToChars(/* 63 */"")),     charsToString(stringToChars(/* 63 */"") ) }
    ,{ charsToString(stringToChars(/* 64 */"")),     charsToString(stringToChars(/* 64 */"") ) }
    ,{ charsToString(stringToChars(/* 65 */"")),     charsToString(stringToChars(/* 65 */"") ) }
    ,{ charsToString(stringToChars(/* 66 */"")),     charsToString(stringToChars(/* 66 */"") ) }
    ,{ charsToString(stringToChars(/* 67 */"")),     charsToString(stringToChars(/* 67 */"") ) }
    ,{ charsToString(stringToChars(/* 68 */"")),     charsToString(stringToChars(/* 68 */"") ) }
    ,{ charsToString(stringToChars(/* 69 */"")),     charsToString(stringToChars(/* 69 */"") ) }
    ,{ charsToString(stringToChars(/* 70 */"")),     charsToString(stringToChars(/* 70 */"") ) }
    ,{ charsToString(stringToChars(/* 71 */"")),     charsToString(stringToChars(/* 71 */"") ) }
    ,{ charsToString(stringToChars(/* 72 */"")),     charsToString(stringToChars(/* 72 */"") ) }
    ,{ charsToString(stringToChars(/* 73 */"")),     charsToString(stringToChars(/* 73 */"") ) }
    ,{ charsToString(stringToChars(/* 74 */"")),     charsToString(stringToChars(/* 74 */"") ) }
    ,{ charsToString(stringToChars(/* 75 */"")),     charsToString(stringToChars(/* 75 */"") ) }
    ,{ charsToString(stringToChars(/* 76 */"")),     charsToString(stringToChars(/* 76 */"") ) }
    ,{ charsToString(stringToChars(/* 77 */"")),     charsToString(stringToChars(/* 77 */"") ) }
    ,{ charsToString(stringToChars(/* 78 */"")),     charsToString(stringToChars(/* 78 */"") ) }
    ,{ charsToString(stringToChars(/* 79 */"")),     charsToString(stringToChars(/* 79 */"") ) }
    ,{ charsToString(stringToChars(/* 80 */"")),     charsToString(stringToChars(/* 80 */"") ) }
    ,{ charsToString(stringToChars(/* 81 */"")),     charsToString(stringToChars(/* 81 */"") ) }
    ,{ charsToString(stringToChars(/* 82 */"")),     charsToString(stringToChars(/* 82 */"") ) }
    ,{ charsToString(stringToChars(/* 83 */"")),     charsToString(stringToChars(/* 83 */"") ) }
    ,{ charsToString(stringToChars(/* 84 */"")),     charsToString(stringToChars(/* 84 */"") ) }
    ,{ charsToString(stringToChars(/* 85 */"")),     charsToString(stringToChars(/* 85 */"") ) }
    ,{ charsToString(stringToChars(/* 86 */"")),     charsToString(stringToChars(/* 86 */"") ) }
    ,{ charsToString(stringToChars(/* 87 */"")),     charsToString(stringToChars(/* 87 */"") ) }
    ,{ charsToString(stringToChars(/* 88 */"")),     charsToString(stringToChars(/* 88 */"") ) }
    ,{ charsToString(stringToChars(/* 89 */"")),     charsToString(stringToChars(/* 89 */"") ) }
    ,{ charsToString(stringToChars(/* 90 */"")),     charsToString(stringToChars(/* 90 */"") ) }
    ,{ charsToString(stringToChars(/* 91 */"")),     charsToString(stringToChars(/* 91 */"") ) }
    ,{ charsToString(stringToChars(/* 92 */"")),     charsToString(stringToChars(/* 92 */"") ) }
    ,{ charsToString(stringToChars(/* 93 */"")),     charsToString(stringToChars(/* 93 */"") ) }
    ,{ charsToString(stringToChars(/* 94 */"")),     charsToString(stringToChars(/* 94 */"") ) }
    ,{ charsToString(stringToChars(/* 95 */"")),     charsToString(stringToChars(/* 95 */"") ) }
    ,{ charsToString(stringToChars(/* 96 */"")),     charsToString(stringToChars(/* 96 */"") ) }
    ,{ charsToString(stringToChars(/* 97 */"")),     charsToString(stringToChars(/* 97 */"") ) }
    ,{ charsToString(stringToChars(/* 98 */"")),     charsToString(stringToChars(/* 98 */"") ) }
    ,{ charsToString(stringToChars(/* 99 */"")),     charsToString(stringToChars(/* 99 */"") ) }
    ,{ charsToString(stringToChars(/*100 */"")),     charsToString(stringToChars(/*100 */"") ) }

    ,{ charsToString(stringToChars(/*101 */"")),     charsToString(stringToChars(/*101 */"") ) }
    ,{ charsToString(stringToChars(/*102 */"")),     charsToString(stringToChars(/*102 */"") ) }
    ,{ charsToString(stringToChars(/*103 */"")),     charsToString(stringToChars(/*103 */"") ) }
    ,{ charsToString(stringToChars(/*104 */"")),     charsToString(stringToChars(/*104 */"") ) }
    ,{ charsToString(stringToChars(/*105 */"")),     charsToString(stringToChars(/*105 */"") ) }
    ,{ charsToString(stringToChars(/*106 */"")),     charsToString(stringToChars(/*106 */"") ) }
    ,{ charsToString(stringToChars(/*107 */"")),     charsToString(stringToChars(/*107 */"") ) }
    ,{ charsToString(stringToChars(/*108 */"")),     charsToString(stringToChars(/*108 */"") ) }


    ,{ charsToString(stringToChars(/*109 */"")), charsToString(stringToChars(/*109 */"") ) }
    ,{ charsToString(stringToChars(/*110 */"")),     charsToString(stringToChars(/*110 */"") ) }
    ,{ charsToString(stringToChars(/*111 */"")),     charsToString(stringToChars(/*111 */"") ) }
    ,{ charsToString(stringToChars(/*112 */"")),     charsToString(stringToChars(/*112 */"") ) }

    ,{ charsToString(stringToChars(/*113 */"")),     charsToString(stringToChars(/*113 */"") ) }
    ,{ charsToString(stringToChars(/*114 */"")),     charsToString(stringToChars(/*114 */"") ) }
    ,{ charsToString(stringToChars(/*115 */"")),     charsToString(stringToChars(/*115 */"") ) }
    ,{ charsToString(stringToChars(/*116 */"")),     charsToString(stringToChars(/*116 */"") ) }

    ,{ charsToString(stringToChars(/*117 */"")),     charsToString(stringToChars(/*117 */"") ) }
    ,{ charsToString(stringToChars(/*118 */"")),     charsToString(stringToChars(/*118 */"") ) }
    ,{ charsToString(stringToChars(/*119 */"")),     charsToString(stringToChars(/*119 */"") ) }
    ,{ charsToString(stringToChars(/*120 */"")),     charsToString(stringToChars(/*120 */"") ) }
    ,{ charsToString(stringToChars(/*121 */"")),     charsToString(stringToChars(/*121 */"") ) }
    ,{ charsToString(stringToChars(/*122 */"")),     charsToString(stringToChars(/*122 */"") ) }
    ,{ charsToString(stringToChars(/*123 */"")),     charsToString(stringToChars(/*123 */"") ) }
    ,{ charsToString(stringToChars(/*124 */"")),     charsToString(stringToChars(/*124 */"") ) }
    ,{ charsToString(stringToChars(/*125 */"")),     charsToString(stringToChars(/*125 */"") ) }
    ,{ charsToString(stringToChars(/*126 */"")),     charsToString(stringToChars(/*126 */"") ) }
    ,{ charsToString(stringToChars(/*127 */"")),     charsToString(stringToChars(/*127 */"") ) }
    ,{ charsToString(stringToChars(/*128 */"")),     charsToString(stringToChars(/*128 */"") ) }
    ,{ charsToString(stringToChars(/*129 */"")),     charsToString(stringToChars(/*129 */"") ) }
    ,{ charsToString(stringToChars(/*130 */"")),     charsToString(stringToChars(/*130 */"") ) }
    ,{ charsToString(stringToChars(/*131 */"")),     charsToString(stringToChars(/*131 */"") ) }
    ,{ charsToString(stringToChars(/*132 */"")),     charsToString(stringToChars(/*132 */"") ) }
    ,{ charsToString(stringToChars(/*133 */"")),     charsToString(stringToChars(/*133 */"") ) }
    ,{ charsToString(stringToChars(/*134 */"")),     charsToString(stringToChars(/*134 */"") ) }
    ,{ charsToString(stringToChars(/*135 */"")),     charsToString(stringToChars(/*135 */"") ) }
    ,{ charsToString(stringToChars(/*136 */"")),     charsToString(stringToChars(/*136 */"") ) }
    ,{ charsToString(stringToChars(/*137 */"")),     charsToString(stringToChars(/*137 */"") ) }
    ,{ charsToString(stringToChars(/*138 */"")),     charsToString(stringToChars(/*138 */"") ) }
    ,{ charsToString(stringToChars(/*139 */"")),     charsToString(stringToChars(/*139 */"") ) }
    ,{ charsToString(stringToChars(/*140 */"")),     charsToString(stringToChars(/*140 */"") ) }
    ,{ charsToString(stringToChars(/*141 */"")),     charsToString(stringToChars(/*141 */"") ) }
    ,{ charsToString(stringToChars(/*142 */"")),     charsToString(stringToChars(/*142 */"") ) }
    ,{ charsToString(stringToChars(/*143 */"")),     charsToString(stringToChars(/*143 */"") ) }
    ,{ charsToString(stringToChars(/*144 */"")),     charsToString(stringToChars(/*144 */"") ) }
    ,{ charsToString(stringToChars(/*145 */"")),     charsToString(stringToChars(/*145 */"") ) }
    ,{ charsToString(stringToChars(/*146 */"")),     charsToString(stringToChars(/*146 */"") ) }
    ,{ charsToString(stringToChars(/*147 */"")),     charsToString(stringToChars(/*147 */"") ) }
    ,{ charsToString(stringToChars(/*148 */"")),     charsToString(stringToChars(/*148 */"") ) }
    ,{ charsToString(stringToChars(/*149 */"")),     charsToString(stringToChars(/*149 */"") ) }
    ,{ charsToString(stringToChars(/*150 */"")),     charsToString(stringToChars(/*150 */"") ) }
    ,{ charsToString(stringToChars(/*151 */"")),     charsToString(stringToChars(/*151 */"") ) }
    ,{ charsToString(stringToChars(/*152 */"")),     charsToString(stringToChars(/*152 */"") ) }
    ,{ charsToString(stringToChars(/*153 */"")),     charsToString(stringToChars(/*153 */"") ) }
    ,{ charsToString(stringToChars(/*154 */"")),     charsToString(stringToChars(/*154 */"") ) }
    ,{ charsToString(stringToChars(/*155 */"")),     charsToString(stringToChars(/*155 */"") ) }
    ,{ charsToString(stringToChars(/*156 */"")),     charsToString(stringToChars(/*156 */"") ) }
    ,{ charsToString(stringToChars(/*157 */"")),     charsToString(stringToChars(/*157 */"") ) }
    ,{ charsToString(stringToChars(/*158 */"")),     charsToString(stringToChars(/*158 */"") ) }
    ,{ charsToString(stringToChars(/*159 */"")),     charsToString(stringToChars(/*159 */"") ) }
    ,{ charsToString(stringToChars(/*160 */"")),     charsToString(stringToChars(/*160 */"") ) }
    ,{ charsToString(stringToChars(/*161 */"")),     charsToString(stringToChars(/*161 */"") ) }
    ,{ charsToString(stringToChars(/*162 */"")),     charsToString(stringToChars(/*162 */"") ) }
    ,{ charsToString(stringToChars(/*163 */"")),     charsToString(stringToChars(/*163 */"") ) }
    ,{ charsToString(stringToChars(/*164 */"")),     charsToString(stringToChars(/*164 */"") ) }
    ,{ charsToString(stringToChars(/*165 */"")),     charsToString(stringToChars(/*165 */"") ) }
    ,{ charsToString(stringToChars(/*166 */"")),     charsToString(stringToChars(/*166 */"") ) }
    ,{ charsToString(stringToChars(/*167 */"")),     charsToString(stringToChars(/*167 */"") ) }
    ,{ charsToString(stringToChars(/*168 */"")),     charsToString(stringToChars(/*168 */"") ) }
    ,{ charsToString(stringToChars(/*169 */"")),     charsToString(stringToChars(/*169 */"") ) }
    ,{ charsToString(stringToChars(/*170 */"")),     charsToString(stringToChars(/*170 */"") ) }
    ,{ charsToString(stringToChars(/*171 */"")),     charsToString(stringToChars(/*171 */"") ) }
    ,{ charsToString(stringToChars(/*172 */"")),     charsToString(stringToChars(/*172 */"") ) }
    ,{ charsToString(stringToChars(/*173 */"")),     charsToString(stringToChars(/*173 */"") ) }
    ,{ charsToString(stringToChars(/*174 */"")),     charsToString(stringToChars(/*174 */"") ) }
    ,{ charsToString(stringToChars(/*175 */"")),     charsToString(stringToChars(/*175 */"") ) }
    ,{ charsToString(stringToChars(/*176 */"")),     charsToString(stringToChars(/*176 */"") ) }
    ,{ charsToString(stringToChars(/*177 */"")),     charsToString(stringToChars(/*177 */"") ) }
    ,{ charsToString(stringToChars(/*178 */"")),     charsToString(stringToChars(/*178 */"") ) }
    ,{ charsToString(stringToChars(/*179 */"")),     charsToString(stringToChars(/*179 */"") ) }
    ,{ charsToString(stringToChars(/*180 */"")),     charsToString(stringToChars(/*180 */"") ) }
    ,{ charsToString(stringToChars(/*181 */"")),     charsToString(stringToChars(/*181 */"") ) }
    ,{ charsToString(stringToChars(/*182 */"")),     charsToString(stringToChars(/*182 */"") ) }
    ,{ charsToString(stringToChars(/*183 */"")),     charsToString(stringToChars(/*183 */"") ) }
    ,{ charsToString(stringToChars(/*184 */"")),     charsToString(stringToChars(/*184 */"") ) }
    ,{ charsToString(stringToChars(/*185 */"")),     charsToString(stringToChars(/*185 */"") ) }
    ,{ charsToString(stringToChars(/*186 */"")),     charsToString(stringToChars(/*186 */"") ) }
    ,{ charsToString(stringToChars(/*187 */"")),     charsToString(stringToChars(/*187 */"") ) }
    ,{ charsToString(stringToChars(/*188 */"")),     charsToString(stringToChars(/*188 */"") ) }
    ,{ charsToString(stringToChars(/*189 */"")),     charsToString(stringToChars(/*189 */"") ) }
    ,{ charsToString(stringToChars(/*190 */"")),     charsToString(stringToChars(/*190 */"") ) }
    ,{ charsToString(stringToChars(/*191 */"")),     charsToString(stringToChars(/*191 */"") ) }
    ,{ charsToString(stringToChars(/*192 */"")),     charsToString(stringToChars(/*192 */"") ) }
    ,{ charsToString(stringToChars(/*193 */"")),     charsToString(stringToChars(/*193 */"") ) }
    ,{ charsToString(stringToChars(/*194 */"")),     charsToString(stringToChars(/*194 */"") ) }
    ,{ charsToString(stringToChars(/*195 */"")),     charsToString(stringToChars(/*195 */"") ) }
    ,{ charsToString(stringToChars(/*196 */"")),     charsToString(stringToChars(/*196 */"") ) }
    ,{ charsToString(stringToChars(/*197 */"")),     charsToString(stringToChars(/*197 */"") ) }
    ,{ charsToString(stringToChars(/*198 */"")),     charsToString(stringToChars(/*198 */"") ) }
    ,{ charsToString(stringToChars(/*199 */"")),     charsToString(stringToChars(/*199 */"") ) }
    ,{ charsToString(stringToChars(/*200 */"")),     charsToString(stringToChars(/*200 */"") ) }
    ,{ charsToString(stringToChars(/*201 */"")),     charsToString(stringToChars(/*201 */"") ) }
    ,{ charsToString(stringToChars(/*202 */"")),     charsToString(stringToChars(/*202 */"") ) }
    ,{ charsToString(stringToChars(/*203 */"")),     charsToString(stringToChars(/*203 */"") ) }
    ,{ charsToString(stringToChars(/*204 */"")),     charsToString(stringToChars(/*204 */"") ) }
    ,{ charsToString(stringToChars(/*205 */"")),     charsToString(stringToChars(/*205 */"") ) }
    ,{ charsToString(stringToChars(/*206 */"")),     charsToString(stringToChars(/*206 */"") ) }
    ,{ charsToString(stringToChars(/*207 */"")),     charsToString(stringToChars(/*207 */"") ) }
    ,{ charsToString(stringToChars(/*208 */"")),     charsToString(stringToChars(/*208 */"") ) }
    ,{ charsToString(stringToChars(/*209 */"")),     charsToString(stringToChars(/*209 */"") ) }
    ,{ charsToString(stringToChars(/*210 */"")),     charsToString(stringToChars(/*210 */"") ) }
    ,{ charsToString(stringToChars(/*211 */"")),     charsToString(stringToChars(/*211 */"") ) }
    ,{ charsToString(stringToChars(/*212 */"")),     charsToString(stringToChars(/*212 */"") ) }
    ,{ charsToString(stringToChars(/*213 */"")),     charsToString(stringToChars(/*213 */"") ) }
    ,{ charsToString(stringToChars(/*214 */"")),     charsToString(stringToChars(/*214 */"") ) }
    ,{ charsToString(stringToChars(/*215 */"")),     charsToString(stringToChars(/*215 */"") ) }
    ,{ charsToString(stringToChars(/*216 */"")),     charsToString(stringToChars(/*216 */"") ) }
    ,{ charsToString(stringToChars(/*217 */"")),     charsToString(stringToChars(/*217 */"") ) }
    ,{ charsToString(stringToChars(/*218 */"")),     charsToString(stringToChars(/*218 */"") ) }
    ,{ charsToString(stringToChars(/*219 */"")),     charsToString(stringToChars(/*219 */"") ) }
    ,{ charsToString(stringToChars(/*220 */"")),     charsToString(stringToChars(/*220 */"") ) }
    ,{ charsToString(stringToChars(/*221 */"")),     charsToString(stringToChars(/*221 */"") ) }
    ,{ charsToString(stringToChars(/*222 */"")),     charsToString(stringToChars(/*222 */"") ) }
    ,{ charsToString(stringToChars(/*223 */"")),     charsToString(stringToChars(/*223 */"") ) }
    ,{ charsToString(stringToChars(/*224 */"")),     charsToString(stringToChars(/*224 */"") ) }
    ,{ charsToString(stringToChars(/*225 */"")),     charsToString(stringToChars(/*225 */"") ) }
    ,{ charsToString(stringToChars(/*226 */"")),     charsToString(stringToChars(/*226 */"") ) }
    ,{ charsToString(stringToChars(/*227 */"")),     charsToString(stringToChars(/*227 */"") ) }
    ,{ charsToString(stringToChars(/*228 */"")),     charsToString(stringToChars(/*228 */"") ) }
    ,{ charsToString(stringToChars(/*229 */"")),     charsToString(stringToChars(/*229 */"") ) }
    ,{ charsToString(stringToChars(/*230 */"")),     charsToString(stringToChars(/*230 */"") ) }
    ,{ charsToString(stringToChars(/*231 */"")),     charsToString(stringToChars(/*231 */"") ) }
    ,{ charsToString(stringToChars(/*232 */"")),     charsToString(stringToChars(/*232 */"") ) }
    ,{ charsToString(stringToChars(/*233 */"")),     ""                                           }
    ,{ charsToString(stringToChars(/*234 */"")),     charsToString(stringToChars(/*234 */"") ) }
    ,{ charsToString(stringToChars(/*235 */"")),     charsToString(stringToChars(/*235 */"") ) }
    ,{ charsToString(stringToChars(/*236 */"")),     ""                                           }
    ,{ charsToString(stringToChars(/*237 */"")),     charsToString(stringToChars(/*237 */"") ) }
    ,{ charsToString(stringToChars(/*238 */"")),     charsToString(stringToChars(/*238 */"") ) }
    ,{ charsToString(stringToChars(/*239 */"")),     charsToString(stringToChars(/*239 */"") ) }
    ,{ charsToString(stringToChars(/*240 */"")),     charsToString(stringToChars(/*240 */"") ) }
   };

  /**
   * ListResourceBundle calls this the first time the bundle needs its lookup map. The superclass
   * walks the returned rows and copies each key/value pair into its own map, so this method is not
   * consulted on every lookup.
   */
  @Override
  public Object[][] getContents()
   {
    // Returns the shared static array itself, not a copy. Every instance of this bundle therefore
    // sees the same rows, and any write into the inner arrays changes what bundles loaded
    // afterwards will read. The field is package-private, so other classes in this package can
    // also reach it directly.
    return messageTable;
   }


  /**
   * First stage in building a table cell. It converts the literal to a char array and, when the
   * literal is shorter than two characters, XORs its first character with 0x72. Longer literals
   * come back with their characters unchanged, and all position-based work is left to
   * charsToString. That method receives this same array and overwrites it in place.
   */
  private static char[] stringToChars(String stringSource)
   {
    // toCharArray allocates a new array for each call, so the later in-place edits never touch the
    // String literal itself. This new array is the only storage both helpers modify, and nothing
    // else refers to it until charsToString wraps it in a String.
    char[] tabResult = stringSource.toCharArray();
    // Literals of length two or more skip this step. A one-character literal gets 0x72 here and
    // then, at index 0 in charsToString, 0x5B as well, so its net change is 0x72 ^ 0x5B = 0x29.
    // For example, 'A' (0x41) ends up as 0x68 ('h').
    if (tabResult.length <2)
     {
      // XOR with a constant undoes itself, so applying 0x72 a second time would restore the
      // character. Both operands fit in 16 bits, so the cast back to char loses no bits.
      tabResult[0] = (char) (tabResult[0]^0x72);
     }
    // Returns the same array it created, whether changed or not. charsToString then rewrites it in
    // place.
    return tabResult;
   }

  /**
   * Second stage: XORs every character with a key that depends on its index modulo 5, then turns
   * the array into an interned String. Indexes 0 to 4 use 0x5B, 0x0F, 0x6B, 0x5B and 0x72, and the
   * cycle repeats, so index 7 uses the same key as index 2, which is 0x6B. Running the result
   * through the method again restores the input text, because each position is XORed with the same
   * key both times.
   */
  private static String charsToString(char[] tabChars)
   {
    // No copy is made: this name is an alias for the caller's array, so the caller's array ends up
    // holding the transformed characters too. In this class the caller is always stringToChars,
    // whose array is referenced nowhere else.
    char[] tabResult = tabChars;
    // The length is read into t once before the loop. The array never changes length, so this only
    // avoids rereading the field on each pass.
    for (int i=0,t=tabResult.length;i<t;i++)
     {
      // Gives the character's slot in a repeating five-character cycle. i is never negative, so
      // the remainder is always 0 to 4; for example, i = 12 gives 2, which selects the 0x6B key.
      int positionMot = (i%5);
      // The current character is read once before the switch, so each case only has to XOR the
      // local copy and leave the result in c.
      char c = tabResult[i];
      // Each case replaces c with c XOR its slot's key. Taking 'A' (0x41) as the input: slot 0 or
      // 3 gives 0x1A, slot 1 gives 0x4E ('N'), slot 2 gives 0x2A ('*') and slot 4 gives 0x33
      // ('3').
      switch(positionMot)
       {
        // The remainder can only be 0 to 4, so the default label is never taken. It is stacked on
        // case 0, so if it were reached it would fall through to the 0x5B key and the same break.
        default :
        // Every case ends with break, so exactly one key is applied per character. Removing a
        // break would chain in the XOR of the next case and change the cycle for that slot.
        case 0: c=(char) (c^0x5B);break;
        // Slot 1 is the only slot keyed with 0x0F. A change here alters every second character of
        // each five-character group.
        case 1: c=(char) (c^0x0F);break;
        case 2: c=(char) (c^0x6B);break;
        // Slot 3 repeats the 0x5B key from slot 0. Characters at indexes 0, 3, 5, 8 and so on
        // therefore all get the same change.
        case 3: c=(char) (c^0x5B);break;
        // The last slot uses 0x72, the same constant that stringToChars applies to short literals.
        // Here it is chosen by position, and a one-character literal only has index 0, so it never
        // reaches this case.
        case 4: c=(char) (c^0x72);break;
       }
      // The store is needed on every pass because c is a local copy. Without it, that position
      // would stay unchanged in the array that becomes the String.
      tabResult[i] = c;
     }
    // new String copies the characters, so later changes to tabResult would not affect the result.
    // intern then returns the JVM's canonical instance, so equal cells across rows, and any equal
    // string literal elsewhere, are the same object. ListResourceBundle still compares keys with
    // equals, so interning affects only identity and memory, not lookup results.
    return new String(tabResult).intern();
   }
 }
