package fr.pcsoft.wdjava.framework.cookie;

/**
 * Interface des analyseurs de cookie 
 */
public interface CookieParser {
	public boolean usesNetscapeSyntax();
	public Cookie parse(String strDomain,String ligneCookie);
}
