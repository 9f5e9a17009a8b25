package oit.swing.table;

import java.util.Iterator;
import java.util.Map;

/**
 * Set of table model flavor decorating configs, used in decorating table model group.
 * 
 */
public class DecoratingTableModelGroupConfig {

    private java.util.Map<Class, FlavorConfig> flavorConfigs = new java.util.HashMap<>();

    DecoratingTableModelGroupConfig() {
    }

    void put(Class flavor, FlavorConfig config) {
        flavorConfigs.put(flavor, config);
    }

    /**
     * Configures decorators of given model by it's flavor.
     * @param m table model to configure
     */
    void configure(javax.swing.table.TableModel m) {

        Iterator<Map.Entry<Class, FlavorConfig>> iter = flavorConfigs.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Class, FlavorConfig> item = iter.next();
            Class flavor = item.getKey();
            FlavorConfig config = item.getValue();

            ConfigurableTableModel flavorModel = (ConfigurableTableModel)
                DecoratingTableModelFinder.find(m, flavor);

            // The current config is the group's shared instance. The default is a clone, so
            // changes to one never alter the other.
            flavorModel.setConfig(config);
            flavorModel.setDefaultConfig(config.clone());
        }
    }
}
