/*
 * Holds two int positions, taken from the constructor's last two arguments and read through
 * getFirst and getSecond, plus an int value that starts at zero and changes only through setValue.
 */
package fr.pcsoft.wdjava.ui.format;

class DurationState {
   private int value;
   private int first;
   private int second;
   final DateFormatter dateFormatter;

   public DurationState(DateFormatter dateFormatter, String limit1, int limit1Separator, int carEnCoursToSearch, int endCarEnCoursToSearch) {
      this.dateFormatter = dateFormatter;
      this.value = 0;
      this.first = 15;
      this.second = 0;
      int initialValue = this.value;
      this.first = carEnCoursToSearch;
      this.second = endCarEnCoursToSearch;
   }

   public int getFirst() {
      return this.first;
   }

   public int getSecond() {
      return this.second;
   }

   public void setValue(int valeur) {
      this.value = valeur;
   }

   public int getValue() {
      return this.value;
   }
}
