package oit.util.id;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import oit.util.Duration;

/**
 * Settings of one numbered series: its format, the period after which its counter starts again
 * and the counter itself. Each factory is registered under its category.
 */
public class ClassifiedIdFactory {
  
  /** Factories by category, in the order of their creation. */
  private static Map<String, ClassifiedIdFactory> instances = new LinkedHashMap<>();
  
  private ClassifiedIdFormatter format;
  private Duration period = getDefaultPeriod();
  /** The next number to hand out. */
  private int avilable = 1;
  
  /**
   * Registers the new factory under its category, in place of any earlier one.
   */
  public ClassifiedIdFactory(String category) {
    resetFormat();
    instances.put(category, this);
  }
  
  public static Map<String, ClassifiedIdFactory> getInstances() {
    return instances;
  }
  
  public static Duration getDefaultPeriod() {
    return Duration.YEAR;
  }
  
  /**
   * Back to the default format, such as "Řada-0015/2026".
   */
  public void resetFormat() {
    format = new ClassifiedIdFormatter(new SimpleDateFormat("yyyy"), new DecimalFormat("0000"), "{0}-{2}/{1}");
  }
  
  public ClassifiedIdFormatter getFormat() {
    return format;
  }
  
  public void setFormat(ClassifiedIdFormatter format) {
    this.format = format;
  }
  
  /**
   * Null when the counter never starts again.
   */
  public Duration getPeriod() {
    return period;
  }
  
  public void setPeriod(Duration period) {
    this.period = period;
  }
  
  public int getAvilable() {
    return avilable;
  }
  
  public void setAvilable(int avilable) {
    this.avilable = avilable;
  }
}
