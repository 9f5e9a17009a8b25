/*
 * A per-model configuration that reports which model class it serves through getFlavor and can be
 * cloned, with clone overridden to return a FlavorConfig.
 */
package oit.swing.table;

public interface FlavorConfig extends Cloneable{
    public Class getFlavor();
    public FlavorConfig clone();
}
