package oit.util.id;

/**
 * Lets the number suggested for a new item be changed before the item is recorded.
 */
public interface IdCustomizer {
  
  CustomizingResult customize(ClassifiedId suggestedId);
  
  /**
   * The id to record, and whether the series' counter should follow it.
   */
  class CustomizingResult {
    
    private ClassifiedId id;
    private boolean updateCounter;
    
    public CustomizingResult(ClassifiedId id, boolean updateCounter) {
      this.id = id;
      this.updateCounter = updateCounter;
    }
    
    public ClassifiedId getId() {
      return id;
    }
    
    public boolean isUpdateCounter() {
      return updateCounter;
    }
  }
}
