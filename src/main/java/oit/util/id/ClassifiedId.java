package oit.util.id;

import java.util.Date;

/**
 * Id of an item in a numbered series ("číselná řada"): the series' category, the date and the
 * order number within the series.
 */
public class ClassifiedId {
  
  protected String category;
  protected Date date;
  protected int order;
  
  /**
   * For subclasses that set the fields themselves.
   */
  protected ClassifiedId() {
  }
  
  public ClassifiedId(String category, Date date, int order) {
    this.category = category;
    this.date = date;
    this.order = order;
  }
  
  public String getCategory() {
    return category;
  }
  
  public Date getDate() {
    return date;
  }
  
  public int getOrder() {
    return order;
  }
}
