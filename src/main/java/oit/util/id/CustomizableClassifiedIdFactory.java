package oit.util.id;

/**
 * Factory of a series whose assigned number the user may change before an item is recorded.
 * @see IdCustomizer
 */
public class CustomizableClassifiedIdFactory extends ClassifiedIdFactory {
  
  private boolean customizable;
  
  public CustomizableClassifiedIdFactory(String category) {
    super(category);
  }
  
  public boolean isCustomizable() {
    return customizable;
  }
  
  public void setCustomizable(boolean customizable) {
    this.customizable = customizable;
  }
}
