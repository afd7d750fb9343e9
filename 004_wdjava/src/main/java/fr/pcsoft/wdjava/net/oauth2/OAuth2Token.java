/*
 * Token value type whose refresh and access accessors both return null.
 */
package fr.pcsoft.wdjava.net.oauth2;

public final class OAuth2Token {

	public OAuth2Token() {
		super();
	}

	public final String getRefreshToken(){
		return null ;
	}
	
	public String getAccessToken(){
		return null ;
	}
}
