/*
 * Table header that opens one popup menu per column, built once from the header's default renderer
 * and every renderer down its getSuperRenderer chain. Each PopuppableCellRenderer in that chain
 * that returns components for the column adds a submenu, and finished menus are cached by column
 * name. Just before a menu shows, each renderer in the recorded chain gets beforeShowingPopup, and
 * firing an ActionSource item hides all cached menus. Tooltips come from a DescribedTableModel
 * found among the table model's decorators.
 */
package oit.swing.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Table header showing popup menus contributed by decorating renderers.
 */
public abstract class DecoratingHeader extends PopuppableHeader {

    public DecoratingHeader(JTable table) {
        super(table);
    }

    /**
     * Popup menus by column name
     */
    private java.util.Map<String, JPopupMenu> menus = new java.util.HashMap<>();

    /**
     * Head of the renderer chain recorded by the latest menu build; the before-popup visitor
     * starts here for every column's menu.
     */
    private TableCellRenderer lastRenderer;

    /**
     * Builds the column's menu on first call, then shows it at the mouse position. The empty menu
     * goes into the map first because the add visitor fetches it from there by column name.
     */
    protected void onPopup(final MouseEvent e, final String column) {
        if (menus.get(column) == null) {
            final JPopupMenu menu = new JPopupMenu();
            menus.put(column, menu);

            javax.swing.table.TableCellRenderer r = getDefaultRenderer();
            addPopupItemsRecursively(r, column);

            menu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
                public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                    RendererVisitor beforePopupVisitor = new RendererVisitor() {

                        public void visit(TableCellRenderer r) {
                            if (r instanceof oit.swing.table.PopuppableCellRenderer) {
                                ((oit.swing.table.PopuppableCellRenderer)r).beforeShowingPopup();
                            }
                        }
                    };
                    visitAll(getLastRenderer(), beforePopupVisitor);
                }

                public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                }

                public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                }
            }
            );
        }

        menus.get(column).show(e.getComponent(), e.getX(), e.getY());
    }

    private TableCellRenderer getLastRenderer() {
        return lastRenderer;
    }

    /**
     * Visits r, then recurses into its super renderer while r is a DecoratingRenderer, so
     * decorator A over B over plain C visits A, B, then C. A null super renderer is itself
     * visited, which ends the walk.
     */
    private void visitAll(TableCellRenderer r, RendererVisitor v) {
        v.visit(r);
        if (r instanceof DecoratingRenderer) {
            DecoratingRenderer dr = (DecoratingRenderer) r;
            visitAll(dr.getSuperRenderer(), v);
        }
    }

    /**
     * Adds popup items of all renderers in the decorating chain - recursively
     */
    private void addPopupItemsRecursively(TableCellRenderer r, final String column) {
        lastRenderer = r;
        RendererVisitor addVisitor = new RendererVisitor() {

            public void visit(TableCellRenderer r) {
                if (r instanceof PopuppableCellRenderer) {
                    PopuppableCellRenderer lastPopuppableRenderer = (PopuppableCellRenderer) r;
                    java.awt.Component[] as = lastPopuppableRenderer.getTableCellRendererPopups(table, column);
                    // A null result adds nothing; otherwise all returned components share one
                    // submenu labelled by that renderer, in chain order.
                    if (as != null) {
                        JMenu m = new JMenu(lastPopuppableRenderer.getTableCellRendererPopupLabel());
                        for (int i = 0; i < as.length; i++) {
                            // Components that emit actions close every cached menu when fired.
                            if (as[i] instanceof oit.swing.event.ActionSource) {
                                ((oit.swing.event.ActionSource) as[i]).addActionListener(new ActionListener() {
                                    public void actionPerformed(ActionEvent evt) {
                                        onAction();
                                    }
                                });
                            }
                            m.add(as[i]);
                        }
                        menus.get(column).add(m);
                    }
                }
            }
        };
        visitAll(r, addVisitor);
    }

    /**
     * Hides every cached menu, not only the one the action came from; the menus stay in the map
     * for reuse.
     */
    private void onAction() {
        Iterator iter = menus.values().iterator();
        while (iter.hasNext()) {
            javax.swing.JPopupMenu item = (javax.swing.JPopupMenu) iter.next();
            item.setVisible(false);
        }
    }
    // -----
    // ---- ToolTip
    // -----

    public String getToolTipText(MouseEvent evt) {
        javax.swing.table.TableModel tableModel = getTable().getModel();
        // Searches the table model's decorator chain; with no DescribedTableModel there, no
        // tooltip shows.
        DescribedTableModel describedModel = (DescribedTableModel) DecoratingTableModelFinder.find(
            tableModel, DescribedTableModel.class);

        if (describedModel != null) {
            return describedModel.getColumnDescription(
                getTable().getColumnName(columnAtPoint(evt.getPoint())));
        } else {
            return null;
        }
    }

    private interface RendererVisitor {

        void visit(TableCellRenderer r);
    }
}
