package oit.swing.table;

/**
 * DecoratingTableModelGroupConfig sets both configs from one group entry and gives
 * setDefaultConfig a clone.
 */
public interface ConfigurableTableModel {

    /**
     * Get actual configuration of columns which this table shows.
     */
    FlavorConfig getConfig();


    /**
     * Changes configuration of columns - which table model show.
     */
    void setConfig(FlavorConfig config);

    /**
     * Sets default configuration of table, to which applyDefaultConfig() changes columns.
     */
    void setDefaultConfig(FlavorConfig defaultConfig);

    /**
     * Changes columns to its default state defined by decorating model.
     */
    void applyDefaultConfig();
}
