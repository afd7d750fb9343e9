/*
 * Holds the settings of one filter: URL, user, database and up to two optional secrets, all fixed
 * by the constructor. The ready flag is true once constructed and only setReady changes it. The
 * secret getters turn null into an empty string, so hasSecret is the way to tell a missing secret
 * from one given as empty.
 */
package fr.pcsoft.wdjava.framework.hf;

public class FiltreHF {
   private String url = "";
   private String userName = "";
   private boolean ready = false;
   private String database = "";
   private String secret = null;
   private String secondarySecret = null;

   public FiltreHF( String url, String  user, String  base, String  s, String  s2) {
      this.url = url;
      this.userName = user;
      this.database = base;
      this.secret = s;
      this.secondarySecret = s2;
      this.ready = true;
   }

   public String getUrl() {
      return url;
   }

   public String getUserName() {
      return userName;
   }
   public boolean isReady() {
      return ready;
   }
   public void setReady(boolean l) {
      this.ready = l;
   }
   public String getDatabase() {
      return database;
   }
   public String getSecret() {
      String s = "";
      if (this.secret != null) {
         s = this.secret;
      }
      return s;
   }
   public String getSecondarySecret() {
      String s = "";
      if (this.secondarySecret != null) {
         s = this.secondarySecret;
      }
      return s;
   }
   public boolean hasSecret() {
      // True when at least one of the two secrets was passed non-null, even if that secret is
      // empty.
      return (this.secret != null || this.secondarySecret != null);
   }

}
