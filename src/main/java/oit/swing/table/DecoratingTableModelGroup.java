package oit.swing.table;

import javax.swing.table.TableModel;

/**
 * Class for storing configuration of table decoraters to use them on demand.
 */
public class DecoratingTableModelGroup {

    /**
     * One process-wide registry, so group aliases are global.
     */
    private static DecoratingTableModelGroup instance = null;

    /**
     * @return singleton
     */
    public static DecoratingTableModelGroup instance() {
        if (instance == null) {
            instance = new DecoratingTableModelGroup();
        }
        return instance;
    }

    private DecoratingTableModelGroup() {
    }

    private java.util.Map<String, DecoratingTableModelGroupConfig> modelConfigs = new java.util.HashMap<>();

    /**
     * Assign table model to existing decorating table model group
     */
    private void assign(String groupAlias, javax.swing.table.TableModel model) {
        // A group must be created with createGroup before any table uses its alias.
        if (!modelConfigs.containsKey(groupAlias)) {
            throw new IllegalArgumentException("illegal argument - there is no groupAlias " + groupAlias + "; avilable aliaseses: " +
                    oit.util.Jpp.print_object(modelConfigs.keySet()));
        }

        DecoratingTableModelGroupConfig mconfig = modelConfigs.get(groupAlias);
        // Every flavor of the group is applied, so the model's decorator chain must hold a
        // ConfigurableTableModel for each flavor.
        mconfig.configure(model);
    }

    /**
     * Create a table model decorating group.
     */
    private void create(String groupAlias, FlavorConfig[] configs) {

        // Aliases are write-once: creating an alias again throws, and groups are never removed.
        if (contains(groupAlias)) {
            throw new IllegalArgumentException("Can't create group with alias " + groupAlias + " allready used in group " +
                    modelConfigs.get(groupAlias).toString() + "!");
        } else {
            DecoratingTableModelGroupConfig mconfig = new DecoratingTableModelGroupConfig();
            // Configs are keyed by flavor, so a later config of the same flavor replaces an
            // earlier one. Stored instances are shared by every model assigned to the group.
            for (FlavorConfig x : configs) {
                mconfig.put(x.getFlavor(), x);
            }

            modelConfigs.put(groupAlias, mconfig);
        }
    }

    /**
     * @param groupAlias identifikátor konfigurace
     * @return jestli skupina konfigurací obsahuje danou konfiguraci
     */
    public boolean contains(String groupAlias) {
        return modelConfigs.containsKey(groupAlias);
    }

    /**
     * Assigns table model to given decorating group.
     */
    public static void assignToGroup(String groupAlias, TableModel model) {
        instance().assign(groupAlias, model);
    }

    /**
     * Create new decorating group.
     * @param groupAlias identifier of group
     * @param configs flavors and its default configs
     */
    public static void createGroup(String groupAlias, FlavorConfig... configs) {
        instance().create(groupAlias, configs);
    }

    /**
     * @param groupAlias group identifier
     * @return true if singleton contains given group
     */
    public static boolean containsGroup(String groupAlias) {
        return instance().contains(groupAlias);
    }
}
