package fr.pcsoft.wdjava.api.WDSTD;

import java.io.File;
import java.io.FilenameFilter;

class RegexFilenameFilter implements FilenameFilter {

    String dirpath = "";

    String pattern = "";

    public RegexFilenameFilter(String pattern) {
        this.pattern = WDAPIFichier.formaterExpReg(pattern);
    }

    public boolean accept(File dir, String name) {
        if (name.toLowerCase().matches(pattern.toLowerCase())) {
            return true;
        }
        return false;
    }

}
