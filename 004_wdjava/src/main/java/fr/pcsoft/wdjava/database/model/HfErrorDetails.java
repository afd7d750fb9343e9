package fr.pcsoft.wdjava.database.model;

/**
 * Error details: title, summary, detail, message and hint.
 */
public class HfErrorDetails {
   private final String title;
   private final String summary;
   private final String detail;
   private final String message;
   private final String hint;

   public HfErrorDetails(String title, String summary, String detail, String message, String hint) {
      this.title = title;
      this.summary = summary;
      this.detail = detail;
      this.message = message;
      this.hint = hint;
   }

   /** Exception title. */
   public String getTitle() {
      return title;
   }

   /** Exception summary. */
   public String getSummary() {
      return summary;
   }

   /** Exception detail. */
   public String getDetail() {
      return detail;
   }

   /** Exception message. Empty if there is none. */
   public String getMessage() {
      return (message != null) ? message : "";
   }

   /** Exception hint. Empty if there is none. */
   public String getHint() {
      return (hint != null) ? hint : "";
   }

   /** Is exception present. */
   public boolean hasError() {
      return message != null || hint != null;
   }
}
