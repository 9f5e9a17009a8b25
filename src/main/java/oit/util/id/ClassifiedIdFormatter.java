package oit.util.id;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;

/**
 * Formats a {@link ClassifiedId} as text. The global format is a {@link MessageFormat} pattern in
 * which {0} is the category, {1} the date in the date format and {2} the order in the number
 * format: date "yyyy", number "0000" and global "{0}-{2}/{1}" give "Řada-0015/2026".
 */
public class ClassifiedIdFormatter {
  
  private SimpleDateFormat dateFormat;
  private DecimalFormat numberFormat;
  private String globalFormat;
  
  public ClassifiedIdFormatter(SimpleDateFormat dateFormat, DecimalFormat numberFormat, String globalFormat) {
    this.dateFormat = dateFormat;
    this.numberFormat = numberFormat;
    this.globalFormat = globalFormat;
  }
  
  public SimpleDateFormat getDateFormat() {
    return dateFormat;
  }
  
  public DecimalFormat getNumberFormat() {
    return numberFormat;
  }
  
  public String getGlobalFormat() {
    return globalFormat;
  }
  
  /**
   * Throws IllegalArgumentException when the global format is no valid pattern.
   */
  public String format(ClassifiedId id) {
    return MessageFormat.format(globalFormat, id.getCategory(),
        dateFormat.format(id.getDate()), numberFormat.format(id.getOrder()));
  }
}
