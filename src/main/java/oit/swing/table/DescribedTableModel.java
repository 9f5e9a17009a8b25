package oit.swing.table;

/**
 * Table model with column descriptions.
 */
public interface DescribedTableModel extends javax.swing.table.TableModel {

    /**
     * Keyed by column name, not index. DecoratingHeader shows the result directly as the header
     * tooltip.
     */
    String getColumnDescription(String columnName);
}
