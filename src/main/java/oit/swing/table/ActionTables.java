package oit.swing.table;

import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import oit.swing.ActionPanel;

/**
 * Common class to help you create pure-Java DB-client aplication.
 */
public abstract class ActionTables extends javax.swing.JPanel {

    /**
     * These names are both the action panel keys and the popup item texts, and processAction looks
     * actions up by menu text, so each name must be unique.
     */
    protected static String ACTION_DETAIL = "detail položky";
    protected static String ACTION_PRINTITEM = "tisk položky";
    protected static String ACTION_PRINTTABLE = "tisk tabulky";

    protected JTable tables[];
    protected ListSelectionModel[] selectionModels;
    protected TableModel[] models;
    protected javax.swing.JPopupMenu jPopupMenu1;

    protected oit.swing.ActionPanel actionPanel1;

    //----- AKCE

    /**
     * Detail item.
     */
    protected abstract void actionDetail();

    /**
     * Print detail of item.
     */
    protected abstract void actionPrintItem();

    /**
     * Not supported yet.
     */
    protected void actionPrintTable() {
        javax.swing.JOptionPane.showMessageDialog(this, "Tisk tabulek zatím není podporován..");
    }

    //----- AKCE

    /**
     * Constructs new ActionTable.
     */
    public ActionTables(TableModel model1, TableModel model2) {
        // Two tables with no decorating group; init places them top and bottom in a vertical
        // split.
        this(model1, null, model2, null);
    }

    /**
     * Constructs new ActionTable.
     */
    public ActionTables(TableModel model1, String groupAlias) {
        // models must be set before init, which sizes the table, selection model and scroll pane
        // arrays from it.
        models = new TableModel[]{model1};
        init(new String[]{groupAlias});
    }

    /**
     * Constructs new ActionTable.
     */
    public ActionTables(TableModel model1) {
        this(model1, (String)null);
    }

    /**
     * Constructs new ActionTable.
     */
    public ActionTables(TableModel model1, String groupAlias1, TableModel model2, String groupAlias2) {
        models = new TableModel[] {model1, model2};
        init(new String[]{groupAlias1, groupAlias2});
    }

    /**
     * groupAlias needs one entry per model. A null entry leaves that table out of every decorating
     * group.
     */
    private void init(String[] groupAlias) {

        actionPanel1 = new oit.swing.ActionPanel();

        setLayout(new java.awt.BorderLayout());

        oit.swing.RadicalSplitPane radicalSplitPane1 = new oit.swing.RadicalSplitPane();
        radicalSplitPane1.setOuterComponent(actionPanel1);

        tables = new JTable[models.length];
        selectionModels = new ListSelectionModel[models.length];

        JScrollPane[] jscrolls = new JScrollPane[models.length];
        for (int i = 0; i < models.length; i++) {

            tables[i] = new JTable();
            tables[i].setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            tables[i].setModel(models[i]);
            TableConfigurator.configureAll(tables[i]);

            // An alias that was never created with DecoratingTableModelGroup.createGroup makes
            // assign throw IllegalArgumentException, which aborts construction.
            if (groupAlias[i] != null) {
                DecoratingTableModelGroup.assignToGroup(groupAlias[i], tables[i].getModel());
            }

            tables[i].addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent evt) {
                    tableMousePressed(evt);
                }

                public void mouseReleased(java.awt.event.MouseEvent evt) {
                    tableMouseReleased(evt);
                }
            });

            selectionModels[i] = tables[i].getSelectionModel();
            selectionModels[i].addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent evt) {
                    jTableValueChanged(evt);
                }
            });

            jscrolls[i] = new JScrollPane();
            jscrolls[i].setViewportView(tables[i]);
        }


        // The constructors pass only one or two models, so the else branch always has exactly two
        // scroll panes.
        if (jscrolls.length == 1) {
            radicalSplitPane1.setCentralComponent(jscrolls[0]);
        } else {
            JSplitPane jSplitPane1 = new JSplitPane();
            // The first table starts 190 pixels tall.
            jSplitPane1.setDividerLocation(190);
            jSplitPane1.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
            jSplitPane1.setTopComponent(jscrolls[0]);
            jSplitPane1.setBottomComponent(jscrolls[1]);
            radicalSplitPane1.setCentralComponent(jSplitPane1);
        }
        add(radicalSplitPane1, java.awt.BorderLayout.CENTER);

        // Each action only delegates to an overridable method, so subclasses change what it does
        // without registering it again.
        addAction(new ActionPanel.Action() {

            public void process() {
                actionDetail();
            }
        }, ACTION_DETAIL);

        addAction(new ActionPanel.Action() {

            public void process() {
                actionPrintItem();
            }
        }, ACTION_PRINTITEM);

        addAction(new ActionPanel.Action() {

            public void process() {
                actionPrintTable();
            }
        }, ACTION_PRINTTABLE);

        // Nothing is selected yet; the actions must say so before the first selection change.
        checkActionAvilability();
    }

    /**
     * Created once and reused, so turning monitoring off removes the same listener instance that
     * turning it on added.
     */
    private transient TableModelListener tableModelListener;

    /**
     * Causes that this view calls checkActionAvilability when its table models change.
     * @see checkActionAvilability
     */
    public void setTableModelMonitored(boolean b) {
        // true attaches one shared listener to every model, so any data change re-evaluates action
        // availability. false detaches it.
        if (b) {
            if (tableModelListener == null) {
                tableModelListener = new TableModelListener() {

                    public void tableChanged(final TableModelEvent e) {
                        checkActionAvilability();
                    }
                };
            }
            TableModel[] models = getModels();
            for (int i = 0; i < models.length; i++) {
                models[i].addTableModelListener(tableModelListener);
            }
        } else {
            TableModel[] models = getModels();
            for (int i = 0; i < models.length; i++) {
                models[i].removeTableModelListener(tableModelListener);
            }
        }
    }

    /**
     * Return table models contained in view.
     */
    protected TableModel[] getModels() {
        return models;
    }

    protected ListSelectionModel[] getSelectionModels() {
        return selectionModels;
    }

    /**
     * Create action.
     */
    protected void addAction(oit.swing.ActionPanel.Action action, String actionMessage) {
        actionPanel1.add(action, actionMessage);
    }

    /**
     * Causes that action is enabled. Action is enabled usualy when a row of table is selected.
     * @param actionMessage name of action
     */
    protected void setEnabled(String actionMessage, boolean enabled) {
        actionPanel1.setEnabled(actionMessage, enabled);
    }

    /**
     * Causes action to became visible.
     * @param actionMessage name of action
     */
    protected void setVisible(String actionMessage, boolean enabled) {
        actionPanel1.setVisible(actionMessage, enabled);
    }

    /**
     * Updates availability of actions; called when selection changes.
     * @see actionAvilabilityOnDeselect
     * @see actionAvilabilityOnSelect
     */
    protected abstract void checkActionAvilability();

    /**
     * Sets action avilability if no row in any table is selected. Default does nothing.
     */
    protected void actionAvilabilityOnDeselect() {
    }

    /**
     * Sets action avilability when there is a selected row in a selected table.
     * @param selectedTable selected table
     */
    protected abstract void actionAvilabilityOnSelect(Object selectedTable);

    /**
     * Selecting a row in one table clears the selection in every other table; availability is then
     * recomputed.
     */
    private void jTableValueChanged(ListSelectionEvent evt) {
        ListSelectionModel s = (ListSelectionModel) evt.getSource();
        // A table emptied here fires again; it must not clear the table just selected.
        for (int i = 0; i < tables.length && !s.isSelectionEmpty(); i++) {
            if (tables[i].getSelectionModel() != s && tables[i].getSelectedRow() != -1) {
                tables[i].clearSelection();
            }
        }
        checkActionAvilability();
    }

    private void tableMousePressed(MouseEvent evt) {
        javax.swing.JTable t = (javax.swing.JTable) evt.getSource();
        // Selects the row under the pointer before a popup can appear, so the popup acts on it.
        // rowAtPoint gives -1 outside the rows.
        int row = t.rowAtPoint(evt.getPoint());
        if (row != -1) {
            t.setRowSelectionInterval(row, row);
        }
        maybeShowPopup(evt);
    }

    /**
     * The popup trigger is checked on both press and release because platforms differ in which
     * event reports it.
     */
    private void tableMouseReleased(MouseEvent evt) {
        maybeShowPopup(evt);
    }

    private void maybeShowPopup(java.awt.event.MouseEvent e) {
        if (e.isPopupTrigger()) {
            // The menu is built once, from the action names registered at first use. Actions added
            // later never appear in it, while enabled state is refreshed on every show.
            if (jPopupMenu1 == null) {
                jPopupMenu1 = new javax.swing.JPopupMenu();

                String[] actions = actionPanel1.getActions();
                for (int i = 0; i < actions.length; i++) {
                    javax.swing.JMenuItem jMenuItem = new javax.swing.JMenuItem();
                    jMenuItem.setText(actions[i]);
                    jMenuItem.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent evt) {
                            processAction(evt);
                        }
                    });
                    jPopupMenu1.add(jMenuItem);
                }
            }

            java.awt.Component[] comps = jPopupMenu1.getComponents();
            for (int i = 0; i < comps.length; i++) {
                // Every component is cast to JMenuItem; this holds only while the loop above is
                // the sole source of menu components.
                comps[i].setEnabled(actionPanel1.isEnabled(((javax.swing.JMenuItem)comps[i]).getText()));
            }

            jPopupMenu1.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    private void processAction(java.awt.event.ActionEvent evt) {
        // Dispatch is by item text, so the text must match a registered action name exactly.
        actionPanel1.process(((javax.swing.JMenuItem)evt.getSource()).getText());
    }
}
