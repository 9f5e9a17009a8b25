/*
 * Draws one header cell as a panel with a title row above a right-aligned sum row, the sum taken
 * from the summing model in the table's decorator chain. When a wrapped header component is given,
 * it takes the title label's place. The sum row shows only while sums are globally visible, and
 * the panel height shrinks to match.
 */
package oit.swing.table;

import java.awt.Component;

import javax.swing.JTable;

import oit.text.FarthingFormat;

public class SummingHeaderRenderer extends javax.swing.JPanel {

	private static FarthingFormat FORMAT = FarthingFormat.INSTANCE_CURRENCY;
	
	private int thisColumn;
	private JTable thisTable;
	
	public SummingHeaderRenderer(JTable table, int column, Component superHeader) {
		this(table,column);
		if (superHeader!=null) {
			// The wrapped renderer's component fills the title slot, so only the sum row is added
			// below it.
			jPanelSuper.remove(jLabelTitle);
			jPanelSuper.add(superHeader);
		}
	}
	
	public SummingHeaderRenderer(JTable table, int column) {
		initComponents();
		SummingTableModel m = 
			(SummingTableModel)DecoratingTableModelFinder.find(table.getModel(), SummingTableModel.class);
		// The column index must be one of the summing model's columns, not a view column.
		jLabelTitle.setText(m.getColumnName(column));
		thisTable = table;
		thisColumn = column;
		jLabelSum.setVisible(SummingHeader.isSumVisible());
		if (SummingHeader.isSumVisible()) {
			setPreferredSize(new java.awt.Dimension(83,34));
			if (m.isSummable(column))
				jLabelSum.setText("= "+FORMAT.format(m.getSum(column)));
			else
				jLabelSum.setText(" ");		
		} else {
			// Height 19 drops the sum row; 34 above leaves room for both rows.
			setPreferredSize(new java.awt.Dimension(83,19));
		}
	}
  
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabelSum = new javax.swing.JLabel();
        jPanelSuper = new javax.swing.JPanel();
        jLabelTitle = new javax.swing.JLabel();

        setLayout(new java.awt.GridBagLayout());

        setPreferredSize(new java.awt.Dimension(83, 34));
        jLabelSum.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabelSum.setText("= 0");
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(0, 3, 0, 3);
        add(jLabelSum, gridBagConstraints1);

        jPanelSuper.setLayout(new java.awt.BorderLayout());

        jLabelTitle.setFont(new java.awt.Font("MS Sans Serif", java.awt.Font.BOLD, 11));
        jLabelTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelTitle.setText("nadpis");
        jPanelSuper.add(jLabelTitle, java.awt.BorderLayout.CENTER);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        // Title panel on row 0 takes all extra width; the sum sits on row 1 at the east edge.
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        add(jPanelSuper, gridBagConstraints1);

    }//GEN-END:initComponents
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabelSum;
    private javax.swing.JPanel jPanelSuper;
    private javax.swing.JLabel jLabelTitle;
    // End of variables declaration//GEN-END:variables
    
}
