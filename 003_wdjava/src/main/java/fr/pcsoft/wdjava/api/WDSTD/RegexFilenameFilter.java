package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.FilenameFilter;

class RegexFilenameFilter implements FilenameFilter {

    String dirpath = "";

    String pattern = "";

    public RegexFilenameFilter(String pattern) {
        // masque à jokers : formaterExpReg lit ses remplacements dans des chaînes cachées (vides), d'où la conversion du runtime
        this.pattern = fr.pcsoft.wdjava.core.charset.TextFormat.wildcardToRegex(pattern, true);
    }

    public boolean accept(File dir, String name) {
        if (name.toLowerCase().matches(pattern.toLowerCase())) {
            return true;
        }
        return false;
    }

}
