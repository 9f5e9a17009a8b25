/*
 * Shows three invoices in a window as a table over a sorted set that notifies its listeners, with
 * a StatePanel below it. The set orders them by name. The table model is built from a table
 * definition made from Invoice.class. The window is assembled on the Swing event thread.
 */
import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oit.collection.OrderedApprisingSet;
import oit.collection.swing.VersedActionTables;
import oit.collection.swing.VersedTableDefinition;
import oit.collection.swing.VersedTableModel;
import oit.swing.StatePanel;

/**
 * Example of the library in use: a table of invoices over a live set, with its action panel,
 * and the status bar with its clock below.
 */
public class Example {

    /** Sample row bean; the amount (in haléře) is summed in the header. */
    public static class Invoice implements Comparable<Invoice> {
        private final String name;
        private final long amount;

        public Invoice(String name, long amount) {
            this.name = name;
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public long getAmount() {
            return amount;
        }

        /**
         * OrderedApprisingSet is created without a comparator, so it uses this natural order. Two
         * invoices with the same name count as the same item, and the second add returns false.
         */
        public int compareTo(Invoice o) {
            return name.compareTo(o.name);
        }
    }

    static class InvoiceTables extends VersedActionTables {
        InvoiceTables(VersedTableModel<Invoice> model) {
            super(model, null);
        }

        protected void actionAvilabilityOnSelect(Object selected) {
        }
    }

    public static void main(String[] args) {
        OrderedApprisingSet<Invoice> invoices = new OrderedApprisingSet<Invoice>();
        // No listener is registered yet, so these adds notify nobody.
        invoices.add(new Invoice("Faktura 2026/001", 120000));
        invoices.add(new Invoice("Faktura 2026/002", 35050));
        invoices.add(new Invoice("Faktura 2026/003", 480000));
        final VersedTableModel<Invoice> model = new VersedTableModel<Invoice>(
            new VersedTableDefinition<Invoice>(Invoice.class), invoices);
        // The components are created and shown on the event dispatch thread, not on the main
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("Faktury");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(new InvoiceTables(model), BorderLayout.CENTER);
                frame.getContentPane().add(new StatePanel(), BorderLayout.SOUTH);
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
